/*
 * Binds the lime_user_banner_item layout: a FrameLayout root with a single ImageView exposed as
 * iv. inflate builds the tree and gives its root to bind, which returns the binding only if
 * R.id.iv is found and throws otherwise.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for lime_user_banner_item. */
public final class LimeUserBannerItemBinding implements ViewBindingBase {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iv;

    private LimeUserBannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    public static @NonNull LimeUserBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false and then adds to parent when attachToParent is true;
     * parent must be non-null in that case.
     */
    public static @NonNull LimeUserBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lime_user_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A single lookup; a null result for R.id.iv leaves the block and the exception message
     * carries that id's resource name.
     */
    public static @NonNull LimeUserBannerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv;
            ImageView iv = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (iv == null) {
                break missingId;
            }
            // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
            return new LimeUserBannerItemBinding((FrameLayout) rootView, iv);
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
