/*
 * Extensions that change a View's margins, size and visibility, plus a debounced click setter and
 * a px-to-dp helper. Margin and size setters write into the existing layout params and reassign
 * them, and only when those params are MarginLayoutParams; otherwise nothing happens. Each null
 * argument leaves its field unchanged, so callers pass only the sides they want.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils

fun View.setHeight(height:Int){
    setLayoutSize(height=height)
}

// 设置控件上下左右边距
fun View.setMarginsDp(start: Float? = null, top: Float? = null, end: Float? = null, bottom: Float? = null) {
    // A null argument leaves that margin unchanged; values go through SizeUtils.dp2px first, unlike
    // setMargins.
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        start?.let { layoutParams.marginStart = SizeUtils.dp2px(it) }
        top?.let { layoutParams.topMargin = SizeUtils.dp2px(it) }
        end?.let { layoutParams.marginEnd = SizeUtils.dp2px(it) }
        bottom?.let { layoutParams.bottomMargin = SizeUtils.dp2px(it) }
        // Reassigning the same params object makes the view request layout so the new margins take
        // effect.
        this.layoutParams = layoutParams
    }
}
// 设置控件上下左右边距
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        start?.let { layoutParams.marginStart = it }
        top?.let { layoutParams.topMargin = it }
        end?.let { layoutParams.marginEnd = it }
        bottom?.let { layoutParams.bottomMargin = it }
        this.layoutParams = layoutParams
    }
}

// 设置控件与父控件底部的距离
fun View.setMarginBottom(bottom: Int) {
    this.setMargins(bottom = bottom)
}

// 设置起始边距
fun View.setMarginStartDp(start: Float) {
    // Converts dp to pixels first; other margins stay as they were.
    this.setMargins(start = SizeUtils.dp2px(start))
}
// 设置起始边距
fun View.setMarginStart(start: Int) {
    this.setMargins(start = start)
}

// 设置结束边距
fun View.setMarginEnd(end: Int) {
    this.setMargins(end = end)
}

// 设置上边距
fun View.setMarginTopDp(top: Float) {
    this.setMargins(top = SizeUtils.dp2px(top))
}
// 设置上边距
fun View.setMarginTop(top: Int) {
    this.setMargins(top = top)
}

// 带防抖功能的点击事件扩展函数
fun View.setDebouncedClickListener(listener: View.OnClickListener) {
    // 500 ms window; each call installs a fresh debouncer, so its last-click time starts over.
    this.setOnClickListener(DebouncedClickListener(500, listener))
}

// 设置控件尺寸（宽和高）
fun View.setLayoutSize(width: Int? = null, height: Int? = null) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        // Width and height take raw pixels or ViewGroup constants like MATCH_PARENT.
        width?.let { layoutParams.width = it }
        height?.let { layoutParams.height = it }
        this.layoutParams = layoutParams
    }
}

fun View.setWidth(width: Int) {
    this.setLayoutSize(width = width)
}

fun View.setGone() {
    // GONE also releases the view's layout space, unlike INVISIBLE.
    this.visibility = View.GONE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

/**
 * Same effect as setGone; invisible and visible likewise mirror their set variants.
 */
fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

// 设置控件边距，为 null 的边保持原值
fun View.setMarginsOrDefault(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null, end: Int? = null) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        // Mixes absolute left and right with relative end; there is no start parameter.
        left?.let { layoutParams.leftMargin = it }
        top?.let { layoutParams.topMargin = it }
        right?.let { layoutParams.rightMargin = it }
        bottom?.let { layoutParams.bottomMargin = it }
        end?.let { layoutParams.marginEnd = it }
        this.layoutParams = layoutParams
    }
}
/**
 * Treats the receiver as pixels and returns SizeUtils' dp value as Int.
 */
fun Int.pxToDp(): Int {
    return SizeUtils.px2dp(this.toFloat())
}
