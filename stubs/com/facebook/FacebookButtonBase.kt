// Stand-in for the Facebook SDK's FacebookButtonBase (com.facebook): a Button whose click runs the SDK's own
// (internal) listener when set, otherwise the app's.
package com.facebook

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button

abstract class FacebookButtonBase @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Button(context, attrs, defStyleAttr) {
    private var externalOnClickListener: OnClickListener? = null
    private var internalOnClickListener: OnClickListener? = null

    init {
        super.setOnClickListener { v -> (internalOnClickListener ?: externalOnClickListener)?.onClick(v) }
    }

    override fun setOnClickListener(l: OnClickListener?) { externalOnClickListener = l }

    protected fun setInternalOnClickListener(l: OnClickListener?) { internalOnClickListener = l }

    protected fun callExternalOnClickListener(v: View?) { externalOnClickListener?.onClick(v) }
}
