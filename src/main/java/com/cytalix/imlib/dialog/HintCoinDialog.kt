/*
 * Shows a coin hint dialog whose only action, the OK button, closes it.
 */
package com.cytalix.imlib.dialog

import android.content.Context
import com.cytalix.imlib.databinding.DialogHintCoinBinding
import com.cytalix.uselib.dialog.BaseBindingDialog

class HintCoinDialog(context: Context) : BaseBindingDialog<DialogHintCoinBinding>(context) {

    override fun setupContent() {
        viewBinding.btnOk.setOnClickListener {
            dismiss()
        }
    }

}
