/*
 * Binds the item_conversation_header layout: a LinearLayout root with three included sections,
 * each wrapped in its own binding. bind finds each section's root by id and passes it to that
 * section's bind. A failure can therefore come from this class, when an include id is not found,
 * or from a nested bind, when a view is missing inside a section. Sections are resolved in the
 * order contact-us, game center, stranger, and the first failure stops the rest.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.item_conversation_header; built only through bind, so every field is non-null. */
public final class ItemConversationHeaderBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under layoutContactUs; its fields refer only to views inside that
   * section.
   */
  @NonNull
  public final ItemConversationOfficialBinding layoutContactUs;

  @NonNull
  public final ItemConversationGameCenterBinding layoutGameCenter;

  @NonNull
  public final ItemConversationStrangerBinding layoutStrangerMsg;

  private ItemConversationHeaderBinding(@NonNull LinearLayout rootView, @NonNull ItemConversationOfficialBinding layoutContactUs, @NonNull ItemConversationGameCenterBinding layoutGameCenter, @NonNull ItemConversationStrangerBinding layoutStrangerMsg) {
    this.rootView = rootView;
    this.layoutContactUs = layoutContactUs;
    this.layoutGameCenter = layoutGameCenter;
    this.layoutStrangerMsg = layoutStrangerMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutContactUs;
      View layoutContactUsView = ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutContactUsView == null) {
        break missingId;
      }
      // The nested bind may throw its own NullPointerException, naming an id inside the official
      // layout, before the later sections are looked up.
      ItemConversationOfficialBinding layoutContactUs = ItemConversationOfficialBinding.bind(layoutContactUsView);

      id = R.id.layoutGameCenter;
      View layoutGameCenterView = ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutGameCenterView == null) {
        break missingId;
      }
      ItemConversationGameCenterBinding layoutGameCenter = ItemConversationGameCenterBinding.bind(layoutGameCenterView);

      id = R.id.layoutStrangerMsg;
      View layoutStrangerMsgView = ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutStrangerMsgView == null) {
        break missingId;
      }
      ItemConversationStrangerBinding layoutStrangerMsg = ItemConversationStrangerBinding.bind(layoutStrangerMsgView);

      // The cast requires the header root to be a LinearLayout; getRoot returns it with that type.
      return new ItemConversationHeaderBinding((LinearLayout) rootView, layoutContactUs, layoutGameCenter, layoutStrangerMsg);
    }
    // Only an include id missing from the header reaches this point; failures inside a section are
    // thrown from that section's bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
