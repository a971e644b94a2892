/*
 * A bottom menu dialog that shows room settings as icon-and-name cells in a five-column grid.
 * setupContent submits the names in a fixed order, and MenuAdapter pairs each position with the
 * icon at the same index in menuIcons, so the two lists must stay in the same order. Each tap goes
 * to a MenuItemClickListener built from the position, the cell binding, the adapter and the
 * dialog.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.dialog2.MenuItemClickListener
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeDialogRoomMenuBinding
import com.quadaria.lime_lib.databinding.LiveItemMenuBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import app.base.BaseListAdapter

/**
 *      设置对话框
 */
class LiMeMenuDialog(
    context: Context,
    val clickItem: (positionItem: Int) -> Unit
) : ViewBindingDialog<LimeDialogRoomMenuBinding>(context) {

    private var adapter: MenuAdapter? = null

    /**
     * Looked up by position in onBindViewHolder, so it needs at least as many entries as there are
     * names, or binding throws. With two names submitted, only the first two icons appear.
     */
    private val menuIcons = arrayOf(
        R.drawable.li_btn_broadcast_switch,
        R.drawable.li_btn_pip_set,
        R.drawable.lime_icon_wallet
    )

    override fun setupContent() {
        applyBottomStyle()
        viewBinding.rcMenu.layoutManager = GridLayoutManager(context, 5)
        adapter = MenuAdapter()
        viewBinding.rcMenu.adapter = adapter
        // The order here fixes each item's position. Position 0 is the broadcast entry that gets
        // the state-dependent icon, and position is also passed to the click listener.
        val menuNames = arrayListOf(
            context.resources.getString(R.string.f_room_multi_menu_dialog_broadcast),
            context.resources.getString(R.string.f_setting_stream),
        )
        adapter?.submitList(menuNames)
    }

    inner class MenuAdapter() : BaseListAdapter<String, BaseListAdapter.BindingViewHolder<*>>(context) {
        override fun onBindViewHolder(
            holder: BaseListAdapter.BindingViewHolder<*>,
            position: Int
        ) {
            val binding = holder.binding as LiveItemMenuBinding
            // The item is nullable after the cast, and a null item leaves the name text unchanged.
            val item = getItem(position) as String?
            item?.let {
                binding.tvMenuName.text = it
            }
            binding.ivMenu.setImageResource(menuIcons[position])

            // The first cell shows the broadcast state through the drawable level: 0 when
            // UserSession reports broadcast on, 1 otherwise.
            if(position == 0){
                binding.ivMenu.setImageLevel(if(UserSession.isBroadcastOn()) 0 else 1)
            }

            holder.itemView.setOnClickListener(MenuItemClickListener(
                position,
                binding, this,
                this@LiMeMenuDialog
            ))
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): BaseListAdapter.BindingViewHolder<*> {
            val binding = LiveItemMenuBinding.inflate(inflater, parent, false)
            return BaseListAdapter.BindingViewHolder(binding)
        }
    }
}
