/*
 * Runs one deferred view action on a target whose type is chosen by kind.
 */
package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.search.SearchView
import widget.Refreshable

/**
 * 按 kind 分派的延迟动作：
 *   - 0：RecyclerView 平滑滚动回顶部
 *   - 1：SearchView 请求焦点并按需弹出软键盘
 *   - 其他：调用 Refreshable.refresh()
 */
class ScrollFocusRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    /**
     * A target that does not match its kind throws ClassCastException here.
     */
    override fun run() {
        when (kind) {
            0 -> (target as RecyclerView).smoothScrollToPosition(0)
            // A Material SearchView method that gives the view focus and then opens the keyboard.
            1 -> (target as SearchView).requestFocusAndShowKeyboard()
            else -> (target as Refreshable).refresh()
        }
    }
}
