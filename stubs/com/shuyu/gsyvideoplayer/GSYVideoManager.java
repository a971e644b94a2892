// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): the one shared playback; decodes nothing:
// "prepare" reports prepared on the main looper and the position runs on the clock while playing.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public class GSYVideoManager implements GSYVideoViewBridge {
    public static final int FULLSCREEN_ID = R.id.full_id;
    public static final int SMALL_ID = R.id.small_id;

    private static GSYVideoManager videoManager;

    private final Handler main = new Handler(Looper.getMainLooper());
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute = false;
    private String url;
    private boolean prepared = false;
    private boolean playing = false;
    private long basePosition = 0;
    private long startedAt = 0;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) videoManager = new GSYVideoManager();
        return videoManager;
    }

    /** Ends the current playback: its view goes back to normal. */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) l.onCompletion();
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) l.onVideoPause();
    }

    public static void onResume() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) l.onVideoResume();
    }

    public static void onResume(boolean seek) {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) l.onVideoResume(seek);
    }

    /** A player shown full screen in the activity's content goes back; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) return false;
        ViewGroup vp = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = vp.findViewById(FULLSCREEN_ID);
        if (old == null) return false;
        GSYMediaPlayerListener l = instance().lastListener();
        if (l != null) l.onBackFullscreen();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        ViewGroup vp = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View full = vp.findViewById(FULLSCREEN_ID);
        return full instanceof GSYVideoPlayer;
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath) {
        main.removeCallbacksAndMessages(null);
        this.url = url;
        prepared = false;
        playing = false;
        basePosition = 0;
        main.post(() -> {
            prepared = true;
            GSYMediaPlayerListener l = listener();
            if (l != null) l.onPrepared();
        });
    }

    @Override
    public void releaseMediaPlayer() {
        main.removeCallbacksAndMessages(null);
        url = null;
        prepared = false;
        playing = false;
        basePosition = 0;
        playTag = "";
        playPosition = -22;
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void pause() {
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
    }

    @Override
    public void stop() {
        pause();
        basePosition = 0;
    }

    @Override
    public void seekTo(long time) {
        basePosition = Math.max(0, time);
        startedAt = SystemClock.uptimeMillis();
        GSYMediaPlayerListener l = listener();
        if (l != null) main.post(l::onSeekComplete);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        // While playing, the position is counted from uptime since start or seek, not read from a
        // decoder as in GSYVideoPlayer's manager.
        return playing ? basePosition + SystemClock.uptimeMillis() - startedAt : basePosition;
    }

    /** Nothing is decoded, so the length is unknown (0) and playback never completes by itself. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
    }

    @Override
    public int getCurrentVideoWidth() {
        // Fixed at 0 in this stub, like the height and buffered percentage below; GSYVideoPlayer's
        // manager returns the values of the video being played.
        return 0;
    }

    @Override
    public int getCurrentVideoHeight() {
        return 0;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    /** Deletes GSY's default video cache, the video-cache folder of the app's cache dir. */
    public void clearAllDefaultCache(Context context) {
        deleteTree(new File(context.getApplicationContext().getCacheDir(), "video-cache"));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        file.delete();
    }
}
