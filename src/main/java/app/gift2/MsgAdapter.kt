/*
 * Binds chat message rows. Each item is cast to MsgData and shown as a sender name, the message
 * content, and a translation area whose parts depend on the item's state. Every bind also attaches
 * a fresh ActionClickListener to the retranslate icon, carrying the item, its position, the code 1
 * and this adapter. Because rows are recycled, each branch below sets the visibility of every view
 * it governs rather than relying on earlier state.
 */
package app.gift2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.call.ChatItemClickListener
import app.gift.ActionClickListener
import app.language.LanguageUtils
import app.listener.MsgClickListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import app.util.UnicodeWrapUtils
import com.cytalix.agoralib.MsgData
import com.cytalix.agoralib.databinding.DlItemMsgBinding

class MsgAdapter(ctx: FragmentActivity, itemClickListener: ChatItemClickListener) :

    BaseListAdapter<Any?, RecyclerView.ViewHolder>(ctx)
{
    /**
     * The constructor's ChatItemClickListener is stored under the MsgClickListener type, so that
     * type must be a subtype of MsgClickListener.
     */
    @JvmField
    val clickListener: MsgClickListener

    init {
        clickListener = itemClickListener
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DlItemMsgBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder<*>
        // A null item returns early without touching the row.
        val item: MsgData = getItem(position) as MsgData? ?: return
        viewHolder.getBinding<DlItemMsgBinding>().apply {
            // A null or empty name hides the name layout and clears its text, so a recycled row
            // shows no stale name.
            if (item.nickName == null || item.nickName?.isEmpty() == true) {
                viewHolder.getBinding<DlItemMsgBinding>().layout.setInvisible()
                viewHolder.getBinding<DlItemMsgBinding>().tvName.text = null
            } else {
                layout.setVisible()
                // The name is wrapped by UnicodeWrapUtils, with direction taken from whether the
                // app language is Arabic, and then ": " is appended; for example, "Ali" becomes
                // the wrapped name followed by ": ".
                tvName.text = item.nickName?.let {
                    UnicodeWrapUtils.wrapUnicode(
                        it,
                        isLtr = LanguageUtils.isArabic().not()
                    )
                } + ": "
            }
            tvContent.setSpacingText(item.content ?: "", viewHolder.getBinding<DlItemMsgBinding>().tvName)

            // The name view is selected only for items whose uid equals 1.
            tvName.isSelected = item.uid == 1
            // When state is 1, the translated text is shown. When state is 2, the retranslate icon is shown
            // without motion. When state is 3, the icon spins. Any other value hides the whole
            // translation area.
            when (item.state) {
                1 -> {
                    viewCut.setVisible()
                    tvTranslateChatContent.setVisible()
                    tvTranslateChatContent.text = item.translated
                    // Clearing here stops a spin left on a recycled row that was last bound in
                    // state 3.
                    ivReTranslate.clearAnimation()
                    ivReTranslate.setGone()
                }
                2 -> {
                    viewCut.setVisible()
                    tvTranslateChatContent.setGone()
                    ivReTranslate.clearAnimation()
                    ivReTranslate.setVisible()
                }
                3 -> {
                    viewCut.setVisible()
                    tvTranslateChatContent.setGone()
                    ivReTranslate.setVisible()

                    // One full turn per second about the icon's centre, repeating forever. It is
                    // attached only when the icon has no animation yet, so rebinding does not
                    // replace a spin that is already set.
                    val animation: RotateAnimation = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
                    animation.duration = 1000
                    animation.repeatMode = 0
                    animation.repeatCount = Animation.INFINITE
                    if (ivReTranslate.animation == null) {
                        ivReTranslate.animation = animation
                    }
                    animation.start()
                }
                else -> {
                    // The separator, the translated text and the icon are all hidden, so nothing
                    // from a previous binding shows.
                    viewCut.setGone()
                    tvTranslateChatContent.setGone()
                    ivReTranslate.setGone()
                }
            }
            // The listener is rebuilt on every bind so that it carries this row's current item and
            // position.
            ivReTranslate.setOnClickListener(ActionClickListener(item,  position, 1, this@MsgAdapter))
        }
    }
}
