/*
 * Wraps the item_moment_media layout: a FrameLayout root containing three ImageViews and a
 * TextView. Instances come only from bind, called directly or by inflate after it builds the
 * hierarchy. bind requires all four ids and throws naming the first one it cannot find, so no
 * partly filled holder is ever produced.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for item_moment_media. */
public final class ItemMomentMediaBinding implements ViewBindingBase {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivMedia;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final TextView tvUnlock;

    /**
     * Receives only non-null views, since bind breaks out before this call on any failed lookup.
     */
    private ItemMomentMediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMedia, @NonNull ImageView ivPlay, @NonNull ImageView ivLock, @NonNull TextView tvUnlock) {
        this.rootView = rootView;
        this.ivMedia = ivMedia;
        this.ivPlay = ivPlay;
        this.ivLock = ivLock;
        this.tvUnlock = tvUnlock;
    }

    public static @NonNull ItemMomentMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemMomentMediaBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; attaching happens in the next
        // step and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_moment_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemMomentMediaBinding bind(@NonNull View rootView) {
        int id;
        // The order of the four lookups decides the error text. If iv_play and tv_unlock are both
        // missing, the block exits at iv_play and the later lookups never run.
        missingId: {
            id = R.id.iv_media;
            ImageView ivMedia = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivMedia == null) {
                break missingId;
            }
            id = R.id.iv_play;
            ImageView ivPlay = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivPlay == null) {
                break missingId;
            }
            id = R.id.iv_lock;
            ImageView ivLock = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivLock == null) {
                break missingId;
            }
            id = R.id.tv_unlock;
            TextView tvUnlock = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvUnlock == null) {
                break missingId;
            }
            // A root that is not a FrameLayout fails this cast with ClassCastException even when
            // all four children exist.
            return new ItemMomentMediaBinding((FrameLayout) rootView, ivMedia, ivPlay, ivLock, tvUnlock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
