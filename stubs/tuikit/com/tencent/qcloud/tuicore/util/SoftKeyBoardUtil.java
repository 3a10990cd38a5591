// Stand-in for TUIKit's SoftKeyBoardUtil (com.tencent.qcloud.tuicore.util): hides the soft keyboard.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.tencent.qcloud.tuicore.TUIConfig;

public class SoftKeyBoardUtil {
    public static void hideKeyBoard(IBinder windowToken) {
        Context context = TUIConfig.getAppContext();
        if (context != null && windowToken != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
