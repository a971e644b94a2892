/*
 * Holds the asset source and two lookup maps for fonts, with a fixed ".ttf" extension. The
 * AssetManager is taken from the callback's View context; when the callback is not a View, a
 * warning is logged and assets stays null.
 */
package app.asset;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.onesignal.w5_2;

import java.util.HashMap;

import logging.LogUtils;

public final class FontAssetManager {

  public final w5_2 lock = new w5_2(1);
  public final HashMap fonts = new HashMap<>();
  public final HashMap typefaces = new HashMap<>();
  public final AssetManager assets;
  public final String fileExtension = ".ttf";

  public FontAssetManager(Drawable.Callback callback) {
    if (!(callback instanceof View)) {
      LogUtils.warn("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }

    this.assets = ((View) callback).getContext().getAssets();
  }
}
