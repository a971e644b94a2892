/*
 * Wraps the inflated item_activity_banner_tab layout in a typed holder for one title text. The
 * inflate overloads inflate without attaching, optionally call addView, then bind checks for the
 * title and throws naming its id when absent.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for item_activity_banner_tab. */
public final class ItemActivityBannerTabBinding implements ViewBindingBase {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemActivityBannerTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    /**
     * Passes a null parent, so the root gets no parent layout params and is not attached.
     */
    public static @NonNull ItemActivityBannerTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemActivityBannerTabBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by addView, and parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_activity_banner_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemActivityBannerTabBinding bind(@NonNull View rootView) {
        int id;
        // The single lookup breaks out of this labeled block when it returns null, leaving id as
        // R.id.tv_title for the message.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemActivityBannerTabBinding((FrameLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
