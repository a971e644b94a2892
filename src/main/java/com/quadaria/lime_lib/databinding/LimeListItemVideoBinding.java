/*
 * Binds the video list-item layout to typed fields: a ConstraintLayout root with nine required
 * children. They are four images (background, room type, ticket gift, type), four labels (title,
 * host, member count, type) and a ConstraintLayout Group. bind resolves them in a fixed order,
 * reusing one id variable, and throws on the first miss. inflate creates the tree and delegates to
 * bind.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_list_item_video. */
public final class LimeListItemVideoBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvLimeTitle;

  @NonNull
  public final TextView tvLimeHost;

  @NonNull
  public final ImageView ivRoomType;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by ID; changing its visibility
   * applies to each view it refers to, so showing or hiding the ticket-gift section goes through
   * this field.
   */
  @NonNull
  public final Group groupTicketGift;

  @NonNull
  public final ImageView ivTicketGift;

  @NonNull
  public final ImageView ivLimeType;

  @NonNull
  public final TextView tvLimeType;

  /**
   * Takes the root plus nine children in the same order that bind finds them. Adding or removing a
   * view means changing this parameter list, the lookups in bind and the final constructor call
   * together.
   */
  private LimeListItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg, @NonNull TextView tvLimeTitle, @NonNull TextView tvLimeHost, @NonNull ImageView ivRoomType, @NonNull TextView tvMemberCount, @NonNull Group groupTicketGift, @NonNull ImageView ivTicketGift, @NonNull ImageView ivLimeType, @NonNull TextView tvLimeType) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvLimeTitle = tvLimeTitle;
    this.tvLimeHost = tvLimeHost;
    this.ivRoomType = ivRoomType;
    this.tvMemberCount = tvMemberCount;
    this.groupTicketGift = groupTicketGift;
    this.ivTicketGift = ivTicketGift;
    this.ivLimeType = ivLimeType;
    this.tvLimeType = tvLimeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation; the actual attach is the
    // separate addView step, done only when attachToParent is true.
    View root = inflater.inflate(R.layout.lime_list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeListItemVideoBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup so that, after a break, it holds the ID of the view
    // that was not found. For example, if ivBg and tvLimeTitle resolve but tvLimeHost does not,
    // the exception message names tvLimeHost's resource.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvLimeTitle;
      TextView tvLimeTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLimeTitle == null) {
        break missingId;
      }

      id = R.id.tvLimeHost;
      TextView tvLimeHost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLimeHost == null) {
        break missingId;
      }

      id = R.id.ivRoomType;
      ImageView ivRoomType = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivRoomType == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.groupTicketGift;
      Group groupTicketGift = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupTicketGift == null) {
        break missingId;
      }

      id = R.id.ivTicketGift;
      ImageView ivTicketGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTicketGift == null) {
        break missingId;
      }

      id = R.id.ivLimeType;
      ImageView ivLimeType = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLimeType == null) {
        break missingId;
      }

      id = R.id.tvLimeType;
      TextView tvLimeType = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLimeType == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root is cast to ConstraintLayout
      // here, so a layout whose root element is another type fails at this line.
      return new LimeListItemVideoBinding((ConstraintLayout) rootView, ivBg, tvLimeTitle, tvLimeHost, ivRoomType, tvMemberCount, groupTicketGift, ivTicketGift, ivLimeType, tvLimeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
