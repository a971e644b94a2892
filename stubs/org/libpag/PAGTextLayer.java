// Stand-in for libpag's PAGTextLayer (org.libpag): keeps text and font; bounds follow the text's
// length at the layer's font size, so width checks of the app see longer names as wider.
package org.libpag;

public class PAGTextLayer extends PAGLayer {
    private String text = "";
    private PAGFont font;
    private float fontSize = 24f;

    public PAGTextLayer(String name) {
        super(name);
    }

    public String text() {
        return text;
    }

    public void setText(String value) {
        text = value == null ? "" : value;
        bounds.set(0f, 0f, text.length() * fontSize * 0.5f, fontSize);
    }

    public PAGFont font() {
        return font;
    }

    public void setFont(PAGFont value) {
        font = value;
    }

    public float fontSize() {
        return fontSize;
    }

    public void setFontSize(float size) {
        fontSize = size;
        setText(text);
    }
}
