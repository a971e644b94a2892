/*
 * Implements three callback interfaces, mostly with empty bodies; only accept does work, releasing
 * a buffer's resource, and a static helper sizes protobuf strings.
 */
package app.listeners;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.LazyStringList;

public final class AnchorItemClickListener implements app.anchor.AnchorActionListener, app.util.Callbacks.Callback, app.util.ProgressListener {
    @Override
    public void onProgress(int i) {
    }

    /**
     * obj must be a BufferHolder.ReleasableBuffer; anything else throws ClassCastException before
     * the release.
     */
    @Override
    public void accept(Object obj) {
        ((app.buffer.BufferHolder.ReleasableBuffer) obj).resource.release();
    }

    @Override
    public void invoke(Object obj) {
    }

    /**
     * Adds the tagless encoded size of the raw string at index i to the running total i2.
     */
    public static int sumStringSizes(LazyStringList lazyStringList, int i, int i2) {
        return GeneratedMessageV3.computeStringSizeNoTag(lazyStringList.getRaw(i)) + i2;
    }
}
