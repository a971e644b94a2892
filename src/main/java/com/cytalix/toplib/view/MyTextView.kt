/*
 * Text view drawn in Gilroy fonts from the app's assets, chosen by the zdyFont attribute, and
 * optionally struck through (ystrike) or underlined (ysunderline). The constructor reads these
 * attributes once through challengeStyle, and setSize or the size property change the font later.
 */
package com.cytalix.toplib.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.cytalix.toplib.R

class MyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        challengeStyle(context, attrs)
    }

    /**
     * An absent zdyFont reads as 0, so a view without it still gets the regular Gilroy font rather
     * than the theme's typeface.
     */
    private fun challengeStyle(context: Context, attrs: AttributeSet?) {
        // 读取自定义的视图属性值
        val a = context.obtainStyledAttributes(attrs, R.styleable.MyTextView)
        //字体
        val fontSize = a.getInt(R.styleable.MyTextView_zdyFont, 0)
        val wvStrike = a.getBoolean(R.styleable.MyTextView_ystrike, false)
        val underline = a.getBoolean(R.styleable.MyTextView_ysunderline, false)
        a.recycle()//回收
        // 根据不同的取值设置不同的字体
        setSize(fontSize)
        // The flags are OR-ed in so the paint's other flags stay set, and both lines can be on at
        // once.
        if (wvStrike) {
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        if (underline) {
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * Values outside 0 to 3 change nothing and keep the current typeface. The constructor calls
     * this directly, not through size, so size still reads 0 on a view whose zdyFont is 2.
     */
    fun setSize(fontSize: Int) {
        when (fontSize) {
            0 -> setTypeface(
                Typeface.createFromAsset(
                    context.assets,
                    "gilroy-regular-3.otf"
                )
            )

            1 -> setTypeface(
                Typeface.createFromAsset(
                    context.assets,
                    "gilroy-Medium-2.otf"
                )
            )

            2 -> setTypeface(
                Typeface.createFromAsset(
                    context.assets,
                    "gilroy-bold-4.otf"
                )
            )

            3 -> setTypeface(
                Typeface.createFromAsset(
                    context.assets,
                    "gilroy-blackitalic-7.otf"
                )
            )
        }
    }

    /** The font last chosen through this property, with setSize's values (as FirstLineSpaceView sets it). */
    @get:JvmName("getFontSize")
    @set:JvmName("setFontSize")
    var size: Int = 0
        set(value) {
            field = value
            setSize(value)
        }
}
