/*
 * Runs app startup: it records the start time, decodes annotated constant fields, sets the default
 * pull-to-refresh header and footer, starts an install version check in the background, and starts
 * AppsFlyer with a conversion listener. The companion holds game records that other screens read
 * and write; defaultGame and gameRecord are both aliases of recorder, while currentGameRecord is
 * kept on its own.
 */
package com.cytalix.uselib.app

import app.actions.AppsFlyerListener
import app.actions.InstallVersionCheck
import com.appsflyer.AppsFlyerLib
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.multi.Recored
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import jm.KeyProperty
import jm.NetProperty
import encoding.Base64Encoded
import encoding.DecodeOnStart
import encoding.FieldDecoder
import footer.Padding
import header.RefreshHeaderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import startup.StartupClock
import kotlin.jvm.internal.Ref

open class AppApplication:TopApplication() {

    val  logTag = "QidongActivity"

    companion object {
        /**录音*/
        @JvmField
        var recorder: Recored? =null

        /** The game whose icon was last clicked, kept before the game dialog is opened. */
        @JvmField
        var currentGameRecord: Recored? = null
        /** The room's default game (the game record kept in recorder). */
        var defaultGame: Recored?
            get() = recorder
            set(value) {
                recorder = value
            }
        /** The game record to open (recorder), under the name the room screen sets it by. */
        var gameRecord: Recored?
            get() = recorder
            set(value) {
                recorder = value
            }

    }

    /**
     * Open hook with an empty body, and onCreate here does not call it.
     */
    open fun setStartTime(start: Long) {
    }

    override fun onCreate() {
        // Taken before super.onCreate, so the recorded start time also covers the base
        // application's setup.
        StartupClock.startTime = System.currentTimeMillis()
        super.onCreate()
        // Only fields that carry both Base64Encoded and DecodeOnStart are rewritten. Each such
        // static String is replaced in place by what FieldDecoder.decode returns, so any code
        // reading these fields after onCreate sees the decoded value. A field with both
        // annotations whose value is not a String makes the cast throw.
        val list = listOf(NetProperty.javaClass,KeyProperty.javaClass)

        for (clazz in list) {
            for (field in clazz.declaredFields) {
                field.isAccessible = true
                val isBase64 = field.isAnnotationPresent(Base64Encoded::class.java)

                val s =  field.isAnnotationPresent(DecodeOnStart::class.java)

                // 同时带有两个注解的字段在启动时解码
                if (isBase64 && s) {
                    field.set(null,FieldDecoder.decode(field.get(null) as String))
                }
            }
        }

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderFactory()) //Header在Footer的前面
        SmartRefreshLayout.setDefaultRefreshFooterCreator(Padding())
        // The install version check runs on the IO dispatcher so startup is not blocked.
        // instanceLazy must be a CoroutineScope, or the cast throws.
        var instance: Any = instanceLazy
        (instance as CoroutineScope).launch(Dispatchers.IO) { InstallVersionCheck(this@AppApplication).checkInstallVersion() }

        // Starts false and is passed to the listener, which shares it by reference.
        val isInstalled = Ref.BooleanRef()
        val conversionListener = AppsFlyerListener(isInstalled,this)
        // init comes before start, so the conversion listener is registered when tracking begins.
        AppsFlyerLib.getInstance().init( "YOUR_APPSFLYER_DEV_KEY", conversionListener,this)

        AppsFlyerLib.getInstance().start(this, "YOUR_APPSFLYER_DEV_KEY")
        var uid: String? = AppsFlyerLib.getInstance().getAttributionId(this)
        Logger.logWithTag(logTag,"AppsFlyerUID :  $uid")
        AppsFlyerLib.getInstance().setDebugLog(false)
    }

}
