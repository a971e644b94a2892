/*
 * Dispatches a click to one of five handlers selected by action, casting target and data to the
 * types that handler needs. Codes 0 to 3 open a conversation, pass a gift item to the adapter's
 * callback, flip a dialog's checkbox flag, or report a menu item. Any other code opens an image
 * viewer for a URL string. A wrong pairing of code and arguments fails with ClassCastException on
 * click.
 */
package app.listeners

import android.view.View
import app.banner.MultiMenuEntity
import app.chat.message.MessageAdapter
import app.conversation.RoomConversation
import app.gift2.GiftAdapter
import com.quadaria.lime_lib.dialog.LiMeMultiMenuDialog
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.databinding.DialogSayHiSureBinding
import com.cytalix.uselib.dialog.SendHiConfirmDialog
import viewer.ImageViewerLauncher

class MultiActionClickListener(
    private val action: Int,
    private val target: Any,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION_REFRESH_CONVERSATION -> {
                val fragment = target as ConversationsFragment
                val conversation = data as RoomConversation

                fragment.openConversation(conversation)
            }

            ACTION_GIFT_ITEM_CLICK -> {
                val adapter = target as GiftAdapter
                val giftItem = data as PP_GiftConfigData

                adapter.itemClickListener.invoke(giftItem)
            }


            ACTION_DIALOG_SELECT -> {
                val dialog = target as SendHiConfirmDialog
                val binding = data as DialogSayHiSureBinding

                // The flag is flipped first and the icon then follows its new value, so false
                // becomes true and shows the selected drawable.
                dialog.notShowmagin = !dialog.notShowmagin
                if (dialog.notShowmagin) {
                    binding.ivSelected.setImageResource(R.drawable.icon_not_show_agin_selected)
                } else {
                    binding.ivSelected.setImageResource(R.drawable.icon_not_show_agin_unselected)
                }
            }

            ACTION_DIALOG_UPDATE -> {
                val dialog = target as LiMeMultiMenuDialog
                val menu = data as MultiMenuEntity

                // Sends the menu's id and currentState as they are at click time; this listener
                // does not change currentState.
                dialog.onMenuItemClick.invoke(menu.id, menu.currentState)
            }

            else -> {
                val adapter = target as MessageAdapter
                val imageUrl = data as String

                ImageViewerLauncher.createBuilder(adapter.activity, imageUrl, adapter.imageLoader).show()
            }
        }
    }

    companion object {
        const val ACTION_REFRESH_CONVERSATION = 0
        const val ACTION_GIFT_ITEM_CLICK = 1
        const val ACTION_DIALOG_SELECT = 2
        const val ACTION_DIALOG_UPDATE = 3
    }
}
