/*
 * Holds a media3 Timeline's previous, current and next window indices plus the current Window.
 */
package app.player.window

import androidx.media3.common.Timeline

data class WindowInfo(
    val previousWindowIndex: Int,   // 上一个窗口的索引
    val currentWindowIndex: Int,    // 当前窗口的索引
    val nextWindowIndex: Int,       // 下一个窗口的索引
    val currentWindow: Timeline.Window       // 当前窗口
)
