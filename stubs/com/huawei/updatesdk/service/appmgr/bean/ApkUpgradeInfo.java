// Stand-in for Huawei HMS (app update), not the real SDK: the real SDK is not served to this build.
// It reports that no update is available.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
