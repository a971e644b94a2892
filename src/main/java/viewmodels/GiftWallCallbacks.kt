package viewmodels

import app.viewmodel3.FetchPageLauncher
import app.viewmodel3.GiftWallViewModel
import com.cytalix.uselib.bianjava.GiftWallEntity

/**
 * A gift's details arrived: name, price and icon come from the tapped [entity] (as
 * GiftWallCopyCallback does) and the result is posted as the selected gift, which opens its
 * details dialog. kind is the click site (0, the gift wall list).
 */
class GiftWallDetailsCallback(
    private val kind: Int,
    private val entity: GiftWallEntity,
    private val viewModel: GiftWallViewModel
) : (GiftWallEntity?) -> Unit {
    override fun invoke(result: GiftWallEntity?) {
        // A null result is dropped and nothing is posted.
        val details = result ?: return
        details.giftName = entity.giftName
        details.giftPrice = entity.giftPrice
        details.giftIcon = entity.giftIcon
        viewModel.selectedGift.postValue(details)
    }
}

/** A gift wall page arrived for request page [page]: merged and posted as FetchPageLauncher does. */
class GiftWallPageCallback(
    private val viewModel: GiftWallViewModel,
    private val page: Int
) : (List<GiftWallEntity>?) -> Unit {
    override fun invoke(list: List<GiftWallEntity>?) {
        FetchPageLauncher(viewModel, page).invoke(list)
    }
}
