/*
 * Binds the layout_message_level layout: a LinearLayout root with one required TextView exposed as
 * tvLevel. inflate builds the view tree and gives its root to bind; bind returns a binding only
 * when tvLevel is found, else it throws with the id's resource name.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

import com.cytalix.uselib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.layout_message_level. */
public final class LayoutMessageLevelBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLevel;

  private LayoutMessageLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable only while attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static LayoutMessageLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the root of this layout is returned and passed on to bind, rather
    // than parent.
    View root = inflater.inflate(R.layout.layout_message_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One lookup for R.id.tvLevel; a null result breaks out of the labeled block and skips
   * construction.
   */
  @NonNull
  public static LayoutMessageLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLevel;
      TextView tvLevel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLevel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new LayoutMessageLevelBinding((LinearLayout) rootView, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
