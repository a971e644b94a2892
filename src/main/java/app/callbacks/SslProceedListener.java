/*
 * Dialog button handler that tells the WebView to go on loading despite the SSL error held in
 * handler.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SslErrorHandler sslErrorHandler = this.handler;
        // With a null handler, the click is ignored and the error is neither cancelled nor
        // allowed.
        if (sslErrorHandler != null) {
            sslErrorHandler.proceed();
        }
    }

    public SslProceedListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }
}
