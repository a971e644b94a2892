// Stand-in for the SVGA player's SVGAParser (com.opensource.svgaplayer): decodes nothing; a readable source gives an
// empty SVGAVideoEntity and a missing one onError, both delivered on the main looper as the library does.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    private static final SVGAParser SHARED = new SVGAParser(null);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context mContext;

    public SVGAParser(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        SVGACache.INSTANCE.onCreate(mContext);
    }

    public void setFrameSize(int frameWidth, int frameHeight) {
    }

    /** Without a context (init not called) the library logs and gives no callback; so does this. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        decodeFromAssets(name, callback, null);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        if (mContext == null) return;
        boolean found;
        // Opening the asset on the calling thread only checks that it exists, where the library
        // reads and decodes it on a worker thread.
        try (InputStream in = mContext.getAssets().open(name)) {
            found = in != null;
        } catch (IOException e) {
            found = false;
        }
        deliver(found ? new SVGAVideoEntity("assets://" + name) : null, callback, playCallback);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        decodeFromInputStream(inputStream, cacheKey, callback, false, null);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback) {
        if (mContext == null) return;
        // The stream is never read: any non-null stream gives an empty entity named by the cache
        // key, where the library decodes the stream's bytes.
        SVGAVideoEntity entity = inputStream == null ? null : new SVGAVideoEntity(cacheKey);
        if (closeInputStream && inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
        deliver(entity, callback, playCallback);
    }

    private void deliver(SVGAVideoEntity entity, ParseCompletion callback, PlayCallback playCallback) {
        MAIN.post(() -> {
            if (entity == null) {
                if (callback != null) callback.onError();
                return;
            }
            if (playCallback != null) playCallback.onPlay(Collections.emptyList());
            if (callback != null) callback.onComplete(entity);
        });
    }
}
