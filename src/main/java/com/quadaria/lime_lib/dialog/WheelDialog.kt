/*
 * Wheel dialog driven by two callbacks. A tap on the start area asks startBlock, and only a true
 * result makes the start area unclickable, blocks cancelling and sets isSpinning. A tap while
 * spinning calls stopSpin. When the wheel reports its result, both locks are lifted, endBlock gets
 * the result text and the dialog closes.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import com.quadaria.lime_lib.databinding.DialogWheelBinding
import com.cytalix.uselib.dialog.ViewBindingDialog

/**
 * 转盘弹窗
 */
class WheelDialog(
    context: Context,
    val startBlock:() -> Boolean,
    private val endBlock:(String) -> Unit
) : ViewBindingDialog<DialogWheelBinding>(context) {
    var isSpinning :Boolean = false
    override fun setupContent() {
        viewBinding.wheelView.setShowResultCompleteCallback {
            viewBinding.layoutStart.setClickable(true)
            setCancelable(true)
            endBlock(it)
            // isSpinning is cleared after endBlock runs, so isRunning still reads true inside
            // endBlock.
            isSpinning = false //动画执行完毕的
            dismiss()
        }
        viewBinding.layoutStart.setOnClickListener {
            //开始转
            if (!isSpinning){
                if (startBlock()){
                    viewBinding.layoutStart.setClickable(false)
                    setCancelable(false)
                    isSpinning = true
                }
            } else {
                //结束转
                viewBinding.wheelView.stopSpin()
            }
        }
    }

    fun applyUpdate(update: WheelUpdate) {
        viewBinding.wheelView.setItems(update.items)
        viewBinding.tvCastCoin.text = update.coins.toString()
        viewBinding.layoutStart.setClickable(update.enable)
    }

    data class WheelUpdate(val items: List<String>, val coins: Int, val enable: Boolean)

    /** Whether the wheel is turning now. */
    val isRunning: Boolean
        get() = isSpinning
}
