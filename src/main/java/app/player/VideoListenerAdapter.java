/*
 * Implements PlayerStateListener and holds a GSYVideoView; it declares no methods of its own.
 */
package app.player;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public final class VideoListenerAdapter implements app.state.StateMonitor.PlayerStateListener {
    public final GSYVideoView videoView;

    public VideoListenerAdapter(GSYVideoView gSYVideoView) {
        this.videoView = gSYVideoView;
    }
}
