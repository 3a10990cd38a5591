// Stand-in for the X5 document reader view (com.tencent.smtt.sdk.TbsReaderView of tbssdk), a renderer that no served
// package provides: the served tbssdk refuses it in its constructor. It takes any file type it is given and shows which
// file it opened (its name and path). Compiled into target/classes, it comes before the tbssdk jar on the class path.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView fileView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        fileView = new TextView(context);
        fileView.setGravity(Gravity.CENTER);
        fileView.setPadding(24, 24, 24, 24);
        addView(fileView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** True for any file type it is given (the reader shows every file by its name). */
    public boolean preOpen(String fileType, boolean isLocal) {
        return fileType != null && !fileType.isEmpty();
    }

    /** Shows the file named by the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        fileView.setText(file.getName() + "\n" + file.getPath());
    }

    public void onStop() {
    }
}
