/*
 * Collects the nine child views of the item_comment_notify layout under its ConstraintLayout root:
 * a nested ConstraintLayout, three ImageViews, four TextViews and a ConstraintLayout Group.
 * inflate builds the layout and passes its root to bind. bind finds each child by id in a fixed
 * order and returns the holder only when every lookup succeeds, so none of the public fields is
 * null afterward.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for item_comment_notify. */
public final class ItemCommentNotifyBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final ImageView ivCover;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
     * of every view it references, so toggling this field shows or hides those views together.
     */
    @NonNull
    public final Group groupPaidMask;

    @NonNull
    public final ImageView icnViewMore;

    /**
     * Only bind calls this, after checking each argument.
     */
    private ItemCommentNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout2, @NonNull ImageView ivHead, @NonNull TextView tvNickname, @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvReply, @NonNull ImageView ivCover, @NonNull Group groupPaidMask, @NonNull ImageView icnViewMore) {
        this.rootView = rootView;
        this.layout2 = layout2;
        this.ivHead = ivHead;
        this.tvNickname = tvNickname;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvReply = tvReply;
        this.ivCover = ivCover;
        this.groupPaidMask = groupPaidMask;
        this.icnViewMore = icnViewMore;
    }

    public static @NonNull ItemCommentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemCommentNotifyBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With parent supplied, the inflater builds layout params from it, but attachToRoot false
        // keeps it from adding the view; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.item_comment_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemCommentNotifyBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null, and the id of that failing lookup
        // is what the message after the block reports. For instance, it names tv_content if the
        // layout lacks both tv_content and iv_cover.
        missingId: {
            // Looks up R.id.layout, although the value is stored in the field layout2, so search
            // the layout for the id layout when tracing this view.
            id = R.id.layout;
            ConstraintLayout layout2 = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (layout2 == null) {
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
            id = R.id.tv_reply;
            TextView tvReply = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvReply == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageView ivCover = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.group_paid_mask;
            // The cast requires the constraintlayout Group class; a differently typed view under
            // this id throws ClassCastException.
            Group groupPaidMask = (Group) ViewBindingFinder.findChildViewById(id, rootView);
            if (groupPaidMask == null) {
                break missingId;
            }
            id = R.id.icn_view_more;
            ImageView icnViewMore = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (icnViewMore == null) {
                break missingId;
            }
            return new ItemCommentNotifyBinding((ConstraintLayout) rootView, layout2, ivHead, tvNickname, tvContent, tvDate, tvReply, ivCover, groupPaidMask, icnViewMore);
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
