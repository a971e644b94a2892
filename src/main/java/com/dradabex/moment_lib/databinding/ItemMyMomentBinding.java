/*
 * Holds direct references to the views of the item_my_moment layout so that code filling a list
 * row can reach them without repeated lookups. inflate builds the view tree from the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order and passes them
 * all to the private constructor, so a binding exists only when every view was found. getRoot
 * returns the ConstraintLayout that was passed to bind. All fields are final and set once, so the
 * binding refers to the views as they were at bind time.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.dradabex.moment_lib.widget.ImageTextView;
import com.dradabex.moment_lib.widget.SampleCoverVideo;
import com.dradabex.moment_lib.widget.SayHiView;

/** Binding for item_my_moment. */
public final class ItemMyMomentBinding implements ViewBindingBase {
    /**
     * Kept private and exposed only through getRoot; it is the view given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.layout, not by an id matching this field's name.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvSexAge;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final ImageView ivHot;

    @NonNull
    public final ImageView ivOfficial;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ImageView oivOnline;

    @NonNull
    public final ImageView oivGif;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final ImageView ivOperate;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final FrameLayout cvVideo;

    @NonNull
    public final SampleCoverVideo video;

    @NonNull
    public final Space spaceRight;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final ImageTextView lvLike;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final SayHiView tvSayHi;

    /**
     * Only bind calls this, and only after every lookup returned a non-null view. The parameter
     * order must match the argument order of the call in bind.
     */
    private ItemMyMomentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout_2, @NonNull ImageView ivHead, @NonNull TextView tvNickname, @NonNull TextView tvSexAge, @NonNull ImageView ivNew, @NonNull ImageView ivHot, @NonNull ImageView ivOfficial, @NonNull ImageView ivTop, @NonNull ImageView oivOnline, @NonNull ImageView oivGif, @NonNull TextView tvFollow, @NonNull ImageView ivOperate, @NonNull TextView tvContent, @NonNull RecyclerView rvPhotos, @NonNull FrameLayout cvVideo, @NonNull SampleCoverVideo video, @NonNull Space spaceRight, @NonNull TextView tvDate, @NonNull ImageTextView lvLike, @NonNull TextView tvComment, @NonNull SayHiView tvSayHi) {
        this.rootView = rootView;
        this.layout_2 = layout_2;
        this.ivHead = ivHead;
        this.tvNickname = tvNickname;
        this.tvSexAge = tvSexAge;
        this.ivNew = ivNew;
        this.ivHot = ivHot;
        this.ivOfficial = ivOfficial;
        this.ivTop = ivTop;
        this.oivOnline = oivOnline;
        this.oivGif = oivGif;
        this.tvFollow = tvFollow;
        this.ivOperate = ivOperate;
        this.tvContent = tvContent;
        this.rvPhotos = rvPhotos;
        this.cvVideo = cvVideo;
        this.video = video;
        this.spaceRight = spaceRight;
        this.tvDate = tvDate;
        this.lvLike = lvLike;
        this.tvComment = tvComment;
        this.tvSayHi = tvSayHi;
    }

    /**
     * With no parent, the root is neither attached nor given layout params from a parent.
     */
    public static @NonNull ItemMyMomentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemMyMomentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached. The parent is still passed so the root's
        // layout params can be generated from it, and attaching is done separately below.
        View root = inflater.inflate(R.layout.item_my_moment, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts only a root that is a ConstraintLayout containing every required child. Otherwise it
     * throws instead of returning a partly filled binding.
     */
    public static @NonNull ItemMyMomentBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this labelled block and skips the return below, so control reaches the
        // exception code with id still holding the id whose lookup failed.
        missingId: {
            // id is assigned before each lookup so that, after a break, it names the first view
            // that was missing. For example, if every view up to tv_date is found but tv_date is
            // not, id equals R.id.tv_date when the exception is built.
            id = R.id.layout;
            // Each cast assumes the view under that id has the expected type. A view of another
            // type causes a ClassCastException, not the missing-view error.
            ConstraintLayout layout_2 = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (layout_2 == null) {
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
            id = R.id.tv_sex_age;
            TextView tvSexAge = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvSexAge == null) {
                break missingId;
            }
            id = R.id.iv_new;
            ImageView ivNew = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivNew == null) {
                break missingId;
            }
            id = R.id.iv_hot;
            ImageView ivHot = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivHot == null) {
                break missingId;
            }
            id = R.id.iv_official;
            ImageView ivOfficial = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivOfficial == null) {
                break missingId;
            }
            id = R.id.iv_top;
            ImageView ivTop = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivTop == null) {
                break missingId;
            }
            id = R.id.oiv_online;
            ImageView oivOnline = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (oivOnline == null) {
                break missingId;
            }
            id = R.id.oiv_gif;
            ImageView oivGif = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (oivGif == null) {
                break missingId;
            }
            id = R.id.tv_follow;
            TextView tvFollow = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.iv_operate;
            ImageView ivOperate = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivOperate == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.rv_photos;
            RecyclerView rvPhotos = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
            if (rvPhotos == null) {
                break missingId;
            }
            id = R.id.cv_video;
            FrameLayout cvVideo = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (cvVideo == null) {
                break missingId;
            }
            id = R.id.video;
            SampleCoverVideo video = (SampleCoverVideo) ViewBindingFinder.findChildViewById(id, rootView);
            if (video == null) {
                break missingId;
            }
            id = R.id.space_right;
            Space spaceRight = (Space) ViewBindingFinder.findChildViewById(id, rootView);
            if (spaceRight == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.lv_like;
            ImageTextView lvLike = (ImageTextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (lvLike == null) {
                break missingId;
            }
            id = R.id.tv_comment;
            TextView tvComment = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvComment == null) {
                break missingId;
            }
            id = R.id.tv_say_hi;
            SayHiView tvSayHi = (SayHiView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvSayHi == null) {
                break missingId;
            }
            // Casting the root here makes a root that is not a ConstraintLayout fail only after
            // all children were found.
            return new ItemMyMomentBinding((ConstraintLayout) rootView, layout_2, ivHead, tvNickname, tvSexAge, ivNew, ivHot, ivOfficial, ivTop, oivOnline, oivGif, tvFollow, ivOperate, tvContent, rvPhotos, cvVideo, video, spaceRight, tvDate, lvLike, tvComment, tvSayHi);
        }
        // getResourceName turns the int id into its full resource name so the message is readable.
        // It throws Resources.NotFoundException if the id is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException reports the first missing view by name. Callers never receive a
        // binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same root object that was passed to bind, not a copy or a new lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
