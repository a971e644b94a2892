/*
 * Binds the fragment_dl_blank layout, whose root must be a HookViewPager2ClickView holding one
 * TextView with id noshow. inflate builds the layout and passes it to bind, which looks up that
 * single child and throws NullPointerException naming the id when it is absent.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.agoralib.R;
import com.cytalix.agoralib.view.HookViewPager2ClickView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentDlBlankBinding implements ViewBindingBase {
  @NonNull
  private final HookViewPager2ClickView rootView;

  @NonNull
  public final TextView noshow;

  private FragmentDlBlankBinding(@NonNull HookViewPager2ClickView rootView,
      @NonNull TextView noshow) {
    this.rootView = rootView;
    this.noshow = noshow;
  }

  /**
   * Fails with ClassCastException if the root passed in is not a HookViewPager2ClickView, even
   * when noshow is found.
   */
  @NonNull
  public static FragmentDlBlankBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.noshow;
      TextView noshow = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (noshow == null) {
        break missingId;
      }

      return new FragmentDlBlankBinding((HookViewPager2ClickView) rootView, noshow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDlBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDlBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to addView, so bind always
    // receives the inflated root itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dl_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public HookViewPager2ClickView getRoot() {
    return rootView;
  }
}
