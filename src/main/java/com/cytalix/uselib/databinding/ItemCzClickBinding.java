/*
 * Binds the item_cz_click layout: a LinearLayout root with one required text view, exposed as
 * tvTitlie. inflate builds the tree and passes its root to bind, which checks for that child
 * before creating the instance.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for item_cz_click. */
public final class ItemCzClickBinding implements ViewBindingBase {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitlie;

    private ItemCzClickBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitlie) {
        this.rootView = rootView;
        this.tvTitlie = tvTitlie;
    }

    public static @NonNull ItemCzClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches to parent only when asked, after inflating with attach set to false; a null parent
     * with attachToParent true fails at addView.
     */
    public static @NonNull ItemCzClickBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cz_click, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The single lookup is for R.id.tv_titlie; when it returns null the labeled block is left and
     * the exception message carries that id's resource name.
     */
    public static @NonNull ItemCzClickBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_titlie;
            TextView tvTitlie = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvTitlie == null) {
                break missingId;
            }
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ItemCzClickBinding((LinearLayout) rootView, tvTitlie);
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
