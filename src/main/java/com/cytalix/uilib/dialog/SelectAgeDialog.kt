/*
 * Lets the user pick an age from 18 to 99 on a picker that starts at initialAge. Done is handled
 * by AgePickerConfirmClickListener with this dialog and its binding, and cancel only closes the
 * dialog.
 */
package com.cytalix.uilib.dialog

import android.content.Context
import android.view.ViewGroup
import app.dialog.gift.AgePickerConfirmClickListener
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uilib.databinding.DialogAgeSelectBinding
import com.cytalix.uselib.dialog.ViewBindingDialog

class SelectAgeDialog(
    context: Context,
    private val choseAge: AgeSelectListener,
    private val initialAge: Int
) : ViewBindingDialog<DialogAgeSelectBinding>(context) {

    /** Told the age picked on done. */
    val choseAgeListener: AgeSelectListener get() = choseAge

    interface AgeSelectListener {
        fun onAgeSelected(age:Int)
    }

    override fun setupContent() {
        // Fills the width, with its height given by SizeUtils.dp2px(200f).
        setContentView(viewBinding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(200f)))
        // 使用 apply 块来优化视图绑定和属性设置
        getViewBinding().apply {
            // addAll appends, so ageList holds exactly 18..99 only if it starts empty; the adapter
            // receives the same numbers as strings, so 18 becomes "18".
            agePicker.ageList.addAll((18..99).toMutableList())
            agePicker.adapter.submitList(agePicker.ageList.map() { it -> "$it" })
            agePicker.setSelectValue(initialAge)
            doneTv.setOnClickListener(AgePickerConfirmClickListener(this@SelectAgeDialog, viewBinding))
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

}
