/*
 * Ties the dialog_comment_menu layout to typed fields for its action list and cancel text. inflate
 * builds the view tree and passes it to bind, which finds both children by id or throws an
 * exception naming the first one that is missing.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for dialog_comment_menu. */
public final class DialogCommentMenuBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llActions;

    @NonNull
    public final TextView tvCancel;

    private DialogCommentMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llActions, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.llActions = llActions;
        this.tvCancel = tvCancel;
    }

    public static @NonNull DialogCommentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogCommentMenuBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the method works with the layout's own root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_comment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogCommentMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it still holds the id whose lookup
        // returned null, with ll_actions checked before tv_cancel.
        missingId: {
            id = R.id.ll_actions;
            LinearLayout llActions = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (llActions == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvCancel == null) {
                break missingId;
            }
            // Throws a ClassCastException unless the root view is a LinearLayout.
            return new DialogCommentMenuBinding((LinearLayout) rootView, llActions, tvCancel);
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
