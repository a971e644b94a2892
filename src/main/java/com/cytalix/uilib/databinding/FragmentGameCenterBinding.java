/*
 * Binds the fragment_game_center layout, rooted at a ConstraintLayout, to typed view references: a
 * back icon, a frame container, a progress view, a top layout and a WebView. inflate builds the
 * view tree and passes its root to bind. bind resolves the five children in a fixed order and only
 * then constructs the binding. A missing child stops the chain and becomes a NullPointerException
 * carrying that child's resource name.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.toplib.statusbar.FullTopConstraintLayout;
import com.cytalix.uilib.R;
import com.cytalix.uselib.view.PP_WebProgressView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentGameCenterBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout layoutContainer;

    @NonNull
    public final PP_WebProgressView progressView;

    @NonNull
    public final FullTopConstraintLayout top;

    @NonNull
    public final WebView webView;

    private FragmentGameCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull FrameLayout layoutContainer, @NonNull PP_WebProgressView progressView,
            @NonNull FullTopConstraintLayout top, @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutContainer = layoutContainer;
        this.progressView = progressView;
        this.top = top;
        this.webView = webView;
    }

    public static @NonNull FragmentGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentGameCenterBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params without
        // attaching. The explicit addView below attaches only when asked, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_game_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentGameCenterBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup fall through to the throw below. Because id
        // is reassigned just before each lookup, it always holds the id that came back null. For
        // example, if iv_back and layout_container resolve but progressView does not, id stays
        // R.id.progressView, and the message ends with that name.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivBack != null) {
                id = R.id.layout_container;
                FrameLayout layoutContainer = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
                if (layoutContainer != null) {
                    id = R.id.progressView;
                    PP_WebProgressView progressView = (PP_WebProgressView) ViewBindingFinder.findChildViewById(id, rootView);
                    if (progressView != null) {
                        id = R.id.top;
                        FullTopConstraintLayout top = (FullTopConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
                        if (top != null) {
                            id = R.id.webView;
                            WebView webView = (WebView) ViewBindingFinder.findChildViewById(id, rootView);
                            if (webView != null) {
                                // The root cast assumes the layout's root is a ConstraintLayout.
                                // Any other root type raises a ClassCastException here rather than
                                // the missing-view error.
                                return new FragmentGameCenterBinding((ConstraintLayout) rootView, ivBack, layoutContainer, progressView, top, webView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
