/*
 * Tells DiffUtil how to diff PaymentListAdapter.PaymentEntity rows. Two entries are the same item
 * when their payConfig.type matches. Their contents match when the opened flag and the ordered
 * product ids are equal. getChangePayload returns a Bundle that flags which of those two parts
 * changed, for a partial rebind.
 */
package app.adapter

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.cytalix.uselib.bianjava.PP_PPConfigData

class ConfigDiffCallback : DiffUtil.ItemCallback<PaymentListAdapter.PaymentEntity>(){


    override fun areContentsTheSame(oldItem: PaymentListAdapter.PaymentEntity, newItem: PaymentListAdapter.PaymentEntity): Boolean {
        return hasSameProducts(oldItem.sortList,newItem.sortList) && oldItem.opened == newItem.opened
    }

    override fun areItemsTheSame(oldItem: PaymentListAdapter.PaymentEntity, newItem: PaymentListAdapter.PaymentEntity): Boolean {
        // Identity is keyed only on payConfig.type, so two entries with the same type are treated
        // as one row whose contents changed.
        return oldItem.payConfig.type == newItem.payConfig.type
    }
    override fun getChangePayload(
        oldItem: PaymentListAdapter.PaymentEntity,
        newItem: PaymentListAdapter.PaymentEntity
    ): Any? {
        val bundle = Bundle()
        if(oldItem.opened != newItem.opened ){
            bundle.putBoolean("check_open_state",true)
        }
        if(!hasSameProducts(oldItem.sortList,newItem.sortList)){
            bundle.putBoolean("update_product",true)
        }
        // The Bundle is returned even when no flag was added.
        return bundle
    }

    companion object{
        // Compares product ids position by position
        @JvmStatic
        fun hasSameProducts(oldProducts: List<PP_PPConfigData>, newProducts: List<PP_PPConfigData>): Boolean {
            // For example, [a, b] against [b, a] fails on index 0, while [a, b] against [a, b, c]
            // fails on size before any index is read.
            if(oldProducts.isEmpty() && newProducts.isEmpty()) return true
            if (oldProducts.size != newProducts.size) {
                return false
            }
            var same = true
            // The size check before the loop keeps newProducts[index] in range.
            oldProducts.forEachIndexed { index, oldProduct ->
                if (oldProduct.productId != newProducts[index].productId) {
                    same = false
                }
            }
            return same
        }
    }
}
