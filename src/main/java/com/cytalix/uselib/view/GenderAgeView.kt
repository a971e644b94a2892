package com.cytalix.uselib.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Age badge of the profile screens and user rows: shows the age as its text and is selected for a
 * male user, so the layout's selector tells the two genders apart (as SexView does).
 */
class GenderAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Only the exact lowercase "male" selects the view; null or any other text clears it. */
    fun setAgeAndGender(age: Int, gender: String?) {
        text = age.toString()
        isSelected = gender == "male"
    }
}
