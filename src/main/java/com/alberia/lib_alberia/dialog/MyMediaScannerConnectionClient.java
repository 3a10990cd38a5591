/*
 * Connects to the media scanner, scans one fixed storage path as images, and opens the scanned
 * item in a viewer when a content Uri comes back. startScan must come first: it creates the
 * connection whose connected callback starts the scan, and onScanCompleted releases it.
 */
package com.alberia.lib_alberia.dialog;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;

public class MyMediaScannerConnectionClient implements MediaScannerConnection.MediaScannerConnectionClient
{
    private MediaScannerConnection conn;

    @Override
    public void onMediaScannerConnected()
    {
        Log.d("onMediaScannerConnected","success"+conn);
        conn.scanFile("/storage/sdcard0", "image/*");
    }

    public void startScan(Context contex) {
        Log.d("Connected","success");
        // An earlier connection is closed first, so only one is held at a time.
        if (conn != null) {
            conn.disconnect();
        }
        conn = new MediaScannerConnection(contex, this);
        conn.connect();
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
        try {
            Log.d("onScanCompleted","success");
            if (uri != null)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "image/*");
                ActivityUtils.startActivity(intent);
            }
        } finally
        {
            // Runs even if starting the viewer throws, so the connection is always released.
            conn.disconnect();
            conn = null;
        }
    }
}
