package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs one bitmap into another. prepare sets the engine up for an input bitmap and scale and
 * returns false when blurring can't be done; release frees what prepare took.
 */
public interface BlurEngine {

    void release();

    boolean prepare(Context context, Bitmap inputBitmap, float scale);

    void blur(Bitmap inputBitmap, Bitmap outputBitmap);
}
