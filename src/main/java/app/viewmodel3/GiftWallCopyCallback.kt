package app.viewmodel3

import com.cytalix.uselib.bianjava.GiftWallEntity

// Copies name, price and icon of [entity] onto the received gift wall entry.
class GiftWallCopyCallback(
    private val entity: GiftWallEntity,
    private val viewModel: PersonDetailViewModel,
) : Function1<GiftWallEntity?, Unit> {
    override fun invoke(giftName: GiftWallEntity?) {
        // A null result is dropped and nothing is posted.
        val entity = giftName ?: return
        val source = this.entity
        val giftIcon = source.giftIcon
        val entityAcc = source.giftPrice
        // Only name, price and icon come from the source, and every other field keeps its received
        // value.
        entity.giftName = source.giftName
        entity.giftPrice = entityAcc
        entity.giftIcon = giftIcon
        viewModel.giftWallLiveData.postValue(entity)
    }
}
