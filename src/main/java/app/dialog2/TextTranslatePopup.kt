/*
 * A small popup window, 103 by 38 dp, whose root click goes to ToolbarClickListener with this
 * popup and 2. selectedData and clicked are public state for that listener and other code. onClick
 * takes the chosen data.
 */
package app.dialog2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import app.listeners.ToolbarClickListener
import com.blankj.utilcode.util.SizeUtils
import com.quadaria.lime_lib.databinding.DialogTextTranslateBinding
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData

class TextTranslatePopup(context: Context, val onClick: (LiMeMultiTextData) -> Unit) : PopupWindow(context) {
    var selectedData: LiMeMultiTextData? = null
    var clicked: Boolean = false

    init {
        val binding = DialogTextTranslateBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        // Focusable together with outside touchable lets a tap outside the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        width = SizeUtils.dp2px(103f)
        height = SizeUtils.dp2px(38f)

        // A transparent background drawable hides the default frame, and older Android versions
        // need one for outside touches to dismiss.
        setBackgroundDrawable(ColorDrawable(0))
        binding.llRoot.setOnClickListener(ToolbarClickListener(this, 2))
    }
}
