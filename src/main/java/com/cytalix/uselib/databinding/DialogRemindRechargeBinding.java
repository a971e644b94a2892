/*
 * Wraps the inflated dialog_remind_recharge layout in a typed holder for a hint image, a title,
 * content text and two text buttons. Both inflate overloads inflate without attaching, optionally
 * add the root to the parent, then call bind. bind looks up the five children in order and builds
 * the holder only if every lookup returns non-null, else throws with the first missing id. getRoot
 * returns the LinearLayout that bind received.
 */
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

/** Binding for dialog_remind_recharge. */
public final class DialogRemindRechargeBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHint;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView btnStart;

    @NonNull
    public final TextView btnEnd;

    private DialogRemindRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHint, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView btnStart, @NonNull TextView btnEnd) {
        this.rootView = rootView;
        this.ivHint = ivHint;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnStart = btnStart;
        this.btnEnd = btnEnd;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent.
     */
    public static @NonNull DialogRemindRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogRemindRechargeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater read layout params, while false keeps it from
        // attaching; the addView below does that.
        View root = inflater.inflate(R.layout.dialog_remind_recharge, parent, false);
        // parent carries no nullability annotation, but it must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogRemindRechargeBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips the return and keeps id at the failed lookup; with btn_start missing,
        // id is R.id.btn_start.
        missingId: {
            id = R.id.iv_hint;
            ImageView ivHint = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivHint == null) {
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
            id = R.id.btn_start;
            TextView btnStart = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (btnStart == null) {
                break missingId;
            }
            id = R.id.btn_end;
            TextView btnEnd = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (btnEnd == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogRemindRechargeBinding((LinearLayout) rootView, ivHint, tvTitle, tvContent, btnStart, btnEnd);
        }
        // Turns the numeric id into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
