// Stand-in for TPNS's own activity that a tap on a pushed notification opens (the service's manifest declares it; here
// the app's manifest does): it hands the click to the app's receivers (onNotificationClickedResult), takes the
// notification out of the tray and opens the app, as the service does, then closes.
package com.tencent.android.tpush;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

public class XGPushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent push = getIntent();
        XGPushManager.deliverNow(getApplicationContext(), new Intent(push).putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_CLICKED));
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel((int) push.getLongExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 0));
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (open != null) startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
        finish();
    }
}
