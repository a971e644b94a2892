// Stand-in for the Facebook SDK's GraphRequest and GraphResponse (com.facebook): requests are kept in memory, never
// sent; each one is answered with an error saying the Graph API can't be reached.
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class GraphRequest @JvmOverloads constructor(
    val accessToken: AccessToken? = null,
    val graphPath: String? = null,
    val parameters: Bundle = Bundle(),
    val httpMethod: String = "GET",
    var callback: Callback? = null
) {
    var graphObject: JSONObject? = null

    fun interface Callback {
        fun onCompleted(response: GraphResponse)
    }

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    fun executeAndWait(): GraphResponse {
        synchronized(sent) { sent.add(this) }
        return GraphResponse(this, null, FacebookRequestError(-1, "StandIn", "The Graph API can't be reached here"))
    }

    /** Keeps the request and answers its callback on the main looper. */
    fun executeAsync() {
        val response = executeAndWait()
        val cb = callback ?: return
        Handler(Looper.getMainLooper()).post { cb.onCompleted(response) }
    }

    companion object {
        /** Requests made so far, oldest first. */
        @JvmStatic val sent = ArrayList<GraphRequest>()

        @JvmStatic
        fun newPostRequest(accessToken: AccessToken?, graphPath: String?, graphObject: JSONObject?, callback: Callback?) =
            GraphRequest(accessToken, graphPath, Bundle(), "POST", callback).also { it.graphObject = graphObject }

        @JvmStatic
        fun newGraphPathRequest(accessToken: AccessToken?, graphPath: String?, callback: Callback?) =
            GraphRequest(accessToken, graphPath, Bundle(), "GET", callback)

        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) =
            GraphRequest(accessToken, "me", Bundle(), "GET", callback?.let { c -> Callback { r -> c.onCompleted(r.jsonObject, r) } })
    }
}

class GraphResponse(val request: GraphRequest, val jsonObject: JSONObject?, val error: FacebookRequestError?) {
    override fun toString() = "{Response:  responseCode: -1, graphObject: $jsonObject, error: $error}"
}
