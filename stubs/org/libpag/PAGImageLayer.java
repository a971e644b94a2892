// Stand-in for libpag's PAGImageLayer (org.libpag): keeps the image set on it.
package org.libpag;

public class PAGImageLayer extends PAGLayer {
    private PAGImage image;

    public PAGImageLayer(String name) {
        super(name);
    }

    public void setImage(PAGImage value) {
        image = value;
    }

    public PAGImage image() {
        return image;
    }
}
