/*
 * Dialog button handler that closes the dialog and then starts playback on its player;
 * AutoPlayHelper uses it for the positive button of the non-Wi-Fi prompt.
 */
package app.ui2;

import android.content.DialogInterface;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 通用继续播放
 */

public final class ContinuePlayListener implements DialogInterface.OnClickListener {

    public final GSYBaseVideoPlayer player;

    public ContinuePlayListener(GSYBaseVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        player.startPlayLogic();
    }
}
