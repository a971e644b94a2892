package com.cytalix.uselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Thin loading bar over a web page: startProgress shows it, updateProgress moves it to the page's
 * load progress (0..100) and finishProgress hides it.
 */
class PP_WebProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF7E57C2") }
    private var progress = 0

    /** The bar itself, under the name width animations (ViewAnimUpdater) set it by. */
    val progressBar: View get() = this

    fun startProgress() {
        progress = 0
        visibility = VISIBLE
        invalidate()
    }

    fun updateProgress(newProgress: Int) {
        progress = newProgress.coerceIn(0, 100)
        if (progress >= 100) finishProgress() else invalidate()
    }

    fun finishProgress() {
        progress = 100
        visibility = GONE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
