/*
 * Logs any error code reported to it under the SellaRelClientImpl tag and does nothing else.
 */
package sellarel;

import android.util.Log;

import client.TaskHolder;

public final class MediaErrorCallback implements TaskHolder.ErrorCallback<Void> {
    @Override
    public final void onError(int errorCode) {
        Log.e("SellaRelClientImpl", "errorCode -- " + errorCode);
    }
}
