/*
 * Exposes methods to the game center page's JavaScript: analytics events, WebView back navigation,
 * asset preloading, toasts, and opening the recharge and SVIP subscription dialogs. WebView calls
 * these on its JavaScript bridge thread, and each method hands its body to
 * GameCenterFragment.launchInLifecycle along with the fragment. The recharge presenter is stored
 * on the fragment, so it is kept and reused between calls.
 */
package app.callbacks

import android.webkit.JavascriptInterface
import app.analytics.EventTracker2
import app.core.PriceUtils
import app.download.FileDownloadManager
import app.download.ToastUtil
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.uilib.databinding.FragmentGameCenterBinding
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uilib.frag.GameCenterFragment
import com.cytalix.uselib.bianjava.EffectDetailTjEntity
import com.cytalix.uselib.bianjava.HomeBannerCenterGameClick
import com.cytalix.uselib.bianjava.JsShowRechargeParams
import com.cytalix.uselib.bianjava.PurchaseEffectTjEntity
import com.cytalix.uselib.bianjava.WebToastEntity
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.json.JSONObject
import recharge.DialogArgs

class GameCenterJsBridge(private val fragment: GameCenterFragment) {

    /**
     * Dispatches on eventName and parses jsonString into the entity each event needs; names not
     * listed below are ignored without error.
     */
    @JavascriptInterface
    fun emit(eventName:String, jsonString:String){
        GameCenterFragment.launchInLifecycle(fragment) {
            when(eventName){
                "banner_game_center_click" -> {
                    // A null parse result only skips tracking here, whereas the effect cases below
                    // use !! and throw inside the launched block instead.
                    GsonUtils.fromJson(jsonString, HomeBannerCenterGameClick::class.java)?.apply {
                        val params = JSONObject()
                        params.put("gameid",gameid)
                        EventTracker2.trackEvent(eventName,params)
                    }
                }
                "enter_dress_mall"->{ //进入装扮商城入口
                    EventTracker2.trackNamedEvent(eventName, "switch")
                }
                "click_effect_detail" ->{ //进入商城选中某个装扮入口
                    val clickPBEffectEntity =
                        GsonUtils.fromJson(jsonString, EffectDetailTjEntity::class.java)!!
                    EventTracker2.trackClickEffectDetail(clickPBEffectEntity)
                }
                "click_purchase_effect" -> {//点击购买入口
                    val purchaseEffectEntity =
                        GsonUtils.fromJson(jsonString, PurchaseEffectTjEntity::class.java)!!
                    EventTracker2.trackPurchaseEffect(eventName, purchaseEffectEntity)
                }
                "enter_dress_bag"->{
                    //进入我的装扮(开关)入口
                    EventTracker2.trackNamedEvent(eventName, "switch")
                }
                "purchase_effect_success"->{ //购买装扮 成功入口
                    val purchaseEffectEntity =
                        GsonUtils.fromJson(jsonString, PurchaseEffectTjEntity::class.java)!!
                    EventTracker2.trackPurchaseEffect(eventName, purchaseEffectEntity)
                }

            }
        }
    }

    @JavascriptInterface
    fun goBack(){
        GameCenterFragment.launchInLifecycle(fragment) {
            val bindg = fragment.requireBinding() as FragmentGameCenterBinding
            // With no page history the call does nothing, leaving navigation as it is.
            if (bindg.webView.canGoBack()) {
                bindg.webView.goBack()
            }
        }
    }

    @JavascriptInterface
    fun hideRecharge(){
        GameCenterFragment.launchInLifecycle(fragment) {
           fragment.onHideRecharge()
            // Posted after the fragment's own handler so that other event bus subscribers also
            // learn the recharge UI was hidden; the message carries no payload.
            EventBusHelper.post(EventMessage("EVENT_RECHARGE_HIDE", null))
        }
    }

    @JavascriptInterface
    fun preload(url:String){
        GameCenterFragment.launchInLifecycle(fragment) {
            FileDownloadManager.download(url)

        }
    }
    @JavascriptInterface
    fun showRecharge(jsonString:String){
        GameCenterFragment.launchInLifecycle(fragment) {
            val params = GsonUtils.fromJson(jsonString, JsShowRechargeParams::class.java)
            // A null or blank from falls back to "game_center"; for example {"from":""} yields
            // "game_center", so the !! below never sees null.
            val from = if (params.from.isNullOrBlank().not()){
                params.from
            }else "game_center"
            // The presenter is built once per fragment and then reused, so a different from sent
            // on a later call does not replace the first one.
            if (fragment.presenter==null){
                fragment.presenter = DialogArgs.create(fragment.requireActivity(),from!!)
            }
            fragment.presenter?.showStatusWithDefaults()

            // Casting null to a nullable JSONObject selects the trackEvent overload that takes a
            // JSONObject, sending the event with no parameters.
            EventTracker2.trackEvent("recharge_game_center_click", null as org.json.JSONObject?)

        }
    }
    @JavascriptInterface
    fun showToast(json:String){
        GameCenterFragment.launchInLifecycle(fragment) {
            ToastUtil.show(
                GsonUtils.fromJson(json, WebToastEntity::class.java).content
            )
        }
    }
    @JavascriptInterface
    fun toSVIPPage(){
        GameCenterFragment.launchInLifecycle(fragment) {
            SVipSubscriptionDialog(fragment.requireActivity(),6).also {
                it.show()
                EventTracker2.trackEnterSvipPurchase("enter_effect_bag","half")
                // getPrices must return at least two entries, because the first two are read by
                // index for the SVIP click event.
                val prices = PriceUtils.getPrices()

                EventTracker2.trackClickBecomeSvip("svip_effect",prices[0],prices[1])
            }
        }
    }

}
