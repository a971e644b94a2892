package dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uilib.R
import com.cytalix.uselib.databinding.DialogCommentMenuBinding
import com.cytalix.uselib.dialog.BaseBindingDialog

/**
 * Bottom menu for a comment or a moment. [showMenu] opens it with the entries of a mode: 1 (the
 * user's own comment or moment) offers delete (action 1), 10 (another user's moment) offers
 * report user (2), don't know this person (7) and report moment (9), any other mode (another
 * user's comment) offers report (0). Picking an entry dismisses the menu and passes its action
 * to [onSelected].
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
        viewBinding.tvCancel.setOnClickListener { dismiss() }
    }

    fun showMenu(mode: Int) {
        show()
        val entries = when (mode) {
            1 -> listOf(1 to R.string.moment_menu_delete)
            10 -> listOf(
                2 to R.string.moment_menu_report_user,
                7 to R.string.moment_menu_block_user,
                9 to R.string.moment_menu_report_moment,
            )
            else -> listOf(0 to R.string.moment_menu_report)
        }
        viewBinding.llActions.removeAllViews()
        for ((action, label) in entries) {
            val item = TextView(context).apply {
                setText(label)
                gravity = Gravity.CENTER
                minHeight = SizeUtils.dp2px(48f)
                setOnClickListener {
                    selectedIndex = action
                    dismiss()
                    onSelected(action)
                }
            }
            viewBinding.llActions.addView(
                item,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }
}
