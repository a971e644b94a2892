/*
 * Gives typed access to the five child views of one item_common_gift_list row, including a
 * separate lock image beside the gift image, name and price. inflate creates the row's view tree
 * and passes its root to bind, which is also the entry point for a root inflated elsewhere. bind
 * fills every field or throws before an instance exists, so holders of a binding can use the
 * fields without null checks.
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

/** Binding for item_common_gift_list. */
public final class ItemCommonGiftListBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View viewBg;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftPrice;

    private ItemCommonGiftListBinding(@NonNull ConstraintLayout rootView, @NonNull View viewBg, @NonNull ImageView ivGift, @NonNull ImageView ivLock, @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice) {
        this.rootView = rootView;
        this.viewBg = viewBg;
        this.ivGift = ivGift;
        this.ivLock = ivLock;
        this.tvGiftName = tvGiftName;
        this.tvGiftPrice = tvGiftPrice;
    }

    public static @NonNull ItemCommonGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies LayoutParams during inflation; the root is added to it afterwards, and
     * only when attachToParent is true, in which case parent must not be null.
     */
    public static @NonNull ItemCommonGiftListBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Returns the row's own root instead of parent because attach is passed as false, which is
        // what bind expects to receive.
        View root = inflater.inflate(R.layout.item_common_gift_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is checked for null right after its lookup, in the order view_bg, iv_gift,
     * iv_lock, tv_gift_name, tv_gift_price; each cast also throws ClassCastException if the found
     * view has another type.
     */
    public static @NonNull ItemCommonGiftListBinding bind(@NonNull View rootView) {
        int id;
        // Falling out of this block by break is the only way to reach the throw below, and id then
        // still holds the failing lookup's id.
        missingId: {
            id = R.id.view_bg;
            View viewBg = ViewBindingFinder.findChildViewById(id, rootView);
            if (viewBg == null) {
                break missingId;
            }
            id = R.id.iv_gift;
            ImageView ivGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivGift == null) {
                break missingId;
            }
            id = R.id.iv_lock;
            ImageView ivLock = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivLock == null) {
                break missingId;
            }
            id = R.id.tv_gift_name;
            TextView tvGiftName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvGiftName == null) {
                break missingId;
            }
            id = R.id.tv_gift_price;
            TextView tvGiftPrice = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvGiftPrice == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded; the root must be a ConstraintLayout
            // for this cast to pass.
            return new ItemCommonGiftListBinding((ConstraintLayout) rootView, viewBg, ivGift, ivLock, tvGiftName, tvGiftPrice);
        }
        // Converts the failing numeric id back to its resource name, for example the iv_lock entry
        // when that view is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
