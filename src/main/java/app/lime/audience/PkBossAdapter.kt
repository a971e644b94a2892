/*
 * Lists PK boss entries for one side. Each position gets its own background image, plus either the
 * person's avatar or a side-specific default avatar.
 */
package app.lime.audience

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gift.HolderClickListener
import app.ui.loadImage
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeItemPkBossBinding
import com.cytalix.uselib.bianjava.PP_PersonData
import listener.AnchorActionListener
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder

class PkBossAdapter(context: Context,side:Int,val clickListener: AnchorActionListener) : BaseListAdapter<PP_PersonData, RecyclerView.ViewHolder>(context) {

    /**
     * Background drawables by position; the list must hold at most three items, since bind indexes
     * this array by position.
     */
    val bossAvatars = arrayOf(
        R.drawable.lime_icon_video_pk_boss_1,
        R.drawable.lime_icon_video_pk_boss_2,
        R.drawable.lime_icon_video_pk_boss_3
    )

    val defaultAvatarRes: Int
    init {
        if(side==0){
            // For side 0 the order flips, so position 0 gets boss_3 and position 2 gets boss_1;
            // side 0 also uses the "me" default avatar, and other sides use the "other" one.
            bossAvatars.reverse()
            defaultAvatarRes = R.drawable.lime_icon_video_me_boss_default
        }else{
            defaultAvatarRes = R.drawable.lime_icon_video_other_boss_default
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        val binding = LimeItemPkBossBinding.inflate(inflater, parent, false)
        return BindingViewHolder<LimeItemPkBossBinding>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BindingViewHolder<LimeItemPkBossBinding>
        (getItem(position) as PP_PersonData?)?.also { item->
            if(item.accountId == -1){
                vh.binding.ivAvatar.setImageResource(defaultAvatarRes)
            }else{
                vh.binding.ivAvatar.loadImage(item.avatar, 24, 24)
            }

            vh.binding.ivBg.setImageResource(bossAvatars[position])
            vh.binding.layout2.setOnClickListener(HolderClickListener(this,vh))
        }
    }
}
