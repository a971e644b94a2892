/*
 * Builds Retrofit-backed PP_Api instances for several base URLs, all sharing one lazily created
 * OkHttpClient. getApi caches a single PP_Api for NetProperty.BASE_URL, while logApi,
 * checkServerApi and getApi(true) build a fresh Retrofit and proxy on every call. Each path goes
 * through getRetrofit, which creates the shared client on first use and adds a Gson converter.
 * Creation happens under a lock on the PP_NetManager class object.
 */
package com.cytalix.uselib.net

import android.util.Log
import com.google.gson.Gson
import java.util.Objects
import java.util.concurrent.TimeUnit
import jm.NetProperty
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PP_NetManager {

    /**
     * Cached result of getApi(); it stays null until the first call without checkUpdate.
     */
    var api: PP_Api? = null
    var mOkHttpClient: OkHttpClient? = null


    val logApi: PP_Api
        get() = synchronized(PP_NetManager::class.java) {
            getRetrofit("https://test.server.example:9000/api/").create(PP_Api::class.java)
        }
    /**
     * 获取 api
     *
     */

    fun getApi(checkUpdate: Boolean = false): PP_Api {
        synchronized(PP_NetManager::class.java) {
            // With checkUpdate true, a new proxy is returned for the current BASE_URL and the
            // cached api is left unchanged.
            if (checkUpdate) {
                return getRetrofit(NetProperty.BASE_URL).create(PP_Api::class.java)
            }
            if (null == api) {
                Log.e("归因检测内容", "归因检测内容  " + "创建api：" + NetProperty.BASE_URL)
                api = getRetrofit(NetProperty.BASE_URL).create(PP_Api::class.java)
            }
        }
        return api!!
    }

    val checkServerApi: PP_Api
        get() = synchronized(PP_NetManager::class.java) {
            getRetrofit(NetProperty.CHECK_SERVER_URL).create(PP_Api::class.java)
        }
    /**
     * 获取 OkHttpClient
     */
    private fun getOkHttpClient(): OkHttpClient {
        Log.e("归因检测内容", "归因检测内容  " + "getOkHttpClient：" + NetProperty.BASE_URL)
        // 日志显示级别
        val level = HttpLoggingInterceptor.Level.NONE
        //新建log拦截器
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = level
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS)
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS)
        builder.addInterceptor(loggingInterceptor)

        val build = RetrofitUrlManager.getInstance().with(builder)
        return build.build()
    }

    /**
     * 设置 retrofit
     */
    private fun getRetrofit(url: String): Retrofit {
        // The first getRetrofit call sets mOkHttpClient, and later Retrofit instances reuse it
        // whatever their base URL.
        if (null == mOkHttpClient) {
            mOkHttpClient = getOkHttpClient()
        }
        val builder = Retrofit.Builder()
        builder.client(Objects.requireNonNull(mOkHttpClient, "client == null"))
        val gson = Gson()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.baseUrl(url)
        return builder.build()
    }
}
