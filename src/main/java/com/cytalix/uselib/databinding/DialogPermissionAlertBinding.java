package com.cytalix.uselib.databinding;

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

/** Binding for dialog_permission_alert. */
public final class DialogPermissionAlertBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCancel;

    private DialogPermissionAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvConfirm, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
    }

    public static @NonNull DialogPermissionAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogPermissionAlertBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so it can shape the layout params; attaching is a
        // separate step below, and asking for it with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_permission_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogPermissionAlertBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor, and id keeps the value of the failed
        // lookup. If tv_content is absent, iv_icon and tv_title were found, and tv_confirm and
        // tv_cancel are never searched for.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvCancel == null) {
                break missingId;
            }
            // All five children have been found at this point; only the root cast can still fail,
            // with ClassCastException if the root is not a LinearLayout.
            return new DialogPermissionAlertBinding((LinearLayout) rootView, ivIcon, tvTitle, tvContent, tvConfirm, tvCancel);
        }
        // getResourceName gives the full resource name of the failed id for the message, and
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
