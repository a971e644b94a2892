/*
 * Binds the nine child views of the item_comment layout under its ConstraintLayout root. They are
 * an inner ConstraintLayout, two ImageViews, four TextViews, a nested RecyclerView and a
 * LinearLayout. inflate creates the hierarchy and forwards the root to bind, and bind may also be
 * called on a root inflated elsewhere. bind looks up the children one at a time in a fixed order
 * and builds the holder only once all nine are found, so the public fields are never null.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for item_comment. */
public final class ItemCommentBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvReplyName;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvDate;

    /**
     * A RecyclerView nested inside this row; nothing in this class sets its adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final LinearLayout llViewMore;

    @NonNull
    public final ImageView icViewMore;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull ImageView ivHead, @NonNull TextView tvNickname, @NonNull TextView tvReplyName, @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull RecyclerView recyclerview, @NonNull LinearLayout llViewMore, @NonNull ImageView icViewMore) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivHead = ivHead;
        this.tvNickname = tvNickname;
        this.tvReplyName = tvReplyName;
        this.tvComment = tvComment;
        this.tvDate = tvDate;
        this.recyclerview = recyclerview;
        this.llViewMore = llViewMore;
        this.icViewMore = icViewMore;
    }

    public static @NonNull ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so the inflater returns the
        // item root itself rather than the parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemCommentBinding bind(@NonNull View rootView) {
        int id;
        // id is rewritten before each lookup, so at the break it holds the resource id of the view
        // that came back null. For example, if tv_nickname and tv_date are both absent, the
        // message names tv_nickname because it is searched first.
        missingId: {
            id = R.id.cl_parent;
            ConstraintLayout clParent = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (clParent == null) {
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
            id = R.id.tv_reply_name;
            TextView tvReplyName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvReplyName == null) {
                break missingId;
            }
            id = R.id.tv_comment;
            TextView tvComment = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvComment == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
            if (recyclerview == null) {
                break missingId;
            }
            id = R.id.ll_view_more;
            LinearLayout llViewMore = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (llViewMore == null) {
                break missingId;
            }
            id = R.id.ic_view_more;
            ImageView icViewMore = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (icViewMore == null) {
                break missingId;
            }
            // Each child was cast to its field type at lookup. A view of the wrong class under one
            // of these ids fails with ClassCastException rather than with the missing-view error.
            return new ItemCommentBinding((ConstraintLayout) rootView, clParent, ivHead, tvNickname, tvReplyName, tvComment, tvDate, recyclerview, llViewMore, icViewMore);
        }
        // Only reached through a break, so id is always assigned here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
