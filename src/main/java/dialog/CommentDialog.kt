package dialog

import android.content.Context
import com.cytalix.uilib.R
import com.cytalix.uselib.dialog.BaseBindingDialog
import com.cytalix.uselib.databinding.DialogCommentMenuBinding

/**
 * Bottom menu for a comment or a moment. [showMenu] opens it for a mode: mode 1 (the user's own
 * comment or moment) offers delete, any other mode offers report. Picking the entry dismisses the
 * menu and passes the mode it was opened with to [onSelected].
 */
class CommentDialog(
    context: Context,
    val onSelected: (Int) -> Unit,
) : BaseBindingDialog<DialogCommentMenuBinding>(context) {

    var selectedIndex = 0
        private set

    override fun setupContent() {
        applyBottomStyle()
        setCanceledOnTouchOutside(true)
        viewBinding.tvAction.setOnClickListener {
            dismiss()
            onSelected(selectedIndex)
        }
        viewBinding.tvCancel.setOnClickListener { dismiss() }
    }

    fun showMenu(mode: Int) {
        selectedIndex = mode
        show()
        viewBinding.tvAction.setText(if (mode == 1) R.string.moment_menu_delete else R.string.moment_menu_report)
    }
}
