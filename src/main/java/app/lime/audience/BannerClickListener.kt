/*
 * Passes the banner's bound position and info to the adapter's onItemClick callback, if one is
 * set.
 */
package app.lime.audience

import android.view.View
import com.cytalix.uselib.bianjava.LiveBannerInfo

class BannerClickListener(
    private val owner: BannerTabAdapter,
    private val position: Int,
    private val info: LiveBannerInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.onItemClick?.invoke(position, info)
    }
}
