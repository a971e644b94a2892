package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.cytalix.uselib.view.PP_WebProgressView;

/** Binding for dialog_lime_web. */
public final class DialogLimeWebBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final FrameLayout backLay;

    @NonNull
    public final PP_WebProgressView progressView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final View viewBottom;

    private DialogLimeWebBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull FrameLayout backLay, @NonNull PP_WebProgressView progressView, @NonNull WebView webView, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.backLay = backLay;
        this.progressView = progressView;
        this.webView = webView;
        this.viewBottom = viewBottom;
    }

    public static @NonNull DialogLimeWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogLimeWebBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With false here, the parent only informs layout params; the view is added by hand after
        // inflation when requested, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_lime_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogLimeWebBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup records its id before searching, and a break carries that id to the throw.
        // If web_view is missing, cl_parent, back_lay and progress_view were found, and
        // view_bottom is never searched for.
        missingId: {
            id = R.id.cl_parent;
            ConstraintLayout clParent = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (clParent == null) {
                break missingId;
            }
            id = R.id.back_lay;
            FrameLayout backLay = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (backLay == null) {
                break missingId;
            }
            id = R.id.progress_view;
            // The cast requires the layout to declare progress_view as this project view class or
            // a subclass; any other class throws ClassCastException here.
            PP_WebProgressView progressView = (PP_WebProgressView) ViewBindingFinder.findChildViewById(id, rootView);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = (WebView) ViewBindingFinder.findChildViewById(id, rootView);
            if (webView == null) {
                break missingId;
            }
            id = R.id.view_bottom;
            // viewBottom is typed as plain View, so any widget under this id is accepted without a
            // cast.
            View viewBottom = ViewBindingFinder.findChildViewById(id, rootView);
            if (viewBottom == null) {
                break missingId;
            }
            // The root cast succeeds only if the layout's top element is a ConstraintLayout.
            return new DialogLimeWebBinding((ConstraintLayout) rootView, clParent, backLay, progressView, webView, viewBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
