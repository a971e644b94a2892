/*
 * Binds the share dialog's layout, R.layout.dialog_share, whose root is a LinearLayout rather than
 * the ConstraintLayout used by the other bindings here. inflate creates the tree and calls bind,
 * which resolves five images by id and returns a holder. getRoot hands back that LinearLayout for
 * display. Unlike the others, the ids here use underscore names such as R.id.iv_close, while the
 * fields use camel case.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for dialog_share: the share targets and the close button. */
public final class DialogShareBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMessenger;

    @NonNull
    public final ImageView ivSnap;

    @NonNull
    public final ImageView ivWhatsapp;

    @NonNull
    public final ImageView ivOther;

    private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivMessenger, @NonNull ImageView ivSnap, @NonNull ImageView ivWhatsapp, @NonNull ImageView ivOther) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivMessenger = ivMessenger;
        this.ivSnap = ivSnap;
        this.ivWhatsapp = ivWhatsapp;
        this.ivOther = ivOther;
    }

    public static @NonNull DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent carries no nullability annotation here, but it may be null when attachToParent is
     * false. When attachToParent is true it must be non-null, or addView throws
     * NullPointerException.
     */
    public static @NonNull DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogShareBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run close, messenger, snap, whatsapp, other. The first null one breaks out with
        // id still set, so a layout lacking both iv_snap and iv_other reports only R.id.iv_snap.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_messenger;
            ImageView ivMessenger = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivMessenger == null) {
                break missingId;
            }
            id = R.id.iv_snap;
            ImageView ivSnap = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivSnap == null) {
                break missingId;
            }
            id = R.id.iv_whatsapp;
            ImageView ivWhatsapp = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivWhatsapp == null) {
                break missingId;
            }
            id = R.id.iv_other;
            ImageView ivOther = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivOther == null) {
                break missingId;
            }
            // Casting the root throws ClassCastException if dialog_share's top element is not a
            // LinearLayout.
            return new DialogShareBinding((LinearLayout) rootView, ivClose, ivMessenger, ivSnap, ivWhatsapp, ivOther);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
