// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: the base of its
// callbacks; a result reached off the main thread is handed to the main looper, as the SDK does.
package cn.leancloud.callback;

import android.os.Handler;
import android.os.Looper;
import cn.leancloud.LCException;

public abstract class LCCallback<T> {
  public void internalDone(final T t, final LCException e) {
    if (!mustRunOnUIThread() || Looper.myLooper() == Looper.getMainLooper()) {
      internalDone0(t, e);
    } else {
      new Handler(Looper.getMainLooper()).post(() -> internalDone0(t, e));
    }
  }

  public void internalDone(LCException e) { internalDone(null, e); }

  protected boolean mustRunOnUIThread() { return true; }

  protected abstract void internalDone0(T t, LCException e);
}
