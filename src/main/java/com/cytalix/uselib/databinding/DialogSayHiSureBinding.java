/*
 * Wraps the inflated dialog_say_hi_sure layout in a typed holder for a close icon, several text
 * views, a remind row with a selection image, a recharge frame and a next button. Both inflate
 * overloads inflate without attaching, may add the root to the parent, then delegate to bind. bind
 * resolves eight ids in order and creates the holder only once every one is found; otherwise it
 * throws naming the first missing id. getRoot returns the LinearLayout that bind received.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for dialog_say_hi_sure. */
public final class DialogSayHiSureBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvUseCoin;

    @NonNull
    public final TextView tvHaveCoinNumber;

    @NonNull
    public final LinearLayout llRemind;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final FrameLayout cardRecharge;

    @NonNull
    public final TextView tvNext;

    private DialogSayHiSureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvUseCoin, @NonNull TextView tvHaveCoinNumber, @NonNull LinearLayout llRemind, @NonNull ImageView ivSelected, @NonNull FrameLayout cardRecharge, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvUseCoin = tvUseCoin;
        this.tvHaveCoinNumber = tvHaveCoinNumber;
        this.llRemind = llRemind;
        this.ivSelected = ivSelected;
        this.cardRecharge = cardRecharge;
        this.tvNext = tvNext;
    }

    /**
     * Passes a null parent with no attaching, so the root gets no parent layout params.
     */
    public static @NonNull DialogSayHiSureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogSayHiSureBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params; attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_say_hi_sure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogSayHiSureBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks past the return, leaving id at that view; if ll_remind is absent,
        // id is R.id.ll_remind, and the later ids are never looked up.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_use_coin;
            TextView tvUseCoin = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvUseCoin == null) {
                break missingId;
            }
            id = R.id.tv_have_coin_number;
            TextView tvHaveCoinNumber = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvHaveCoinNumber == null) {
                break missingId;
            }
            id = R.id.ll_remind;
            LinearLayout llRemind = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (llRemind == null) {
                break missingId;
            }
            id = R.id.iv_selected;
            ImageView ivSelected = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivSelected == null) {
                break missingId;
            }
            id = R.id.card_recharge;
            // card_recharge must be a FrameLayout in the layout, or this cast throws
            // ClassCastException.
            FrameLayout cardRecharge = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (cardRecharge == null) {
                break missingId;
            }
            id = R.id.tv_next;
            TextView tvNext = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvNext == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new DialogSayHiSureBinding((LinearLayout) rootView, ivClose, tvContent, tvUseCoin, tvHaveCoinNumber, llRemind, ivSelected, cardRecharge, tvNext);
        }
        // Only a break reaches this line, so id is the first missing one, turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
