/*
 * Binds the chat screen's layout, 26 child views plus the ConstraintLayout root, into one
 * immutable holder. inflate builds the view tree, and bind resolves every child id in a fixed
 * order, casting each to its widget type. The first id that returns null stops the walk and is
 * reported by name. The holder then gives callers direct fields for the message RecyclerView, the
 * SmartRefreshLayout, the input and audio-record views, several ConstraintLayout panels, and the
 * SVGA and PAG animation views. Nothing is shared beyond the references set once in the
 * constructor.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.imlib.R;
import com.cytalix.imlib.widget.AudioRecordView;
import com.cytalix.imlib.widget.MessageChatInputView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.libpag.PAGView;

/** Holds the views of R.layout.fragment_message_chat; built through bind, which throws if a view is absent. */
public final class FragmentMessageChatBinding implements ViewBindingBase {
  /**
   * The root passed to bind, kept private and returned by getRoot; it is not one of the 26
   * looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind needs no cast and accepts any widget class under this id.
   */
  @NonNull
  public final View activityNoInput;

  @NonNull
  public final AudioRecordView audioRecordView;

  /**
   * A ConstraintLayout Group: the visibility set on the Group is applied to each view it
   * references in the layout, overriding their own visibility.
   */
  @NonNull
  public final Group fmcGroup;

  /**
   * Like activityNoInput, a plain View that needs no cast; the same holds for fmcViewFollow and
   * fmcViewVerified.
   */
  @NonNull
  public final View fmcViewAuthentication;

  @NonNull
  public final View fmcViewFollow;

  @NonNull
  public final View fmcViewVerified;

  /**
   * Custom MessageChatInputView from this library; the binding only holds it and calls none of its
   * methods.
   */
  @NonNull
  public final MessageChatInputView inputView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHintClose;

  /**
   * An ImageView like its neighbours; the binding sets no image or tint, so its first appearance
   * comes from the layout.
   */
  @NonNull
  public final ImageView ivLineStatus;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivTrans;

  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final ConstraintLayout layoutHint;

  @NonNull
  public final ConstraintLayout layoutRoomStatus;

  /**
   * The binding loads nothing into this PAGView and starts no playback.
   */
  @NonNull
  public final PAGView pagOnline;

  /**
   * No adapter or layout manager is attached here; a RecyclerView shows nothing until callers
   * supply both.
   */
  @NonNull
  public final RecyclerView rcMsg;

  /**
   * Held as its own field apart from rcMsg; the binding sets no refresh or load-more listeners.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView svgaClose;

  /**
   * Receives no animation from the binding; svgaClose is a separate ImageView field found by its
   * own id.
   */
  @NonNull
  public final SVGAImageView svgaIv;

  /**
   * Text fields keep whatever text the layout gives them; the binding writes no text.
   */
  @NonNull
  public final TextView tvFreeMessageCount;

  @NonNull
  public final TextView tvFreeMessagePrefix;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvSvipGo;

