package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uselib.R;

/** Holds the views of R.layout.dialog_give_me_five; built through bind, which throws if a view is absent. */
public final class DialogGiveMeFiveBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutIn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvDone;

  private DialogGiveMeFiveBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edContent, @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutIn, @NonNull RecyclerView recyclerview, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.ivClose = ivClose;
    this.layoutIn = layoutIn;
    this.recyclerview = recyclerview;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveMeFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveMeFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params at this point; the explicit addView below is what
    // attaches the view, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_give_me_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveMeFiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. If
    // layoutIn is missing, edContent and ivClose were found, and recyclerview and tvDone are never
    // searched for.
    missingId: {
      id = R.id.edContent;
      EditText edContent = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutIn;
      ConstraintLayout layoutIn = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutIn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDone == null) {
        break missingId;
      }

      // layoutIn is a ConstraintLayout child separate from the root; the root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogGiveMeFiveBinding((ConstraintLayout) rootView, edContent, ivClose, layoutIn, recyclerview, tvDone);
    }
    // The numeric id is resolved to its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
