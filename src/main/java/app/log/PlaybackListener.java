package app.log;

/**
 * 播放器的状态
 * Interface for listening to the player playback state.
 */
public interface PlaybackListener {

    /**
     * The state arrives as a raw int. The other callbacks each mark one event.
     */
    void setState(int state);

    void onPrepared();

    void onComplete();

    void onResize(int width, int height);

    void onPlay();

    void onPause();

    void onReset();

    void onRelease();

    void onStop();

    void onScroll(int totalOfX, int subX);
}
