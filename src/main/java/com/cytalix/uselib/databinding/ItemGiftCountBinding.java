/*
 * Binds the item_gift_count layout: a FrameLayout root with one required TextView exposed as
 * tvCount. inflate creates the views and passes the root to bind, which either returns the filled
 * binding or throws naming the absent id.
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

/** Binding for item_gift_count. */
public final class ItemGiftCountBinding implements ViewBindingBase {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCount;

    private ItemGiftCountBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.tvCount = tvCount;
    }

    public static @NonNull ItemGiftCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the inflated row to parent by hand only when attachToParent is true, which requires
     * parent to be non-null.
     */
    public static @NonNull ItemGiftCountBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Returns the row's root rather than parent because attach is false; bind must receive the
        // root.
        View root = inflater.inflate(R.layout.item_gift_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * One lookup only: a null result for R.id.tv_count leaves the block, and its resource name
     * becomes part of the NullPointerException message.
     */
    public static @NonNull ItemGiftCountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_count;
            TextView tvCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvCount == null) {
                break missingId;
            }
            // The root must be a FrameLayout for this cast to pass.
            return new ItemGiftCountBinding((FrameLayout) rootView, tvCount);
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
