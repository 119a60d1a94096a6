// Stand-in for DKVideoPlayer's PlayerConfig (com.dueeeke.videoplayer.player): player options; the app sets none.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {

    private PlayerConfig() {
    }

    public static class Builder {
        public PlayerConfig build() {
            return new PlayerConfig();
        }
    }
}
