// Stand-in for TUIKit's AudioPlayer (com.tencent.qcloud.tuikit.tuichat.component): the player of voice messages. The
// chat server carries no voice messages, so nothing ever plays; stopPlay stops a player if one runs.
package com.tencent.qcloud.tuikit.tuichat.component;

import android.media.MediaPlayer;

public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();
    private MediaPlayer player;

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void stopPlay() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
