package app.adapter

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.cytalix.uselib.bianjava.PP_PPConfigData

class ConfigDiffCallback : DiffUtil.ItemCallback<AppContainer.ConfigItem>(){


    override fun areContentsTheSame(oldItem: AppContainer.ConfigItem, newItem: AppContainer.ConfigItem): Boolean {
        return hasSameProducts(oldItem.products,newItem.products) && oldItem.opened == newItem.opened
    }

    override fun areItemsTheSame(oldItem: AppContainer.ConfigItem, newItem: AppContainer.ConfigItem): Boolean {
        // Rows are matched by config type alone, so two configs of the same type count as the same
        // row.
        return oldItem.config.type == newItem.config.type
    }
    override fun getChangePayload(
        oldItem: AppContainer.ConfigItem,
        newItem: AppContainer.ConfigItem
    ): Any? {
        val bundle = Bundle()
        if(oldItem.opened != newItem.opened ){
            bundle.putBoolean("check_open_state",true)
        }
        if(!hasSameProducts(oldItem.products,newItem.products)){
            bundle.putBoolean("update_product",true)
        }
        // This is only reached when contents differ, so at least one of the two flags is always
        // set.
        return bundle
    }

    companion object{
        // Compares product ids position by position
        @JvmStatic
        fun hasSameProducts(oldProducts: List<PP_PPConfigData>, newProducts: List<PP_PPConfigData>): Boolean {
            if(oldProducts.isEmpty() && newProducts.isEmpty()) return true
            if (oldProducts.size != newProducts.size) {
                return false
            }
            var same = true
            // Order matters: [A, B] and [B, A] are different, and only product ids are compared.
            oldProducts.forEachIndexed { index, oldProduct ->
                if (oldProduct.productId != newProducts[index].productId) {
                    same = false
                }
            }
            return same
        }
    }
}
