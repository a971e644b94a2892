/*
 * OkHttp callback whose failure and response handlers both do nothing and are final.
 */
package app.report

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class EmptyCallback : Callback {
    override final fun onFailure(call: Call, e: IOException) = Unit

    override final fun onResponse(call: Call, response: Response) = Unit
}
