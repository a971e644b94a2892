/*
 * Binds the item_message_chat layout to a holder of its LinearLayout root and fifteen child views,
 * mixing plain widgets with this module's MessageChatSendStatusView and TranslateStatusView.
 * Either inflate overload reaches bind, which checks the ids one at a time in the same order as
 * the fields. It stops at the first id not found and throws NullPointerException with that id's
 * resource name. A holder is created only when all fifteen lookups succeed.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cytalix.imlib.R;
import com.cytalix.imlib.widget.MessageChatSendStatusView;
import com.cytalix.imlib.widget.TranslateStatusView;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.item_message_chat, a row of the chat page; built only through bind, so every field is non-null. */
public final class ItemMessageChatBinding implements ViewBindingBase {
  /**
   * Private and returned by getRoot as a LinearLayout; bind casts the passed view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final ImageView ivAvatarAway;

  /**
   * A custom widget type: bind casts the view at R.id.ivSendStatus to it, so any other class there
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MessageChatSendStatusView ivSendStatus;

  @NonNull
  public final LinearLayout layBubble;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTrans;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout layMedia;

  @NonNull
  public final LinearLayout layAudio;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvAction;

  /**
   * The same cast rule as ivSendStatus applies here, for R.id.ivTrans and TranslateStatusView.
   */
  @NonNull
  public final TranslateStatusView ivTrans;

  @NonNull
  public final ImageView ivAvatarMine;

  /**
   * Private and called only from bind, with every lookup result non-null; it stores the sixteen
   * references as given.
   */
  private ItemMessageChatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime, @NonNull LinearLayout layRow, @NonNull ImageView ivAvatarAway, @NonNull MessageChatSendStatusView ivSendStatus, @NonNull LinearLayout layBubble, @NonNull TextView tvContent, @NonNull TextView tvContentTrans, @NonNull ImageView ivPic, @NonNull LinearLayout layMedia, @NonNull LinearLayout layAudio, @NonNull ImageView ivAudioPlay, @NonNull TextView tvDuration, @NonNull TextView tvAction, @NonNull TranslateStatusView ivTrans, @NonNull ImageView ivAvatarMine) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.layRow = layRow;
    this.ivAvatarAway = ivAvatarAway;
    this.ivSendStatus = ivSendStatus;
    this.layBubble = layBubble;
    this.tvContent = tvContent;
    this.tvContentTrans = tvContentTrans;
    this.ivPic = ivPic;
    this.layMedia = layMedia;
    this.layAudio = layAudio;
    this.ivAudioPlay = ivAudioPlay;
    this.tvDuration = tvDuration;
    this.tvAction = tvAction;
    this.ivTrans = ivTrans;
    this.ivAvatarMine = ivAvatarMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and its own layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while attach stays false so the
    // returned View is this layout's root. Attaching is done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_message_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw after the block can name the missing view.
    int id;
    // Fifteen lookups, each breaking out on null. Because they run in order, a layout missing both
    // layBubble and tvAction reports only layBubble, the fifth one checked.
    missingId: {
      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.layRow;
      LinearLayout layRow = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layRow == null) {
        break missingId;
      }

      id = R.id.ivAvatarAway;
      ImageView ivAvatarAway = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarAway == null) {
        break missingId;
      }

      id = R.id.ivSendStatus;
      MessageChatSendStatusView ivSendStatus = (MessageChatSendStatusView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSendStatus == null) {
        break missingId;
      }

      id = R.id.layBubble;
      LinearLayout layBubble = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layBubble == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTrans;
      TextView tvContentTrans = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContentTrans == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layMedia;
      LinearLayout layMedia = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layMedia == null) {
        break missingId;
      }

      id = R.id.layAudio;
      LinearLayout layAudio = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioPlay;
      ImageView ivAudioPlay = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.ivTrans;
      TranslateStatusView ivTrans = (TranslateStatusView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTrans == null) {
        break missingId;
      }

      id = R.id.ivAvatarMine;
      ImageView ivAvatarMine = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarMine == null) {
        break missingId;
      }

      // Reached only when all fifteen views are found; the cast requires a LinearLayout root.
      return new ItemMessageChatBinding((LinearLayout) rootView, tvTime, layRow, ivAvatarAway, ivSendStatus, layBubble, tvContent, tvContentTrans, ivPic, layMedia, layAudio, ivAudioPlay, tvDuration, tvAction, ivTrans, ivAvatarMine);
    }
    // getResourceName gives id in its package:type/name form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
