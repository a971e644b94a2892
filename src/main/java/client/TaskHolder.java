/*
 * Wraps one request's success and error callbacks with a handler on the caller's looper, so that
 * results a connection posts are delivered on that looper. The connection sets errorCode and posts
 * a message with what 1 and the code in arg1. Code 0 calls the notifier; any other code is
 * reported and passed to the error callback.
 */
package client;

import android.os.Looper;
import android.os.Message;

import errors.ErrorReporter;
import logging.Logger;
import looper.LooperHandler;
import request.ClientRequest;

public final class TaskHolder<T> {

    public final String tag = TaskHolder.class.getSimpleName();

    public final TaskHandler handler;

    public final SuccessNotifier<T> notifier;

    public final ErrorCallback<T> errorCallback;

    public int errorCode;

    public TaskHolder(Looper looper, ClientRequest clientRequest, final SuccessNotifier<T> notifier, ErrorCallback<T> errorCallback) {
        this.notifier = notifier;
        this.errorCallback = errorCallback;
        handler = new TaskHandler(looper);
    }

    public interface SuccessNotifier<T>{
        void onSuccess();
    }

    public interface ErrorCallback<T> {
        void onError(int errorCode);
    }


    public final class TaskHandler extends LooperHandler {
        public TaskHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int errorCode = msg.arg1;
                    Logger.verbose(tag, "errorCode " + errorCode);
                    // If the notifier or the error callback is missing, the result is ignored; the
                    // error is reported only when an error callback exists.
                    if (errorCode == 0) {
                        if (notifier != null) {
                            Logger.debug(tag, "notifier is not null ");
                            notifier.onSuccess();
                        }
                    } else {
                        if (errorCallback != null) {
                            ErrorReporter.report(errorCode);
                            errorCallback.onError(errorCode);
                        }
                    }
                    break;
                default:
                    // Any message other than what 1 throws, so connections must post only that
                    // code.
                    throw new IllegalArgumentException();
            }
        }
    }

}
