package com.cytalix.uselib.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cytalix.uselib.databinding.GenderViewBinding

class SexView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, def: Int = 0
) : FrameLayout(context, attr, def) {
    private val binding: GenderViewBinding =
        GenderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the exact lowercase "male" selects the view. Null, "Male" or any other text clears the
     * selection.
     */
    fun setSexG(s: String?) {
        isSelected = s == "male"
    }

    fun setSexG(male: Boolean) {
        isSelected = male
    }

    fun setAgeG(age: Int) {
        binding.tvAge.text = age.toString()
    }

    /** Shows a person's [age] and [gender] ("male" selects the male sign). */
    fun bind(age: Int, gender: String?) {
        setAgeG(age)
        setSexG(gender)
    }

    /** bind under the name the own page calls it by. */
    fun setAge(age: Int, gender: String?) = bind(age, gender)
}
