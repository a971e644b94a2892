/*
 * Binds one item_report_image_dialog row: a LinearLayout root holding a text view and an image
 * view named ivSelected. inflate builds the tree and hands its root to bind, which resolves
 * tvTitle and then iv_selected and either returns a binding with both fields set or throws naming
 * the first id not found.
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

/** Binding for item_report_image_dialog. */
public final class ItemReportImageDialogBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ImageView ivSelected;

    private ItemReportImageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull ImageView ivSelected) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.ivSelected = ivSelected;
    }

    public static @NonNull ItemReportImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lends its LayoutParams during inflation; the row is added to it afterwards, and only
     * when attachToParent is true, which needs a non-null parent.
     */
    public static @NonNull ItemReportImageDialogBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_report_image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The field tvContent is filled from the view whose id is tvTitle, so field and id names
     * differ; a change to the layout must keep the tvTitle id for this lookup to succeed.
     */
    public static @NonNull ItemReportImageDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The reason's text, which ReportImageDialog reads back from the row by this id
            id = R.id.tvTitle;
            TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvContent == null) {
                break missingId;
            }
            // Looked up only after tvTitle was found; when tvTitle is missing, id stays
            // R.id.tvTitle and the message names it.
            id = R.id.iv_selected;
            ImageView ivSelected = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivSelected == null) {
                break missingId;
            }
            // Both children are present here; the root must be a LinearLayout or the cast throws.
            return new ItemReportImageDialogBinding((LinearLayout) rootView, tvContent, ivSelected);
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
