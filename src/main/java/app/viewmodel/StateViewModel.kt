/*
 * Holds the loading flag for observers and builds one client when the view model is created. The
 * client is given an interceptor wrapped around a new cache and a config built with count set to
 * 1.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.client.Client
import app.client.ClientFactory
import app.client.ClientOptions
import app.data.Cache
import app.data.Interceptor

class StateViewModel : ViewModel() {
    /**
     * 用来标示 Loading 状态
     */
    val isLoading = MutableLiveData<Boolean>()

    val client: Client

    init {
        // 缓存
        val cache = Cache()
        // 拦截器
        val interceptor = Interceptor(cache)
        // The cache and interceptor are created here, so each view model instance gets its own
        // pair.
        client = ClientFactory.create(interceptor, ClientOptions.Config.Builder().apply { count = 1 }.build())
    }
}
