/*
 * Binds the layout_moment_tab layout: a FrameLayout root holding a tab title text and a plain
 * View. It uses the same path of inflating the tree and then calling bind, which yields a binding
 * only when both children are found.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for layout_moment_tab. */
public final class LayoutMomentTabBinding implements ViewBindingBase {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTabTitle;

    /**
     * Typed as a plain View, so any view type carrying this id is accepted without a cast.
     */
    @NonNull
    public final View vTabPoint;

    private LayoutMomentTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTabTitle, @NonNull View vTabPoint) {
        this.rootView = rootView;
        this.tvTabTitle = tvTabTitle;
        this.vTabPoint = vTabPoint;
    }

    public static @NonNull LayoutMomentTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    public static @NonNull LayoutMomentTabBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_moment_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull LayoutMomentTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_tab_title;
            TextView tvTabTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvTabTitle == null) {
                break missingId;
            }
            id = R.id.v_tab_point;
            // No cast is needed here; only a missing id leads to the exception below.
            View vTabPoint = ViewBindingFinder.findChildViewById(id, rootView);
            if (vTabPoint == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws a ClassCastException.
            return new LayoutMomentTabBinding((FrameLayout) rootView, tvTabTitle, vTabPoint);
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
