// Stand-in for libpag's PAGLayer (org.libpag): a named layer with bounds; nothing is rendered.
package org.libpag;

import android.graphics.Matrix;
import android.graphics.RectF;

public class PAGLayer {
    private final String name;
    final RectF bounds = new RectF();
    final Matrix matrix = new Matrix();

    public PAGLayer(String name) {
        this.name = name;
    }

    public String layerName() {
        return name;
    }

    public RectF getBounds() {
        return new RectF(bounds);
    }

    /** Sets the layer's transform; getBounds stays untransformed, as libpag's does. */
    public void setMatrix(Matrix value) {
        matrix.set(value);
    }
}
