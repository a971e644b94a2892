package app.viewmodel3

import com.cytalix.uselib.bianjava.GiftWallEntity
import com.cytalix.uselib.bianjava.PagingData
import kotlin.jvm.internal.Lambda

// Merges a fetched gift wall page into the current data and posts the result.
internal class FetchPageLauncher(
    @JvmField val viewModel: GiftWallViewModel,
    @JvmField val requestPage: Int
) : Lambda<Unit>(1), Function1<List<GiftWallEntity>?, Unit> {
    override fun invoke(list: List<GiftWallEntity>?) {
        viewModel.launchIO {
            val newList: ArrayList<GiftWallEntity> = ArrayList()
            val oldData: List<GiftWallEntity>? = viewModel.giftWallPagesLive.value?.list
            // Page 0 drops existing data, while later pages append to it.
            if (oldData != null && requestPage > 0) {
                newList.addAll(oldData)
            }

            // Set when fewer items than the page size came back.
            var noMore = false
            // A null list keeps the old data and leaves noMore false.
            if (list != null) {
                // Advances by item count, not by one: two pages of 20 items move pageNumber from 0
                // to 40.
                viewModel.pageNumber = viewModel.pageNumber + list.size
                newList.addAll(list)
                if (list.size < viewModel.pageSize) {
                    noMore = true
                }
            }

            val newData = PagingData<GiftWallEntity>(newList, noMore)
            viewModel.giftWallPages.postValue(newData)
        }
    }
}
