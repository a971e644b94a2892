// Stand-in for libpag's PAGFont (org.libpag): RegisterFont names the font by its file.
package org.libpag;

import android.content.res.AssetManager;

public class PAGFont {
    public final String fontFamily;
    public final String fontStyle;

    public PAGFont(String fontFamily, String fontStyle) {
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
    }

    public static PAGFont RegisterFont(AssetManager manager, String fileName) {
        String name = fileName == null ? "" : fileName;
        int dot = name.lastIndexOf('.');
        return new PAGFont(dot > 0 ? name.substring(0, dot) : name, "Regular");
    }
}
