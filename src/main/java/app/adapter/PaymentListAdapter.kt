/*
 * Shows payment methods as rows, and each row holds its own three-column grid of products driven
 * by a RechargeItemAdapterV2. layoutType 1 gives a plain row whose grid is always shown. Any other
 * value gives a collapsible row whose header toggles it open or closed. Open state lives in
 * openStates, keyed by pay config type. A toggle is redrawn through a "check_open_state" Bundle
 * payload instead of a full rebind. countdownText and minCoins are held on this adapter and pushed
 * into the inner adapters on a full bind or by the "countdown_update", "update_min_coins" and
 * "update_product" payloads. All inner grids share one RecycledViewPool, which keeps up to 30
 * views of viewType 0.
 */
package app.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import app.language.LanguageUtils
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ItemRechargePaymentBinding
import com.cytalix.uilib.databinding.ItemRechargePaymentSingleBinding
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_PPConfigData
import decoration.SpaceItemDecoration
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ConcurrentSkipListSet

/**
 * 充值支付方式列表适配器（使用DiffUtil），支持按支付方式类型独立管理展开状态
 */
class PaymentListAdapter(
    context: Context,
    var scope: CoroutineScope,
    val layoutType: Int,
    var minCoins: Int,
    private val onPayClick: (PP_GlobalConfigData.PayConfig, PP_PPConfigData) -> Unit
) : ListAdapter<PaymentEntity, RecyclerView.ViewHolder>(
    ConfigDiffCallback()
) {

    /**
     * Fixed at 1, so collapsible rows take the level-1 background with black title text, and every
     * inner adapter is built with style 1.
     */
    private val style = 1

    // 共享的 RecycledViewPool，提升 RecyclerView 回收效率
    private val recycledPool = RecyclerView.RecycledViewPool().apply {
        // 为特定 viewType 设置最大缓存数（可选，提升特定类型性能）
        setMaxRecycledViews(0, 30)
    }


    /**
     * Positions that updateCountdown pushes text to, looked up in holdersByPosition; a concurrent
     * set, so iterating it does not fail if it is changed meanwhile.
     */
    val openedIds = ConcurrentSkipListSet<Int>()
    /**
     * Adapter position mapped to the inner adapter last bound there; each full bind overwrites the
     * entry for its position.
     */
    private val holdersByPosition = mutableMapOf<Int, RechargeItemAdapterV2>()


    /**
     * Keyed by payConfig.type, not by position, so rows sharing a type share one open state. A
     * missing key falls back to entity.opened on a full bind but counts as closed in the toggle
     * and payload paths.
     */
    val openStates = mutableMapOf<Int, Boolean>()

    /**
     * Cached so that rows bound later get the current text in onBindViewHolder.
     */
    var countdownText = ""  // 倒计时文本，实时更新

    /**
     * 更新倒计时显示
     */
    fun updateCountdown(countdownStr: String) {
        // Stored first so that rows not yet bound still pick up the new text when they bind.
        countdownText = countdownStr
        // 更新所有展开项的倒计时显示
        openedIds.forEach { position ->
            holdersByPosition[position]?.setCountdownText(countdownStr)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Each outer holder builds its inner grid and inner adapter exactly once; later binds only
     * feed that adapter new data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val context = parent.context
        val pool = recycledPool
        val callback = onPayClick
        val currentStyle = style

        // Single layout: it has no header toggle and no style branch.
        if (layoutType == 1) {
            val binding = ItemRechargePaymentSingleBinding.inflate(inflater, parent, false)
            binding.rvRechargeList.apply {
                // No item animator, so product updates are applied without change animations.
                setItemAnimator(null)
                layoutManager = GridLayoutManager(context, 3)
                // The decoration is added only at creation; adding it during bind would stack the
                // spacing on every rebind.
                addItemDecoration(
                    SpaceItemDecoration(
                        hSpacing = com.blankj.utilcode.util.SizeUtils.dp2px(5f),
                        vSpacing = com.blankj.utilcode.util.SizeUtils.dp2px(5f)
                    )
                )
                adapter = RechargeItemAdapterV2(currentStyle, scope, callback)
                // Nested scrolling is off so the outer list handles scroll gestures and the grid
                // does not scroll on its own.
                isNestedScrollingEnabled = false
                // The shared pool lets inner grids reuse each other's recycled product views.
                setRecycledViewPool(pool)
                setItemViewCacheSize(5)
            }
            return SinglePaymentViewHolder(binding)
        } else {
            val binding = ItemRechargePaymentBinding.inflate(inflater, parent, false)
            val viewHolder = PaymentViewHolder(binding)

            // Style 2 uses a level-2 background with white title text; every other style uses
            // level 1 with black text.
            when (currentStyle) {
                2 -> {
                    binding.viewBackground.setImageLevel(2)
                    // The safe call skips the level change when the view has no background
                    // drawable.
                    binding.viewBackground.background?.level = 2
                    binding.tvPaymentName.setTextColor(context.getColor(R.color.white))
                }

                else -> {
                    binding.viewBackground.setImageLevel(1)
                    binding.viewBackground.background?.level = 1
                    binding.tvPaymentName.setTextColor(context.getColor(R.color.black))

                }
            }

            binding.rvRechargeList.apply {
                setItemAnimator(null)
                layoutManager = GridLayoutManager(context, 3)
                addItemDecoration(
                    SpaceItemDecoration(
                        hSpacing = com.blankj.utilcode.util.SizeUtils.dp2px(5f),
                        vSpacing = com.blankj.utilcode.util.SizeUtils.dp2px(5f)
                    )
                )
                adapter = RechargeItemAdapterV2(currentStyle, scope, callback)
                isNestedScrollingEnabled = false
                setRecycledViewPool(pool)
                setItemViewCacheSize(5)
            }

            binding.spaceTopInfo.setDebouncedClickListener {
                // The position is NO_POSITION while the holder is being removed or awaits layout;
                // the click is then ignored.
                val pos = viewHolder.absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?: return@setDebouncedClickListener
                // Example: with no entry for type 3, next is true and gets stored; a second click
                // stores false. Every row of that type changes state, but only this position is
                // notified.
                val next = !(openStates[getItem(pos).payConfig.type] ?: false)
                openStates[getItem(pos).payConfig.type] = next

                // When open, the arrow turns 180 degrees for supportedLanguages[1] and -180 for
                // any other language; when closed, it returns to 0.
                val rotation =
                    if (next)
                        if (LanguageUtils.getLanguage2() == LanguageUtils.supportedLanguages[1]) 180f else -180f
                    else 0f

                // No animation starts if the arrow is already at the target angle.
                if (binding.ivPaymentNav.rotation != rotation) {
                    binding.ivPaymentNav.animate().rotation(rotation).setDuration(200).start()
                }
                // The Bundle payload sends the update to the partial-bind branch, which shows or
                // hides the content and works out the same arrow angle.
                notifyItemChanged(pos, Bundle().apply { putBoolean("check_open_state", true) })
            }

            return viewHolder
        }
    }

    /**
     * Full bind, reached through the payload overload when no payload is present.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = getItem(position)
        val payConfig = entity.payConfig

        if (holder is PaymentViewHolder) {
            val binding = holder.binding
            binding.tvPaymentName.text = payConfig.title
            binding.ivPaymentIcon.loadImageWithOptions(
                payConfig.iconUrl
            )

            // 显示并设置折扣标识
            val discount = payConfig.discount
            // Example: a discount of 15 gives "+15%". The text is set even when the badge is
            // hidden, which happens for zero or less.
            val discountText = "+$discount%"
            binding.tvPaymentDiscount.visibility = if (discount > 0) View.VISIBLE else View.GONE
            binding.tvPaymentDiscount.text = discountText

            // A full bind reads openStates, falling back to entity.opened; the toggle payload reads openStates.
            if (openStates[payConfig.type] ?: entity.opened) {
                binding.groupContent.visibility = View.VISIBLE
                // Selection state switches the background drawable to its selected look while
                // open.
                binding.viewBackground.isSelected = true
                // The angle is set directly here with no animation, so freshly bound rows show the
                // arrow already in place.
                binding.ivPaymentNav.rotation =
                    if (LanguageUtils.getLanguage2() == LanguageUtils.supportedLanguages[1]) {
                        180f
                    } else {
                        -180f
                    }
            } else {
                binding.groupContent.visibility = View.GONE
                binding.viewBackground.isSelected = false
                binding.ivPaymentNav.rotation = 0f
            }

            (binding.rvRechargeList.adapter as? RechargeItemAdapterV2)?.let { adapter ->
                holdersByPosition[position] = adapter
                // The inner adapter receives the row's config together with the current minCoins
                // every time the row is fully bound.
                adapter.updateProducts(payConfig, minCoins)
                adapter.setCountdownText(countdownText)
            }
        } else if (holder is SinglePaymentViewHolder) {
            val binding = holder.binding
            // The top padding is 13dp when any product has productType 2, otherwise 0. Both cases
            // set it, so a recycled holder never keeps the previous row's padding.
            payConfig.products.find { it.productType == 2 }?.let {
                val top = com.blankj.utilcode.util.SizeUtils.dp2px(13f)
                binding.rvRechargeList.setPadding(
                    binding.rvRechargeList.paddingLeft,
                    top,
                    binding.rvRechargeList.paddingRight,
                    binding.rvRechargeList.paddingBottom
                )
            } ?: let {
                binding.rvRechargeList.setPadding(
                    binding.rvRechargeList.paddingLeft,
                    0,
                    binding.rvRechargeList.paddingRight,
                    binding.rvRechargeList.paddingBottom
                )
            }

            (binding.rvRechargeList.adapter as? RechargeItemAdapterV2)?.let { adapter ->
                holdersByPosition[position] = adapter
                adapter.updateProducts(payConfig, minCoins)
                adapter.setCountdownText(countdownText)
            }

        }
    }

    /**
     * 重写局部更新方法：处理payloads，优先更新局部区域
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads go to super, which calls the two-argument onBindViewHolder above.
        if (payloads.isEmpty()) {
            // 无payloads：执行全局更新（首次绑定或数据变化导致的全量更新）
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 有payloads：根据类型执行局部更新
            payloads.forEach { payload ->
                when (payload) {
                    is Bundle -> {
                        // Only the first matching key in a Bundle is handled: "update_product"
                        // takes priority over "check_open_state".
                        when {
                            // 产品数据更新
                            payload.containsKey("update_product") -> {
                                if (holder is PaymentViewHolder) {
                                    // 从RecyclerView中获取内部Adapter并更新
                                    val rechargeAdapter = holder.binding.rvRechargeList.adapter as? RechargeItemAdapterV2
                                    // Uses the current item's config, so product changes appear
                                    // without rebinding the header.
                                    rechargeAdapter?.updateProducts(getItem(position).payConfig, minCoins)
                                } else if (holder is SinglePaymentViewHolder) {
                                    // 从RecyclerView中获取内部Adapter并更新
                                    val rechargeAdapter = holder.binding.rvRechargeList.adapter as? RechargeItemAdapterV2
                                    rechargeAdapter?.updateProducts(getItem(position).payConfig, minCoins)
                                }
                            }

                            // 状态变化（展开/折叠）
                            payload.containsKey("check_open_state") -> {
                                if (holder is PaymentViewHolder) {
                                    val payConfig = getItem(position).payConfig
                                    // Unlike the full bind, a missing entry counts as closed here,
                                    // whatever entity.opened holds.
                                    val isOpen = openStates[payConfig.type] ?: false
                                    holder.binding.apply {
                                        groupContent.visibility = if (isOpen) View.VISIBLE else View.GONE

                                        val rotation =
                                            if (isOpen)
                                                if (LanguageUtils.getLanguage2() == LanguageUtils.supportedLanguages[1]) 180f else -180f
                                            else 0f

                                        if (ivPaymentNav.rotation != rotation) {
                                            ivPaymentNav.animate()
                                                .rotation(rotation)
                                                .setDuration(200L)
                                                .start()
                                        }

                                    }
                                }
                            }
                        }
                    }

                    // 倒计时更新
                    "countdown_update" -> {
                        // The payload is only a signal; the text comes from countdownText on this
                        // adapter.
                        if (holder is PaymentViewHolder) {
                            // 更新内部Adapter的倒计时文本（局部更新子列表）
                            (holder.binding.rvRechargeList.adapter as? RechargeItemAdapterV2)?.setCountdownText(countdownText)
                        } else if (holder is SinglePaymentViewHolder) {
                            // 更新内部Adapter的倒计时文本（局部更新子列表）
                            (holder.binding.rvRechargeList.adapter as? RechargeItemAdapterV2)?.setCountdownText(countdownText)
                        }
                    }

                    // 最小金币更新
                    "update_min_coins" -> {
                        // Reuses the config the inner adapter already holds; if it has none yet,
                        // nothing changes.
                        if (holder is PaymentViewHolder) {
                            // 仅更新内部Adapter的最小金币数（局部更新子列表）
                            (holder.binding.rvRechargeList.adapter as? RechargeItemAdapterV2)?.let { adapter ->
                                adapter.payConfig?.let { config ->
                                    adapter.updateProducts(config, minCoins)
                                }
                            }
                        } else if (holder is SinglePaymentViewHolder) {
                            // 仅更新内部Adapter的最小金币数（局部更新子列表）
                            (holder.binding.rvRechargeList.adapter as? RechargeItemAdapterV2)?.let { adapter ->
                                adapter.payConfig?.let { config ->
                                    adapter.updateProducts(config, minCoins)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * ViewHolder 缓存视图引用
     */
    class PaymentViewHolder(val binding: ItemRechargePaymentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the single layout, which has no header, icon or discount views.
     */
    class SinglePaymentViewHolder(val binding: ItemRechargePaymentSingleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 数据实体类，包含展开状态
     */
    data class PaymentEntity(
        val payConfig: PP_GlobalConfigData.PayConfig,
        val sortList: List<PP_PPConfigData>,
        var opened: Boolean
    )

}
