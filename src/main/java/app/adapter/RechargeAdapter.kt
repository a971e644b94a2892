/*
 * Binds recharge product entries into item rows, choosing badges, countdown and background styling
 * from productType and priceUSD, and sends the current payConfig with the tapped entry. The owner
 * sets hasDiscount, payConfig and countdownText, then either rebinds rows fully or notifies with a
 * string payload. "PAYLOAD_COUNTDOWN_CHANGE" refreshes only the countdown text, and
 * "PAYLOAD_HAS_DISCOUNT" refreshes only the hot tag. Full binds record the positions of
 * special-offer and hot rows in two ordered sets.
 */
package app.adapter

import com.blankj.utilcode.util.StringUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import jm.NetProperty
import app.ui.gone
import app.ui.setDebouncedClickListener
import app.ui.visible

import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ItemRechargeNewBinding
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_PPConfigData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RechargeAdapter(  context: Context,
    scope: LifecycleCoroutineScope,
    val onItemClick:(PP_GlobalConfigData.PayConfig, PP_PPConfigData) -> Unit
) : BaseListAdapter<PP_PPConfigData, BaseListAdapter.BindingViewHolder<*>>(context) {
    /**
     * Used only to post the free-price text in onBindViewHolder.
     */
    val scope: CoroutineScope = scope
    var hasDiscount = false
    /**
     * Read when a row is clicked, not when it is bound, so assigning it later takes effect without
     * a rebind. While it is null, clicks do nothing.
     */
    var payConfig:PP_GlobalConfigData.PayConfig? = null
    /**
     * Copied into tvCountdown on bind. To show a new value, set it and then notify rows with the
     * countdown payload.
     */
    var countdownText = ""
    /**
     * LinkedHashSet keeps the first-bind order and ignores repeat adds when a row is rebound. This
     * class only adds to these sets.
     */
    val specialOfferPositions = LinkedHashSet<Int>()
    val hotPositions = LinkedHashSet<Int>()


    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BindingViewHolder<*> {
        return BindingViewHolder(ItemRechargeNewBinding.inflate(inflater,parent,false))
    }

    /**
     * The gradient is rebuilt after the text changes because the shader spans the measured text
     * width. For example, 120px of text gives a gradient from x=0 to 120, and CLAMP holds the end
     * color past that point.
     */
    override fun bindPayload(holder: BindingViewHolder<*>, position: Int, payload: Any) {
        super.bindPayload(holder, position, payload)
        if (payload == "PAYLOAD_COUNTDOWN_CHANGE") {
            val binding = holder.getBinding<ItemRechargeNewBinding>()
            binding.tvCountdown.text = countdownText
            
            val countdownTextWidth = binding.tvCountdown.paint.measureText(binding.tvCountdown.text.toString())
            binding.tvCountdown.paint.shader = LinearGradient(
                0f, 0f, countdownTextWidth, 0f,
                Color.parseColor("#FFAE00"),
                Color.parseColor("#FF8149"),
                Shader.TileMode.CLAMP
            )
            binding.tvCountdown.invalidate()

        }else if (payload == "PAYLOAD_HAS_DISCOUNT") {
            // Nothing is updated when getItem returns null. In this branch the hot tag shows only
            // when hasDiscount is true and the price equals 49.99f exactly.
            getItem(position)?.let {
                if (hasDiscount && it.priceUSD == 49.99f) {
                    holder.getBinding<ItemRechargeNewBinding>().tvTagHot.visible()
                }else{
                    holder.getBinding<ItemRechargeNewBinding>().tvTagHot.gone()
                }
            }

        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<*>,
        position: Int
    ) {
        getItem(position)?.let { dbCoinRecharge ->
            val binding = holder.getBinding<ItemRechargeNewBinding>()
            when(dbCoinRecharge.productType){
                2->{
                    // Prices are matched against float literals by exact equality. Only 4.99f gets
                    // the add-100-coins text; 0.99f and every other price get the special-offer
                    // text.
                    when(dbCoinRecharge.priceUSD){
                        4.99f->{
                            binding.tvSpecialOffer.visible()
                            binding.tvSpecialOffer.text = context.getString(R.string.recharge_add_100_coins)
                        }
                        0.99f->{
                            binding.tvSpecialOffer.visible()
                            binding.tvSpecialOffer.text = context.getString(R.string.recharge_special_offer)
                        }
                        else->{
                            binding.tvSpecialOffer.visible()
                            binding.tvSpecialOffer.text = context.getString(R.string.recharge_special_offer)
                        }
                    }

                    binding.llSpecialOffer.visible()
                    binding.tvCountdown.visible()
                    binding.tvCountdown.text = countdownText
                    
                    // Apply gradient shader to special offer text
                    val textWidth = binding.tvSpecialOffer.paint.measureText(binding.tvSpecialOffer.text.toString())
                    // The shader width comes from the text set just above, so the gradient covers
                    // exactly that string.
                    binding.tvSpecialOffer.paint.shader = LinearGradient(
                        0f, 0f, textWidth, 0f,
                        Color.parseColor("#FFAE00"),
                        Color.parseColor("#FF8149"),
                        Shader.TileMode.CLAMP
                    )
                    binding.tvSpecialOffer.invalidate()
                    
                    // Apply gradient shader to countdown text
                    val countdownTextWidth = binding.tvCountdown.paint.measureText(binding.tvCountdown.text.toString())
                    binding.tvCountdown.paint.shader = LinearGradient(
                        0f, 0f, countdownTextWidth, 0f,
                        Color.parseColor("#FFAE00"),
                        Color.parseColor("#FF8149"),
                        Shader.TileMode.CLAMP
                    )
                    binding.tvCountdown.invalidate()
                    
                    // This runs on every full bind of a productType 2 row, so a position is added
                    // the first time that row is bound.
                    specialOfferPositions.add(position)

                    binding.viewWindow.setBackgroundResource(R.drawable.bg_recharge_item_special_offer)
                    binding.viewBottomWindow.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1A1A1C"))
                }else->{
                // Other product types explicitly hide the offer views and reset the background and
                // tint. Without this, a recycled holder would keep a special-offer row's styling.
                binding.llSpecialOffer.gone()
                binding.tvCountdown.gone()
                    binding.viewWindow.setBackgroundResource(R.drawable.bg_recharge_item_normal)
                    binding.viewBottomWindow.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#3DD9C5"))
            }
            }

           // In the full bind the hot tag shows when hasDiscount is false and the price equals
           // 49.99f. Its else branch clears a tag left over from recycling.
           if(!hasDiscount && dbCoinRecharge.priceUSD == 49.99f){
               binding.tvTagHot.visible()
               hotPositions.add(position)
           }else{
               binding.tvTagHot.gone()
           }

            // Selects which level of the ivCoins drawable is shown.
            binding.ivCoins.setImageLevel(dbCoinRecharge.coinsIconLevel)
            binding.tvCoins.text = dbCoinRecharge.baseCount.toString()

            // The extra coins and their plus sign show only for a positive extraCount. Zero or a
            // negative value hides both.
            if (dbCoinRecharge.extraCount > 0) {
                binding.tvExtraAdd.visible()
                binding.tvExtraCoins.visible()
                binding.tvExtraCoins.text = dbCoinRecharge.extraCount.toString()
            } else {
                binding.tvExtraAdd.gone()
                binding.tvExtraCoins.gone()
            }

            // The free text is posted through scope on Main, so it is set after this bind returns.
            // tvOrgPrice is not touched in this branch and keeps whatever state the recycled
            // holder had.
            if (NetProperty.isSh() && payConfig != null && payConfig!!.type == 3) {
                scope.launch(Dispatchers.Main) {
                    binding.tvPrice.text = StringUtils.getString(R.string.p_free)
                }
            } else {
                // The price uses Float.toString. For example, priceUSD 4.99f becomes "$ 4.99".
                binding.tvPrice.text = "$ ${dbCoinRecharge.priceUSD}"
                // The original price is hidden when it equals the price or is 0. For example, a
                // price of 4.99 with an original of 9.99 shows "9.99".
                if (dbCoinRecharge.priceUSD == dbCoinRecharge.oriPriceUSD || dbCoinRecharge.oriPriceUSD == 0F) {
                    binding.tvOrgPrice.gone()
                } else {
                    binding.tvOrgPrice.visible()
                    binding.tvOrgPrice.text = dbCoinRecharge.oriPriceUSD.toString()
                }
            }
            // The listener is replaced on each bind and captures that bind's entry, so a click
            // always sends the entry currently shown.
            binding.root.setDebouncedClickListener {
                payConfig?.let { config -> onItemClick(config, dbCoinRecharge) }
            }
}
}
}
