// Stands in for me.jessyan:retrofit-url-manager, which no registry serves; only the members the app calls.
package me.jessyan.retrofiturlmanager

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Swaps the scheme, host and port of every request made through a client built by [with] for
 * those of the global domain, once [setGlobalDomain] has set one. Requests pass unchanged before.
 */
class RetrofitUrlManager private constructor() {

    @Volatile
    private var globalDomain: HttpUrl? = null

    private val interceptor = Interceptor { chain ->
        val request = chain.request()
        val domain = globalDomain
        if (domain == null) {
            chain.proceed(request)
        } else {
            val url = request.url.newBuilder()
                .scheme(domain.scheme)
                .host(domain.host)
                .port(domain.port)
                .build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

    /** Adds the rewriting interceptor to [builder] and returns the same builder. */
    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addInterceptor(interceptor)

    /** Sets the base URL all later requests go to; a URL okhttp cannot parse throws. */
    fun setGlobalDomain(globalDomain: String) {
        this.globalDomain = requireNotNull(globalDomain.toHttpUrlOrNull()) { "bad global domain: $globalDomain" }
    }

    companion object {
        private val instance = RetrofitUrlManager()

        @JvmStatic
        fun getInstance(): RetrofitUrlManager = instance
    }
}
