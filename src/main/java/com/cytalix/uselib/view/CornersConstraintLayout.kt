/*
 * Clips all of its drawing, background included, to a rounded rectangle whose four corner radii
 * come from XML attributes or setRadii. Changes to radius or size only mark the path dirty, and
 * draw rebuilds the path once from the current width, height and radii before clipping. Start and
 * end corners are swapped for right-to-left layouts. Except in the layout editor, that direction
 * comes from the app's cached language setting.
 */
package com.cytalix.uselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.R
import app.language.LanguageUtils as AppLanguage

class CornersConstraintLayout : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CornersConstraintLayout, 0, 0)

        // ccl_radius seeds all four corners, and each per-corner attribute that is present
        // overrides its own corner. For example, ccl_radius 8dp with ccl_topStartRadius 0dp leaves
        // only the top-start corner square.
        val cornerRadius = a.getDimension(R.styleable.CornersConstraintLayout_ccl_radius, 0f)
        topStartRadius = cornerRadius
        topEndRadius = cornerRadius
        bottomStartRadius = cornerRadius
        bottomEndRadius = cornerRadius

        if (a.hasValue(R.styleable.CornersConstraintLayout_ccl_topStartRadius)) {
            topStartRadius = a.getDimension(R.styleable.CornersConstraintLayout_ccl_topStartRadius, 0f)
        }

        if (a.hasValue(R.styleable.CornersConstraintLayout_ccl_topEndRadius)) {
            topEndRadius = a.getDimension(R.styleable.CornersConstraintLayout_ccl_topEndRadius, 0f)
        }

        if (a.hasValue(R.styleable.CornersConstraintLayout_ccl_bottomStartRadius)) {
            bottomStartRadius = a.getDimension(R.styleable.CornersConstraintLayout_ccl_bottomStartRadius, 0f)
        }

        if (a.hasValue(R.styleable.CornersConstraintLayout_ccl_bottomEndRadius)) {
            bottomEndRadius = a.getDimension(R.styleable.CornersConstraintLayout_ccl_bottomEndRadius, 0f)
        }

        a.recycle()

        // Makes the first draw build the path, by which time the view has a size.
        pathDirty = true
    }

    private var topStartRadius = 0f
    private var topEndRadius = 0f
    private var bottomStartRadius = 0f
    private var bottomEndRadius = 0f

    private val clipPath = Path()
    private var pathDirty = true

    /**
     * Parameters run clockwise from top-start. The view is invalidated when any radius changed or
     * the path was already dirty.
     */
    fun setRadii(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) {
        if (topStartRadius != topStart) {
            topStartRadius = topStart
            pathDirty = true
        }
        if (topEndRadius != topEnd) {
            topEndRadius = topEnd
            pathDirty = true
        }
        if (bottomEndRadius != bottomEnd) {
            bottomEndRadius = bottomEnd
            pathDirty = true
        }
        if (bottomStartRadius != bottomStart) {
            bottomStartRadius = bottomStart
            pathDirty = true
        }

        if (pathDirty) {
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        pathDirty = true
    }

    override fun draw(canvas: Canvas) {
        if (pathDirty) {
            var tS = topStartRadius
            var tE = topEndRadius
            var bs = bottomStartRadius
            var be = bottomEndRadius

            var isLayoutRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
            if (!isInEditMode) {
                val supportedLanguages = AppLanguage.supportedLanguages
                // The language is resolved once and cached in AppLanguage.cachedLanguage. A stored
                // customLanguage value is used as is. "auto" maps the system language to
                // supportedLanguages[1] or [2] when it matches one of them, and to
                // supportedLanguages[0] otherwise.
                if (AppLanguage.cachedLanguage.isBlank()) {
                    var currentSetLanguage = SPUtils.getInstance().getString("customLanguage")
                    if (currentSetLanguage == "auto") {
                        currentSetLanguage = when (LanguageUtils.getSystemLanguage().language) {
                            supportedLanguages[1] -> {
                                supportedLanguages[1]
                            }
                            supportedLanguages[2] -> {
                                supportedLanguages[2]
                            }
                            else -> {
                                supportedLanguages[0]
                            }
                        }
                    }
                    AppLanguage.cachedLanguage = currentSetLanguage
                }
                // Outside the layout editor the app's chosen language decides the mirroring
                isLayoutRtl = AppLanguage.cachedLanguage == supportedLanguages[1]
            }
            // Mirrors horizontally: the left corners take the end radii and the right corners the
            // start radii.
            if (isLayoutRtl) {
                tS = topEndRadius
                tE = topStartRadius
                be = bottomStartRadius
                bs = bottomEndRadius
            }

            // Path.addRoundRect reads these as x/y pairs for top-left, top-right, bottom-right and
            // bottom-left, so each corner is circular with the same radius on both axes.
            val radius = floatArrayOf(
                tS,
                tS,
                tE,
                tE,
                be,
                be,
                bs,
                bs
            )

            clipPath.reset()
            clipPath.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, Path.Direction.CW)

            pathDirty = false
        }

        // restoreToCount in finally removes the clip even if super.draw throws, so later drawing
        // on the same canvas is not clipped.
        val checkpoint = canvas.save()
        canvas.clipPath(clipPath)
        try {
            super.draw(canvas)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }
}
