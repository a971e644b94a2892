/*
 * Holds typed references to the views of the fragment_friends_page layout, whose root is a
 * SmartRefreshLayout. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up each required child by id and builds the instance only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id. Callers then read the
 * public view fields and get the root through getRoot.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.imlib.widget.MessageBlankView;
import com.cytalix.uilib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentFriendsPageBinding implements ViewBindingBase {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final MessageBlankView blankView;

    @NonNull
    public final RecyclerView rcFriends;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final Space spaceBottom;

    /**
     * Private, so bind is the only way to build an instance, and every field is non-null once it
     * exists.
     */
    private FragmentFriendsPageBinding(@NonNull SmartRefreshLayout rootView, @NonNull MessageBlankView blankView,
            @NonNull RecyclerView rcFriends, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull Space spaceBottom) {
        this.rootView = rootView;
        this.blankView = blankView;
        this.rcFriends = rcFriends;
        this.refreshLayout = refreshLayout;
        this.spaceBottom = spaceBottom;
    }

    public static @NonNull FragmentFriendsPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params. The root is then
     * added by hand when attachToParent is true, and in that case parent must be non-null because
     * addView is called on it directly.
     */
    public static @NonNull FragmentFriendsPageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_friends_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull FragmentFriendsPageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup fall through to the throw below. Because id is
        // set before each lookup, it holds the id of the first view that came back null.
        missingId: {
            id = R.id.blank_view;
            MessageBlankView blankView = (MessageBlankView) ViewBindingFinder.findChildViewById(id, rootView);
            if (blankView != null) {
                id = R.id.rc_friends;
                RecyclerView rcFriends = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
                if (rcFriends != null) {
                    // The root itself is the refresh layout, so this cast fails with
                    // ClassCastException, not the missing-view error, if the layout's root is
                    // another type.
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
                    id = R.id.spaceBottom;
                    Space spaceBottom = (Space) ViewBindingFinder.findChildViewById(id, rootView);
                    if (spaceBottom != null) {
                        return new FragmentFriendsPageBinding((SmartRefreshLayout) rootView, blankView, rcFriends, refreshLayout, spaceBottom);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }
}