  /**
   * Takes all 26 children in the same order bind finds them; since it is private, bind is its only
   * caller, so no field is ever null.
   */
  private FragmentMessageChatBinding(@NonNull ConstraintLayout rootView, @NonNull View activityNoInput, @NonNull AudioRecordView audioRecordView, @NonNull Group fmcGroup, @NonNull View fmcViewAuthentication, @NonNull View fmcViewFollow, @NonNull View fmcViewVerified, @NonNull MessageChatInputView inputView, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivHintClose, @NonNull ImageView ivLineStatus, @NonNull ImageView ivProfile, @NonNull ImageView ivTrans, @NonNull ConstraintLayout layContent, @NonNull ConstraintLayout layoutHint, @NonNull ConstraintLayout layoutRoomStatus, @NonNull PAGView pagOnline, @NonNull RecyclerView rcMsg, @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView svgaClose, @NonNull SVGAImageView svgaIv, @NonNull TextView tvFreeMessageCount, @NonNull TextView tvFreeMessagePrefix, @NonNull TextView tvName, @NonNull TextView tvRoomType, @NonNull TextView tvSvipGo) {
    this.rootView = rootView;
    this.activityNoInput = activityNoInput;
    this.audioRecordView = audioRecordView;
    this.fmcGroup = fmcGroup;
    this.fmcViewAuthentication = fmcViewAuthentication;
    this.fmcViewFollow = fmcViewFollow;
    this.fmcViewVerified = fmcViewVerified;
    this.inputView = inputView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivHintClose = ivHintClose;
    this.ivLineStatus = ivLineStatus;
    this.ivProfile = ivProfile;
    this.ivTrans = ivTrans;
    this.layContent = layContent;
    this.layoutHint = layoutHint;
    this.layoutRoomStatus = layoutRoomStatus;
    this.pagOnline = pagOnline;
    this.rcMsg = rcMsg;
    this.refreshLayout = refreshLayout;
    this.svgaClose = svgaClose;
    this.svgaIv = svgaIv;
    this.tvFreeMessageCount = tvFreeMessageCount;
    this.tvFreeMessagePrefix = tvFreeMessagePrefix;
    this.tvName = tvName;
    this.tvRoomType = tvRoomType;
    this.tvSvipGo = tvSvipGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no parent that stays unattached.
   */
  @NonNull
  public static FragmentMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached even when a parent is given; the parent only supplies layout
    // params until addView below.
    View root = inflater.inflate(R.layout.fragment_message_chat, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break leaves this block id holds the id that failed.
    missingId: {
      id = R.id.activityNoInput;
      View activityNoInput = ViewBindingFinder.findChildViewById(id, rootView);
      if (activityNoInput == null) {
        break missingId;
      }

      id = R.id.audioRecordView;
      // A view that exists under this id but is not an AudioRecordView throws ClassCastException,
      // which bypasses the missing-view message; every cast below behaves the same way.
      AudioRecordView audioRecordView = (AudioRecordView) ViewBindingFinder.findChildViewById(id, rootView);
      if (audioRecordView == null) {
        break missingId;
      }

      id = R.id.fmcGroup;
      Group fmcGroup = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (fmcGroup == null) {
        break missingId;
      }

      id = R.id.fmcViewAuthentication;
      View fmcViewAuthentication = ViewBindingFinder.findChildViewById(id, rootView);
      if (fmcViewAuthentication == null) {
        break missingId;
      }

      id = R.id.fmcViewFollow;
      View fmcViewFollow = ViewBindingFinder.findChildViewById(id, rootView);
      if (fmcViewFollow == null) {
        break missingId;
      }

      id = R.id.fmcViewVerified;
      View fmcViewVerified = ViewBindingFinder.findChildViewById(id, rootView);
      if (fmcViewVerified == null) {
        break missingId;
      }

      id = R.id.inputView;
      MessageChatInputView inputView = (MessageChatInputView) ViewBindingFinder.findChildViewById(id, rootView);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHintClose;
      ImageView ivHintClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivHintClose == null) {
        break missingId;
      }

      id = R.id.ivLineStatus;
      ImageView ivLineStatus = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLineStatus == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivTrans;
      ImageView ivTrans = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTrans == null) {
        break missingId;
      }

      id = R.id.layContent;
      ConstraintLayout layContent = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layoutHint;
      ConstraintLayout layoutHint = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.layoutRoomStatus;
      ConstraintLayout layoutRoomStatus = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutRoomStatus == null) {
        break missingId;
      }

      id = R.id.pagOnline;
      PAGView pagOnline = (PAGView) ViewBindingFinder.findChildViewById(id, rootView);
      if (pagOnline == null) {
        break missingId;
      }

      id = R.id.rcMsg;
      // Lookups run in alphabetical field order, and that order decides which missing view gets
      // reported: if both rcMsg and tvName are absent, the message names rcMsg.
      RecyclerView rcMsg = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcMsg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.svgaClose;
      ImageView svgaClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (svgaClose == null) {
        break missingId;
      }

      id = R.id.svgaIv;
      SVGAImageView svgaIv = (SVGAImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (svgaIv == null) {
        break missingId;
      }

      id = R.id.tvFreeMessageCount;
      TextView tvFreeMessageCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFreeMessageCount == null) {
        break missingId;
      }

      id = R.id.tvFreeMessagePrefix;
      TextView tvFreeMessagePrefix = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFreeMessagePrefix == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRoomType;
      TextView tvRoomType = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tvSvipGo;
      TextView tvSvipGo = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSvipGo == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentMessageChatBinding((ConstraintLayout) rootView, activityNoInput, audioRecordView, fmcGroup, fmcViewAuthentication, fmcViewFollow, fmcViewVerified, inputView, ivAvatar, ivBack, ivHintClose, ivLineStatus, ivProfile, ivTrans, layContent, layoutHint, layoutRoomStatus, pagOnline, rcMsg, refreshLayout, svgaClose, svgaIv, tvFreeMessageCount, tvFreeMessagePrefix, tvName, tvRoomType, tvSvipGo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException at bind or inflate time, never later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
