package com.quadaria.lime_lib.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.banner.MultiMenuEntity
import app.base.BaseListAdapter
import com.cytalix.uselib.dialog.ViewBindingDialog
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeDialogRoomMenuBinding
import com.quadaria.lime_lib.databinding.LiveItemMenuBinding

/**
 * The "more" menu of the multi-beam room. Items by id: 1 recharge, 2 danmu on/off, 3 stream
 * settings, 4 hide the main panel, 5 camera on/off, 6 switch camera. A tap goes to onAction with
 * the item's id and its current state. The room screen shows everyone the first three and the
 * boss on mic all of them.
 */
class LiMeMultiMenuDialog(
    context: Context,
    private val onAction: (Int, Boolean) -> Unit
) : ViewBindingDialog<LimeDialogRoomMenuBinding>(context) {

    val menuItems: List<MultiMenuEntity> = listOf(
        MultiMenuEntity(1, R.drawable.lime_icon_wallet, context.getString(R.string.recharge), R.drawable.lime_icon_wallet),
        MultiMenuEntity(2, R.drawable.li_btn_broadcast_switch, context.getString(R.string.f_room_multi_menu_dialog_broadcast), R.drawable.li_btn_broadcast_switch, true),
        MultiMenuEntity(3, R.drawable.li_btn_pip_set, context.getString(R.string.f_setting_stream), R.drawable.li_btn_pip_set),
        MultiMenuEntity(4, R.drawable.li_btn_pip_set, context.getString(R.string.lime_multi_menu_hide), R.drawable.li_btn_pip_set),
        MultiMenuEntity(5, R.drawable.img_permission_camera, context.getString(R.string.lime_multi_menu_camera), R.drawable.img_permission_camera, true),
        MultiMenuEntity(6, R.drawable.img_permission_camera, context.getString(R.string.lime_multi_menu_switch_camera), R.drawable.img_permission_camera)
    )

    var menuAdapter: MenuAdapter? = null

    /** The boss's mic is open. */
    var micOpen = true
        private set

    override fun setupContent() {
        applyBottomStyle()
        viewBinding.rcMenu.layoutManager = GridLayoutManager(context, 5)
        if (menuAdapter == null) {
            menuAdapter = MenuAdapter(context)
        }
        viewBinding.rcMenu.adapter = menuAdapter
    }

    fun setMicState(open: Boolean) {
        micOpen = open
    }

    /** The camera item shows the camera on (true) or off. */
    fun setCameraState(open: Boolean) {
        val item = menuItems.firstOrNull { it.id == 5 } ?: return
        item.currentState = open
        menuAdapter?.notifyDataSetChanged()
    }

    fun setCameraMuted(muted: Boolean) = setCameraState(!muted)

    inner class MenuAdapter(ctx: Context) : BaseListAdapter<MultiMenuEntity, BaseListAdapter.BindingViewHolder<*>>(ctx) {

        fun setList(list: List<MultiMenuEntity>) = submitList(list)

        override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseListAdapter.BindingViewHolder<*> =
            BaseListAdapter.BindingViewHolder(LiveItemMenuBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: BaseListAdapter.BindingViewHolder<*>, position: Int) {
            val binding = holder.binding as LiveItemMenuBinding
            val item = getItem(position) ?: return
            binding.tvMenuName.text = item.textString
            binding.ivMenu.setImageResource(if (item.currentState) item.onDrawable else item.offDrawable)
            holder.itemView.setOnClickListener { onAction(item.id, item.currentState) }
        }
    }
}
