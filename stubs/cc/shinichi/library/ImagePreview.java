// Stand-in for the image previewer cc.shinichi.library ImagePreview (BigImageViewer): collects the images and start()
// opens a plain full-screen dialog showing the chosen one's address (no image loading here).
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private final List<String> images = new ArrayList<>();
    private int index = 0;
    private boolean showDownButton = true;
    private Dialog shown;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        images.clear();
        images.add(image);
        index = 0;
        return this;
    }

    public ImagePreview setImageList(List<String> list) {
        images.clear();
        images.addAll(list);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        this.showDownButton = show;
        return this;
    }

    public List<String> getImageList() {
        return images;
    }

    public int getIndex() {
        return index;
    }

    public Dialog getShownDialog() {
        return shown;
    }

    /** Opens the preview; a missing context or an empty list does nothing, as the library refuses to start. */
    public void start() {
        if (context == null || images.isEmpty()) return;
        int i = Math.max(0, Math.min(index, images.size() - 1));
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setText(images.get(i));
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
        shown = dialog;
    }

    public void reset() {
        context = null;
        images.clear();
        index = 0;
        showDownButton = true;
        shown = null;
    }
}
