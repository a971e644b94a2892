/*
 * Provides typed references to the seven views of the item_comment_inner layout under a
 * ConstraintLayout root: a ConstraintLayout container, four TextViews and two ImageViews. A holder
 * comes only from bind, which is reached either directly with an existing root or through one of
 * the inflate overloads. bind checks the ids in sequence and throws on the first one absent from
 * the hierarchy.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for item_comment_inner. */
public final class ItemCommentInnerBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clInnerParent;

    @NonNull
    public final ImageView ivInnerHead;

    @NonNull
    public final TextView tvInnerNickname;

    @NonNull
    public final TextView tvInnerReplyName;

    @NonNull
    public final TextView tvInnerComment;

    @NonNull
    public final TextView tvInnerDate;

    @NonNull
    public final ImageView iciViewMore;

    /**
     * Every argument has already been null-checked by bind, which is the only caller.
     */
    private ItemCommentInnerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clInnerParent, @NonNull ImageView ivInnerHead, @NonNull TextView tvInnerNickname, @NonNull TextView tvInnerReplyName, @NonNull TextView tvInnerComment, @NonNull TextView tvInnerDate, @NonNull ImageView iciViewMore) {
        this.rootView = rootView;
        this.clInnerParent = clInnerParent;
        this.ivInnerHead = ivInnerHead;
        this.tvInnerNickname = tvInnerNickname;
        this.tvInnerReplyName = tvInnerReplyName;
        this.tvInnerComment = tvInnerComment;
        this.tvInnerDate = tvInnerDate;
        this.iciViewMore = iciViewMore;
    }

    /**
     * Form without a parent: nothing is attached, and because the inflater gets no container, the
     * root's layout_ size attributes are not turned into layout params.
     */
    public static @NonNull ItemCommentInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemCommentInnerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the returned View is this layout's root and not
        // parent. The add below then requires parent to be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_comment_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemCommentInnerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for all failures. A null lookup breaks out, skipping
        // the remaining lookups and the constructor, and the code after the block reports id,
        // which still holds the id of the failed lookup.
        missingId: {
            id = R.id.cl_inner_parent;
            ConstraintLayout clInnerParent = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (clInnerParent == null) {
                break missingId;
            }
            id = R.id.iv_inner_head;
            ImageView ivInnerHead = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivInnerHead == null) {
                break missingId;
            }
            id = R.id.tv_inner_nickname;
            TextView tvInnerNickname = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvInnerNickname == null) {
                break missingId;
            }
            id = R.id.tv_inner_reply_name;
            TextView tvInnerReplyName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvInnerReplyName == null) {
                break missingId;
            }
            id = R.id.tv_inner_comment;
            TextView tvInnerComment = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvInnerComment == null) {
                break missingId;
            }
            id = R.id.tv_inner_date;
            TextView tvInnerDate = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvInnerDate == null) {
                break missingId;
            }
            id = R.id.ici_view_more;
            ImageView iciViewMore = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (iciViewMore == null) {
                break missingId;
            }
            // Casting rootView fails with ClassCastException when bind is given a root that is not
            // a ConstraintLayout.
            return new ItemCommentInnerBinding((ConstraintLayout) rootView, clInnerParent, ivInnerHead, tvInnerNickname, tvInnerReplyName, tvInnerComment, tvInnerDate, iciViewMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no throws clause; a layout missing
        // any of the seven ids fails here at bind time rather than later on field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
