/*
 * Finds the seven child views of R.layout.lime_multi_mic_host and keeps them, with the FrameLayout
 * root, in final public fields. These are two containers, the avatar and talking images, the name
 * text and a ConstraintLayout Group. Callers either inflate the layout, which always ends in bind,
 * or hand bind a root inflated elsewhere. bind looks up the IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_multi_mic_host: the host seat of the multi-beam room. */
public final class LimeMultiMicHostBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutHost;

  @NonNull
  public final ConstraintLayout contentLayHost;

  @NonNull
  public final ImageView ivAvatarHost;

  @NonNull
  public final FrameLayout micContainerHost;

  @NonNull
  public final ImageView ivMicTalkingHost;

  @NonNull
  public final TextView tvNameHost;

  @NonNull
  public final Group groupHostMinimize;

  private LimeMultiMicHostBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutHost, @NonNull ConstraintLayout contentLayHost, @NonNull ImageView ivAvatarHost, @NonNull FrameLayout micContainerHost, @NonNull ImageView ivMicTalkingHost, @NonNull TextView tvNameHost, @NonNull Group groupHostMinimize) {
    this.rootView = rootView;
    this.layoutHost = layoutHost;
    this.contentLayHost = contentLayHost;
    this.ivAvatarHost = ivAvatarHost;
    this.micContainerHost = micContainerHost;
    this.ivMicTalkingHost = ivMicTalkingHost;
    this.tvNameHost = tvNameHost;
    this.groupHostMinimize = groupHostMinimize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeMultiMicHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is built without parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiMicHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. addView then
    // attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lime_multi_mic_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiMicHostBinding bind(@NonNull View rootView) {
    int id;
    // Each branch sets id before its lookup, and a null result breaks out of this block to the
    // throw. For instance, a layout lacking micContainerHost reports R.id.micContainerHost, and
    // the three views after it are never looked up.
    missingId: {
      id = R.id.layoutHost;
      FrameLayout layoutHost = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutHost == null) {
        break missingId;
      }
      id = R.id.contentLayHost;
      ConstraintLayout contentLayHost = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (contentLayHost == null) {
        break missingId;
      }
      id = R.id.ivAvatarHost;
      ImageView ivAvatarHost = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarHost == null) {
        break missingId;
      }
      id = R.id.micContainerHost;
      FrameLayout micContainerHost = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (micContainerHost == null) {
        break missingId;
      }
      id = R.id.ivMicTalkingHost;
      ImageView ivMicTalkingHost = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMicTalkingHost == null) {
        break missingId;
      }
      id = R.id.tvNameHost;
      TextView tvNameHost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNameHost == null) {
        break missingId;
      }
      id = R.id.groupHostMinimize;
      // A Group only toggles the visibility of the views it references, so the view with this ID
      // must really be a Group or the cast throws ClassCastException.
      Group groupHostMinimize = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupHostMinimize == null) {
        break missingId;
      }
      // Fails with ClassCastException unless the root is a FrameLayout.
      return new LimeMultiMicHostBinding((FrameLayout) rootView, layoutHost, contentLayHost, ivAvatarHost, micContainerHost, ivMicTalkingHost, tvNameHost, groupHostMinimize);
    }
    // Reached only through a break; id then holds the view that was not found, and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
