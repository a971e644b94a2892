package app.core

import com.cytalix.toplib.top.TopApplication
import th.y_2

class AppInitializer {
    /**
     * Values are read only for their side effects; results are discarded.
     */
    init {
        TopApplication.instance
        TopApplication.AppUtils.getInstance().externalCacheDir
        y_2()
    }
}
