package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.blankj.utilcode.util.ScreenUtils
import com.cytalix.agoralib.databinding.PopupDlQuickGuideBinding

/**
 * Bubble with a short guide text over a control of the call screen. Its arrow sits on the left,
 * in the middle or on the right (arrowPosition 0, 1, 2), as the caller places it.
 */
class QuickGuidePopup(val context: Context) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {
    val binding: PopupDlQuickGuideBinding = PopupDlQuickGuideBinding.inflate(LayoutInflater.from(context))

    /** Width of the screen the popup is placed on. */
    val screenWidth: Int = ScreenUtils.getScreenWidth()

    /** 0 arrow on the left, 1 in the middle, 2 on the right. */
    var arrowPosition = 1

    init {
        contentView = binding.root
        isOutsideTouchable = true
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
