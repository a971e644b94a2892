/*
 * Runnable that defers a single call to r0 on a GSYBaseVideoPlayer. It passes the view, view group
 * and GSYVideoPlayer captured at construction, in that order. The references are final, but the
 * objects may have changed by the time the task runs.
 */
package app.player;

import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public final class ViewRestoreTask implements Runnable {
    public final GSYBaseVideoPlayer player;
    public final View view;
    public final ViewGroup viewGroup;
    public final GSYVideoPlayer videoPlayer;

    @Override
    public final void run() {
        // r0 receives the objects in the order the constructor took them: view, viewGroup,
        // videoPlayer.
        this.player.r0(this.view, this.viewGroup, this.videoPlayer);
    }

    public ViewRestoreTask(GSYBaseVideoPlayer gSYBaseVideoPlayer, View view, ViewGroup viewGroup, GSYVideoPlayer gSYVideoPlayer) {
        this.player = gSYBaseVideoPlayer;
        this.view = view;
        this.viewGroup = viewGroup;
        this.videoPlayer = gSYVideoPlayer;
    }
}
