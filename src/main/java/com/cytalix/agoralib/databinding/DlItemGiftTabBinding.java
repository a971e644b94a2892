/*
 * Binds the dl_item_gift_tab layout from the uilib R. The root must be a FrameLayout that holds a
 * MyTextView with id tv_tab_name. inflate creates the tree and passes its root to bind, which
 * performs the single lookup and either builds the binding or throws.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uilib.R;

/** Binding for dl_item_gift_tab. */
public final class DlItemGiftTabBinding implements ViewBindingBase {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MyTextView tvTabName;

    private DlItemGiftTabBinding(@NonNull FrameLayout rootView, @NonNull MyTextView tvTabName) {
        this.rootView = rootView;
        this.tvTabName = tvTabName;
    }

    public static @NonNull DlItemGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching keeps the inflated root as the return value while
     * giving it parent-based layout params; attachToParent true needs a non-null parent.
     */
    public static @NonNull DlItemGiftTabBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dl_item_gift_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DlItemGiftTabBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, id can only be R.id.tv_tab_name when this block is left
        // early, so that is the name the exception reports.
        missingId: {
            id = R.id.tv_tab_name;
            // A view with this id that is not a MyTextView fails the cast with ClassCastException
            // rather than reaching the missing-view message.
            MyTextView tvTabName = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvTabName == null) {
                break missingId;
            }
            // Throws ClassCastException if the root handed to bind is not a FrameLayout.
            return new DlItemGiftTabBinding((FrameLayout) rootView, tvTabName);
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
