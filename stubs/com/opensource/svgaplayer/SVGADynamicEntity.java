// Stand-in for the SVGA player's SVGADynamicEntity (com.opensource.svgaplayer): texts, images and hidden flags keyed
// by slot name, kept so a drawable can be inspected (nothing is rendered).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    public final Map<String, String> dynamicText = new HashMap<>();
    public final Map<String, TextPaint> dynamicTextPaint = new HashMap<>();
    public final Map<String, Bitmap> dynamicImage = new HashMap<>();
    public final Map<String, Boolean> dynamicHidden = new HashMap<>();

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        dynamicText.put(forKey, text);
        dynamicTextPaint.put(forKey, textPaint);
    }

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImage.put(forKey, bitmap);
    }

    public void setHidden(boolean value, String forKey) {
        dynamicHidden.put(forKey, value);
    }

    public void clearDynamicObjects() {
        dynamicText.clear();
        dynamicTextPaint.clear();
        dynamicImage.clear();
        dynamicHidden.clear();
    }
}
