/*
 * Maps the fragment_gift_wall layout, whose root is a ConstraintLayout, onto nine public view
 * fields, including a TabLayout and a ViewPager2. inflate creates the tree and delegates to bind.
 * bind checks the children one by one in declaration order and constructs the binding only after
 * all nine are found. The first child that resolves to null ends the search and is reported by
 * resource name in a NullPointerException, so later children are never looked up.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cytalix.toplib.statusbar.FullTopConstraintLayout;
import com.cytalix.toplib.view.CornerImageView;
import com.cytalix.toplib.view.GDDrawableTextView;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentGiftWallBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CornerImageView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FullTopConstraintLayout layoutTop;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final GDDrawableTextView tvLitUpCount;

    @NonNull
    public final MyTextView tvName;

    /**
     * Typed as plain View, so bind assigns the lookup result without a cast, and any view class
     * under this id is accepted.
     */
    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final ViewPager2 vpGiftWall;

    private FragmentGiftWallBinding(@NonNull ConstraintLayout rootView, @NonNull CornerImageView ivAvatar,
            @NonNull ImageView ivBack, @NonNull FullTopConstraintLayout layoutTop,
            @NonNull TabLayout tabLayout, @NonNull GDDrawableTextView tvLitUpCount,
            @NonNull MyTextView tvName, @NonNull View viewBg, @NonNull View viewDivider,
            @NonNull ViewPager2 vpGiftWall) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.layoutTop = layoutTop;
        this.tabLayout = tabLayout;
        this.tvLitUpCount = tvLitUpCount;
        this.tvName = tvName;
        this.viewBg = viewBg;
        this.viewDivider = viewDivider;
        this.vpGiftWall = vpGiftWall;
    }

    public static @NonNull FragmentGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent but not attached by the inflater. It is added explicitly
     * only when attachToParent is true, which then requires a non-null parent.
     */
    public static @NonNull FragmentGiftWallBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gift_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentGiftWallBinding bind(@NonNull View rootView) {
        int id;
        // Each nested check runs only when the previous lookup succeeded. id is updated before
        // each lookup, so the throw after the block reports exactly the view that was absent. Each
        // cast assumes the layout declares that view class under the id; a different class raises
        // ClassCastException instead.
        missingId: {
            id = R.id.ivAvatar;
            CornerImageView ivAvatar = (CornerImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivAvatar != null) {
                id = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
                if (ivBack != null) {
                    id = R.id.layoutTop;
                    FullTopConstraintLayout layoutTop = (FullTopConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
                    if (layoutTop != null) {
                        id = R.id.tabLayout;
                        TabLayout tabLayout = (TabLayout) ViewBindingFinder.findChildViewById(id, rootView);
                        if (tabLayout != null) {
                            id = R.id.tvLitUpCount;
                            GDDrawableTextView tvLitUpCount = (GDDrawableTextView) ViewBindingFinder.findChildViewById(id, rootView);
                            if (tvLitUpCount != null) {
                                id = R.id.tvName;
                                MyTextView tvName = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
                                if (tvName != null) {
                                    id = R.id.viewBg;
                                    View viewBg = ViewBindingFinder.findChildViewById(id, rootView);
                                    if (viewBg != null) {
                                        id = R.id.viewDivider;
                                        View viewDivider = ViewBindingFinder.findChildViewById(id, rootView);
                                        if (viewDivider != null) {
                                            id = R.id.vpGiftWall;
                                            ViewPager2 vpGiftWall = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
                                            if (vpGiftWall != null) {
                                                return new FragmentGiftWallBinding((ConstraintLayout) rootView, ivAvatar, ivBack, layoutTop, tabLayout, tvLitUpCount, tvName, viewBg, viewDivider, vpGiftWall);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // vpGiftWall produces a message ending in "id/vpGiftWall".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance passed to bind, typed as ConstraintLayout rather than
        // View.
        return rootView;
    }
}
