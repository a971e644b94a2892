/*
 * Shows the coin products of one payment config as a selectable list and redraws parts of rows
 * when the countdown or badges change. updateProducts filters, sorts and trims the products,
 * records the indexes of special offers and of 49.99 products, then submits the list.
 * setCountdownText later refreshes only the recorded special rows through a payload. Views are
 * styled by windowStyle when a holder is created and fully bound in onBindViewHolder. payConfig
 * and hasSpecialOffer come from updateProducts, so it must run before rows are bound.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.billing.GPayManager
import app.callbacks.ClickDispatcher
import app.download.ProductComparator
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ItemRechargeV2Binding
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_PPConfigData
import jm.NetProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.BaseListAdapter
import ui.SubmitListCallback

// 内购选择
class RechargeItemAdapterV2(
    val windowStyle: Int,
    val scope: CoroutineScope,
    val onPurchaseClick: (payConfig: PP_GlobalConfigData.PayConfig, product: PP_PPConfigData) -> Unit
) :
    ListAdapter<PP_PPConfigData, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<PP_PPConfigData>() {
        /**
         * Items match by productId and are always reported as unchanged, so a diff never rebinds a
         * product whose id stays the same; changes to its fields show only after an explicit
         * notify.
         */
        override fun areItemsTheSame(oldItem: PP_PPConfigData, newItem: PP_PPConfigData): Boolean {
            return oldItem.productId == newItem.productId
        }

        override fun areContentsTheSame(oldItem: PP_PPConfigData, newItem: PP_PPConfigData): Boolean {
            return true
        }
    }) {

    // Last config passed to updateProducts; its type selects the store price lookup in
    // onBindViewHolder.
    var payConfig: PP_GlobalConfigData.PayConfig? = null

    //是否有特惠
    var hasSpecialOffer = false

    // 倒计时
    private var countdownText: String = ""

    // 特惠商品和热销商品所在的位置
    val specialPositions = java.util.concurrent.ConcurrentSkipListSet<Int>()
    // Indexes of 49.99 products in the submitted list; specialPositions holds the special offer
    // indexes, and updateProducts rebuilds both sets on every call.
    val hotPositions = java.util.concurrent.ConcurrentSkipListSet<Int>()

    /**
     * 更新商品列表
     */
    fun updateProducts(
        payConfig: PP_GlobalConfigData.PayConfig,
        needCoinCount: Int
    ) {
        this.payConfig = payConfig

        // Keeps every type 1 product and only the type 2 products not yet bought, ordered by
        // ProductComparator.
        val rechargeProducts = payConfig.products
            .filter { it.productType == 1 || (it.productType == 2 && !it.isBought)  }
            .sortedWith(ProductComparator())

        val fiteredProducts = mutableListOf<PP_PPConfigData>()

        // With a positive need, only products whose base plus extra coins cover it are kept. For
        // example, a need of 300 against 100+0, 200+50 and 500+100 keeps only 500+100. If no
        // product covers it, only the first sorted product is shown, and an empty source list
        // stays empty.
        if (needCoinCount > 0) {
            val filteredProducts = rechargeProducts.filter {
                (it.baseCount + it.extraCount) >= needCoinCount
            }
            if (filteredProducts.isEmpty()) {
                rechargeProducts.firstOrNull()?.let {
                    fiteredProducts.add(it)
                }
            } else {
                fiteredProducts.addAll(filteredProducts)
            }
        } else {
            fiteredProducts.addAll(rechargeProducts)
        }

        // Decided on the trimmed list, so a special offer removed by the coin need does not hide
        // the hot badge.
        hasSpecialOffer = fiteredProducts.firstOrNull { it.productType == 2 } != null

        specialPositions.clear()
        hotPositions.clear()
        fiteredProducts.forEachIndexed { index, item ->
            if (item.productType == 2) {
                specialPositions.add(index)
            }
            if (item.priceUSD == 49.99F) {
                hotPositions.add(index)
            }
        }
        submitList(fiteredProducts, SubmitListCallback(this, 2))
    }

    // Stores the text for later full binds and sends the countdown payload only to special offer
    // rows, so other rows are not rebound.
    fun setCountdownText(countdownStr: String) {
        countdownText = countdownStr
        specialPositions.forEach {
            // 指定刷新
            notifyItemChanged(it, "PAYLOAD_COUNTDOWN_CHANGE")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val viewBinding =
            ItemRechargeV2Binding.inflate(LayoutInflater.from(context), parent, false)
        val result =  BaseListAdapter.BindingViewHolder(viewBinding)
        // windowStyle 2 selects level 2 window drawables and white coin text; any other value
        // selects level 1 and black. This runs once per holder, since windowStyle cannot change.
        if (windowStyle == 2) {
            viewBinding.run {
                viewWindow.setImageLevel(2)
                viewWindow.background?.level = 2
                viewBottomWindow.setImageLevel(2)
                viewBottomWindow.background?.level = 2
                tvCoinsCount.setTextColor(context.getColor(R.color.white))
                tvCountdownTime.setTextColor(context.getColor(R.color.color_9bffc3))
            }
        } else {
            viewBinding.run {
                viewWindow.setImageLevel(1)
                viewWindow.background?.level = 1
                viewBottomWindow.setImageLevel(1)
                viewBottomWindow.background?.level = 1
                tvCoinsCount.setTextColor(context.getColor(R.color.black))
                tvCountdownTime.setTextColor(context.getColor(R.color.color_ff7809))
            }
        }

        viewBinding.root.setDebouncedClickListener(
            ClickDispatcher(
                2,
                result,
                this
            )
        )
        return result
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // With no payload, super routes to the two-argument onBindViewHolder for a full bind.
        // Otherwise each payload redraws only its own view, and the rest of the row keeps what was
        // bound earlier.
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach { pl ->
                if (pl == "PAYLOAD_COUNTDOWN_CHANGE") {
                    val viewBinding = (holder as BaseListAdapter.BindingViewHolder<*>)
                        .binding as ItemRechargeV2Binding
                    viewBinding.tvCountdownTime.text = countdownText
                } else if (pl == "PAYLOAD_HAS_DISCOUNT") {
                    val item = getItem(position)
                    val viewBinding = (holder as BaseListAdapter.BindingViewHolder<*>)
                        .binding as ItemRechargeV2Binding
                    if (!hasSpecialOffer && item.priceUSD == 49.99F) {
                        viewBinding.tvHot.setVisible()
                    } else {
                        viewBinding.tvHot.setGone()
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewBinding =
            (holder as BaseListAdapter.BindingViewHolder<*>).binding as ItemRechargeV2Binding

        val context = viewBinding.root.context
        val item = getItem(position)

        // Special offers get the selected background, an offer label and the countdown, and their
        // price colours are black and color_bla_30 whatever the windowStyle.
        if (item.productType == 2) {
            viewBinding.root.isSelected = true
            viewBinding.tvSpecialOffer.setVisible()
            // A 4.99 special offer shows the recharge_add_100_coins string; every other price,
            // 0.99 included, shows recharge_special_offer.
            when (item.priceUSD) {
                4.99F -> {
                    viewBinding.tvSpecialOffer.text =
                        context.getString(R.string.recharge_add_100_coins)
                }

                0.99F -> {
                    viewBinding.tvSpecialOffer.text =
                        context.getString(R.string.recharge_special_offer)
                }

                else -> {
                    viewBinding.tvSpecialOffer.text =
                        context.getString(R.string.recharge_special_offer)
                }
            }
            viewBinding.tvCountdownTime.setVisible()
            viewBinding.tvCountdownTime.text = countdownText

            viewBinding.tvPrice.setTextColor(context.getColor(R.color.black))
            viewBinding.tvOldPrice.setTextColor(context.getColor(R.color.color_bla_30))
        } else {
            // Every field set in the special branch is reset here, because holders are reused
            // between special rows and regular rows.
            viewBinding.root.isSelected = false
            viewBinding.tvSpecialOffer.setGone()
            viewBinding.tvCountdownTime.setGone()

            val coinCountColor = if (windowStyle == 2) R.color.white else R.color.black
            viewBinding.tvPrice.setTextColor(context.getColor(coinCountColor))

            val subTextColor =
                if (windowStyle == 2) R.color.color_w_30 else R.color.color_bla_30
            viewBinding.tvOldPrice.setTextColor(context.getColor(subTextColor))
        }

        //当有特惠商品时，热销商品由特惠商品代替
        if (!hasSpecialOffer && item.priceUSD == 49.99F) {
            viewBinding.tvHot.setVisible()
        } else {
            viewBinding.tvHot.setGone()
        }

        viewBinding.run {
            ivCoins.setImageLevel(item.getCoinsIconLevel())
            tvCoinsCount.text = item.baseCount.toString()
            // The extra label reads +extraCount, for example +50, and shows only when the extra
            // amount is positive.
            if (item.extraCount > 0) {
                tvCoinsExtra.setVisible()
                tvCoinsExtra.text = "+${item.extraCount}"
            } else {
                tvCoinsExtra.setGone()
            }
        }

        //设置金额
        if (NetProperty.isSh() && payConfig?.type == 3) {
            // For config type 3 while NetProperty.isSh() is true, the old price is hidden and the
            // price text comes from GPayManager asynchronously on the main dispatcher. A null
            // result falls back to the USD price, for example US$ 4.99.
            viewBinding.run {
                tvOldPrice.setGone()

                scope.launch(Dispatchers.Main) {
                    val localPrice =
                        GPayManager.getManager().queryProductPrice(item.productId)
                    tvPrice.text = localPrice ?: "US$ ${item.priceUSD}"
                }
            }
        } else {
            viewBinding.run {
                tvPrice.text = "$ ${item.priceUSD}"
                // The old price is hidden when it equals the current price or is 0; for example, a
                // price of 4.99 with an old price of 9.99 shows 9.99 beside $ 4.99.
                if (item.priceUSD == item.oriPriceUSD || item.oriPriceUSD == 0F) {
                    tvOldPrice.setGone()
                } else {
                    tvOldPrice.setVisible()
                    tvOldPrice.text = "${item.oriPriceUSD}"
                }
            }
        }
    }
}
