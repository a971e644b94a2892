/*
 * Wraps the LinearLayout root and single keyword text view of one inflated item_search_record
 * layout. inflate builds the tree and passes it to bind, which looks up the one child by id and
 * either constructs the object or throws a NullPointerException naming the missing id.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_search_record: one searched keyword. */
public final class ItemSearchRecordBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isrdTvKeyword;

  private ItemSearchRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView isrdTvKeyword) {
    this.rootView = rootView;
    this.isrdTvKeyword = isrdTvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the inflated root itself; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecordBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit, the break when the keyword view is
    // absent.
    missingId: {
      id = R.id.isrd_tv_keyword;
      TextView isrdTvKeyword = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (isrdTvKeyword == null) {
        break missingId;
      }

      return new ItemSearchRecordBinding((LinearLayout) rootView, isrdTvKeyword);
    }
    // The error message names the missing id as package:id/entry, taken from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
