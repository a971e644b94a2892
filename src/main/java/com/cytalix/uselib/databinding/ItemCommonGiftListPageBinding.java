/*
 * Binds the item_common_gift_list_page layout, whose FrameLayout root holds a single RecyclerView
 * exposed as rvGiftList. inflate builds the tree and hands its root to bind; bind checks that the
 * list is present before creating the instance.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for item_common_gift_list_page. */
public final class ItemCommonGiftListPageBinding implements ViewBindingBase {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvGiftList;

    private ItemCommonGiftListPageBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvGiftList) {
        this.rootView = rootView;
        this.rvGiftList = rvGiftList;
    }

    public static @NonNull ItemCommonGiftListPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemCommonGiftListPageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for its LayoutParams; adding to parent is done separately
        // below, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_common_gift_list_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With just one required child, the only failure this can report is a missing rv_gift_list,
     * named by its resource name in the NullPointerException.
     */
    public static @NonNull ItemCommonGiftListPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_gift_list;
            RecyclerView rvGiftList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
            if (rvGiftList == null) {
                break missingId;
            }
            // The root must be a FrameLayout and the found child a RecyclerView, or the casts
            // throw ClassCastException.
            return new ItemCommonGiftListPageBinding((FrameLayout) rootView, rvGiftList);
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
