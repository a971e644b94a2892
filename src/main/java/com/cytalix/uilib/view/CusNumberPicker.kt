/*
 * NumberPicker that restyles its text input whenever a child is added. Every addView overload
 * calls the parent version first and then passes the child to setNumberPickerView, so the styling
 * holds whichever overload adds the input.
 */
package com.cytalix.uilib.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import com.cytalix.uilib.R
import androidx.core.content.ContextCompat as ColorCompat

class CusNumberPicker : NumberPicker {   //自定义数字选择器类

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)  //两个二个参数的，确保在XML布局中更方便地配置和控制视图

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The parent adds the child before styling, so the child is already attached when its text
     * settings change.
     */
    override fun addView(child: View) {
        super.addView(child)
        setNumberPickerView(child)
    }

    override fun addView(child: View, index: Int) {
        super.addView(child, index)
        setNumberPickerView(child)
    }

    override fun addView(child: View, width: Int, height: Int) {
        super.addView(child, width, height)
        setNumberPickerView(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        setNumberPickerView(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        setNumberPickerView(child)
    }

    /**
     * Only EditText children change: black text, 16 sp and a bold font loaded from the app assets
     * again on each call.
     */
    fun setNumberPickerView(view: View) {
        if (view is EditText) {
            view.apply {
                setTextColor(ColorCompat.getColor(this@CusNumberPicker.context, R.color.black))
                textSize = 16f
                typeface = Typeface.createFromAsset(context.assets, "gilroy-bold-4.otf")
            }
        }
    }

}
