/*
 * Shows a bottom dialog with the viewer's and the host's avatars and a price line, and it forwards
 * taps on the private-call row to goPrivateAction.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import android.view.View
import com.quadaria.lime_lib.databinding.LimeDialogVideoGoPrivateBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import app.ui.loadImage
import jm.Tips

class LiMeVideoGoPrivateDialog(
    context: Context, val selfAvatar: String?, val hostAvatar: String?, price: Int, val goPrivateAction: View.OnClickListener
) : ViewBindingDialog<LimeDialogVideoGoPrivateBinding>(context) {
    var price: Int = price

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setupContent() {
        with(viewBinding) {
            applyBottomStyle()
            ivAvatarSelf.loadImage(selfAvatar, 52, 52)
            ivAvatarHost.loadImage(hostAvatar, 52, 52)
            // The format receives 5 and then price. Price is read only here, so changing it or
            // hostCallPrice after setup leaves the shown text as it was.
            tvPriceDesc.text = String.format(Tips.video_private_price, 5, price)
            layPrivate.setOnClickListener {
                goPrivateAction.onClick(it)
            }
        }
    }

    /** The host's call price (price) under the name the room screen sets it by. */
    var hostCallPrice: Int
        get() = price
        set(value) {
            price = value
        }
}
