package com.cytalix.toplib.statusbar

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.f_2

open class FullTopConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // In the layout editor f_2.a() is never called and the XML top padding stays.
        if (!isInEditMode) {
            val statusBarHeight = f_2.a()
            setPadding(
                this.paddingLeft,
                statusBarHeight,
                this.paddingRight,
                this.paddingBottom
            )
        }
    }
}
