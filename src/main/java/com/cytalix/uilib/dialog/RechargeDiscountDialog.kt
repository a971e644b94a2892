/*
 * Shows one recharge product offer and, on the buy tap, hands that product to the billing manager.
 * setupContent picks the product from the first pay config, fills the price and count text,
 * records a show event and wires the close, backdrop and buy taps. With an anchorView, closing
 * takes two passes: the first dismiss starts animateDismiss and returns, and the animation's end
 * listener calls dismiss again, which then reaches super.dismiss. The animating and
 * dismissRequested flags carry that state between the passes.
 */
package com.cytalix.uilib.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.loading.LoadingController
import com.cytalix.uselib.databinding.DialogRechargeDiscountBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import app.ui.setDebouncedClickListener
import app.actions.UserSession
import kotlinx.coroutines.launch
import app.language.LanguageUtils
import org.json.JSONObject
import app.billing.getManager
import app.analytics.EventTracker2
import app.download.ProductComparator

class RechargeDiscountDialog(
    private val activity: Activity,
    private val productIndex: Int = ZERO_VALUE,
    private val anchorView: View? = null,
    private val from: String = "",
) : ViewBindingDialog<DialogRechargeDiscountBinding>(activity) {

    companion object {
        private const val ZERO_VALUE = 0
    }

    private val lazyPaymentClient by lazy { LoadingController() }

    private var animating = false
    private var dismissRequested = false

    /**
     * Without anchorView this closes at once. With it, the first call only starts the animation,
     * calls during the animation return early, and the call from onAnimationEnd finds
     * dismissRequested set and animating false, so it closes. Any exception is printed and
     * swallowed.
     */
    override fun dismiss() {
        try {
            if (anchorView != null) {
                if (!dismissRequested) {
                    dismissRequested = true
                    animateDismiss(window?.decorView)
                    return
                }
                if (animating) return
            }
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setupContent() {
        if (anchorView == null) setCancelable(false)

        val binding = viewBinding
        if (anchorView != null) {
            setDebouncedClickListener({
                dismiss()
            }, binding.viewRoot)
        }
        setDebouncedClickListener({
            dismiss()
        }, binding.ivClose)

        // If the config, its first entry or the product at productIndex is missing, nothing below
        // runs: the texts are not set, no event is sent and the buy tap is not wired.
        UserSession.globalConfig()?.gainPayConfigs()?.getOrNull(ZERO_VALUE)?.let { selectedLocal ->
            val product = selectedLocal.products.filter {
                // Type 1 products are always kept and type 2 only while not bought. They are
                // sorted with ProductComparator before productIndex picks one.
                it.productType == 1 || (it.productType == 2 && !it.isBought)
            }.sortedWith(ProductComparator()).getOrNull(productIndex) ?: return
            binding.tvBuy.text =
                if (LanguageUtils.isArabic()) "${product.priceUSD}$" else "$${product.priceUSD}"
            binding.tvExtraNumber.text = (product.baseCount + product.extraCount).toString()
            val discount = product.priceUSD.toString()
            val json = JSONObject()
            json.put("from", from)
            json.put("discount", discount)
            EventTracker2.trackEvent("show_live_package", json)
            setDebouncedClickListener({
                dismiss()
                lazyPaymentClient.startLoading()
                // startLoading is called before this check either way. The billing flow starts
                // only when isInit returns true and the activity is a LifecycleOwner.
                val isSucceed = getManager().isInit(selectedLocal, product)
                if (isSucceed) {
                    (activity as? LifecycleOwner)?.lifecycleScope?.launch {
                        getManager()
                            .launchBillingFlow(activity, "RechargeDiscount", from, product.productId)
                    }
                }
            }, binding.tvBuy)
        }
    }

    /**
     * Fades the decor view to 0 and scales it to 0.1, all over 300 ms at once, with the pivot
     * taken from the anchor's screen position. anchorView!! holds because dismiss only calls this
     * when anchorView is non-null.
     */
    private fun animateDismiss(view: View?) {
        if (animating) return
        //透明动画
        val alphaAnimator = ObjectAnimator.ofFloat(view, "Alpha", 1f, 0f).setDuration(300)
        //缩放动画
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.1f).setDuration(300)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.1f).setDuration(300)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator)
        val location = IntArray(2)
        anchorView!!.getLocationOnScreen(location)
        view?.pivotX = location[0].toFloat()
        view?.pivotY = location[1].toFloat()

        //监听动画开始与结束
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Cleared before dismiss, so the re-entrant call passes the animating guard and
                // reaches super.dismiss.
                animating = false
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animating = true
            }
        })
        animatorSet.start()
    }
}
