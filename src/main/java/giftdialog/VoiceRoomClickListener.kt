package giftdialog

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftCountAdapter
import com.cytalix.agoralib.R
import com.cytalix.agoralib.databinding.DialogGiftDlBinding
import com.cytalix.agoralib.dialog.DLGiftDialog

/**
 * Clicks in the private-call gift dialog. Mode 0, the count field's anchor: opens the list of
 * counts above the anchor; the picked count goes to the dialog's CountInputHandler ("other" opens
 * the field for typing).
 */
class VoiceRoomClickListener(
    private val mode: Int,
    private val dialog: DLGiftDialog,
    private val binding: DialogGiftDlBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> showCountList(v ?: binding.viewCountListAnchor)
        }
    }

    private fun showCountList(anchor: View) {
        val context = anchor.context
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context).apply { reverseLayout = true }
        val popup = PopupWindow(
            list, anchor.width.coerceAtLeast(ViewGroup.LayoutParams.WRAP_CONTENT),
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        val countInput = DLGiftDialog.CountInputHandler(binding, dialog)
        val adapter = GiftCountAdapter { count ->
            popup.dismiss()
            countInput.invoke(count)
        }
        list.adapter = adapter
        adapter.submitList(COUNTS + context.getString(R.string.gift_count_other))
        popup.isOutsideTouchable = true
        binding.ivCountNav.isSelected = true
        popup.setOnDismissListener { binding.ivCountNav.isSelected = false }
        // Measured first so the list can open upwards, ending at the anchor's top.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        popup.showAsDropDown(anchor, 0, -(anchor.height + list.measuredHeight))
    }

    companion object {
        private val COUNTS = listOf("1", "10", "66", "99", "188", "520", "999")
    }
}
