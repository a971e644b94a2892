/*
 * Keeps an image folder path and a map of image entries keyed by id, and sets bitmaps into those
 * entries. The Context and the caller's map are used only when the callback is a View; otherwise a
 * warning is logged, context stays null and an empty map is used instead.
 */
package app.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.e0_2;

import java.util.HashMap;
import java.util.Map;

import logging.LogUtils;

public final class ImageAssetManager {

  public static final Object bitmapLock = new Object();
  public final String imagesFolder;
  public final Map<String, e0_2> bitmaps;
  public final Context context;

  public ImageAssetManager(
      Drawable.Callback callback, String imagesFolder,
      Map<String, e0_2> bitmaps) {
    // A non-empty folder is made to end in '/', so "images" becomes "images/"; null or empty stays
    // as it is.
    if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
      imagesFolder += '/';
    }
    this.imagesFolder = imagesFolder;
    if (!(callback instanceof View)) {
      LogUtils.warn("LottieDrawable must be inside of a view for images to work.");
      this.bitmaps = new HashMap<>();
      context = null;
      return;
    }

    context = ((View) callback).getContext();
    this.bitmaps = bitmaps;
  }

  public void setBitmap(Bitmap bitmap, String id) {
    synchronized (bitmapLock) {
      // id must already be a key in bitmaps, or get returns null and this line throws
      // NullPointerException; the lock is static, so writes from all instances take turns.
      bitmaps.get(id).d = bitmap;
    }
  }
}
