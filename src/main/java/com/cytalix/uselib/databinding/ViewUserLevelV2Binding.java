/*
 * Binds ivLevelBg and tvLevel from the merge layout view_user_level_v2, keeping the bound view
 * itself as the root. Unlike ViewUserLevelBinding, the root is stored as a plain View, so bind
 * accepts any container type without a cast. inflate adds the layout's children straight into
 * parent and binds on parent. bind finds ivLevelBg, then tvLevel, and throws with the resource
 * name of the first missing one.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uselib.R;

/** Binding for view_user_level_v2 (a merge: bind it on the view the layout was inflated into). */
public final class ViewUserLevelV2Binding implements ViewBindingBase {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivLevelBg;

    @NonNull
    public final TextView tvLevel;

    private ViewUserLevelV2Binding(@NonNull View rootView, @NonNull ImageView ivLevelBg, @NonNull TextView tvLevel) {
        this.rootView = rootView;
        this.ivLevelBg = ivLevelBg;
        this.tvLevel = tvLevel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static @NonNull ViewUserLevelV2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to the non-null parent, as a merge layout requires.
        inflater.inflate(R.layout.view_user_level_v2, parent);
        return bind(parent);
    }

    public static @NonNull ViewUserLevelV2Binding bind(@NonNull View rootView) {
        // Records the id under test; after a break it is the one reported.
        int id;
        missingId: {
            id = R.id.ivLevelBg;
            ImageView ivLevelBg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivLevelBg == null) {
                break missingId;
            }
            id = R.id.tvLevel;
            TextView tvLevel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvLevel == null) {
                break missingId;
            }
            // No cast is applied to rootView, so whatever container was bound on becomes getRoot's
            // result.
            return new ViewUserLevelV2Binding(rootView, ivLevelBg, tvLevel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
