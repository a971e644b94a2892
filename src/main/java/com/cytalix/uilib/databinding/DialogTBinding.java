/*
 * Binds the layout R.layout.dialog_t to typed fields. The layout holds a WebView, a yes text, a
 * bottom view and an inner ConstraintLayout called baseRoot. inflate creates the tree and passes
 * its root to bind, which looks the four children up by id and wraps them with the root
 * ConstraintLayout.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_t; built only through bind, so every field is non-null. */
public final class DialogTBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.baseRoot and stored apart from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout baseRoot;

  @NonNull
  public final WebView dialogWb;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final TextView yes;

  private DialogTBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout baseRoot, @NonNull WebView dialogWb, @NonNull View viewBottom, @NonNull TextView yes) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.dialogWb = dialogWb;
    this.viewBottom = viewBottom;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated root. A true attachToParent adds it afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run baseRoot, dialogWb, viewBottom, yes. A null result breaks out with id naming
    // that view, so a layout missing dialogWb reports R.id.dialogWb and never searches for the
    // others.
    missingId: {
      id = R.id.baseRoot;
      ConstraintLayout baseRoot = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (baseRoot == null) {
        break missingId;
      }

      id = R.id.dialogWb;
      WebView dialogWb = (WebView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dialogWb == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // viewBottom is stored as a plain View, so no cast can fail here.
      View viewBottom = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (yes == null) {
        break missingId;
      }

      return new DialogTBinding((ConstraintLayout) rootView, baseRoot, dialogWb, viewBottom, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
