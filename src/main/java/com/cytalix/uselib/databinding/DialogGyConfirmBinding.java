package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uselib.R;

/** Binding for dialog_gy_confirm. */
public final class DialogGyConfirmBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNega;

    @NonNull
    public final TextView tvPosi;

    private DialogGyConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvNega, @NonNull TextView tvPosi) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvNega = tvNega;
        this.tvPosi = tvPosi;
    }

    public static @NonNull DialogGyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogGyConfirmBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root proper layout params without attaching it;
        // the attach happens below only when attachToParent is true, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.dialog_gy_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogGyConfirmBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the return and leaves id set to the lookup that returned
        // null. If only tv_posi is missing, the three earlier lookups succeed and the message
        // names tv_posi.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_nega;
            TextView tvNega = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvNega == null) {
                break missingId;
            }
            id = R.id.tv_posi;
            TextView tvPosi = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvPosi == null) {
                break missingId;
            }
            // If the root is not a LinearLayout, this cast throws ClassCastException, even though
            // every child was found.
            return new DialogGyConfirmBinding((LinearLayout) rootView, tvTitle, tvContent, tvNega, tvPosi);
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
