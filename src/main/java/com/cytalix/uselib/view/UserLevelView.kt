package com.cytalix.uselib.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.ViewUserLevelBinding
import viewhelpers.UserLevelUpdateRunnable

class UserLevelView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, def: Int = 0
) : FrameLayout(context, attr, def) {
    var binding: ViewUserLevelBinding? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_level, this)

        binding = ViewUserLevelBinding.bind(this)

        // Only the layout editor preview gets a sample level of 80. At runtime the level comes
        // from `postLevel`.
        if (isInEditMode) {
            postLevel(this, 80)
        }
    }

    /** Shows [level] once the view is attached (companion postLevel). */
    fun postLevel(level: Int) {
        postLevel(this, level)
    }

    /** postLevel under the name the own page calls it by. */
    fun setLevel(level: Int) = postLevel(level)

    fun setTextSize(textSize1: Float) {
        binding?.vulTvLevel?.textSize = textSize1
    }

    companion object {
        /**
         * Posting defers the update to the view's message queue. If the view is not attached yet,
         * it runs after attachment.
         */
        fun postLevel(view: UserLevelView, level: Int) {
            view.post(UserLevelUpdateRunnable(false, view, level))
        }

        /** The same update, under the name the profile screen calls it by. */
        fun setLevel(view: UserLevelView, level: Int) {
            postLevel(view, level)
        }
    }

}
