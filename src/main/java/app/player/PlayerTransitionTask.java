/*
 * Runnable that starts a delayed transition on viewGroup, calls q0 on player with context,
 * targetPlayer and frameLayout, and then sets the player's m1 flag to true.
 */
package app.player;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.transition.TransitionManager;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class PlayerTransitionTask implements Runnable {
    public final GSYBaseVideoPlayer player;
    public final ViewGroup viewGroup;
    public final Context context;
    public final GSYBaseVideoPlayer targetPlayer;
    public final FrameLayout frameLayout;

    @Override
    public final void run() {
        // Called first so that view changes made later in this frame, such as any that q0 makes,
        // are captured and animated; a null transition means the default AutoTransition.
        TransitionManager.beginDelayedTransition(this.viewGroup, null);
        this.player.q0(this.context, this.targetPlayer, this.frameLayout);
        // Set only after q0 returns, so the flag stays unchanged if q0 throws.
        this.player.m1 = true;
    }

    public PlayerTransitionTask(GSYBaseVideoPlayer gSYBaseVideoPlayer, ViewGroup viewGroup, Context context, GSYBaseVideoPlayer gSYBaseVideoPlayer2, FrameLayout frameLayout) {
        this.player = gSYBaseVideoPlayer;
        this.viewGroup = viewGroup;
        this.context = context;
        this.targetPlayer = gSYBaseVideoPlayer2;
        this.frameLayout = frameLayout;
    }
}
