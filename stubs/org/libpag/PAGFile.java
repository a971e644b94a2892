// Stand-in for libpag's PAGFile (org.libpag): Load gives a file that names its source and has no
// layers (the .pag format isn't parsed here); text data can be read and replaced.
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {

    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    private final String path;
    private final Map<Integer, PAGText> texts = new HashMap<>();

    private PAGFile(String path) {
        super(path);
        this.path = path;
    }

    /** A path to a missing file gives null, as libpag does; "assets://" paths are taken as given. */
    public static PAGFile Load(String path) {
        if (path == null) return null;
        if (!path.startsWith("assets://") && !new File(path).exists()) return null;
        return new PAGFile(path);
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        if (fileName == null) return null;
        return new PAGFile("assets://" + fileName);
    }

    public static void LoadAsync(String path, LoadListener listener) {
        PAGFile file = Load(path);
        if (listener != null) listener.onLoad(file);
    }

    public String path() {
        return path;
    }

    public int numTexts() {
        return texts.size();
    }

    public PAGText getTextData(int index) {
        PAGText text = texts.get(index);
        return text == null ? new PAGText() : text;
    }

    public void replaceText(int index, PAGText text) {
        texts.put(index, text);
    }
}
