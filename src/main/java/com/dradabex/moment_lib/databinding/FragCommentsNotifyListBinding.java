/*
 * Keeps typed references to nine children of the frag_comments_notify_list layout: a back icon, a
 * SmartRefreshLayout, a RecyclerView with an ivEmpty image, a bottom Space, a plain View, and the
 * input row with its EditText and send icon. Both inflate overloads route the inflated root
 * through bind. bind verifies every child in a fixed order before building the holder and throws
 * on the first one it cannot find. getRoot returns the ConstraintLayout root.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for frag_comments_notify_list. */
public final class FragCommentsNotifyListBinding implements ViewBindingBase {
    /**
     * Holds the root after bind's cast to ConstraintLayout; exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final Space spaceBodyBottom;

    /**
     * Typed as plain View with no cast in bind, so any view class under R.id.v_touch_hide_input
     * satisfies it.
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
     * Arguments arrive in the order bind lists them. ivBack, ivEmpty and ivSend share a type, so
     * reordering parameters would compile yet mix them up.
     */
    private FragCommentsNotifyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView recyclerview, @NonNull ImageView ivEmpty, @NonNull Space spaceBodyBottom, @NonNull View vTouchHideInput, @NonNull LinearLayout llInput, @NonNull EditText etComment, @NonNull ImageView ivSend) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.srl = srl;
        this.recyclerview = recyclerview;
        this.ivEmpty = ivEmpty;
        this.spaceBodyBottom = spaceBodyBottom;
        this.vTouchHideInput = vTouchHideInput;
        this.llInput = llInput;
        this.etComment = etComment;
        this.ivSend = ivSend;
    }

    /**
     * No parent and no attach, so the inflated root receives no layout params from a parent.
     */
    public static @NonNull FragCommentsNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it without a check.
     */
    public static @NonNull FragCommentsNotifyListBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; attaching, when asked for, happens only through the
        // addView below.
        View root = inflater.inflate(R.layout.frag_comments_notify_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragCommentsNotifyListBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each of the nine lookups, so after a break it identifies the
        // view that was not found.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.srl;
            // Casting a null result yields null, so the null check below still runs. Only a
            // non-SmartRefreshLayout view here throws ClassCastException.
            SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (srl == null) {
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
            id = R.id.space_body_bottom;
            // The view under R.id.space_body_bottom must be a Space or a subclass of it, or this
            // cast throws.
            Space spaceBodyBottom = (Space) ViewBindingFinder.findChildViewById(id, rootView);
            if (spaceBodyBottom == null) {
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
            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // after all nine children were found.
            return new FragCommentsNotifyListBinding((ConstraintLayout) rootView, ivBack, srl, recyclerview, ivEmpty, spaceBodyBottom, vTouchHideInput, llInput, etComment, ivSend);
        }
        // E.g. without space_body_bottom, the first four lookups succeed and the fifth breaks with
        // id = R.id.space_body_bottom. The last four are never searched, and the message ends with
        // that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
