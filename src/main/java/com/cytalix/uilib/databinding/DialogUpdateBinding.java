/*
 * Gives typed, final references to six child views of the dialog_update layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks the children up by ID in a fixed order and either returns a new binding or throws, naming
 * the first ID it could not find.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_update; built only through bind, so every field is non-null. */
public final class DialogUpdateBinding implements ViewBindingBase {
  /**
   * Kept private and returned by getRoot; it is the View given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView ivCloseUpdate;

  @NonNull
  public final RecyclerView rcUpdateContent;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvUpdateCount;

  @NonNull
  public final TextView tvUpdateNow;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar downloadProgress, @NonNull ImageView ivCloseUpdate, @NonNull RecyclerView rcUpdateContent, @NonNull TextView tvNewVersion, @NonNull TextView tvUpdateCount, @NonNull TextView tvUpdateNow) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.ivCloseUpdate = ivCloseUpdate;
    this.rcUpdateContent = rcUpdateContent;
    this.tvNewVersion = tvNewVersion;
    this.tvUpdateCount = tvUpdateCount;
    this.tvUpdateNow = tvUpdateNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so LayoutInflater has no container from which
    // to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build matching layout params, while false keeps it from
    // attaching. Attaching happens below only on request, and then parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on an early break it names the first missing view. If
    // downloadProgress is found but ivCloseUpdate is not, id is R.id.ivCloseUpdate and the four
    // later lookups never run.
    missingId: {
      id = R.id.downloadProgress;
      ProgressBar downloadProgress = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.ivCloseUpdate;
      ImageView ivCloseUpdate = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCloseUpdate == null) {
        break missingId;
      }

      id = R.id.rcUpdateContent;
      RecyclerView rcUpdateContent = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcUpdateContent == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvUpdateCount;
      TextView tvUpdateCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvUpdateCount == null) {
        break missingId;
      }

      id = R.id.tvUpdateNow;
      TextView tvUpdateNow = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvUpdateNow == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; casting a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new DialogUpdateBinding((ConstraintLayout) rootView, downloadProgress, ivCloseUpdate, rcUpdateContent, tvNewVersion, tvUpdateCount, tvUpdateNow);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
