/*
 * Sends text to a translation endpoint and hands the outcome to a callback on the main thread. It
 * resolves the target language from the stored preference, fails at once when offline, and
 * otherwise posts JSON with content and to through the shared OkHttp client. Network errors and
 * unparseable replies both yield a failed result that carries the original text.
 */
package app.download

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import android.util.Log
import app.base.model.RequestResult
import app.language.AppLanguages
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.reflect.TypeToken
import com.cytalix.uselib.net.PP_NetManager
import jm.NetProperty
import jm.Tips
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

object TranslateRequest {

    fun translate(
        content: String, result: (ret: RequestResult<String>) -> Unit
    ) {
        // "auto" follows the system language, an empty preference falls back to "en", and the
        // second supported language is sent as "ara".
        var to = SPUtils.getInstance("").getString("customLanguage")
        if (to == "auto") to = LanguageUtils.getSystemLanguage().language
        if (to.isEmpty()) to = "en"
        if (to == AppLanguages.supportedLanguages[1]) to = "ara"
        val mediaType = "application/json;charset=UTF-8".toMediaType()
        val params = hashMapOf("content" to content, "to" to to)
        // Offline, the callback runs synchronously on the caller's thread with success false, the
        // original content and code 1.
        if (!NetworkUtils.isConnected()) {
            result(RequestResult(false, content, 1, Tips.tips_no_network))
            return
        }
        val request = Request.Builder().url(NetProperty.UPLOAD_IMG_BASE + NetProperty.TRANSLATE_STRING)
            .post(GsonUtils.toJson(params).toRequestBody(mediaType)).build()
        // OkHttp calls back on its own thread, so every result is posted to the main dispatcher
        // before the callback runs.
        PP_NetManager.mOkHttpClient!!.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                MainScope().launch(Dispatchers.Main) { result(RequestResult(false, content, 1, Tips.tips_message_translation)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val ret = response.body?.string()
                try {
                    // Any reply Gson parses is marked successful; a parse exception lands in the
                    // catch and reports the translation failure tip.
                    val resultBody = GsonUtils.fromJson<RequestResult<String>>(ret, TranslateResultType().type).apply { success = true }
                    Log.e("TranslateRequestUtils", "onResponse: $ret")
                    Log.e("TranslateRequestUtils", "onResponse: $resultBody")
                    MainScope().launch(Dispatchers.Main) { result(resultBody) }
                } catch (e: Exception) {
                    MainScope().launch(Dispatchers.Main) { result(RequestResult(false, content, 1, Tips.tips_message_translation)) }
                }
            }
        })
    }

    /**
     * Subclassing TypeToken keeps the generic RequestResult<String?> type so Gson can deserialize
     * the body.
     */
    class TranslateResultType : TypeToken<RequestResult<String?>?>()
}
