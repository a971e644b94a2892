/*
 * Binds one item_common_gift_list_tab, giving typed access to its tab name text and its tag image
 * under a ConstraintLayout root. inflate creates the view tree and hands it to bind; bind looks up
 * tv_tab_name then iv_tab_tag and either returns a complete binding or throws naming the first id
 * it could not find.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for item_common_gift_list_tab. */
public final class ItemCommonGiftListTabBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTabName;

    @NonNull
    public final ImageView ivTabTag;

    private ItemCommonGiftListTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabName, @NonNull ImageView ivTabTag) {
        this.rootView = rootView;
        this.tvTabName = tvTabName;
        this.ivTabTag = ivTabTag;
    }

    public static @NonNull ItemCommonGiftListTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both overloads end in bind; this one also places the new row in parent when attachToParent
     * is true, and parent must then be non-null.
     */
    public static @NonNull ItemCommonGiftListTabBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so the call returns the row's own root, which bind needs,
        // while parent still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.item_common_gift_list_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemCommonGiftListTabBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that after a break it identifies the view that
        // failed; if tv_tab_name is absent, iv_tab_tag is never looked up.
        missingId: {
            id = R.id.tv_tab_name;
            TextView tvTabName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvTabName == null) {
                break missingId;
            }
            id = R.id.iv_tab_tag;
            ImageView ivTabTag = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivTabTag == null) {
                break missingId;
            }
            // Cast to ConstraintLayout succeeds only when the layout root has that type.
            return new ItemCommonGiftListTabBinding((ConstraintLayout) rootView, tvTabName, ivTabTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
