/*
 * Binds the fragment_dl_op layout from the agoralib R to its ConstraintLayout root and nineteen
 * child views of mixed kinds, including custom views, a constraint Group, an edit field and two
 * RecyclerViews. inflate produces the tree and hands its root to bind. bind looks up every view in
 * field order and calls the private constructor only once all nineteen are found, so no field is
 * null on a returned binding. The constructor does nothing but store its arguments.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.agoralib.R;
import com.cytalix.toplib.view.MyEditText;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uselib.view.ComboViewSmall;
import com.example.fountain.JboxView;

/** Holds the views of R.layout.fragment_dl_op; bind throws on the first one that is absent. */
public final class FragmentDlOpBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the found view to JboxView, so the layout must declare that type or a subclass
   * under id boxView.
   */
  @NonNull
  public final JboxView boxView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clRecharge;

  @NonNull
  public final ComboViewSmall comboView;

  @NonNull
  public final MyEditText etMsg;

  /**
   * A ConstraintLayout Group is itself a View in the hierarchy, which is why bind can find it by
   * id like the others; it sets the visibility of the views it references rather than laying out
   * children.
   */
  @NonNull
  public final Group groupRechargeFree;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivNewMsg;

  @NonNull
  public final ImageView ivSendMsg;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final ConstraintLayout layMsg;

  @NonNull
  public final ConstraintLayout layoutRecharge;

  @NonNull
  public final RecyclerView rcMsg;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final MyTextView tvRechargeFreeLeftTime;

  @NonNull
  public final MyTextView tvRechargeLeftCoins;

  /**
   * Parameters follow the same order as the lookups in bind; several share a type, such as the
   * seven ImageViews, so swapping two would compile yet bind the wrong views.
   */
  private FragmentDlOpBinding(@NonNull ConstraintLayout rootView, @NonNull JboxView boxView, @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clRecharge, @NonNull ComboViewSmall comboView, @NonNull MyEditText etMsg, @NonNull Group groupRechargeFree, @NonNull ImageView ivBlur, @NonNull ImageView ivFlip, @NonNull ImageView ivInput, @NonNull ImageView ivMic, @NonNull ImageView ivNewMsg, @NonNull ImageView ivSendMsg, @NonNull ImageView ivTranslate, @NonNull ConstraintLayout layMsg, @NonNull ConstraintLayout layoutRecharge, @NonNull RecyclerView rcMsg, @NonNull RecyclerView rvGift, @NonNull MyTextView tvRechargeFreeLeftTime, @NonNull MyTextView tvRechargeLeftCoins) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.clInput = clInput;
    this.clRecharge = clRecharge;
    this.comboView = comboView;
    this.etMsg = etMsg;
    this.groupRechargeFree = groupRechargeFree;
    this.ivBlur = ivBlur;
    this.ivFlip = ivFlip;
    this.ivInput = ivInput;
    this.ivMic = ivMic;
    this.ivNewMsg = ivNewMsg;
    this.ivSendMsg = ivSendMsg;
    this.ivTranslate = ivTranslate;
    this.layMsg = layMsg;
    this.layoutRecharge = layoutRecharge;
    this.rcMsg = rcMsg;
    this.rvGift = rvGift;
    this.tvRechargeFreeLeftTime = tvRechargeFreeLeftTime;
    this.tvRechargeLeftCoins = tvRechargeLeftCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDlOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflated root while attachToRoot stays false, so the
   * returned view is the root bind needs; attaching then uses addView and requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentDlOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dl_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDlOpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from boxView to tvRechargeLeftCoins in field order; the first absent view ends
    // the block with id set to it, and the views after it are not checked.
    missingId: {
      id = R.id.boxView;
      JboxView boxView = (JboxView) ViewBindingFinder.findChildViewById(id, rootView);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.clRecharge;
      ConstraintLayout clRecharge = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clRecharge == null) {
        break missingId;
      }

      id = R.id.comboView;
      ComboViewSmall comboView = (ComboViewSmall) ViewBindingFinder.findChildViewById(id, rootView);
      if (comboView == null) {
        break missingId;
      }

      id = R.id.etMsg;
      MyEditText etMsg = (MyEditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.groupRechargeFree;
      // The Group cast fails with ClassCastException if groupRechargeFree names some other view
      // type in the layout.
      Group groupRechargeFree = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupRechargeFree == null) {
        break missingId;
      }

      id = R.id.ivBlur;
      ImageView ivBlur = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ivFlip;
      ImageView ivFlip = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.ivInput;
      ImageView ivInput = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivInput == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivNewMsg;
      ImageView ivNewMsg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivNewMsg == null) {
        break missingId;
      }

      id = R.id.ivSendMsg;
      ImageView ivSendMsg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSendMsg == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      ImageView ivTranslate = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.layMsg;
      ConstraintLayout layMsg = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layMsg == null) {
        break missingId;
      }

      id = R.id.layoutRecharge;
      ConstraintLayout layoutRecharge = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutRecharge == null) {
        break missingId;
      }

      id = R.id.rcMsg;
      // rcMsg and rvGift are separate RecyclerViews; each must exist under its own id.
      RecyclerView rcMsg = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcMsg == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tvRechargeFreeLeftTime;
      MyTextView tvRechargeFreeLeftTime = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvRechargeFreeLeftTime == null) {
        break missingId;
      }

      id = R.id.tvRechargeLeftCoins;
      MyTextView tvRechargeLeftCoins = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvRechargeLeftCoins == null) {
        break missingId;
      }

      // Only reached once all nineteen lookups are non-null; the root cast throws if the view
      // given to bind is not a ConstraintLayout.
      return new FragmentDlOpBinding((ConstraintLayout) rootView, boxView, clInput, clRecharge, comboView, etMsg, groupRechargeFree, ivBlur, ivFlip, ivInput, ivMic, ivNewMsg, ivSendMsg, ivTranslate, layMsg, layoutRecharge, rcMsg, rvGift, tvRechargeFreeLeftTime, tvRechargeLeftCoins);
    }
    // Example: a layout without ivTranslate but with every earlier view leaves id =
    // R.id.ivTranslate, so the message gives ivTranslate's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
