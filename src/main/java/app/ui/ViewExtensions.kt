package app.ui

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.t_2

fun View.setHeight(height:Int){
    setLayoutSize(height=height)
}

// 设置控件上下左右边距
fun View.setMarginsDp(start: Float? = null, top: Float? = null, end: Float? = null, bottom: Float? = null) {
    // A null argument leaves that margin unchanged; values go through t_2.a first, unlike
    // setMargins.
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        start?.let { layoutParams.marginStart = t_2.a(it) }
        top?.let { layoutParams.topMargin = t_2.a(it) }
        end?.let { layoutParams.marginEnd = t_2.a(it) }
        bottom?.let { layoutParams.bottomMargin = t_2.a(it) }
        this.layoutParams = layoutParams
    }
}
// 设置控件上下左右边距
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // Non-margin layout params are left untouched; reassigning layoutParams makes the new margins
    // take effect.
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
    this.setMargins(start = t_2.a(start))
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
    this.setMargins(top = t_2.a(top))
}
// 设置上边距
fun View.setMarginTop(top: Int) {
    this.setMargins(top = top)
}

// 带防抖功能的点击事件扩展函数
fun View.setDebouncedClickListener(listener: View.OnClickListener) {
    // Replaces any click listener already set; clicks within 500 ms of the last accepted click are
    // dropped.
    this.setOnClickListener(DebouncedClickListener(500, listener))
}

// 设置控件尺寸（宽和高）
fun View.setLayoutSize(width: Int? = null, height: Int? = null) {
    // Only MarginLayoutParams are changed, so a view with plain or no layout params keeps its
    // size; null keeps that dimension.
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        width?.let { layoutParams.width = it }
        height?.let { layoutParams.height = it }
        this.layoutParams = layoutParams
    }
}

fun View.setWidth(width: Int) {
    this.setLayoutSize(width = width)
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}
fun Int.pxToDp(): Int {
    return t_2.b(this.toFloat())
}
