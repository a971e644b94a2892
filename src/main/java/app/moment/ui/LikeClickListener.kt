package app.moment.ui

import android.view.View
import app.base.BaseListAdapter
import logging.Logger
import app.view.ViewEnableRunnable
import com.dradabex.moment_lib.databinding.ItemMyMomentBinding

/**
 * 动态列表点赞点击监听器：点赞视图禁用 500ms 防止重复点击，并把点击位置回调给 [MomentListAdapter]。
 *
 * @property binding 当前 item 对应的 ViewBinding。
 * @property adapter 外层适配器，用于回调点赞点击。
 * @property holder 当前 item 的 ViewHolder，用于取得点击位置。
 */
internal class LikeClickListener(
    private val binding: ItemMyMomentBinding,
    private val adapter: MomentListAdapter,
    private val holder: BaseListAdapter.BindingViewHolder<*>,
) : View.OnClickListener {

    /**
     * The position is read at click time, so it follows moves since bind, and the callback also
     * receives the clicked view id.
     */
    override fun onClick(v: View) {
        Logger.info("点赞---click:" + System.currentTimeMillis())
        // Disabled before the callback so a second tap within 500 ms is ignored.
        binding.lvLike.isEnabled = false
        binding.lvLike.postDelayed(ViewEnableRunnable(1, binding.lvLike), 500)
        adapter.itemClickListener.onItemClick(holder.bindingAdapterPosition, v.id)
    }
}
