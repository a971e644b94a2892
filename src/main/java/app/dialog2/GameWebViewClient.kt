/*
 * Routes navigations inside the game WebView. URLs containing "cloudfront" are loaded in the same
 * view. App-scheme URLs are parsed into code, data and type parameters, which drive coin updates,
 * toasts and GameDialog callbacks. The request-based override handles both cases. The string-based
 * override handles only the cloudfront case and leaves the rest to the default behaviour.
 */
package app.dialog2

import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.download.isAppUrl
import app.download.parseAppUrl
import app.actions.UserSession
import app.download.ToastUtil
import com.quadaria.lime_lib.dialog.GameDialog
import logging.Logger
import java.net.URLDecoder

class GameWebViewClient(private val dialog: GameDialog) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.toString()
        Logger.log("shouldOverrideUrlLoading url ：$scheme")
       var needLoad = false
        if (!TextUtils.isEmpty(scheme) && scheme.contains("cloudfront")){
            view.loadUrl(scheme)
            needLoad = true
        }
        if (needLoad) return true
        // Other URLs return false, so the WebView loads them itself.
        if(!scheme.isAppUrl()) return false
        val paramMap = scheme.parseAppUrl()
        val code = paramMap["code"]
        val data = paramMap["data"]
        val type = paramMap["type"]
        // Parse failures are caught and printed, such as non-numeric data in toInt or a null data
        // or type reaching !!. The URL still counts as handled.
        try {
            val callback = dialog.callback
            when (code) {
                //刷新金币数量
                "refreshCoins" -> {
                    // For example, code=refreshCoins with data=50 passes 50. A missing data skips
                    // the call.
                    if(data != null) UserSession.refreshCoins(data.toInt())
                }
                //减少金币数量
                "decreaseCoins" -> {
                    if(data != null) UserSession.decreaseCoins(data.toInt())
                }
                "toast" -> {
                    val textMsg = URLDecoder.decode(data, "utf-8")
                    ToastUtil.show(textMsg)
                }
                "toRecharge" -> {
                    // Without a callback, toRecharge does nothing.
                    if(callback != null) callback.onDismissed()
                }
                "detail" -> {
                    if(callback != null){
                        val position = data!!.toInt()
                        val gid = type!!.toInt()
                        callback.onPositionChanged(position,gid)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Every app URL is reported as handled, including unknown codes, so the WebView never
        // navigates to it.
        return true
    }
    override fun shouldOverrideUrlLoading(view: WebView, url: String):Boolean{
        var needLoad = false
        if (!TextUtils.isEmpty(url) && url.contains("cloudfront")){
            view.loadUrl(url)
            needLoad = true
        }
        if (needLoad) {
            return true
        }
        return super.shouldOverrideUrlLoading(view,url)
    }
}
