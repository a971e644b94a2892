/*
 * Keeps typed references to fifteen children of the frag_comments_notify_details layout: a back
 * icon, a SmartRefreshLayout, a nested ConstraintLayout, avatar, nickname, content, date and
 * go-details views, a RecyclerView with an ivEmpty image, a Space, a plain View, and the input row
 * with its EditText and send icon. Both inflate overloads route the inflated root through bind.
 * bind checks every child in one fixed order and only then builds the holder, so an instance never
 * carries a null field. getRoot returns the ConstraintLayout root.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for frag_comments_notify_details. */
public final class FragCommentsNotifyDetailsBinding implements ViewBindingBase {
    /**
     * Holds the root after bind's cast to ConstraintLayout; exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * A ConstraintLayout looked up by R.id.layout, separate from rootView, which is the view
     * handed to bind itself.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvGoDetails;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final Space spaceRecyclerBottom;

    /**
     * Typed only as View: bind does no cast on it, so the layout may declare any view class under
     * this id as long as one exists.
     */
    @NonNull
    public final View vTouchHideInput;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageView ivSend;

    /**
     * The parameter order must match the argument order in bind's return statement. Neighbours
     * share types, e.g. four TextViews in a row, so a swap would still compile and store the wrong
     * views.
     */
    private FragCommentsNotifyDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout srl, @NonNull ConstraintLayout layout, @NonNull ImageView ivHead, @NonNull TextView tvNickname, @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvGoDetails, @NonNull RecyclerView recyclerview, @NonNull ImageView ivEmpty, @NonNull Space spaceRecyclerBottom, @NonNull View vTouchHideInput, @NonNull LinearLayout llInput, @NonNull EditText etComment, @NonNull ImageView ivSend) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.srl = srl;
        this.layout = layout;
        this.ivHead = ivHead;
        this.tvNickname = tvNickname;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvGoDetails = tvGoDetails;
        this.recyclerview = recyclerview;
        this.ivEmpty = ivEmpty;
        this.spaceRecyclerBottom = spaceRecyclerBottom;
        this.vTouchHideInput = vTouchHideInput;
        this.llInput = llInput;
        this.etComment = etComment;
        this.ivSend = ivSend;
    }

    /**
     * No parent and no attach, so the inflated root receives no layout params from a parent.
     */
    public static @NonNull FragCommentsNotifyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the parent must be non-null. The inflater never attaches the root
     * itself; the parent only supplies layout params.
     */
    public static @NonNull FragCommentsNotifyDetailsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_comments_notify_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragCommentsNotifyDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the fifteen lookups, so a break leaves it naming the
        // first missing view, and the later lookups are skipped.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.srl;
            // A null result passes the cast and is caught by the check below. Only a view of
            // another class under R.id.srl throws ClassCastException here.
            SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (srl == null) {
                break missingId;
            }
            id = R.id.layout;
            ConstraintLayout layout = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (layout == null) {
                break missingId;
            }
            id = R.id.iv_head;
            ImageView ivHead = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivHead == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView tvNickname = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tv_go_details;
            TextView tvGoDetails = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvGoDetails == null) {
                break missingId;
            }
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
            if (recyclerview == null) {
                break missingId;
            }
            id = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivEmpty == null) {
                break missingId;
            }
            id = R.id.space_recycler_bottom;
            Space spaceRecyclerBottom = (Space) ViewBindingFinder.findChildViewById(id, rootView);
            if (spaceRecyclerBottom == null) {
                break missingId;
            }
            id = R.id.v_touch_hide_input;
            View vTouchHideInput = ViewBindingFinder.findChildViewById(id, rootView);
            if (vTouchHideInput == null) {
                break missingId;
            }
            id = R.id.ll_input;
            LinearLayout llInput = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (llInput == null) {
                break missingId;
            }
            id = R.id.et_comment;
            EditText etComment = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
            if (etComment == null) {
                break missingId;
            }
            id = R.id.iv_send;
            ImageView ivSend = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivSend == null) {
                break missingId;
            }
            // Casting rootView to ConstraintLayout throws ClassCastException when the inflated
            // root is another class, even after all fifteen children resolved.
            return new FragCommentsNotifyDetailsBinding((ConstraintLayout) rootView, ivBack, srl, layout, ivHead, tvNickname, tvContent, tvDate, tvGoDetails, recyclerview, ivEmpty, spaceRecyclerBottom, vTouchHideInput, llInput, etComment, ivSend);
        }
        // E.g. if et_comment is missing, thirteen lookups succeed and the fourteenth breaks with
        // id = R.id.et_comment. iv_send is never searched, and the message ends with the
        // et_comment resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object bind received, typed as ConstraintLayout, so callers get layout
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
