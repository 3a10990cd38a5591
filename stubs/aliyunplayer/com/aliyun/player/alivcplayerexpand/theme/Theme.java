// Stand-in for the Aliyun player UI's Theme (com.aliyun.player.alivcplayerexpand.theme): the colour of the player's bars.
package com.aliyun.player.alivcplayerexpand.theme;

public enum Theme {
    Blue(0xFF1E88E5);

    public final int color;

    Theme(int color) {
        this.color = color;
    }
}
