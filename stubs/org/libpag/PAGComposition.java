// Stand-in for libpag's PAGComposition (org.libpag): holds layers looked up by name. The stand-in
// can't parse .pag files, so a loaded composition has no layers.
package org.libpag;

import java.util.ArrayList;
import java.util.List;

public class PAGComposition extends PAGLayer {
    protected final List<PAGLayer> layers = new ArrayList<>();

    public PAGComposition(String name) {
        super(name);
    }

    public PAGLayer[] getLayersByName(String layerName) {
        List<PAGLayer> found = new ArrayList<>();
        for (PAGLayer layer : layers) if (layer.layerName().equals(layerName)) found.add(layer);
        return found.toArray(new PAGLayer[0]);
    }

    public int numChildren() {
        return layers.size();
    }
}
