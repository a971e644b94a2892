/*
 * Click handler for a GSYBaseVideoPlayer: if the player's q1 field holds a listener, that listener
 * takes the click; otherwise the player's own l0 runs.
 */
package app.player;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class ControlClickListener implements View.OnClickListener {
    public final GSYBaseVideoPlayer player;

    @Override
    public final void onClick(View view) {
        GSYBaseVideoPlayer gSYBaseVideoPlayer = this.player;
        View.OnClickListener onClickListener = gSYBaseVideoPlayer.q1;
        // The clicked view is forwarded unchanged, so a stored listener sees the same view this
        // handler received.
        if (onClickListener == null) {
            gSYBaseVideoPlayer.l0();
        } else {
            onClickListener.onClick(view);
        }
    }

    public ControlClickListener(GSYBaseVideoPlayer gSYBaseVideoPlayer) {
        this.player = gSYBaseVideoPlayer;
    }
}
