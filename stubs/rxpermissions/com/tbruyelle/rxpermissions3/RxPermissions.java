// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, here over RxJava 2): answers from the platform's permission
// state. Permissions not yet granted are asked for through the activity (ActivityCompat.requestPermissions) and the
// answer is the state at the time of asking.
package com.tbruyelle.rxpermissions3;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            askMissing(permissions);
            for (String permission : permissions) {
                if (!isGranted(permission)) return Observable.just(false);
            }
            return Observable.just(true);
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void askMissing(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) missing.add(permission);
        }
        if (!missing.isEmpty()) ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }
}
