/*
 * Builds a focusable 103 by 38 dp popup from DialogTextTranslateBinding that closes on outside
 * touches and routes root clicks to DialogClickListener3 with this window and 1. The constructor's
 * callback is kept as onClickCallback beside the enabled and message fields.
 */
package app.dialog2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import app.listeners.DialogClickListener3
import app.live.ClickTranslateCallback
import com.blankj.utilcode.util.SizeUtils
import com.quadaria.lime_lib.databinding.DialogTextTranslateBinding
import com.cytalix.uselib.bianjava.CustomMessage

class TranslatePopupWindow(
    context: Context,
    onClick: ClickTranslateCallback,
) : PopupWindow(context) {

    val onClickCallback: (CustomMessage) -> Unit = onClick

    var enabled = false

    var message: CustomMessage? = null

    init {
        val binding = DialogTextTranslateBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        isFocusable = true
        isOutsideTouchable = true
        width = SizeUtils.dp2px(103f)
        height = SizeUtils.dp2px(38f)

        // ColorDrawable(0) gives the popup a fully transparent background.
        setBackgroundDrawable(ColorDrawable(0))

        binding.llRoot.setOnClickListener(DialogClickListener3(this, 1))
    }
}
