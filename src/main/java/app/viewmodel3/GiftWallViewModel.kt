package app.viewmodel3

import androidx.lifecycle.z_2
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.GiftWallEntity
import com.cytalix.uselib.bianjava.PagingData
import com.cytalix.uselib.bianjava.PrivateGiftEntity

class GiftWallViewModel : BaseViewModel() {

    /**
     * This is a mutable page counter exposed as a plain Java field, starting at 0.
     */
    @JvmField var pageNumber = 0

    /**
     * The page size is fixed at 20 entries.
     */
    val pageSize = 20

    val giftWallPages = z_2<PagingData<GiftWallEntity>>()

    /**
     * The Live getters return these same objects, not read-only views.
     */
    val giftWallPagesLive: z_2<PagingData<GiftWallEntity>>
        get() = giftWallPages

    val selectedGift = z_2<GiftWallEntity>()

    val selectedGiftLive: z_2<GiftWallEntity>
        get() = selectedGift

    val privateGiftEvent = z_2<RequestResult<PrivateGiftEntity>>()

    val privateGiftEventLive: z_2<RequestResult<PrivateGiftEntity>>
        get() = privateGiftEvent
}
