// Stand-in for TUIKit's PermissionUtils (com.tencent.qcloud.tuikit.tuichat.util), as the app's customised copy had
// it: after a permission was refused for good, a dialog that leads to the app's settings, once per run (perTimes
// counts the dialogs shown; the app resets it at start).
package com.tencent.qcloud.tuikit.tuichat.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionUtils {
    public static int perTimes = 0;

    public static void showPermissionDialog(final Activity activity) {
        if (perTimes > 0 || activity == null || activity.isFinishing()) {
            return;
        }
        perTimes++;
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要的权限已被拒绝，请到设置中为本应用开启权限")
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton("取消", null)
                .show();
    }
}
