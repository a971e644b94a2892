/*
 * Asks the dialog's lightUp helper for a flag and then swaps which of two labels shows: the
 * first-lit-up date or the light-up-for-her prompt.
 */
package app.dialog.gift

import android.view.View
import com.cytalix.uilib.databinding.DialogGiftWallDetailsBinding
import com.cytalix.uilib.dialog.GiftWallDetailsDialog
import com.cytalix.uselib.bianjava.GiftWallEntity

suspend fun GiftWallLitUpCoroutine(
    dialog: GiftWallDetailsDialog,
    item: GiftWallEntity,
    binding: DialogGiftWallDetailsBinding
) {
    val isbg = GiftWallDetailsDialog.lightUp(dialog.accountId, dialog, item)
    if (isbg) {
        // 隐藏已经点亮
        binding.tvFirstLitUpDate.visibility = View.GONE
        // 替他点亮
        binding.tvLightUpForHer.visibility = View.VISIBLE
    } else {
        // INVISIBLE keeps the date's layout space, while the true branch uses GONE and frees it.
        binding.tvFirstLitUpDate.visibility = View.INVISIBLE
        //替他点亮
        binding.tvLightUpForHer.visibility = View.GONE
    }



}
