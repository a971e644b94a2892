package com.cytalix.toplib.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.cytalix.toplib.R

/** Text field in the app's Gilroy fonts, picked by zdyFont as in [MyTextView]. */
class MyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MyTextView)
        val fontSize = a.getInt(R.styleable.MyTextView_zdyFont, 0)
        a.recycle()
        // 0 regular, 1 medium, 2 bold, 3 black italic; other values keep the default typeface.
        val asset = when (fontSize) {
            0 -> "gilroy-regular-3.otf"
            1 -> "gilroy-Medium-2.otf"
            2 -> "gilroy-bold-4.otf"
            3 -> "gilroy-blackitalic-7.otf"
            else -> null
        }
        if (asset != null) typeface = Typeface.createFromAsset(context.assets, asset)
    }
}
