/*
 * A function object that forwards the chosen gift config to the pager adapter's onGiftSelected.
 */
package app.lime.audience

import com.cytalix.uselib.bianjava.PP_GiftConfigData

class GiftConfigLambda(
    private val owner: GiftPagerAdapter
) : (PP_GiftConfigData) -> Unit {

    override fun invoke(giftConfigData: PP_GiftConfigData) {
        owner.onGiftSelected.invoke(giftConfigData)
    }
}
