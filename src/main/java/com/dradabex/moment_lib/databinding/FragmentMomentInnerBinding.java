/*
 * Holds the three views of the fragment_moment_inner layout, a SmartRefreshLayout, a RecyclerView
 * and an ImageView, under a ConstraintLayout root. Both inflate overloads build the hierarchy and
 * delegate to bind. bind resolves each child by id and either returns a fully populated holder or
 * throws for the first absent one.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for fragment_moment_inner. */
public final class FragmentMomentInnerBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ImageView ivEmpty;

    private FragmentMomentInnerBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView recyclerview, @NonNull ImageView ivEmpty) {
        this.rootView = rootView;
        this.srl = srl;
        this.recyclerview = recyclerview;
        this.ivEmpty = ivEmpty;
    }

    public static @NonNull FragmentMomentInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied; use the three-argument form when a container
        // exists.
        return inflate(inflater, null, false);
    }

    public static @NonNull FragmentMomentInnerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_moment_inner, parent, false);
        // The root is added only here, after inflation with attachToRoot false, so parent must be
        // non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentMomentInnerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.srl;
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
            // Reached only after all three lookups succeed. The cast of rootView throws
            // ClassCastException if the bound root is not a ConstraintLayout.
            return new FragmentMomentInnerBinding((ConstraintLayout) rootView, srl, recyclerview, ivEmpty);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
