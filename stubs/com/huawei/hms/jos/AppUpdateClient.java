// Stand-in for Huawei HMS (app update), not the real SDK: the real SDK is not served to this build.
// It reports that no update is available.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** Status value the real update SDK uses for "no upgrade info" (no update available). */
    public static final int NO_UPGRADE_INFO = 3;

    /** Reports "no update": an Intent with status NO_UPGRADE_INFO and no update info extra. */
    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        callback.onUpdateInfo(new Intent().putExtra("status", NO_UPGRADE_INFO));
    }

    /**
     * Empty here, while the real client shows an update dialog.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
