/*
 * A help dialog opened from the medal wall's tips button, with a fixed width of 335 dp. Its close
 * button is wired, with debouncing, to HonorMedalsClickListener with code 2.
 */
package com.cytalix.uilib.dialog

import android.view.View
import app.callbacks.HonorMedalsClickListener
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uilib.databinding.DialogHonorMedalsQaBinding
import app.dialog.BindingDialogFragment
import app.ui.setDebouncedClickListener

class HonorMedalsQaDialog : BindingDialogFragment<DialogHonorMedalsQaBinding>() {
    override fun initView(view: View) {
        setDebouncedClickListener(HonorMedalsClickListener(this, 2), binding.ivClose)
    }

    override fun getWindowWidth(): Int {
        return SizeUtils.dp2px(335f)
    }
}
