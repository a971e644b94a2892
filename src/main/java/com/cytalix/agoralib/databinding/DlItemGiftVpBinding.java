/*
 * Binds the dl_item_gift_vp layout from the uilib R: a FrameLayout root around one RecyclerView
 * with id rv_gifts, exposed as rvGifts. Both inflate overloads end in bind, the only path to the
 * private constructor, so a returned binding always has rvGifts set.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Binding for dl_item_gift_vp. */
public final class DlItemGiftVpBinding implements ViewBindingBase {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvGifts;

    private DlItemGiftVpBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvGifts) {
        this.rootView = rootView;
        this.rvGifts = rvGifts;
    }

    public static @NonNull DlItemGiftVpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only on request, so bind always receives
     * the inflated root rather than parent; attachToParent true needs a non-null parent.
     */
    public static @NonNull DlItemGiftVpBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dl_item_gift_vp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DlItemGiftVpBinding bind(@NonNull View rootView) {
        int id;
        // A missing rv_gifts leaves this block with id = R.id.rv_gifts, which getResourceName
        // turns into the readable name in the exception.
        missingId: {
            id = R.id.rv_gifts;
            // A view with this id that is not a RecyclerView fails the cast with
            // ClassCastException instead of reaching the missing-view path.
            RecyclerView rvGifts = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
            if (rvGifts == null) {
                break missingId;
            }
            // The root cast requires bind's argument to be a FrameLayout.
            return new DlItemGiftVpBinding((FrameLayout) rootView, rvGifts);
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
