/*
 * Keeps typed references to the close icon and the three TextViews (gift info, wallet, unlock) of
 * the dialog_paid_moment_unlock layout. Both inflate overloads pass the inflated root to bind.
 * bind looks the four children up in order and builds the holder only when all are found;
 * otherwise it throws with the missing id's name. getRoot returns the LinearLayout root.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for dialog_paid_moment_unlock. */
public final class DialogPaidMomentUnlockBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvGiftInfo;

    @NonNull
    public final TextView tvWallet;

    @NonNull
    public final TextView tvUnlock;

    /**
     * Private, so bind is the only way to get an instance, and every field it sets has passed a
     * null check.
     */
    private DialogPaidMomentUnlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvGiftInfo, @NonNull TextView tvWallet, @NonNull TextView tvUnlock) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvGiftInfo = tvGiftInfo;
        this.tvWallet = tvWallet;
        this.tvUnlock = tvUnlock;
    }

    public static @NonNull DialogPaidMomentUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because addView is
     * called on it directly.
     */
    public static @NonNull DialogPaidMomentUnlockBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when a parent is given, it only supplies layout
        // params.
        View root = inflater.inflate(R.layout.dialog_paid_moment_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogPaidMomentUnlockBinding bind(@NonNull View rootView) {
        int id;
        // The code after this block runs only through a break, since a full match returns early. A
        // break leaves id naming the failed lookup.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_gift_info;
            TextView tvGiftInfo = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvGiftInfo == null) {
                break missingId;
            }
            id = R.id.tv_wallet;
            TextView tvWallet = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvWallet == null) {
                break missingId;
            }
            id = R.id.tv_unlock;
            TextView tvUnlock = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvUnlock == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // all four children were found.
            return new DialogPaidMomentUnlockBinding((LinearLayout) rootView, ivClose, tvGiftInfo, tvWallet, tvUnlock);
        }
        // E.g. if tv_wallet is missing, iv_close and tv_gift_info resolve, the break fires with id
        // = R.id.tv_wallet and tv_unlock is never searched. getResourceName throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
