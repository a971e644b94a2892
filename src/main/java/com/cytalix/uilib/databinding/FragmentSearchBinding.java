/*
 * Wraps the views of the fragment_search layout so callers reach each child through a typed final
 * field instead of repeated lookups. Either inflate method builds the view tree and hands its root
 * to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only once all thirteen are found. The first id that resolves to null stops the
 * lookups and becomes a NullPointerException naming that resource, so a finished binding never
 * holds a null field.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of R.layout.fragment_search; built through bind, which throws if a view is absent. */
public final class FragmentSearchBinding implements ViewBindingBase {
  /**
   * The layout's root, typed as ConstraintLayout because bind casts the given view to that type;
   * it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blankspace;

  @NonNull
  public final ConstraintLayout clShow;

  @NonNull
  public final EditText edSearch;

  /**
   * A ConstraintLayout Group, so changing its visibility also changes the visibility of every view
   * it references in the layout.
   */
  @NonNull
  public final Group groupRecently;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final RecyclerView rcRecent;

  @NonNull
  public final RecyclerView rcRecord;

  @NonNull
  public final RecyclerView rcSearchResult;

  @NonNull
  public final RecyclerView rcTag;

  @NonNull
  public final SmartRefreshLayout searchResultLay;

  @NonNull
  public final Space spaceResultBottom;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvClearRecord;

  /**
   * Private, so bind is the only way to get an instance, and bind passes a non-null view for every
   * argument.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View blankspace, @NonNull ConstraintLayout clShow, @NonNull EditText edSearch, @NonNull Group groupRecently, @NonNull ImageView ivSearchClose, @NonNull RecyclerView rcRecent, @NonNull RecyclerView rcRecord, @NonNull RecyclerView rcSearchResult, @NonNull RecyclerView rcTag, @NonNull SmartRefreshLayout searchResultLay, @NonNull Space spaceResultBottom, @NonNull TextView tvCancle, @NonNull TextView tvClearRecord) {
    this.rootView = rootView;
    this.blankspace = blankspace;
    this.clShow = clShow;
    this.edSearch = edSearch;
    this.groupRecently = groupRecently;
    this.ivSearchClose = ivSearchClose;
    this.rcRecent = rcRecent;
    this.rcRecord = rcRecord;
    this.rcSearchResult = rcSearchResult;
    this.rcTag = rcTag;
    this.searchResultLay = searchResultLay;
    this.spaceResultBottom = spaceResultBottom;
    this.tvCancle = tvCancle;
    this.tvClearRecord = tvClearRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the XML root's layout_ attributes have no
   * parent to produce layout params from.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. A non-null parent still lets the inflater build the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed and can be named
    // in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.blankspace;
      View blankspace = ViewBindingFinder.findChildViewById(id, rootView);
      if (blankspace == null) {
        break missingId;
      }

      id = R.id.clShow;
      // A view of another type under this id throws ClassCastException at this cast. A null result
      // casts without error and is caught by the check below.
      ConstraintLayout clShow = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clShow == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.groupRecently;
      Group groupRecently = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupRecently == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.rcRecent;
      RecyclerView rcRecent = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcRecent == null) {
        break missingId;
      }

      id = R.id.rcRecord;
      RecyclerView rcRecord = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcRecord == null) {
        break missingId;
      }

      id = R.id.rcSearchResult;
      RecyclerView rcSearchResult = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcSearchResult == null) {
        break missingId;
      }

      id = R.id.rcTag;
      RecyclerView rcTag = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcTag == null) {
        break missingId;
      }

      id = R.id.searchResultLay;
      SmartRefreshLayout searchResultLay = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (searchResultLay == null) {
        break missingId;
      }

      id = R.id.spaceResultBottom;
      Space spaceResultBottom = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceResultBottom == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvClearRecord;
      TextView tvClearRecord = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvClearRecord == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout. Any other root type
      // throws ClassCastException, even though all children were found.
      return new FragmentSearchBinding((ConstraintLayout) rootView, blankspace, clShow, edSearch, groupRecently, ivSearchClose, rcRecent, rcRecord, rcSearchResult, rcTag, searchResultLay, spaceResultBottom, tvCancle, tvClearRecord);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the message. For example, a missing edSearch is reported after
    // blankspace and clShow were found, and the remaining ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
