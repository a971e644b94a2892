/*
 * Routes a callback to one of four handlers by a kind fixed at construction, casting target and
 * data to that kind's types; the last handler sets a row's translationType to 1, then resolves the
 * translation locally or through TranslateRequest.
 */
package app.viewmodel3

import app.analytics.EventTracker2
import app.download.TranslateRequest
import app.live.AudienceViewModel
import app.live.MultiOpLambda
import app.live.TranslateResultCallback
import app.live.position
import app.loading.ErrorInfo2
import app.base.model.failure
import app.base.model.success
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData
import com.cytalix.uselib.bianjava.video.MuteMemberRsp
import com.cytalix.uselib.bianjava.PP_VideoShowData
import com.cytalix.uselib.net.PP_NetManager
import org.json.JSONObject

/**
 * 按 kind 把回调结果转给对应的目标；其余 kind 处理弹幕翻译点击。
 */
internal class MultiCaseHandler2(
        private val target: Any?,
        private val kind: Int,
    ) : (Any?) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(data: Any?) {
            when (kind) {
                // Kind 0 keeps only the ErrorInfo2 code when failing rankNewResult.
                0 -> with(target as PhbFragmentFollow) {
                    val d = data as ErrorInfo2
                    rankNewResult.setValue(failure(this, d.errorCode))
                }
                // Only the outer List cast is checked at runtime; element types are not verified
                // here.
                1 -> (target as GiftWallDataVM).videoListLiveData.setValue(
                    @Suppress("UNCHECKED_CAST")
                    success(data as List<PP_VideoShowData>)
                )
                // Here target is itself the callback; null data is dropped without calling it.
                2 -> (data as MuteMemberRsp?)?.let { (target as (MuteMemberRsp?) -> Unit).invoke(it) }
                else -> {
                    val info = data as LiMeMultiTextData
                    EventTracker2.trackEvent(
                        "click_translate_danmu",
                        JSONObject().apply { put("from", "multibeam") }
                    )
                    with(target as LiMeMultiOpFragment) {
                        // The row at position gets translationType 1 and is redrawn before any
                        // translation outcome arrives.
                        translateDialog.dismiss()
                        (adapter?.getItem(position) as LiMeMultiTextData?)?.let { it.translationType = 1 }
                        adapter?.notifyItemChanged(position)

                        mViewModel as AudienceViewModel
                        // All three branches below report through this one cb.
                        val cb = MultiOpLambda(this, 3)
                        when {
                            // With no OkHttp client, no request is made and info gets
                            // translationType 3.
                            PP_NetManager.mOkHttpClient == null -> {
                                info.translationType = 3
                                cb(info)
                            }
                            // Integer text skips translation: "42" becomes its own transContent
                            // with type 2, while "4.2", an out-of-Int-range number or null text
                            // falls through.
                            info.what?.toIntOrNull() != null -> {
                                info.transContent = info.what
                                info.translationType = 2
                                cb(info)
                            }
                            else -> TranslateRequest.translate(
                                info.what ?: "",
                                TranslateResultCallback(info, cb)
                            )
                        }
                    }
                }
            }
        }
    }
