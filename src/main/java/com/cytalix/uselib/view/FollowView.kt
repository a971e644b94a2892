package com.cytalix.uselib.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Follow button of the profile screens: selected while the person is followed, so the layout's
 * selector shows the followed or the follow state; the screens set its click listener.
 */
class FollowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setSelect(followed: Boolean) {
        isSelected = followed
    }

    /** The same as setSelect, under the name the call screens use. */
    fun setFollowState(followed: Boolean) = setSelect(followed)

    /** A short pop (grow and back) after a tap. */
    fun playFollowAnim() {
        animate().cancel()
        animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(150).start()
        }.start()
    }
}
