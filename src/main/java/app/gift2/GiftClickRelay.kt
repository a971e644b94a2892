/*
 * Forwards each gift click to the owning pager adapter's onItemClick callback.
 */
package app.gift2

import com.cytalix.uselib.bianjava.PP_GiftConfigData

/**
 * 点击事件中转类
 */
class GiftClickRelay(
    private val owner: GiftPagerAdapter
) : (PP_GiftConfigData) -> Unit {
    override fun invoke(data: PP_GiftConfigData) {
        owner.onItemClick.invoke(data)
    }
}
