/*
 * Binds one price row for each PayConfig and attaches a debounced click to each row. Configs of
 * type 3 take their product from the product list in UserSession, using the first svip product id
 * with product type 9. Every other type uses its own first product of type 9. Each price is shown
 * as "$" followed by the number.
 */
package app.adapter

import app.base.BaseListAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.actions.UserSession
import app.billing.BillingConstants
import app.callbacks.ViewClickRouter
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ItemSvipPaymentBinding
import com.cytalix.uselib.bianjava.PP_GlobalConfigData.PayConfig

class PaymentAdapter(
    context: Context, val onItemClickListener: (PayConfig) -> Unit
) : BaseListAdapter<PayConfig, BaseListAdapter.BindingViewHolder<*>>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): BindingViewHolder<*> {
        return BindingViewHolder(
            ItemSvipPaymentBinding.inflate(
                inflater, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val payConfig = getItem(position)
        if (payConfig != null) {
            val context = context
            // The row's price texts depend on whether the config is type 3 and on the subscription
            // state.
            if (payConfig.type == 3) {
                val viewHolder = holder.binding as ItemSvipPaymentBinding
                if (payConfig.type == 3) {
                    val psvipList = UserSession.getProductList()
                    // When the list is missing or has no match, psvip is null and the hard-coded
                    // prices below are used instead.
                    val psvip = psvipList?.firstOrNull {
                        it.productId == BillingConstants.svipProductIds[0] && it.productType == 9
                    }
                    if (!BillingConstants.svipSubscribed) {
                        // If psvip is null this shows "$19.99", and the weekly price below shows
                        // "$12.99".
                        viewHolder.tvPriceOld.text = "$${(psvip?.oriPriceUSD ?: 19.99)}"
                        viewHolder.tvPriceOld.setVisible()
                        viewHolder.tvPrice.text = context.getString(
                            R.string.fs_svip_week, "$${(psvip?.priceUSD ?: 12.99)}"
                        )
                        viewHolder.tvSubContent.setVisible()
                    } else {
                        viewHolder.tvPriceOld.setGone()
                        viewHolder.tvPrice.text = context.getString(
                            R.string.fs_svip_week, "$${(psvip?.oriPriceUSD ?: 19.99)}"
                        )
                        viewHolder.tvSubContent.setGone()
                    }
                    viewHolder.tvPaymentName.text = context.getString(R.string.spd_payment_gg)
                }
            } else {
                val viewHolder = holder.binding as ItemSvipPaymentBinding
                if (payConfig.type != 3) {
                    val psvip = payConfig.products.firstOrNull { it.productType == 9 }
                    // If no type-9 product exists, this row's texts and visibility are left as
                    // they are.
                    if (psvip != null) {
                        viewHolder.tvPrice.text = context.getString(
                            if (psvip.baseCount == 30) R.string.fs_svip_month else R.string.fs_svip_week,
                            "$${psvip.priceUSD}"
                        )
                        viewHolder.tvPriceOld.setGone()
                        viewHolder.tvSubContent.setGone()
                        // A null title leaves the name text as it was.
                        payConfig.title?.let {
                            viewHolder.tvPaymentName.text =it
                        }
                    }
                }
            }
            (holder.binding as ItemSvipPaymentBinding).root.setDebouncedClickListener(
                ViewClickRouter(2, this@PaymentAdapter, payConfig)
            )
        }
    }
}
