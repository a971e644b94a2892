/*
 * inflate builds R.layout.im_blank_place and passes its root to bind, which verifies btnTryNow
 * before the private constructor stores both views.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/**
 * Binding for R.layout.im_blank_place: the empty-list placeholder of the message lists, a
 * LinearLayout root with one required "try now" button.
 */
public final class ImBlankPlaceBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView used as the button; the binding attaches no click listener.
   */
  @NonNull
  public final TextView btnTryNow;

  private ImBlankPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTryNow) {
    this.rootView = rootView;
    this.btnTryNow = btnTryNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImBlankPlaceBinding bind(@NonNull View rootView) {
    // There is a single lookup, so the error can only name btnTryNow, and no labeled block is
    // needed as in the larger bindings.
    int id = R.id.btnTryNow;
    TextView btnTryNow = ViewBindingFinder.findChildViewById(id, rootView);
    if (btnTryNow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast throws ClassCastException unless the layout root is a LinearLayout.
    return new ImBlankPlaceBinding((LinearLayout) rootView, btnTryNow);
  }

  @NonNull
  public static ImBlankPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImBlankPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if any, only sets layout params here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_blank_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
