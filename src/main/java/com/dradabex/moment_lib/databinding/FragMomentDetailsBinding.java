/*
 * Keeps typed references to thirty-three children of the frag_moment_details layout. They run from
 * the avatar, nickname, new, hot, official, online and gif icons and the follow and operate icons,
 * through the photo RecyclerView and SampleCoverVideo player, the ImageTextView and SayHiView
 * actions, the comment RecyclerView and a long-click FrameLayout with its close icon, down to the
 * comment input row. Both inflate overloads hand the inflated root to bind. bind resolves each
 * child by id in one fixed order and builds the holder only once all thirty-three are found;
 * otherwise it throws with the first missing id's name.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.dradabex.moment_lib.widget.ImageTextView;
import com.dradabex.moment_lib.widget.SampleCoverVideo;
import com.dradabex.moment_lib.widget.SayHiView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for frag_moment_details. */
public final class FragMomentDetailsBinding implements ViewBindingBase {
    /**
     * Holds the view bind was given, after its cast to ConstraintLayout; exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by R.id.cl_moment_parent, while rootView is the view passed to bind itself; the
     * two fields are filled separately.
     */
    @NonNull
    public final ConstraintLayout clMomentParent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * Another ConstraintLayout, found by R.id.dc_container; bind's cast requires that class or a
     * subclass there.
     */
    @NonNull
    public final ConstraintLayout dcContainer;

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

    /**
     * oivOnline and oivGif are bound as plain ImageView, so any ImageView subclass declared under
     * these ids passes the cast.
     */
    @NonNull
    public final ImageView oivOnline;

    @NonNull
    public final ImageView oivGif;

    @NonNull
    public final ImageView ivFollow;

    @NonNull
    public final ImageView ivOperate;

    @NonNull
    public final TextView tvContent;

    /**
     * bind casts the view under R.id.fl_image_video to ConstraintLayout, so the layout must
     * declare a ConstraintLayout or a subclass under that id.
     */
    @NonNull
    public final ConstraintLayout flImageVideo;

    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final FrameLayout cvVideo;

    /**
     * The view under R.id.video must be a SampleCoverVideo or a subclass, or bind throws
     * ClassCastException; a missing one makes bind throw NullPointerException instead.
     */
    @NonNull
    public final SampleCoverVideo video;

    @NonNull
    public final Space spaceRight;

    @NonNull
    public final TextView tvDate;

    /**
     * Cast to ImageTextView in bind, so R.id.lv_like must name that widget or a subclass of it.
     */
    @NonNull
    public final ImageTextView lvLike;

    @NonNull
    public final TextView tvComment;

    /**
     * Cast to SayHiView in bind, so R.id.tv_say_hi must name that widget or a subclass.
     */
    @NonNull
    public final SayHiView tvSayHi;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final FrameLayout flLongClickRemind;

    @NonNull
    public final ImageView ivLongClickClose;

    /**
     * Typed as plain View with no cast, so its only requirement in bind is that a view with
     * R.id.v_touch_hide_input exists.
     */
    @NonNull
    public final View vTouchHideInput;

    @NonNull
    public final LinearLayout llInput;

    /**
     * tvInput and etComment are both required. A layout that drops either one makes bind throw,
     * even if the other is present.
     */
    @NonNull
    public final TextView tvInput;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageView ivSend;

