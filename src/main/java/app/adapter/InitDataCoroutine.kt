/*
 * Builds the rows of a PaymentListAdapter from pay configs. It decides which config types start
 * expanded, records which configs offer type-2 products, and filters and sorts each config's
 * products. It then submits the finished list on the main thread. execute must run inside a
 * coroutine, and it switches to Dispatchers.Main only for the writes to openStates and for
 * submitList.
 */
package app.adapter

import app.download.ProductComparator
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitDataCoroutine(
    private val payConfigs: List<PP_GlobalConfigData.PayConfig>,
    private val adapter: PaymentListAdapter
) {

    suspend fun execute() {
        var firstOpenIndex = -1
        val list = ArrayList<PaymentListAdapter.PaymentEntity>()
        for ((index, config) in payConfigs.withIndex()) {
            // Only the first config whose type is not 3 starts out open
            if (config.type != 3 && firstOpenIndex == -1) {
                // openStates belongs to the adapter, so it is written on the main thread.
                withContext(Dispatchers.Main) {
                    adapter.openStates[config.type] = true
                }
                firstOpenIndex = index
            }
            // This test runs before the filter below, so a config whose type-2 products are all
            // bought is still recorded in openedIds.
            if (config.products.firstOrNull { it.productType == 2 } != null) {
                adapter.openedIds.add(index)
            }
            // Type-1 products are always kept, type-2 products are kept only while not bought, and
            // every other type is dropped.
            val sortedProducts =
                config.products.filter { it.productType == 1 || (it.productType == 2 && !it.isBought) }
                    .sortedWith(ProductComparator())
            // Read by type, not by index, so every config that shares the opened type is also
            // marked open. For example, types [3, 1, 1, 2] open the configs at index 1 and index
            // 2.
            val isOpen = adapter.openStates[config.type] == true
            list.add(PaymentListAdapter.PaymentEntity(config, sortedProducts, isOpen))
        }
        withContext(Dispatchers.Main) {
            adapter.submitList(list)
        }
    }
}
