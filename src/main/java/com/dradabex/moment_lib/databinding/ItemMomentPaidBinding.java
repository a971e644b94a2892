/*
 * Gives typed, non-null references to the seven child views of the item_moment_paid layout under
 * its ConstraintLayout root: three ImageViews, a ConstraintLayout Group and three TextViews.
 * inflate creates the hierarchy and forwards the root to bind, while bind can also work on a root
 * inflated elsewhere. bind resolves each id in turn and throws on the first one not found.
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

/** Binding for item_moment_paid. */
public final class ItemMomentPaidBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivMask;

    @NonNull
    public final ImageView ivVideoPlayer;

    /**
     * A Group draws nothing itself; changing its visibility applies to every view it references in
     * the layout, so this one field can show or hide several views at once.
     */
    @NonNull
    public final Group groupLock;

    @NonNull
    public final TextView tvGiftInfo;

    @NonNull
    public final TextView tvPicInfo;

    @NonNull
    public final TextView tvVideoInfo;

    /**
     * Called only from bind, with every argument already checked.
     */
    private ItemMomentPaidBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull ImageView ivMask, @NonNull ImageView ivVideoPlayer, @NonNull Group groupLock, @NonNull TextView tvGiftInfo, @NonNull TextView tvPicInfo, @NonNull TextView tvVideoInfo) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivMask = ivMask;
        this.ivVideoPlayer = ivVideoPlayer;
        this.groupLock = groupLock;
        this.tvGiftInfo = tvGiftInfo;
        this.tvPicInfo = tvPicInfo;
        this.tvVideoInfo = tvVideoInfo;
    }

    public static @NonNull ItemMomentPaidBinding inflate(@NonNull LayoutInflater inflater) {
        // Form without a parent: the root is not attached, and lacking a container, the inflater
        // does not apply the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemMomentPaidBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned View is this layout's root, which bind
        // needs; the add below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_moment_paid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemMomentPaidBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out on a null leaves the failing id in place.
        // For example, with iv_mask absent, the block exits after two lookups and the message
        // names iv_mask.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.iv_mask;
            ImageView ivMask = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivMask == null) {
                break missingId;
            }
            id = R.id.iv_video_player;
            ImageView ivVideoPlayer = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivVideoPlayer == null) {
                break missingId;
            }
            id = R.id.group_lock;
            // The cast expects the ConstraintLayout Group class; another view type here throws
            // ClassCastException.
            Group groupLock = (Group) ViewBindingFinder.findChildViewById(id, rootView);
            if (groupLock == null) {
                break missingId;
            }
            id = R.id.tv_gift_info;
            TextView tvGiftInfo = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvGiftInfo == null) {
                break missingId;
            }
            id = R.id.tv_pic_info;
            TextView tvPicInfo = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvPicInfo == null) {
                break missingId;
            }
            id = R.id.tv_video_info;
            TextView tvVideoInfo = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvVideoInfo == null) {
                break missingId;
            }
            return new ItemMomentPaidBinding((ConstraintLayout) rootView, ivCover, ivMask, ivVideoPlayer, groupLock, tvGiftInfo, tvPicInfo, tvVideoInfo);
        }
        // Only reachable through a break, so id always names a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
