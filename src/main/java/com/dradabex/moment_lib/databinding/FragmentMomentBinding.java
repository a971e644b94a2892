/*
 * Wraps the views of the fragment_moment layout: a tab strip, an image, a plain View and a
 * ViewPager under a ConstraintLayout root. Callers either inflate the layout, which passes the new
 * root on to bind, or hand an existing root to bind directly. bind resolves every child by id and
 * builds the holder only when all four are present; otherwise it throws, naming the missing id.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.google.android.material.tabs.TabLayout;

/** Binding for fragment_moment. */
public final class FragmentMomentBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabMoment;

    @NonNull
    public final ImageView ivNotify;

    @NonNull
    public final View vNumMoment;

    @NonNull
    public final ViewPager viewPager;

    private FragmentMomentBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabMoment, @NonNull ImageView ivNotify, @NonNull View vNumMoment, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabMoment = tabMoment;
        this.ivNotify = ivNotify;
        this.vNumMoment = vNumMoment;
        this.viewPager = viewPager;
    }

    public static @NonNull FragmentMomentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root the parent's
        // layout params without adding it. The add below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_moment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentMomentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a null result that breaks out of this
        // block leaves id naming that view. When several views are missing, the message names the
        // earliest one in this order.
        missingId: {
            id = R.id.tab_moment;
            TabLayout tabMoment = (TabLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (tabMoment == null) {
                break missingId;
            }
            id = R.id.iv_notify;
            ImageView ivNotify = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivNotify == null) {
                break missingId;
            }
            id = R.id.v_num_moment;
            // Typed as plain View, so no cast is applied and any widget under this id passes.
            View vNumMoment = ViewBindingFinder.findChildViewById(id, rootView);
            if (vNumMoment == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindingFinder.findChildViewById(id, rootView);
            if (viewPager == null) {
                break missingId;
            }
            return new FragmentMomentBinding((ConstraintLayout) rootView, tabMoment, ivNotify, vNumMoment, viewPager);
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
