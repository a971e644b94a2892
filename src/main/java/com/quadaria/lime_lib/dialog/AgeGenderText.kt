package com.quadaria.lime_lib.dialog

import android.widget.TextView

/**
 * The user card's age and gender tag: the age as text, the gender as the level of the tag's
 * background (a level list: 1 male, 2 female, 0 unknown).
 */
fun TextView.setAgeGender(age: Int, gender: String?) {
    text = if (age > 0) age.toString() else ""
    background?.level = when (gender?.lowercase()) {
        "male", "m", "1" -> 1
        "female", "f", "2" -> 2
        else -> 0
    }
}
