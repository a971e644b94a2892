/*
 * A ConstraintLayout that, when created at runtime, replaces its top padding with the status bar
 * height and keeps the left, right and bottom padding from XML, so its children start below the
 * status bar.
 */
package com.cytalix.toplib.statusbar

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.BarUtils

open class FullTopConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // In the layout editor BarUtils.getStatusBarHeight() is never called and the XML top padding stays.
        if (!isInEditMode) {
            val statusBarHeight = BarUtils.getStatusBarHeight()
            setPadding(
                this.paddingLeft,
                statusBarHeight,
                this.paddingRight,
                this.paddingBottom
            )
        }
    }
}
