/*
 * Binds the lime_dialog_confirm layout: a LinearLayout root with a content text and two action
 * texts, tvNegative and tvPositive. inflate builds the view tree and hands it to bind, which looks
 * up tv_content, tv_negative and tv_positive in that order. A binding is created only when all
 * three are found; otherwise bind throws naming the first missing id, and the later ids are not
 * looked up.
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

/** Binding for lime_dialog_confirm. */
public final class LimeDialogConfirmBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    private LimeDialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    public static @NonNull LimeDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the inflated root to parent only when attachToParent is true; a null parent in that
     * case fails at addView.
     */
    public static @NonNull LimeDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attach set to false the inflater returns this layout's own root, which bind needs,
        // while parent still provides LayoutParams.
        View root = inflater.inflate(R.layout.lime_dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull LimeDialogConfirmBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so after a break it names the failure: a missing
        // tv_negative leaves id equal to R.id.tv_negative and tv_positive is never looked up.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_negative;
            TextView tvNegative = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvNegative == null) {
                break missingId;
            }
            id = R.id.tv_positive;
            TextView tvPositive = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvPositive == null) {
                break missingId;
            }
            // All three text views were found; the root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new LimeDialogConfirmBinding((LinearLayout) rootView, tvContent, tvNegative, tvPositive);
        }
        // Resolves the failing numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
