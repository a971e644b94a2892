/*
 * Keeps gift wall paging state for a view: a page counter under two names, a fixed page size, and
 * LiveData for pages, the selected gift and the private gift result, each also exposed through a
 * getter that returns the same object.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.GiftWallEntity
import com.cytalix.uselib.bianjava.PagingData
import com.cytalix.uselib.bianjava.PrivateGiftEntity

class GiftWallViewModel : BaseViewModel() {

    @JvmField var pageNumber = 0

    /** The page counter under the name the gift wall list resets it by. */
    var pageIndex: Int
        get() = pageNumber
        set(value) {
            // Writes go straight to pageNumber, so both names always read the same value.
            pageNumber = value
        }

    /**
     * Page size is fixed at 20 items per request.
     */
    val pageSize = 20

    val giftWallPages = MutableLiveData<PagingData<GiftWallEntity>>()

    val giftWallPagesLive: MutableLiveData<PagingData<GiftWallEntity>>
        get() = giftWallPages

    val selectedGift = MutableLiveData<GiftWallEntity>()

    val selectedGiftLive: MutableLiveData<GiftWallEntity>
        get() = selectedGift

    val privateGiftEvent = MutableLiveData<RequestResult<PrivateGiftEntity>>()

    val privateGiftEventLive: MutableLiveData<RequestResult<PrivateGiftEntity>>
        get() = privateGiftEvent
}
