/*
 * Binds the text view and the plain viewTriangle view of the ConstraintLayout root of
 * R.layout.popup_dl_quick_guide. inflate inflates the view unattached, optionally adds the root to
 * a parent and passes it to bind. bind checks tvContent and then viewTriangle, and throws an
 * exception naming the first one not found.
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

/** Holds the views of R.layout.popup_dl_quick_guide; bind throws on the first one that is absent. */
public final class PopupDlQuickGuideBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView tvContent;

  /**
   * Typed as a plain View, so a view of any class with this id is accepted without a cast.
   */
  @NonNull
  public final View viewTriangle;

  private PopupDlQuickGuideBinding(@NonNull ConstraintLayout rootView, @NonNull MyTextView tvContent, @NonNull View viewTriangle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDlQuickGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDlQuickGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching is left to the add below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_dl_quick_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDlQuickGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      MyTextView tvContent = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewTriangle;
      View viewTriangle = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewTriangle == null) {
        break missingId;
      }

      // Reaching here means both lookups returned non-null; the root must be a ConstraintLayout
      // for this cast.
      return new PopupDlQuickGuideBinding((ConstraintLayout) rootView, tvContent, viewTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
