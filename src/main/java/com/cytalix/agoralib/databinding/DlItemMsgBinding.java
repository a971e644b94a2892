/*
 * Binds the dl_item_msg layout from the uilib R to a LinearLayout root and six child views, among
 * them an inner LinearLayout, a FirstLineSpaceView for content and a plain View. Callers either go
 * through inflate, which hands the new root to bind, or call bind on an existing root. bind finds
 * every view before the private constructor stores them, so getRoot and all fields are set
 * together.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.cytalix.uselib.view.FirstLineSpaceView;

/** Binding for dl_item_msg. */
public final class DlItemMsgBinding implements ViewBindingBase {
    /**
     * The view passed to bind; the layout field is looked up separately under it by R.id.layout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final FirstLineSpaceView tvContent;

    /**
     * Typed as View because bind does not cast it, so any view with id view_cut satisfies the
     * lookup.
     */
    @NonNull
    public final View viewCut;

    @NonNull
    public final TextView tvTranslateChatContent;

    @NonNull
    public final ImageView ivReTranslate;

    private DlItemMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView tvName, @NonNull FirstLineSpaceView tvContent, @NonNull View viewCut, @NonNull TextView tvTranslateChatContent, @NonNull ImageView ivReTranslate) {
        this.rootView = rootView;
        this.layout = layout;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.viewCut = viewCut;
        this.tvTranslateChatContent = tvTranslateChatContent;
        this.ivReTranslate = ivReTranslate;
    }

    public static @NonNull DlItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lends its layout params to the inflated root without attaching it; addView then
     * attaches it, and requires a non-null parent when attachToParent is true.
     */
    public static @NonNull DlItemMsgBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dl_item_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DlItemMsgBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in the order layout, tv_name, tv_content, view_cut,
        // tv_translate_chat_content, iv_re_translate; the first null exits with id still holding
        // that view's id.
        missingId: {
            id = R.id.layout;
            LinearLayout layout = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (layout == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_content;
            // tv_content must be a FirstLineSpaceView; a different view type with that id fails
            // this cast with ClassCastException.
            FirstLineSpaceView tvContent = (FirstLineSpaceView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.view_cut;
            View viewCut = ViewBindingFinder.findChildViewById(id, rootView);
            if (viewCut == null) {
                break missingId;
            }
            id = R.id.tv_translate_chat_content;
            TextView tvTranslateChatContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (tvTranslateChatContent == null) {
                break missingId;
            }
            id = R.id.iv_re_translate;
            ImageView ivReTranslate = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (ivReTranslate == null) {
                break missingId;
            }
            // All six lookups succeeded; the root must itself be a LinearLayout for this cast.
            return new DlItemMsgBinding((LinearLayout) rootView, layout, tvName, tvContent, viewCut, tvTranslateChatContent, ivReTranslate);
        }
        // Example: if tv_translate_chat_content is absent but the four views before it exist, id
        // here is R.id.tv_translate_chat_content and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
