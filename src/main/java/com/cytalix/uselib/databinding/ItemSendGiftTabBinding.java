/*
 * Binds one item_send_gift_tab: a FrameLayout root with a single TextView exposed as tvTab.
 * inflate builds the view tree and gives its root to bind, which throws if tv_tab is not found and
 * otherwise returns the filled binding.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for item_send_gift_tab. */
public final class ItemSendGiftTabBinding implements ViewBindingBase {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTab;

    private ItemSendGiftTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    public static @NonNull ItemSendGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false and then adds the row to parent only when attachToParent
     * is true; parent must be non-null in that case.
     */
    public static @NonNull ItemSendGiftTabBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_send_gift_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The only lookup is for R.id.tv_tab; a null result skips the constructor and reaches the
     * exception with that id's resource name.
     */
    public static @NonNull ItemSendGiftTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_tab;
            TextView tvTab = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvTab == null) {
                break missingId;
            }
            // The root must be a FrameLayout, otherwise ClassCastException.
            return new ItemSendGiftTabBinding((FrameLayout) rootView, tvTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
