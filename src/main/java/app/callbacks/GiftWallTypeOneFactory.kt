/*
 * Builds a new gift-wall list page each time it is called, passing the viewed user's info, the
 * source type and pageType 1 through fragment arguments. It matches GiftWallTypeZeroFactory except
 * that it writes type 1.
 */
package app.callbacks

import android.os.Bundle
import com.cytalix.uilib.frag.GiftWallFragment
import com.cytalix.uilib.frag.GiftWallListFragment
import com.cytalix.uselib.bianjava.GiftWallFromType

/**
 * 创建 type 为 1 的 GiftWallListFragment，参数中带上主播信息、来源类型与 pageType=1。
 */
class GiftWallTypeOneFactory(
    val fragment: GiftWallFragment,
    val giftWallFromType: GiftWallFromType
) : () -> Any? {
    override fun invoke(): Any? {
        // Throws if the host fragment has no userInfo when the page is created.
        val userInfo=fragment.userInfo!!
        return GiftWallListFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putSerializable("info", userInfo)
            bundle.putInt("fromType", giftWallFromType.value)
            bundle.putInt("pageType",1)
            // The page reads these values from its arguments, so they are set before it is
            // returned and attached.
            this.arguments = bundle
        }
    }

}