    /**
     * The parameter order must match bind's argument list. Seven ImageViews run in a row (ivNew
     * through ivOperate), so a reordering compiles yet stores the wrong views.
     */
    private FragMomentDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMomentParent, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout srl, @NonNull ConstraintLayout dcContainer, @NonNull ImageView ivHead, @NonNull TextView tvNickname, @NonNull TextView tvSexAge, @NonNull ImageView ivNew, @NonNull ImageView ivHot, @NonNull ImageView ivOfficial, @NonNull ImageView oivOnline, @NonNull ImageView oivGif, @NonNull ImageView ivFollow, @NonNull ImageView ivOperate, @NonNull TextView tvContent, @NonNull ConstraintLayout flImageVideo, @NonNull RecyclerView rvPhotos, @NonNull FrameLayout cvVideo, @NonNull SampleCoverVideo video, @NonNull Space spaceRight, @NonNull TextView tvDate, @NonNull ImageTextView lvLike, @NonNull TextView tvComment, @NonNull SayHiView tvSayHi, @NonNull RecyclerView recyclerview, @NonNull ImageView ivEmpty, @NonNull FrameLayout flLongClickRemind, @NonNull ImageView ivLongClickClose, @NonNull View vTouchHideInput, @NonNull LinearLayout llInput, @NonNull TextView tvInput, @NonNull EditText etComment, @NonNull ImageView ivSend) {
        this.rootView = rootView;
        this.clMomentParent = clMomentParent;
        this.ivBack = ivBack;
        this.srl = srl;
        this.dcContainer = dcContainer;
        this.ivHead = ivHead;
        this.tvNickname = tvNickname;
        this.tvSexAge = tvSexAge;
        this.ivNew = ivNew;
        this.ivHot = ivHot;
        this.ivOfficial = ivOfficial;
        this.oivOnline = oivOnline;
        this.oivGif = oivGif;
        this.ivFollow = ivFollow;
        this.ivOperate = ivOperate;
        this.tvContent = tvContent;
        this.flImageVideo = flImageVideo;
        this.rvPhotos = rvPhotos;
        this.cvVideo = cvVideo;
        this.video = video;
        this.spaceRight = spaceRight;
        this.tvDate = tvDate;
        this.lvLike = lvLike;
        this.tvComment = tvComment;
        this.tvSayHi = tvSayHi;
        this.recyclerview = recyclerview;
        this.ivEmpty = ivEmpty;
        this.flLongClickRemind = flLongClickRemind;
        this.ivLongClickClose = ivLongClickClose;
        this.vTouchHideInput = vTouchHideInput;
        this.llInput = llInput;
        this.tvInput = tvInput;
        this.etComment = etComment;
        this.ivSend = ivSend;
    }

    /**
     * No parent and no attach, so the inflated root receives no layout params from a parent.
     */
    public static @NonNull FragMomentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it directly.
     */
    public static @NonNull FragMomentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; the parent, when given, only supplies layout params, and
        // the addView below does the attaching.
        View root = inflater.inflate(R.layout.frag_moment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragMomentDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the thirty-three lookups, so after a break it names the
        // first view found missing. All later lookups are skipped.
        missingId: {
            id = R.id.cl_moment_parent;
            // The lookups run in the order of the constructor's parameters. A missing
            // cl_moment_parent fails here before any other child is searched.
            ConstraintLayout clMomentParent = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (clMomentParent == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.srl;
            // A null result passes the cast and is caught by the check below. Only a view of
            // another class under R.id.srl throws ClassCastException.
            SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (srl == null) {
                break missingId;
            }
            id = R.id.dc_container;
            ConstraintLayout dcContainer = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (dcContainer == null) {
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
            id = R.id.iv_follow;
            ImageView ivFollow = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivFollow == null) {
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
            id = R.id.fl_image_video;
            ConstraintLayout flImageVideo = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (flImageVideo == null) {
                break missingId;
            }
            id = R.id.rv_photos;
            // rvPhotos and the later recyclerview are separate ids, so both RecyclerViews must be
            // present for bind to succeed.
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
            id = R.id.fl_long_click_remind;
            FrameLayout flLongClickRemind = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (flLongClickRemind == null) {
                break missingId;
            }
            id = R.id.iv_long_click_close;
            ImageView ivLongClickClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivLongClickClose == null) {
                break missingId;
            }
            id = R.id.v_touch_hide_input;
            // No cast is applied, so the null check is the only condition on this view.
            View vTouchHideInput = ViewBindingFinder.findChildViewById(id, rootView);
            if (vTouchHideInput == null) {
                break missingId;
            }
            id = R.id.ll_input;
            LinearLayout llInput = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (llInput == null) {
                break missingId;
            }
            id = R.id.tv_input;
            // A plain TextView under R.id.tv_input is required alongside the EditText below, and
            // it is checked first.
            TextView tvInput = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvInput == null) {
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
            // Thirty-four arguments in constructor order. Casting rootView throws
            // ClassCastException if the root is not a ConstraintLayout, even after every child
            // resolved.
            return new FragMomentDetailsBinding((ConstraintLayout) rootView, clMomentParent, ivBack, srl, dcContainer, ivHead, tvNickname, tvSexAge, ivNew, ivHot, ivOfficial, oivOnline, oivGif, ivFollow, ivOperate, tvContent, flImageVideo, rvPhotos, cvVideo, video, spaceRight, tvDate, lvLike, tvComment, tvSayHi, recyclerview, ivEmpty, flLongClickRemind, ivLongClickClose, vTouchHideInput, llInput, tvInput, etComment, ivSend);
        }
        // E.g. if iv_send is missing, thirty-two lookups succeed and the last breaks with id =
        // R.id.iv_send, so the message ends with that resource name. getResourceName throws
        // Resources.NotFoundException for an id without a name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object bind received, typed as ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
