package com.cytalix.uilib.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The "messages" entry of the home tabs: a tap opens the conversations; a badge in its top end
 * corner shows how many messages are unread ("99+" above 99), hidden while there are none.
 */
class MessageEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val badge = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 10f
        gravity = Gravity.CENTER
        setBackgroundColor(Color.RED)
        visibility = View.GONE
    }

    init {
        addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    fun setUnReadMsgCount(count: Int) {
        if (count <= 0) {
            badge.visibility = View.GONE
        } else {
            badge.text = if (count > 99) "99+" else count.toString()
            badge.visibility = View.VISIBLE
        }
    }
}
