/*
 * Inflates or wraps the dialog_free_hunt layout and gathers its root and three children, two
 * TextViews and a plain View, into one immutable object. Each inflate path ends in bind. bind
 * resolves the ids in a fixed order and stops at the first one that is absent.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_free_hunt; built only through bind, so every field is non-null. */
public final class DialogFreeHuntBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dfhTvNum;

  @NonNull
  public final TextView dfhTvOk;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast.
   */
  @NonNull
  public final View dfhViewClose;

  private DialogFreeHuntBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dfhTvNum, @NonNull TextView dfhTvOk, @NonNull View dfhViewClose) {
    this.rootView = rootView;
    this.dfhTvNum = dfhTvNum;
    this.dfhTvOk = dfhTvOk;
    this.dfhViewClose = dfhViewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeHuntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeHuntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by inflate, so the view returned here
    // is the layout root that bind expects. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_free_hunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeHuntBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first missing view. If
    // dfhTvNum is found but dfhTvOk is not, dfhViewClose is never searched and the message names
    // dfhTvOk.
    missingId: {
      id = R.id.dfhTvNum;
      TextView dfhTvNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dfhTvNum == null) {
        break missingId;
      }

      id = R.id.dfhTvOk;
      TextView dfhTvOk = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dfhTvOk == null) {
        break missingId;
      }

      id = R.id.dfhViewClose;
      View dfhViewClose = ViewBindingFinder.findChildViewById(id, rootView);
      if (dfhViewClose == null) {
        break missingId;
      }

      return new DialogFreeHuntBinding((ConstraintLayout) rootView, dfhTvNum, dfhTvOk, dfhViewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
