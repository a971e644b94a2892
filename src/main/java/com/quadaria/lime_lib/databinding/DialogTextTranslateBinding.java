/*
 * Binds the text-translate dialog, whose root is a LinearLayout holding another LinearLayout,
 * llRoot. inflate creates the tree and passes it to bind, which needs only the ll_root id. getRoot
 * returns the outer root, not llRoot.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for dialog_text_translate. */
public final class DialogTextTranslateBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRoot;

    private DialogTextTranslateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot) {
        this.rootView = rootView;
        this.llRoot = llRoot;
    }

    public static @NonNull DialogTextTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout and the ll_root id both come from the imported uilib R class, not from this
        // package's R, so those resources must exist in that library.
        View root = inflater.inflate(R.layout.dialog_text_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogTextTranslateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_root;
            LinearLayout llRoot = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (llRoot == null) {
                break missingId;
            }
            return new DialogTextTranslateBinding((LinearLayout) rootView, llRoot);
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
