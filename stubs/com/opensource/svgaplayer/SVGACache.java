// Stand-in for the SVGA player's SVGACache (com.opensource.svgaplayer): remembers the cache folder it was set up with;
// nothing is cached.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;

public final class SVGACache {
    public enum Type { DEFAULT, FILE }

    public static final SVGACache INSTANCE = new SVGACache();

    private String cacheDir = "/";
    private Type type = Type.DEFAULT;

    private SVGACache() {
    }

    public void onCreate(Context context) {
        onCreate(context, Type.DEFAULT);
    }

    public void onCreate(Context context, Type type) {
        if (isInitialized() || context == null) return;
        cacheDir = context.getCacheDir().getAbsolutePath() + "/svga/";
        new File(cacheDir).mkdirs();
        this.type = type;
    }

    /**
     * Checks only that a path was set; SVGAPlayer also requires the cache folder to exist.
     */
    public boolean isInitialized() {
        return !"/".equals(cacheDir);
    }

    public boolean isDefaultCache() {
        return type == Type.DEFAULT;
    }

    public void clearCache() {
        File[] files = new File(cacheDir).listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
