/*
 * Wraps the lime_fragment_multi_blank layout, whose only required child is the PAGView pagGift.
 * inflate builds the tree and passes its root to bind, which either returns the binding or throws
 * when pagGift is absent.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.libpag.PAGView;
import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_fragment_multi_blank. */
public final class LimeFragmentMultiBlankBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagGift;

  private LimeFragmentMultiBlankBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pagGift) {
    this.rootView = rootView;
    this.pagGift = pagGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeFragmentMultiBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so the returned view is the layout root. Setting attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static LimeFragmentMultiBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lime_fragment_multi_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeFragmentMultiBlankBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the label still serves: a null pagGift breaks out with id set to
    // R.id.pagGift, which the message below then names.
    missingId: {
      id = R.id.pagGift;
      PAGView pagGift = (PAGView) ViewBindingFinder.findChildViewById(id, rootView);
      if (pagGift == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails this cast.
      return new LimeFragmentMultiBlankBinding((ConstraintLayout) rootView, pagGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
