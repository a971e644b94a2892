/*
 * Binds the dl_take_desc_dialog layout from the agoralib R to a ConstraintLayout root with two
 * MyTextView children, tvCallTip1 and tvOk. inflate creates the tree and passes the root to bind,
 * the only caller of the private constructor, so a returned binding always has both views.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.agoralib.R;
import com.cytalix.toplib.view.MyTextView;

/** Holds the views of R.layout.dl_take_desc_dialog; bind throws on the first one that is absent. */
public final class DlTakeDescDialogBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView tvCallTip1;

  @NonNull
  public final MyTextView tvOk;

  /**
   * Both children are MyTextView, so swapping the two parameters would compile yet bind each field
   * to the other view.
   */
  private DlTakeDescDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView tvCallTip1, @NonNull MyTextView tvOk) {
    this.rootView = rootView;
    this.tvCallTip1 = tvCallTip1;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlTakeDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to set the root's layout params; attachToRoot stays false so
   * the inflated root, not parent, comes back for bind. attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static DlTakeDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dl_take_desc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlTakeDescDialogBinding bind(@NonNull View rootView) {
    int id;
    // tvCallTip1 is checked before tvOk, so when both are missing the exception names tvCallTip1.
    missingId: {
      id = R.id.tvCallTip1;
      MyTextView tvCallTip1 = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCallTip1 == null) {
        break missingId;
      }

      id = R.id.tvOk;
      MyTextView tvOk = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a ConstraintLayout.
      return new DlTakeDescDialogBinding((ConstraintLayout) rootView, tvCallTip1, tvOk);
    }
    // getResourceName converts the failing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
