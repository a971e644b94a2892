/*
 * Starts video playback in a RecyclerView once scrolling stops. checkAutoPlay scans the first
 * childCount layout children for the first player view shown at its full height. If that player's
 * state is 0 or 7, it posts a VisiblePlayerRunnable to run after 400 ms, keeping at most one
 * pending runnable in pendingCheck. The runnable checks that the player's vertical center lies
 * between screenTop and screenBottom. It then starts playback on Wi-Fi, asks through a dialog on
 * another available network, or shows a toast when there is no network; hide cancels the pending
 * runnable.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Helper for the RecyclerView to manage the auto playback of the elements.
 */
public final class AutoPlayHelper {
    public final int screenTop;
    public final int screenBottom;
    /**
     * The single scheduled runnable, or null; it is cleared by run, by hide, or when it is
     * replaced by one for another player.
     */
    public VisiblePlayerRunnable pendingCheck;
    /**
     * Handler() binds to the looper of the constructing thread, so the helper must be built on a
     * thread with a Looper, normally the main thread, because the runnable shows toasts and
     * dialogs.
     */
    public final Handler handler = new Handler();
    public final int playerViewId;
    public int currentIndex = 0;
    /**
     * The bound of the scan in checkAutoPlay; it starts at 0, so no player is found until a caller
     * sets it.
     */
    public int childCount = 0;

    /**
     * After the scroll finished, check fully visible player and start playing.  //滑动停止后自动播放
     *
     * @param playerViewId id of the player view,用于判断是不是可见的视频
     */
    public AutoPlayHelper(int playerViewId, int screenBottom) {
        this.screenBottom = screenBottom;
        this.screenTop = 0;
        this.playerViewId = playerViewId;
    }

    public void checkAutoPlay(RecyclerView recyclerView, int scrollState) {
        // Only the idle state is handled, so calls made while dragging or settling do nothing.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null) {
            GSYBaseVideoPlayer activeVideoPlayerView = null;
            RecyclerView.LayoutManager layoutMgr = recyclerView.getLayoutManager();
            boolean canPlay = false;
            for (int i = 0; i < childCount; i++) {
                if (layoutMgr.getChildAt(i) != null) {
                    View view = layoutMgr.getChildAt(i);
                    if (view.findViewById(playerViewId) != null) {
                        // The view found by playerViewId is cast to the player base class, so that
                        // id must belong to a player view.
                        activeVideoPlayerView = (GSYBaseVideoPlayer) layoutMgr.getChildAt(i).findViewById(playerViewId);
                        Rect rect = new Rect();
                        // getLocalVisibleRect gives the unclipped part in the view's own
                        // coordinates; top 0 and bottom equal to height means no vertical
                        // clipping. Example: a 400-pixel player with 100 pixels cut off below
                        // gives bottom 300 and is skipped.
                        activeVideoPlayerView.getLocalVisibleRect(rect);
                        int height = activeVideoPlayerView.getHeight();
                        //在屏幕范围内
                        if (rect.top == 0 && rect.bottom == height) {
                            //是否处于可开始播放的状态
                            canPlay = activeVideoPlayerView.getCurrentPlayer().getCurrentState() == 0
                                    || activeVideoPlayerView.getCurrentPlayer().getCurrentState() == 7;
                            // The scan stops at the first fully shown player even when its state
                            // does not allow a start, so later players are not tried.
                            break;
                        }
                    }
                }
            }
            if (canPlay && activeVideoPlayerView != null) {//进行播放
                // A pending check for the same player is kept; one for another player is cancelled.
                if (pendingCheck != null) {
                    boolean keep = pendingCheck.player == activeVideoPlayerView;
                    if (keep) {
                        return;
                    }
                    handler.removeCallbacks(pendingCheck);
                    pendingCheck = null;
                }
                // run checks the position again when it fires after 400 ms, because the view can
                // move in the meantime.
                handler.postDelayed(pendingCheck = new VisiblePlayerRunnable(activeVideoPlayerView), 400);
            }
        }
    }

    /** Drops the start that checkAutoPlay posted, as when the page scrolls on. */
    public void hide() {
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
            pendingCheck = null;
        }
    }

    public final class VisiblePlayerRunnable implements Runnable {
        public final GSYBaseVideoPlayer player;

        public VisiblePlayerRunnable(GSYBaseVideoPlayer player) {
            this.player = player;
        }

        @Override
        public final void run() {
            // This is cleared first so that a later checkAutoPlay can schedule again, even when
            // this run returns early.
            pendingCheck = null;
            final GSYBaseVideoPlayer player = this.player;
            if (player != null) {//判断中心
                final int[] location = new int[2];
                player.getLocationOnScreen(location);
                // Example: a player at screen y 300 with height 400 has its center at 500 and
                // plays only if 500 lies within screenTop 0 to screenBottom.
                int playerCenterY = player.getHeight() / 2 + location[1];
                if (playerCenterY < screenTop || playerCenterY > screenBottom) {
                    return;
                }

                Context context = player.getContext();
                boolean isWifi = false;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // A connected Wi-Fi network starts playback at once, with no prompt.
                if (mWifi != null && mWifi.isConnected()) {
                    isWifi = true;
                } else {
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    // Any available active network counts as usable; with none, the toast is shown
                    // and nothing plays.
                    boolean isMobile = networkInfo != null && networkInfo.isAvailable();
                    if (!isMobile) {
                        Toast.makeText(context, context.getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                if (isWifi) {
                    player.startPlayLogic();
                    return;
                }

                // On a network other than Wi-Fi the user decides: the positive button starts
                // playback, and the negative one only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(context.getResources().getString(R.string.tips_not_wifi));
                builder.setPositiveButton(context.getResources().getString(R.string.tips_not_wifi_confirm), new ContinuePlayListener(player));
                builder.setNegativeButton(context.getResources().getString(R.string.tips_not_wifi_cancel), new DismissListener());
                builder.create().show();

            }
        }
    }
}
