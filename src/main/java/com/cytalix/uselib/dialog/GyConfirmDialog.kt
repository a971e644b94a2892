/*
 * Presents a two-button confirmation dialog whose title, content and button labels come from the
 * constructor, with the title defaulting to the uselib_opps string. The negative button gets
 * DialogClickListener with 0 and the positive button gets MultiActionClickListener3 with 2. Both
 * receive this dialog.
 */
package com.cytalix.uselib.dialog

import android.content.Context
import android.view.View
import app.callbacks.MultiActionClickListener3
import dialogs.DialogClickListener
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.DialogGyConfirmBinding

class GyConfirmDialog(
    context: Context,
    val content: String,
    val negativeStr: String,
    val positiveStr: String,
    val negativeListener: View.OnClickListener? = null,
    val positiveListener: View.OnClickListener? = null,
    val title: String = context.resources.getString(R.string.uselib_opps)
) : BaseBindingDialog<DialogGyConfirmBinding>(context) {

    override fun setupContent() {
        // run gives direct access to the binding's views, so the labels are set before any
        // listener is attached.
        binding.run {
            tvTitle.text = title
            tvContent.text = content
            tvNega.text = negativeStr
            tvPosi.text = positiveStr

            tvNega.setOnClickListener(DialogClickListener(this@GyConfirmDialog, 0))
            tvPosi.setOnClickListener(MultiActionClickListener3(this@GyConfirmDialog, 2))
        }
    }
}
