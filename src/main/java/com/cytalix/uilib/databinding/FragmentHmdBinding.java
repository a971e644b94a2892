/*
 * Binds the fragment_hmd layout, rooted at a ConstraintLayout, exposing a blank view, back icon,
 * RecyclerView, SmartRefreshLayout, title layout and bottom view. inflate builds the tree and
 * calls bind. bind resolves the six children in order and returns the binding only when all are
 * present.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.toplib.statusbar.FullTopConstraintLayout;
import com.cytalix.uilib.R;
import com.cytalix.imlib.widget.MessageBlankView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentHmdBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MessageBlankView blankspace;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rcHmd;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final FullTopConstraintLayout titleLay;

    /**
     * Plain View type, so no cast is applied to its lookup result.
     */
    @NonNull
    public final View viewBottom;

    private FragmentHmdBinding(@NonNull ConstraintLayout rootView, @NonNull MessageBlankView blankspace,
            @NonNull ImageView ivBack, @NonNull RecyclerView rcHmd,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull FullTopConstraintLayout titleLay, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.blankspace = blankspace;
        this.ivBack = ivBack;
        this.rcHmd = rcHmd;
        this.refreshLayout = refreshLayout;
        this.titleLay = titleLay;
        this.viewBottom = viewBottom;
    }

    public static @NonNull FragmentHmdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then calls addView itself when attachToParent is true; parent
     * must not be null in that case.
     */
    public static @NonNull FragmentHmdBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hmd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentHmdBinding bind(@NonNull View rootView) {
        int id;
        // The order of the nested checks decides which id is reported. If both rc_hmd and
        // title_lay are missing, only rc_hmd appears in the message, because the chain stops at
        // the first null.
        missingId: {
            id = R.id.blankspace;
            MessageBlankView blankspace = (MessageBlankView) ViewBindingFinder.findChildViewById(id, rootView);
            if (blankspace != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
                if (ivBack != null) {
                    id = R.id.rc_hmd;
                    RecyclerView rcHmd = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
                    if (rcHmd != null) {
                        id = R.id.refresh_layout;
                        // The refresh layout is resolved by id like the other children, not taken
                        // from the root, so it is a distinct object from what getRoot returns.
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
                        if (refreshLayout != null) {
                            id = R.id.title_lay;
                            FullTopConstraintLayout titleLay = (FullTopConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
                            if (titleLay != null) {
                                id = R.id.viewBottom;
                                View viewBottom = ViewBindingFinder.findChildViewById(id, rootView);
                                if (viewBottom != null) {
                                    // Casting the root to ConstraintLayout assumes that root type;
                                    // any other yields ClassCastException.
                                    return new FragmentHmdBinding((ConstraintLayout) rootView, blankspace, ivBack, rcHmd, refreshLayout, titleLay, viewBottom);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the id of the first missing view to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
