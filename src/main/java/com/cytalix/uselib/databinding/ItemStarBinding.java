/*
 * Binds the item_star layout, which has no child views with required ids, so the binding holds
 * only its FrameLayout root and bind needs no lookups.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for item_star. */
public final class ItemStarBinding implements ViewBindingBase {
    @NonNull
    private final FrameLayout rootView;

    private ItemStarBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static @NonNull ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the row is added to it with
     * addView after inflation.
     */
    public static @NonNull ItemStarBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Cannot fail on a missing id; the only way bind fails is a root that is not a FrameLayout,
     * which makes the cast throw ClassCastException.
     */
    public static @NonNull ItemStarBinding bind(@NonNull View rootView) {
        return new ItemStarBinding((FrameLayout) rootView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
