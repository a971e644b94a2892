/*
 * Handler that turns looper messages into connection progress. Messages 101 and 100 both forward a
 * fresh message with what 5 to the target handler, and 100 first tells the listener, if one is
 * set, that the connection succeeded. Other codes are ignored.
 */
package client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import logging.Logger;
import looper.LooperHandler;

public final class BusinessHandler extends LooperHandler {
    public final String tag = BusinessHandler.class.getSimpleName();

    public ConnectionListener listener;

    public final ConnectionTarget target;

    public BusinessHandler(Looper looper, ConnectionTarget manager) {
        super(looper);
        target = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        Logger.debug(tag, "business handler what " + what);
        Handler handler = target;

        switch (what) {
            case 101:
                // A fresh message is obtained because the looper recycles msg once handleMessage
                // returns.
                Message message = Message.obtain();
                message.what = 5;
                handler.sendMessage(message);
                break;

            case 100:
                if (listener != null) {
                    listener.onConnectionSucceed();
                }

                Message message2 = Message.obtain();
                message2.what = 5;
                handler.sendMessage(message2);
                break;

            default:
                break;
        }
    }

}
