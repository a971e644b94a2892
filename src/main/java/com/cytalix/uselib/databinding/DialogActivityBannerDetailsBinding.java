/*
 * Ties the dialog_activity_banner_details layout to typed fields. The inflate overloads build the
 * view tree and pass it to bind, which looks up the five required children by id and creates the
 * binding only when all of them are found. getRoot returns the outer LinearLayout under which
 * those fields were found.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.cytalix.uselib.view.PP_WebProgressView;

/** Binding for dialog_activity_banner_details. */
public final class DialogActivityBannerDetailsBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RecyclerView rvTab;

    @NonNull
    public final PP_WebProgressView progressView;

    @NonNull
    public final FrameLayout flWebContainer;

    @NonNull
    public final View viewBottom;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * found.
     */
    private DialogActivityBannerDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent, @NonNull RecyclerView rvTab, @NonNull PP_WebProgressView progressView, @NonNull FrameLayout flWebContainer, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.rvTab = rvTab;
        this.progressView = progressView;
        this.flWebContainer = flWebContainer;
        this.viewBottom = viewBottom;
    }

    public static @NonNull DialogActivityBannerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogActivityBannerDetailsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated view as the return value, while parent, when given,
        // still supplies layout params; attaching is done by hand below. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_activity_banner_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogActivityBannerDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup skip the constructor call. id is set before
        // each lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.layout_content;
            LinearLayout layoutContent = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.rv_tab;
            RecyclerView rvTab = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
            if (rvTab == null) {
                break missingId;
            }
            id = R.id.progress_view;
            PP_WebProgressView progressView = (PP_WebProgressView) ViewBindingFinder.findChildViewById(id, rootView);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.fl_web_container;
            FrameLayout flWebContainer = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (flWebContainer == null) {
                break missingId;
            }
            id = R.id.view_bottom;
            View viewBottom = ViewBindingFinder.findChildViewById(id, rootView);
            if (viewBottom == null) {
                break missingId;
            }
            // rootView must itself be a LinearLayout, or this cast throws.
            return new DialogActivityBannerDetailsBinding((LinearLayout) rootView, layoutContent, rvTab, progressView, flWebContainer, viewBottom);
        }
        // For example, if rv_tab is absent, id still holds R.id.rv_tab and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
