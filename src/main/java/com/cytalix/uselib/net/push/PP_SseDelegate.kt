/*
 * Keeps one SSE connection to the server open and drives it from Android network callbacks. start
 * registers a callback that calls startConnect when a network appears while the state is
 * DISCONNECTED. When a network is lost, the callback calls endConnect and then reconnects if
 * another network remains. startConnect builds a fresh source with the current session and runs it
 * on a thread pool, and the source's onOpen moves the shared currState to CONNECTED. isConnect
 * reads that same state for callers.
 */
package com.cytalix.uselib.net.push

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.actions.UserSession
import app.download.ToastUtil
import com.google.gson.Gson
import com.cytalix.toplib.top.TopApplication
import jm.NetProperty
import jm.Tips
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import event.bus.EventBusHelper
import event.bus.EventMessage
import logging.Logger
import sse.SseEvent
import sse.SseEventSource
import sse.SseListener
import tasks.IndexedTask
import java.util.concurrent.Executors

/**
 *  长链接的管理
 */
@SuppressLint("MissingPermission")
object PP_SseDelegate {
    // 当前状态
    private var currState = State.DISCONNECTED

    private const val cName = "PP_SseDelegate"
    private val gson: Gson by lazy { Gson() }

    // 是否有网络连接
    var hasInterNet = false
    /**
     * Holds the pending notification, which each network change replaces.
     */
    private var internetJob: Job? = null

    /**
     * 延迟0.5秒通知网络变化
     */
    internal fun delayNotifyInternetChange() {
        // Cancelling the pending job first collapses a burst into one post; for example, onLost at
        // 0 ms and onCapabilitiesChanged at 200 ms give a single EVENT_INTERNET_STATE_CHANGE at
        // 700 ms.
        internetJob?.cancel()
        internetJob = MainScope().launch {
            delay(500)
            EventBusHelper.post(EventMessage("EVENT_INTERNET_STATE_CHANGE"))
        }

    }


    /**
     * 建立长链接到服务器
     */
    private var eventSource: SseEventSource? = null
    private val connectExecutor by lazy { Executors.newCachedThreadPool() }
    /**
     * Builds a new source on every call from NetProperty.URL_SSE plus "?session=" and the current
     * UserSession.session, so a reconnect uses whatever session id is current then.
     */
    private fun instanceEventSource() {
        val stringBuilder = StringBuilder()
        stringBuilder.append(NetProperty.URL_SSE)
        stringBuilder.append("?session=")
        stringBuilder.append(UserSession.session)
        val sse = stringBuilder.toString()

        // The listener only ever sets currState in onOpen, so DISCONNECTED is restored only by
        // endConnect.
        eventSource = SseEventSource(
            sse, object : SseListener {
                override fun onOpen() {
                    currState = State.CONNECTED
                }

                override fun onMessage(event: SseEvent) {

                }

                override fun onError(e: Exception?) {
                }
            }
        )
    }

    private fun resolvePush(rsp: PP_PushRsp) {
    }

    fun endConnect() {
        internetJob?.cancel()
        // Resetting to DISCONNECTED is what lets a later network callback start a new connection.
        currState = State.DISCONNECTED
        // Stops this source's thread and HTTP call. Clearing the static lastEventId means the next
        // source starts without the previous event id.
        eventSource?.apply {
            thread?.interrupt()
            call?.cancel()
            state = 2
            SseEventSource.lastEventId = ""
        }
    }

    internal fun startConnect() {
        // CONNECTING keeps the network callbacks from starting a second connection until
        // endConnect resets the state.
        currState = State.CONNECTING
        // This replaces eventSource before the block below runs, so the interrupt and cancel there
        // act on the new, unstarted source; stopping an older one is left to endConnect.
        instanceEventSource()
        // Each call runs its task on a shared pool that reuses idle threads.
        eventSource?.also {
            it.thread?.interrupt()
            it.call?.cancel()
            it.state = 0
            // 在单独的线程中建立连接
            connectExecutor.submit(IndexedTask(it, 1))
        }

    }

    //连接中 已连接 未连接
    object State {
        const val CONNECTING = 0
        const val CONNECTED = 1
        const val DISCONNECTED = 2
    }


    /**
     * 监听网络变化
     * 1 网络断开停止连接
     * 2 网络连接成功 开启连接
     */
    fun start() {
        // Assumes connectivity at start, so hasInterNet is true before the first callback arrives.
        hasInterNet = true
        val connectivityManager =
            TopApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder = NetworkRequest.Builder()

        connectivityManager.registerNetworkCallback(builder.build(), object : ConnectivityManager.NetworkCallback() {
            val nName = "NetworkCallback"
            // Tracks the networks currently available, so losing one of several does not mark the
            // device offline.
            val networks = mutableSetOf<Network>()

            //网络可用的回调
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Logger.log(nName + "--onAvailable   currState=$currState")
                networks.add(network)
                hasInterNet = true
                // Only DISCONNECTED triggers a connect, so extra networks appearing while
                // CONNECTING or CONNECTED are ignored.
                if (currState == State.DISCONNECTED) {
                    startConnect() // 开启连接
                }
            }

            //网络丢失的回调
            override fun onLost(network: Network) {
                super.onLost(network)
                Logger.log(nName + "--onLost")
                networks.remove(network)
                // With Wi-Fi and cellular both in the set, losing Wi-Fi leaves one entry:
                // hasInterNet stays true and the connection is rebuilt. Losing the last network
                // leaves the connection ended.
                hasInterNet = networks.isNotEmpty()
                endConnect() // 结束连接
                if (hasInterNet) {
                    startConnect() // 开启连接
                }
                delayNotifyInternetChange()

            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                val hasTransportCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)//是否是移动数据网络
                val hasTransportWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)//是否是WiFi
                val hasNetworkCapabilityInternet =
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)//此应用可以使用这个网络
                Logger.log(
                    nName + "--onCapabilitiesChanged:  isCellular=" + hasTransportCellular
                            + "  isWifi=" + hasTransportWifi + "  isNetwork=" + hasNetworkCapabilityInternet
                )
                // Capability updates can arrive repeatedly; the 500 ms debounce folds them into
                // one event.
                if (hasNetworkCapabilityInternet) {
                    hasInterNet = true
                    delayNotifyInternetChange()
                }
                if (hasNetworkCapabilityInternet && currState == State.DISCONNECTED) {
                    startConnect() // 开启连接
                }
            }
        })

    }


    /**
     * 客户端的连接状态
     */
    fun isConnect(): Boolean {
        // Any state other than CONNECTED, including CONNECTING, shows a toast, so this check has a
        // visible side effect for the user.
        if (currState == State.CONNECTED) {
            return true
        }
        ToastUtil.show(Tips.e_sse_disconnect)
        return false
    }


}
