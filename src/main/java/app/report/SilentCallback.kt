/*
 * OkHttp callback that ignores failures and only closes each response, releasing its resources.
 */
package app.report

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SilentCallback : Callback {
    override final fun onFailure(call: Call, e: IOException) = Unit

    override final fun onResponse(call: Call, response: Response) = response.close()
}
