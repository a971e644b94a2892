package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for dialog_cz. */
public final class DialogCzBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final RecyclerView recyclerview;

    private DialogCzBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.recyclerview = recyclerview;
    }

    public static @NonNull DialogCzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogCzBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout params; the view is only attached
        // below, and only when asked.
        View root = inflater.inflate(R.layout.dialog_cz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogCzBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps past the return with id holding that lookup's id. If tv_cancel
        // is missing, recyclerview is never searched for.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
            if (recyclerview == null) {
                break missingId;
            }
            return new DialogCzBinding((LinearLayout) rootView, tvCancel, recyclerview);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
