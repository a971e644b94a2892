/*
 * Diffs room gift groups, using title for identity and tagIconUrl for content. When only the tag
 * URL differs, it returns a string payload so a bound group can be updated in place.
 */
package app.gift

import androidx.recyclerview.widget.DiffUtil
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData

/**
 * 房间礼物配置项 DiffUtil 比较器
 */
class RoomGiftDiffCallback : DiffUtil.ItemCallback<RoomGiftConfigsData>() {
    override fun areItemsTheSame(oldItem: RoomGiftConfigsData, newItem: RoomGiftConfigsData): Boolean {
        // 使用 title 作为唯一标识
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: RoomGiftConfigsData, newItem: RoomGiftConfigsData): Boolean {
        // 仅当 tagIconUrl 发生变化时才返回 false 触发局部刷新
        return oldItem.tagIconUrl == newItem.tagIconUrl
    }

    // ✅ 重点：增加负载来实现部分刷新逻辑（增量更新）
    override fun getChangePayload(oldItem: RoomGiftConfigsData, newItem: RoomGiftConfigsData): Any? {
        // DiffUtil requests a payload only after areContentsTheSame returned false, which here
        // means the URL differed.
        return if (oldItem.tagIconUrl != newItem.tagIconUrl) {
            "tag_url_changed" // 标识URL变化
        } else null
    }
}
