// Stand-in for Tencent VAP's AnimView (com.tencent.qgame.animplayer): no VAP decoder here, so it draws nothing. startPlay
// "plays" the file at once on the main looper: onVideoConfigReady, onVideoStart, onVideoComplete, onVideoDestroy.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;
import java.io.File;

public class AnimView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private IAnimListener listener;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private int loop = 1;
    public final AnimPlayer player = new AnimPlayer();

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Here the count is only stored. VAP plays the video that many times, while this stub reports
     * one completion whatever the count is.
     */
    public void setLoop(int loop) {
        this.loop = loop;
    }

    public boolean isRunning() {
        return player.isRunning();
    }

    public void startPlay(File file) {
        player.decodeTask = new AnimPlayer.Task();
        player.renderTask = new AnimPlayer.Task();
        main.post(() -> {
            IAnimListener l = listener;
            AnimConfig config = new AnimConfig();
            if (l != null && l.onVideoConfigReady(config)) {
                l.onVideoStart();
                l.onVideoComplete();
            }
            player.decodeTask = null;
            player.renderTask = null;
            if (l != null) l.onVideoDestroy();
        });
    }

    public void stopPlay() {
        if (player.decodeTask != null) player.decodeTask.stopRequested = true;
        if (player.renderTask != null) player.renderTask.stopRequested = true;
    }
}
