// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore): starts activities by their simple name and calls the
// services of TUIKit plugins (the app bundles none).
package com.tencent.qcloud.tuicore;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.Map;

public class TUICore {
    private static final String TAG = "TUICore";

    /** Starts the app's activity whose class has the simple name activityName, for a result. */
    public static void startActivity(Fragment starter, String activityName, Bundle param, int requestCode) {
        String packageName = starter.requireContext().getPackageName();
        try {
            ActivityInfo[] activities = starter.requireContext().getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activity : activities == null ? new ActivityInfo[0] : activities) {
                if (activity.name.equals(activityName) || activity.name.endsWith("." + activityName)) {
                    Intent intent = new Intent().setClassName(packageName, activity.name);
                    if (param != null) {
                        intent.putExtras(param);
                    }
                    starter.startActivityForResult(intent, requestCode);
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "startActivity: " + e);
        }
        Log.w(TAG, "startActivity: the app has no activity " + activityName);
    }

    /** No TUIKit plugin service is part of the app, so no call reaches one. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        Log.w(TAG, "callService: no service " + serviceName + " for " + method);
        return null;
    }
}
