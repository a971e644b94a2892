/*
 * Gives typed access to the fragment_stream_set layout: a constraint Group, two SwitchCompat
 * toggles and an ImageView under a ConstraintLayout root. bind resolves the four ids in order. It
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * absent id. The inflate overloads create the tree and then defer to bind.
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
import androidx.constraintlayout.widget.Group;

import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.fragment_stream_set. */
public final class FragmentStreamSetBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no content of its own; setting its visibility applies to every
   * view it references.
   */
  @NonNull
  public final Group fssGroupPicture;

  /**
   * Both switches share the SwitchCompat type, so the compiler cannot tell them apart; keep
   * fssScMini before fssScPicture in every argument list.
   */
  @NonNull
  public final SwitchCompat fssScMini;

  @NonNull
  public final SwitchCompat fssScPicture;

  @NonNull
  public final ImageView ivBack;

  private FragmentStreamSetBinding(@NonNull ConstraintLayout rootView, @NonNull Group fssGroupPicture, @NonNull SwitchCompat fssScMini, @NonNull SwitchCompat fssScPicture, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.fssGroupPicture = fssGroupPicture;
    this.fssScMini = fssScMini;
    this.fssScPicture = fssScPicture;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stream_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fssGroupPicture;
      // If the Group is absent the block exits here, and the later lookups are skipped.
      Group fssGroupPicture = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (fssGroupPicture == null) {
        break missingId;
      }

      id = R.id.fssScMini;
      SwitchCompat fssScMini = (SwitchCompat) ViewBindingFinder.findChildViewById(id, rootView);
      if (fssScMini == null) {
        break missingId;
      }

      id = R.id.fssScPicture;
      SwitchCompat fssScPicture = (SwitchCompat) ViewBindingFinder.findChildViewById(id, rootView);
      if (fssScPicture == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root class throws ClassCastException
      // here, even after all children were found.
      return new FragmentStreamSetBinding((ConstraintLayout) rootView, fssGroupPicture, fssScMini, fssScPicture, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
