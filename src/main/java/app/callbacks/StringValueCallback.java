/*
 * Accepts a WebView result and casts it to String; a non-String value throws ClassCastException.
 */
package app.callbacks;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
