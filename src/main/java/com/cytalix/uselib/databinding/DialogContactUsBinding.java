/*
 * Gives typed access to the views of the dialog_contact_us layout: a close icon, a frame that
 * holds web content, and a progress bar. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find. getRoot returns the LinearLayout at the top of the tree, which is the view a
 * dialog would show.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for dialog_contact_us. */
public final class DialogContactUsBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final FrameLayout flWebContainer;

    /** The page's loading progress, shown while the page loads. */
    @NonNull
    public final ProgressBar progress;

    private DialogContactUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull FrameLayout flWebContainer,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.flWebContainer = flWebContainer;
        this.progress = progress;
    }

    public static @NonNull DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToParent false, so it can supply layout
        // params without adding the view; the add is done by hand below, so passing true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogContactUsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a shared failure exit: each failed lookup breaks out with id
        // still set to the id that failed. For example, if iv_close is found but fl_web_container
        // is not, id holds fl_web_container at the throw and progress is never looked up.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.fl_web_container;
            FrameLayout flWebContainer = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (flWebContainer == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
            if (progress == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogContactUsBinding((LinearLayout) rootView, ivClose, flWebContainer, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
