/*
 * Wraps the stream-settings dialog layout. inflate creates the view tree and hands its root to
 * bind, which looks up the group and the two switches by id and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. Whether a caller inflates or calls bind on an
 * existing root, the work ends in bind, so a layout lacking any of the three ids fails the same
 * way.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.dialog_lime_stream_settings. */
public final class DialogLimeStreamSettingsBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupOutSideApp;

  @NonNull
  public final SwitchCompat inAppSwitch;

  @NonNull
  public final SwitchCompat outsideAppSwitch;

  private DialogLimeStreamSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupOutSideApp, @NonNull SwitchCompat inAppSwitch, @NonNull SwitchCompat outsideAppSwitch) {
    this.rootView = rootView;
    this.groupOutSideApp = groupOutSideApp;
    this.inAppSwitch = inAppSwitch;
    this.outsideAppSwitch = outsideAppSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimeStreamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimeStreamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout
    // parameters without adding the view; attachment, when asked for, happens on the next line,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lime_stream_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimeStreamSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id holding the
    // first missing view's id; with groupOutSideApp present and inAppSwitch absent, the message
    // names inAppSwitch.
    missingId: {
      id = R.id.groupOutSideApp;
      Group groupOutSideApp = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupOutSideApp == null) {
        break missingId;
      }

      id = R.id.inAppSwitch;
      SwitchCompat inAppSwitch = (SwitchCompat) ViewBindingFinder.findChildViewById(id, rootView);
      if (inAppSwitch == null) {
        break missingId;
      }

      id = R.id.outsideAppSwitch;
      SwitchCompat outsideAppSwitch = (SwitchCompat) ViewBindingFinder.findChildViewById(id, rootView);
      if (outsideAppSwitch == null) {
        break missingId;
      }

      return new DialogLimeStreamSettingsBinding((ConstraintLayout) rootView, groupOutSideApp, inAppSwitch, outsideAppSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
