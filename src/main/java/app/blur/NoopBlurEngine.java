/*
 * Satisfies BlurEngine without blurring: prepare always returns false, so callers see no usable
 * engine, and release and blur have empty bodies.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blur engine that does nothing.
 */
public final class NoopBlurEngine implements BlurEngine {

    @Override public void release() {}

    @Override public boolean prepare(Context context, Bitmap inputBitmap, float scale) { return false;}

    @Override public void blur(Bitmap inputBitmap, Bitmap outputBitmap) {}
}
