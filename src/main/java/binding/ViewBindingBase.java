package binding;

import android.view.View;

import androidx.annotation.NonNull;

/** What every generated binding class gives: the root view of its layout. */
public interface ViewBindingBase {
  @NonNull
  View getRoot();
}
