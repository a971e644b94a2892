/*
 * Binds the view tree of R.layout.fragment_notification_settting. A back image, an enable-push
 * container, five SwitchCompat toggles and five plain views are found once and kept as final
 * fields. inflate creates the tree and passes it to bind. bind checks all twelve IDs in
 * declaration order and either returns a complete instance or throws, naming the first ID it could
 * not find. The root stays private and is reached only through getRoot.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Holds the views of R.layout.fragment_notification_settting; built through bind, which throws if a view is absent. */
public final class FragmentNotificationSetttingBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested ConstraintLayout that is separate from the root, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout layoutEnablePush;

  @NonNull
  public final SwitchCompat switchEnablePush;

  @NonNull
  public final SwitchCompat switchPushLive;

  @NonNull
  public final SwitchCompat switchPushMessage;

  @NonNull
  public final SwitchCompat switchPushOnline;

  @NonNull
  public final SwitchCompat switchPushPost;

  /**
   * Typed only as View, like the four view fields after it. bind stores them without a cast, so
   * any widget class carrying these IDs passes and only their presence is enforced.
   */
  @NonNull
  public final View viewPushEnable;

  @NonNull
  public final View viewPushLive;

  @NonNull
  public final View viewPushMessage;

  @NonNull
  public final View viewPushOnline;

  @NonNull
  public final View viewPushPost;

  private FragmentNotificationSetttingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutEnablePush, @NonNull SwitchCompat switchEnablePush, @NonNull SwitchCompat switchPushLive, @NonNull SwitchCompat switchPushMessage, @NonNull SwitchCompat switchPushOnline, @NonNull SwitchCompat switchPushPost, @NonNull View viewPushEnable, @NonNull View viewPushLive, @NonNull View viewPushMessage, @NonNull View viewPushOnline, @NonNull View viewPushPost) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutEnablePush = layoutEnablePush;
    this.switchEnablePush = switchEnablePush;
    this.switchPushLive = switchPushLive;
    this.switchPushMessage = switchPushMessage;
    this.switchPushOnline = switchPushOnline;
    this.switchPushPost = switchPushPost;
    this.viewPushEnable = viewPushEnable;
    this.viewPushLive = viewPushLive;
    this.viewPushMessage = viewPushMessage;
    this.viewPushOnline = viewPushOnline;
    this.viewPushPost = viewPushPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSetttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSetttingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_settting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSetttingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried. For example, if switchPushOnline is absent, the five
    // lookups before it have already run, the break leaves id at R.id.switchPushOnline, and the
    // six after it are skipped.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutEnablePush;
      ConstraintLayout layoutEnablePush = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutEnablePush == null) {
        break missingId;
      }

      id = R.id.switchEnablePush;
      SwitchCompat switchEnablePush = (SwitchCompat) ViewBindingFinder.findChildViewById(id, rootView);
      if (switchEnablePush == null) {
        break missingId;
      }

      id = R.id.switchPushLive;
      SwitchCompat switchPushLive = (SwitchCompat) ViewBindingFinder.findChildViewById(id, rootView);
      if (switchPushLive == null) {
        break missingId;
      }

      id = R.id.switchPushMessage;
      SwitchCompat switchPushMessage = (SwitchCompat) ViewBindingFinder.findChildViewById(id, rootView);
      if (switchPushMessage == null) {
        break missingId;
      }

      id = R.id.switchPushOnline;
      SwitchCompat switchPushOnline = (SwitchCompat) ViewBindingFinder.findChildViewById(id, rootView);
      if (switchPushOnline == null) {
        break missingId;
      }

      id = R.id.switchPushPost;
      SwitchCompat switchPushPost = (SwitchCompat) ViewBindingFinder.findChildViewById(id, rootView);
      if (switchPushPost == null) {
        break missingId;
      }

      id = R.id.viewPushEnable;
      // No cast here, unlike the switch lookups above. A null result is the only failure.
      View viewPushEnable = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewPushEnable == null) {
        break missingId;
      }

      id = R.id.viewPushLive;
      View viewPushLive = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewPushLive == null) {
        break missingId;
      }

      id = R.id.viewPushMessage;
      View viewPushMessage = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewPushMessage == null) {
        break missingId;
      }

      id = R.id.viewPushOnline;
      View viewPushOnline = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewPushOnline == null) {
        break missingId;
      }

      id = R.id.viewPushPost;
      View viewPushPost = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewPushPost == null) {
        break missingId;
      }

      // The root cast runs only after all twelve children are found. A wrong root type therefore
      // surfaces as a ClassCastException only when every child exists.
      return new FragmentNotificationSetttingBinding((ConstraintLayout) rootView, ivBack, layoutEnablePush, switchEnablePush, switchPushLive, switchPushMessage, switchPushOnline, switchPushPost, viewPushEnable, viewPushLive, viewPushMessage, viewPushOnline, viewPushPost);
    }
    // getResourceName gives a readable name in place of the raw integer, so the
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
