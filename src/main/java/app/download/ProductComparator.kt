package app.download

import com.cytalix.uselib.bianjava.PP_PPConfigData

/**
 * Order of the coin products in a recharge list: the special offers (productType 2) come before
 * the ordinary products (productType 1); the sort is stable, so each group keeps the server order.
 */
class ProductComparator : Comparator<PP_PPConfigData> {
    override fun compare(o1: PP_PPConfigData, o2: PP_PPConfigData): Int =
        o2.productType.compareTo(o1.productType)
}
