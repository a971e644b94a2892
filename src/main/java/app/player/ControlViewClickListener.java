/*
 * Click handler that calls W on the held GSYVideoControlView unless its j field is 6 or 7.
 */
package app.player;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

public final class ControlViewClickListener implements View.OnClickListener {
    public final GSYVideoControlView controlView;

    @Override
    public final void onClick(View view) {
        GSYVideoControlView gSYVideoControlView = this.controlView;
        int i = gSYVideoControlView.j;
        // For example, a j of 7 makes the click do nothing, while a j of 2 calls W.
        if (i != 6 && i != 7) {
            gSYVideoControlView.W();
        }
    }

    public ControlViewClickListener(GSYVideoControlView gSYVideoControlView) {
        this.controlView = gSYVideoControlView;
    }
}
