// Stand-in for libpag's PAGText (org.libpag): the text properties the app sets.
package org.libpag;

public class PAGText {
    public String text = "";
    public boolean fauxBold = false;
    public boolean fauxItalic = false;
    public float fontSize = 24f;
    public int fillColor = 0xFF000000;
    public String fontFamily = "";
    public String fontStyle = "";
}
