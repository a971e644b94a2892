/*
 * Dialog button handler that cancels the pending WebView SSL error held in handler, which stops
 * that load.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslCancelListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SslErrorHandler sslErrorHandler = this.handler;
        // A null handler makes the click do nothing.
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
    }

    public SslCancelListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }
}
