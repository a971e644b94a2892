package com.cytalix.uselib.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The age badge of a person row: shows the age, selected for "male" (as SexView does), so a
 * selector background tells the genders apart.
 */
class GenderAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setAgeAndGender(age: Int, gender: String?) {
        text = age.toString()
        isSelected = gender == "male"
    }
}
