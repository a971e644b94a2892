package app.core

import com.cytalix.toplib.top.TopApplication
import okhttp3.OkHttpClient

class AppInitializer {
    /**
     * Values are read only for their side effects; results are discarded.
     */
    init {
        TopApplication.instance
        TopApplication.AppUtils.getInstance().externalCacheDir
        OkHttpClient()
    }
}
