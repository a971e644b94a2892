/*
 * Wraps the inflated dialog_report_image layout in a typed holder for nested layouts, a scroll
 * view holding a list, and an edit area with a text field, a count label and a done label. Both
 * inflate overloads inflate without attaching, optionally call addView, then hand off to bind.
 * bind checks eight ids in a fixed order and constructs the holder only after all are found. On
 * the first null lookup it stops and throws, so later ids are never checked. getRoot gives back
 * the root LinearLayout.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for dialog_report_image. */
public final class DialogReportImageBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final NestedScrollView svBody;

    @NonNull
    public final RecyclerView rvBody;

    @NonNull
    public final ConstraintLayout clEditRoot;

    @NonNull
    public final EditText edContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDone;

    private DialogReportImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot, @NonNull LinearLayout llContent, @NonNull NestedScrollView svBody, @NonNull RecyclerView rvBody, @NonNull ConstraintLayout clEditRoot, @NonNull EditText edContent, @NonNull TextView tvCount, @NonNull TextView tvDone) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.llContent = llContent;
        this.svBody = svBody;
        this.rvBody = rvBody;
        this.clEditRoot = clEditRoot;
        this.edContent = edContent;
        this.tvCount = tvCount;
        this.tvDone = tvDone;
    }

    /**
     * Uses a null parent, so no parent layout params are applied to the root.
     */
    public static @NonNull DialogReportImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogReportImageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done once by addView below.
        View root = inflater.inflate(R.layout.dialog_report_image, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogReportImageBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run from ll_root down to tv_done; if both sv_body and tv_count are missing,
        // only sv_body is reported, because its break exits the block first.
        missingId: {
            id = R.id.ll_root;
            LinearLayout llRoot = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (llRoot == null) {
                break missingId;
            }
            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (llContent == null) {
                break missingId;
            }
            id = R.id.sv_body;
            NestedScrollView svBody = (NestedScrollView) ViewBindingFinder.findChildViewById(id, rootView);
            if (svBody == null) {
                break missingId;
            }
            id = R.id.rv_body;
            RecyclerView rvBody = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
            if (rvBody == null) {
                break missingId;
            }
            id = R.id.cl_edit_root;
            ConstraintLayout clEditRoot = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (clEditRoot == null) {
                break missingId;
            }
            id = R.id.ed_content;
            EditText edContent = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
            if (edContent == null) {
                break missingId;
            }
            id = R.id.tv_count;
            TextView tvCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tv_done;
            TextView tvDone = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvDone == null) {
                break missingId;
            }
            // The root must be a LinearLayout; ll_root is a separate child and is not the same
            // reference as rootView.
            return new DialogReportImageBinding((LinearLayout) rootView, llRoot, llContent, svBody, rvBody, clEditRoot, edContent, tvCount, tvDone);
        }
        // Reached only by a break, so id is the first missing one; its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root passed to bind, not llRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
