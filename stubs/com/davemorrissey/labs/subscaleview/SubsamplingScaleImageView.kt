// Stand-in for SubsamplingScaleImageView (com.davemorrissey.labs:subsampling-scale-image-view), a UI
// library not served here: a plain View, since its callers only pass it to page binders.
package com.davemorrissey.labs.subscaleview

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class SubsamplingScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
