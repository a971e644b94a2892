/*
 * Binds the dl_item_gift layout, taken from the uilib R, to a root ConstraintLayout and five child
 * views: a background View, two ImageViews and two TextViews. inflate builds the tree and hands
 * its root to bind. bind looks up each view in a fixed order and calls the private constructor
 * only after all are found, so a returned binding never holds a null field.
 */
package com.cytalix.agoralib.databinding;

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

/** Binding for dl_item_gift. */
public final class DlItemGiftBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Kept as a plain View because bind applies no cast to it, so a view of any type with id
     * view_background is accepted.
     */
    @NonNull
    public final View viewBackground;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvCoinsCount;

    @NonNull
    public final ImageView ivLock;

    private DlItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull View viewBackground, @NonNull ImageView ivGift, @NonNull TextView tvGiftName, @NonNull TextView tvCoinsCount, @NonNull ImageView ivLock) {
        this.rootView = rootView;
        this.viewBackground = viewBackground;
        this.ivGift = ivGift;
        this.tvGiftName = tvGiftName;
        this.tvCoinsCount = tvCoinsCount;
        this.ivLock = ivLock;
    }

    public static @NonNull DlItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the root gets parent-based layout params and
     * the inflated root comes back for bind; it is then attached by hand, and attachToParent true
     * needs a non-null parent.
     */
    public static @NonNull DlItemGiftBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dl_item_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DlItemGiftBinding bind(@NonNull View rootView) {
        int id;
        // Failed lookups break out here with id still set to the absent view; the order
        // view_background, iv_gift, tv_gift_name, tv_coins_count, iv_lock decides which one is
        // reported when several are missing.
        missingId: {
            id = R.id.view_background;
            View viewBackground = ViewBindingFinder.findChildViewById(id, rootView);
            if (viewBackground == null) {
                break missingId;
            }
            id = R.id.iv_gift;
            // The cast throws ClassCastException if a view with this id exists but is not an
            // ImageView; only absence leads to the named NullPointerException below.
            ImageView ivGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivGift == null) {
                break missingId;
            }
            id = R.id.tv_gift_name;
            TextView tvGiftName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvGiftName == null) {
                break missingId;
            }
            id = R.id.tv_coins_count;
            TextView tvCoinsCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvCoinsCount == null) {
                break missingId;
            }
            id = R.id.iv_lock;
            ImageView ivLock = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivLock == null) {
                break missingId;
            }
            // Reached only after all five views were found; the root must be a ConstraintLayout or
            // the cast throws.
            return new DlItemGiftBinding((ConstraintLayout) rootView, viewBackground, ivGift, tvGiftName, tvCoinsCount, ivLock);
        }
        // Example: if only iv_lock is missing, id equals R.id.iv_lock here and the message ends
        // with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
