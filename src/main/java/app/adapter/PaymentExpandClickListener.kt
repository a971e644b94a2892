/*
 * Toggles one payment-method row between expanded and collapsed when it is tapped, working inside
 * the scopes of the view holder, its adapter and the row binding. The row's state lives in the
 * item's opened flag and is copied into the adapter's openStates under the payment config type.
 * The arrow rotation, the content group visibility and the background selection all follow from
 * that state. Expanding also sends a tracking event.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker2
import app.language.LanguageUtils
import com.cytalix.uilib.databinding.ItemRechargePaymentBinding

class PaymentExpandClickListener(
    private val viewHolder: PaymentListAdapter.PaymentViewHolder,
    private val adapter: PaymentListAdapter,
    private val binding: ItemRechargePaymentBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {

        with(viewHolder) {
            with(adapter) {
                with(binding) {
                    // 1. 获取安全位置
                    val position = bindingAdapterPosition
                    // Skips taps on rows that are being removed or whose position lies outside the
                    // current list, so getItem never reads past the end.
                    if (position != RecyclerView.NO_POSITION && position < itemCount) {
                        val item = getItem(position)
                        val payConfig = item.payConfig

                        val opened = item.opened
                        // 根据数据模型的状态来判断，而不是 Group 的可视性
                        if (opened) {
                            // 当前是展开状态，执行收起逻辑
                            item.opened = false
                            openStates.put(payConfig.type, false)

                            ivPaymentNav.animate()
                                .setDuration(200)
                                .rotation(0F)
                                .start()

                            groupContent.visibility = View.GONE
                            viewBackground.isSelected = false
                        } else {
                            // 当前是收起状态，执行展开逻辑
                            item.opened = true
                            openStates.put(payConfig.type,true)

                            // The arrow turns to 180 degrees for the language equal to
                            // supportedLanguages[1] and to -180 for any other language; collapsing
                            // returns it to 0 in both cases.
                            ivPaymentNav.animate()
                                .setDuration(200)
                                .rotation(
                                    if (LanguageUtils.getLanguage2() == LanguageUtils.supportedLanguages[1]) {
                                        180F
                                    } else {
                                        -180F
                                    }
                                )
                                .start()

                            groupContent.visibility = View.VISIBLE
                            viewBackground.isSelected = true
                            EventTracker2.trackEventWithType("view_purchase_method", payConfig.title.toString())
                        }
                    }
                }
            }
        }

    }

}
