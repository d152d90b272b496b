// Stand-in for Huawei HMS (app update), not the real SDK: the real SDK is not served to this build.
// It reports that no update is available.
package com.huawei.hms.jos;

import android.content.Context;

public final class JosApps {
    private JosApps() {}

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
