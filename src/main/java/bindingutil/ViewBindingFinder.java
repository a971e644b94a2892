package bindingutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/** What binding classes use to find their views: the first view with the id below the root's children. */
public final class ViewBindingFinder {
  private ViewBindingFinder() {
  }

  /** The view with this id under one of rootView's children, or null; rootView itself is not matched. */
  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(int id, View rootView) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup rootViewGroup = (ViewGroup) rootView;
    int childCount = rootViewGroup.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View view = rootViewGroup.getChildAt(i).findViewById(id);
      if (view != null) {
        return (T) view;
      }
    }
    return null;
  }

  @Nullable
  public static View findChildView(int id, View rootView) {
    return findChildViewById(id, rootView);
  }
}
