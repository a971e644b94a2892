/*
 * Keeps typed references to the back ImageView, the ViewPager2 and the page-indicator TextView of
 * the dialog_media_browse layout, so callers read fields instead of repeating id lookups. Both
 * inflate overloads end in bind. bind resolves each child in a fixed order and either builds the
 * holder or throws, naming the first id it could not find.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for dialog_media_browse. */
public final class DialogMediaBrowseBinding implements ViewBindingBase {
    /**
     * Private and read only through getRoot; bind casts the root to ConstraintLayout before
     * storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ViewPager2 rvMediaBrowse;

    @NonNull
    public final TextView tvPageIndicator;

    private DialogMediaBrowseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ViewPager2 rvMediaBrowse, @NonNull TextView tvPageIndicator) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvMediaBrowse = rvMediaBrowse;
        this.tvPageIndicator = tvPageIndicator;
    }

    public static @NonNull DialogMediaBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the parent only lends its layout
     * params and the addView below is the single attach step. If attachToParent is true and parent
     * is null, addView throws a NullPointerException.
     */
    public static @NonNull DialogMediaBrowseBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_media_browse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogMediaBrowseBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after any break it still holds the id of the view that
        // came back null.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.rv_media_browse;
            ViewPager2 rvMediaBrowse = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
            if (rvMediaBrowse == null) {
                break missingId;
            }
            id = R.id.tv_page_indicator;
            TextView tvPageIndicator = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvPageIndicator == null) {
                break missingId;
            }
            return new DialogMediaBrowseBinding((ConstraintLayout) rootView, ivBack, rvMediaBrowse, tvPageIndicator);
        }
        // E.g. a layout without tv_page_indicator passes the first two lookups and breaks with id
        // = R.id.tv_page_indicator, so the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
