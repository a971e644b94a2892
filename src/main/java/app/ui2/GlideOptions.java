/*
 * Builds image request options for head images: center-cropped, resized to 100 by 100, with the
 * same default head drawable used as the placeholder, the error image and the null-source image.
 */
package app.ui2;

import com.bumptech.glide.request.RequestOptions;
import com.dradabex.moment_lib.R;

public final class GlideOptions {
    public static RequestOptions createHeadOptions() {
        RequestOptions headOptions = new RequestOptions();
        headOptions.centerCrop()
                .placeholder(R.drawable.icon_default_head)
                .error(R.drawable.icon_default_head)
                .fallback(R.drawable.icon_default_head)
                .override(100, 100);

        return headOptions;
    }
}
