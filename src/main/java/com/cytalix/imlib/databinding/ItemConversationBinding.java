/*
 * Turns the item_conversation layout into a typed holder of its root and eleven child views.
 * Either inflate overload ends in bind, which looks up each required id in a fixed order and stops
 * at the first lookup that comes back null, throwing with that id's resource name. Only when all
 * eleven lookups succeed does it pass the views to the private constructor, so a caller gets
 * either a complete holder or an exception, never a partial one.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.item_conversation; built only through bind, so every field is non-null. */
public final class ItemConversationBinding implements ViewBindingBase {
  /**
   * Kept private and returned by getRoot typed as ConstraintLayout; bind casts the passed root to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icIvGift;

  @NonNull
  public final TextView icTvCount;

  @NonNull
  public final TextView icTvShare;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast and any view class at
   * this id is accepted.
   */
  @NonNull
  public final View icViewAuthentication;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final CheckBox ivCheckStatus;

  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: bind calls it only after every lookup has succeeded, and it stores the references
   * exactly as given.
   */
  private ItemConversationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icIvGift, @NonNull TextView icTvCount, @NonNull TextView icTvShare, @NonNull View icViewAuthentication, @NonNull ImageView ivAvatar, @NonNull CheckBox ivCheckStatus, @NonNull ConstraintLayout layContent, @NonNull TextView tvContent, @NonNull TextView tvMsgCount, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.icIvGift = icIvGift;
    this.icTvCount = icTvCount;
    this.icTvShare = icTvShare;
    this.icViewAuthentication = icViewAuthentication;
    this.ivAvatar = ivAvatar;
    this.ivCheckStatus = ivCheckStatus;
    this.layContent = layContent;
    this.tvContent = tvContent;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached, and the inflater has no container from which to
    // build layout params for the root's own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params, but attach is always false, so the
    // returned View is the layout's own root. Attaching is done by addView below, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it identifies the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks here, skipping the constructor and falling through
    // to the throw. Example: if the icTvShare lookup yields null, id still equals R.id.icTvShare
    // and that name ends up in the message.
    missingId: {
      id = R.id.icIvGift;
      ImageView icIvGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (icIvGift == null) {
        break missingId;
      }

      id = R.id.icTvCount;
      TextView icTvCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (icTvCount == null) {
        break missingId;
      }

      id = R.id.icTvShare;
      TextView icTvShare = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (icTvShare == null) {
        break missingId;
      }

      id = R.id.icViewAuthentication;
      View icViewAuthentication = ViewBindingFinder.findChildViewById(id, rootView);
      if (icViewAuthentication == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheckStatus;
      CheckBox ivCheckStatus = (CheckBox) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.layContent;
      ConstraintLayout layContent = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      TextView tvMsgCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child id was found.
      return new ItemConversationBinding((ConstraintLayout) rootView, icIvGift, icTvCount, icTvShare, icViewAuthentication, ivAvatar, ivCheckStatus, layContent, tvContent, tvMsgCount, tvName, tvTime);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
