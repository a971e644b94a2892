// Stand-in for libpag's PAGView (org.libpag), a renderer whose native library can't load on the
// JVM here: a view that draws nothing; play() "plays" the composition and, for a finite repeat
// count, reports its end to the listeners on the main looper, so queued effects play in turn.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGFileLoadListener {
        void onLoad(PAGFile file);
    }

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private String path;
    private int scaleMode = PAGScaleMode.LetterBox;
    // libpag's default: play once; 0 repeats for ever.
    private int repeatCount = 1;
    private boolean playing = false;
    // Bumped by every play and stop, so an end posted for an earlier play is dropped.
    private int generation = 0;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public void setScaleMode(int mode) {
        scaleMode = mode;
    }

    public int scaleMode() {
        return scaleMode;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public int repeatCount() {
        return repeatCount;
    }

    public void setComposition(PAGComposition newComposition) {
        composition = newComposition;
        path = null;
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setPath(String newPath) {
        path = newPath;
        composition = newPath == null ? null : PAGFile.Load(newPath);
    }

    public String getPath() {
        return path;
    }

    public void setPathAsync(String newPath, PAGFileLoadListener listener) {
        setPath(newPath);
        final PAGFile file = composition instanceof PAGFile ? (PAGFile) composition : null;
        if (listener != null) MAIN.post(() -> listener.onLoad(file));
    }

    public void play() {
        playing = true;
        final int mine = ++generation;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        if (repeatCount <= 0) return;
        MAIN.post(() -> {
            if (mine != generation || !playing) return;
            playing = false;
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(PAGView.this);
        });
    }

    public void pause() {
        playing = false;
        generation++;
    }

    public void stop() {
        boolean was = playing;
        playing = false;
        generation++;
        if (was) for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean flush() {
        return true;
    }

    public void freeCache() {
    }
}
