/*
 * Binds the three named children of the ConstraintLayout row of R.layout.item_dl_quick. Both
 * inflate overloads end in bind. bind looks each id up under the root in a fixed order, and it
 * either builds the binding from all three views or throws an exception that names the first
 * missing id.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.agoralib.R;
import com.cytalix.toplib.view.MyTextView;

/** Holds the views of R.layout.item_dl_quick; bind throws on the first one that is absent. */
public final class ItemDlQuickBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final MyTextView tvCoinsCount;

  @NonNull
  public final MyTextView tvCount;

  private ItemDlQuickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift, @NonNull MyTextView tvCoinsCount, @NonNull MyTextView tvCount) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCoinsCount = tvCoinsCount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDlQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent, and
    // the add below then attaches it once. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_dl_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDlQuickBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed, so the
    // throw below names it. For example, if tvCoinsCount is absent, ivGift was found and the
    // message carries tvCoinsCount's resource name.
    missingId: {
      id = R.id.ivGift;
      ImageView ivGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvCoinsCount;
      MyTextView tvCoinsCount = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      MyTextView tvCount = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemDlQuickBinding((ConstraintLayout) rootView, ivGift, tvCoinsCount, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
