/*
 * Binds a spacer view and two MyTextView children of view_first_line_space to fields, under a
 * ConstraintLayout root. inflate creates the layout detached, attaches it to the parent when
 * asked, then defers to bind. bind looks up zw_w, tv_first_show and tv_secend_show in that order
 * and throws on the first that is absent, naming its resource. zw_w is kept as a plain View, so
 * any view type passes there; the two text views are cast to MyTextView.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uselib.R;

/** Binding for view_first_line_space (FirstLineSpaceView's content). */
public final class ViewFirstLineSpaceBinding implements ViewBindingBase {
    @NonNull
    private final ConstraintLayout rootView;

    /** The spacer whose width leaves room on the first line for the views before the text. */
    @NonNull
    public final View zwW;

    @NonNull
    public final MyTextView tvFirstShow;

    @NonNull
    public final MyTextView tvSecendShow;

    private ViewFirstLineSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull View zwW,
            @NonNull MyTextView tvFirstShow, @NonNull MyTextView tvSecendShow) {
        this.rootView = rootView;
        this.zwW = zwW;
        this.tvFirstShow = tvFirstShow;
        this.tvSecendShow = tvSecendShow;
    }

    public static @NonNull ViewFirstLineSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        // The root has no parent, so its XML layout params take effect only once a caller adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    public static @NonNull ViewFirstLineSpaceBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent only for layout params; when attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.view_first_line_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ViewFirstLineSpaceBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so after a break the error message names the exact view that
        // failed.
        int id;
        missingId: {
            id = R.id.zw_w;
            View zwW = ViewBindingFinder.findChildViewById(id, rootView);
            if (zwW == null) {
                break missingId;
            }
            id = R.id.tv_first_show;
            MyTextView tvFirstShow = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvFirstShow == null) {
                break missingId;
            }
            id = R.id.tv_secend_show;
            MyTextView tvSecendShow = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvSecendShow == null) {
                break missingId;
            }
            // The root cast requires the layout's top view to be a ConstraintLayout; otherwise it
            // throws ClassCastException.
            return new ViewFirstLineSpaceBinding((ConstraintLayout) rootView, zwW, tvFirstShow, tvSecendShow);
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
