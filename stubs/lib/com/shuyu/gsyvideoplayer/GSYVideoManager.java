// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer): keeps the players that
// are playing so they can all be stopped at once.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<GSYBaseVideoPlayer> PLAYERS = new ArrayList<>();

    public static void register(GSYBaseVideoPlayer player) {
        if (!PLAYERS.contains(player)) PLAYERS.add(player);
    }

    /** Stops and releases every player. */
    public static void releaseAllVideos() {
        for (GSYBaseVideoPlayer player : new ArrayList<>(PLAYERS)) player.release();
        PLAYERS.clear();
    }
}
