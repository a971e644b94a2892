/*
 * Shows the SVIP purchase rewards dialog, whose tvGo button passes clicks to ActionClickListener
 * together with this dialog and the code 5.
 */
package com.cytalix.uilib.dialog

import android.content.Context
import app.callbacks.ActionClickListener
import com.cytalix.uilib.databinding.DialogSvipPurchaseRewardsBinding
import com.cytalix.uselib.dialog.ViewBindingDialog

class SVipPurchaseRewardsDialog (context: Context) : ViewBindingDialog<DialogSvipPurchaseRewardsBinding>(context) {

    override fun setupContent() {
        getViewBinding().tvGo.setOnClickListener(ActionClickListener(this, 5))
    }

}
