/*
 * Binds the fragment_gift_wall_list layout, a SmartRefreshLayout root wrapping one RecyclerView.
 * inflate hands the new root to bind, which casts it and looks up the list by id. If the list is
 * absent, bind throws a NullPointerException with its resource name.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.uilib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentGiftWallListBinding implements ViewBindingBase {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvGiftWallList;

    private FragmentGiftWallListBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGiftWallList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvGiftWallList = rvGiftWallList;
    }

    public static @NonNull FragmentGiftWallListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The inflater itself never attaches, so the root
     * is added at most once.
     */
    public static @NonNull FragmentGiftWallListBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gift_wall_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentGiftWallListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The refresh layout is the root itself, so rootView and refreshLayout refer to one
            // object. This cast runs before any lookup, so a root of another type fails with
            // ClassCastException before id is assigned.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
            id = R.id.rvGiftWallList;
            RecyclerView rvGiftWallList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
            if (rvGiftWallList != null) {
                return new FragmentGiftWallListBinding((SmartRefreshLayout) rootView, refreshLayout, rvGiftWallList);
            }
        }
        // Reached only when rvGiftWallList came back null; id then holds R.id.rvGiftWallList,
        // whose resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }
}
