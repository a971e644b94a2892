/*
 * Binds the item_moment_image layout, a FrameLayout root holding one ImageView, and exposes both
 * through a holder whose fields are set once by bind. The inflate overloads create the views and
 * pass the root to bind, which throws if the image id is missing.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for item_moment_image. */
public final class ItemMomentImageBinding implements ViewBindingBase {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    private ItemMomentImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    public static @NonNull ItemMomentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemMomentImageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned View is the FrameLayout itself; the optional
        // add below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_moment_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemMomentImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivImage == null) {
                break missingId;
            }
            // Unlike the ConstraintLayout-rooted bindings, this cast expects a FrameLayout root,
            // so binding a root of any other class throws ClassCastException.
            return new ItemMomentImageBinding((FrameLayout) rootView, ivImage);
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
