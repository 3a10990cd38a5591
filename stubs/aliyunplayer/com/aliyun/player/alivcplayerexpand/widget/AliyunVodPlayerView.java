// Stand-in for the Aliyun player UI's AliyunVodPlayerView (com.aliyun.player.alivcplayerexpand.widget): a FrameLayout
// that plays its source in the platform's VideoView, with an optional title bar (the source's address, in the theme's
// colour) and control bar (a MediaController). startNetWatch pauses on network loss and shows a note until it returns.
package com.aliyun.player.alivcplayerexpand.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.source.UrlSource;

public class AliyunVodPlayerView extends FrameLayout {
    private static final String TAG = "AliyunVodPlayerView";
    private final VideoView videoView;
    private final TextView titleBar;
    private final TextView netTip;
    private boolean autoPlay = false;
    private boolean onlyFullScreen = false;
    private boolean nativeLog = false;
    private ConnectivityManager.NetworkCallback netCallback;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        LayoutParams videoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoParams.gravity = Gravity.CENTER;
        addView(videoView, videoParams);
        titleBar = new TextView(context);
        titleBar.setTextColor(Color.WHITE);
        titleBar.setBackgroundColor(Theme.Blue.color);
        titleBar.setSingleLine(true);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        titleBar.setPadding(pad, pad, pad, pad);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        netTip = new TextView(context);
        netTip.setTextColor(Color.WHITE);
        netTip.setText("网络已断开");
        netTip.setVisibility(GONE);
        addView(netTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setOnPreparedListener(player -> log("prepared"));
        videoView.setOnErrorListener((player, what, extra) -> {
            log("error " + what + "/" + extra);
            return false;
        });
    }

    public void setTitleBarCanShow(boolean canShow) {
        titleBar.setVisibility(canShow ? VISIBLE : GONE);
    }

    public void setControlBarCanShow(boolean canShow) {
        if (canShow) {
            MediaController controller = new MediaController(getContext());
            controller.setAnchorView(this);
            videoView.setMediaController(controller);
        } else {
            videoView.setMediaController(null);
        }
    }

    public void setTheme(Theme theme) {
        titleBar.setBackgroundColor(theme.color);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** true: the video plays in landscape only. */
    public void needOnlyFullScreenPlay(boolean onlyFullScreen) {
        this.onlyFullScreen = onlyFullScreen;
    }

    public void enableNativeLog() {
        nativeLog = true;
    }

    /** Window brightness 0-255, as the system setting reads. */
    public void setScreenBrightness(int brightness) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
            activity.getWindow().setAttributes(params);
        }
    }

    public void startNetWatch() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || netCallback != null) return;
        netCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                post(() -> netTip.setVisibility(GONE));
            }

            @Override
            public void onLost(Network network) {
                post(() -> {
                    videoView.pause();
                    netTip.setVisibility(VISIBLE);
                });
            }
        };
        manager.registerDefaultNetworkCallback(netCallback);
    }

    public void setLocalSource(UrlSource source) {
        titleBar.setText(source.getUri());
        videoView.setVideoURI(Uri.parse(source.getUri() == null ? "" : source.getUri()));
        log("source " + source.getUri());
        if (onlyFullScreen && getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        if (autoPlay) videoView.start();
    }

    public void onDestroy() {
        videoView.stopPlayback();
        if (netCallback != null) {
            ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) manager.unregisterNetworkCallback(netCallback);
            netCallback = null;
        }
    }

    private void log(String message) {
        if (nativeLog) Log.d(TAG, message);
    }
}
