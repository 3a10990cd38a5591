// Stand-in for TUIKit's ToastUtil (com.tencent.qcloud.tuicore.util): a short toast, shown on the main thread.
package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUIConfig;

public class ToastUtil {
    public static void toastShortMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TUIConfig.getAppContext() != null) {
                Toast.makeText(TUIConfig.getAppContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
