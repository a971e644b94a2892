/*
 * Draws a fixed-length numeric PIN field as a row of boxes and collects digits typed into it. A
 * key listener and a custom input connection feed digits into pswCodes. The listener callbacks
 * add, remove and submit digits, report the joined text to textWatcher and call invalidate.
 * onMeasure sets the box size (dotWidth, dotGap) and viewHeight, which onDraw and its helpers
 * read, so it must run before drawing. In the default mode the newest digit is shown as text until
 * a delayed handler message sets clearPending, and the next draw then masks every digit with a
 * dot.
 */
package com.cytalix.uselib.view.psw

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager

import app.pwd.PwdInputCallback
import app.pwd.PwdInputConnection
import app.pwd.PwdKeyListener
import app.pwd.PswAttrs
import app.pwd.borderBlue
import app.pwd.defaultIconRes
import app.pwd.defaultImageRes
import app.pwd.grayText
import app.pwd.primaryBlue
import app.pwd.shadowBlue

import com.blankj.utilcode.util.LogUtils
import com.cytalix.uselib.R

class PwdText : View {
    /**
     * Entered digits in input order; the add callback caps the count at pswLength.
     */
    val pswCodes: ArrayList<Int> = ArrayList()
    private lateinit var pswAttrsBean: PswAttrs
    private lateinit var pswTextPaint: Paint
    private lateinit var pswDotPaint: Paint
    private lateinit var borderPaint: Paint
    private lateinit var inputBorderPaint: Paint
    /**
     * Box width in pixels, starting at 45dp; onMeasure may overwrite it, and the new value stays
     * in place for later measure passes.
     */
    private var dotWidth: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        45f,
        resources.displayMetrics
    ).toInt()
    /**
     * Horizontal space between boxes in pixels; half of it is also used as the left margin of the
     * first box.
     */
    private var dotGap: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        15f,
        resources.displayMetrics
    ).toInt()
    private lateinit var borderRectF: RectF
    /**
     * Measured height from onMeasure, used to centre text and to size the boxes drawn directly in
     * onDraw.
     */
    private var viewHeight = 0
    /**
     * pswCodes size just before the latest removal; it is not reset on add, so after a backspace
     * onDraw sees lastCount > pswCodes.size until the count climbs back.
     */
    private var lastCount = 0
    /**
     * Posts message 1 after delayTime to switch the default display from the newest digit's text
     * to dots.
     */
    private val delayHandler: MessageHandler = MessageHandler()
    /**
     * Set by the handler; the next default-mode onDraw goes through drawDots, which clears it
     * again.
     */
    private var clearPending = false
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Receives the digits joined as a string and whether all pswLength digits are present; it is
     * invoked on submit and on remove, not on add.
     */
    var textWatcher: ((pwd: String, isFinish: Boolean) -> Unit)? = null

    /**
     * The JVM name is changed because the property already generates a setter named setTextWatcher
     * with the same signature, and the two would clash.
     */
    @JvmName("setTextWatcherValue")
    fun setTextWatcher(watcher: ((pwd: String, isFinish: Boolean) -> Unit)?) {
        textWatcher = watcher
    }

    /**
     * 使用XML时,必须要有两个参数的构造函数
     * @param context Context
     * @param attrs AttributeSet
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    /**
     * 使用new创建,需要重写一个参数的，用于外部直接new创建，给上下文
     * 调用initAttrs以默认属性初始化
     * @param context Context
     */
    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }

    /**
     * Style-aware constructor; like the others it routes through initAttrs, so every instance gets
     * the same listener, focus and paint setup.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {


        // The callbacks below are the only code that changes pswCodes, and each one that does is
        // followed by invalidate so the boxes are redrawn.
        val pwdKeyListener = PwdKeyListener(object : PwdInputCallback {
            override fun onSubmit() {
                // Each Int is appended in decimal form, so the codes [1, 2, 3] become "123".
                val stringBuffer = StringBuffer()
                for (s in pswCodes) {
                    stringBuffer.append(s)
                }
                // Only a full set of digits counts as finished; only then is the soft keyboard
                // hidden, while a short submit just reports the partial text with false.
                if (pswCodes.size == pswAttrsBean.pswLength) {
                    textWatcher?.invoke(stringBuffer.toString(), true)
                    val imm: InputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        windowToken,
                        0
                    )
                } else {
                    textWatcher?.invoke(stringBuffer.toString(), false)
                }
            }

            override fun add(number: Int) {
                // Digits past pswLength are dropped silently, and no watcher call is made here.
                if (pswCodes.size < pswAttrsBean.pswLength) {
                    pswCodes.add(number)
                    invalidate()
                }
            }

            override fun remove() {
                if (pswCodes.isNotEmpty()) {
                    // Recording the size before removing lets onDraw tell that a deletion happened
                    // and mask the digit that is now last.
                    lastCount = pswCodes.size
                    pswCodes.removeAt(pswCodes.size - 1)
                    val stringBuffer = StringBuffer()
                    for (s in pswCodes) {
                        stringBuffer.append(s)
                    }
                    textWatcher?.invoke(stringBuffer.toString(), false)
                    invalidate()
                }
            }
        })
        // Focusable in touch mode lets onTouchEvent's requestFocus succeed, so key events reach
        // the listener.
        setOnKeyListener(pwdKeyListener)
        isFocusable = true
        isFocusableInTouchMode = true
        inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // With attrs null (one-argument constructor) every value below falls back to its default.
        val obtainAttribute = context.obtainStyledAttributes(attrs, R.styleable.PwdText)
        // Defaults include 6 digits, a 1000 ms text-to-dot delay, 18sp text and an 8dp corner
        // radius; all the boolean display flags default to false.
        pswAttrsBean = PswAttrs(
            this,
            obtainAttribute.getInt(R.styleable.PwdText_pswLength, 6),
            obtainAttribute.getColor(R.styleable.PwdText_borderColor, grayText),
            obtainAttribute.getColor(R.styleable.PwdText_borderShadow_color, shadowBlue),
            obtainAttribute.getColor(R.styleable.PwdText_pswColor, primaryBlue),
            obtainAttribute.getColor(R.styleable.PwdText_inputBorder_color, borderBlue),
            obtainAttribute.getResourceId(R.styleable.PwdText_inputBorderImg, defaultImageRes),
            obtainAttribute.getResourceId(R.styleable.PwdText_borderImg, defaultIconRes),
            obtainAttribute.getInt(R.styleable.PwdText_delayTime, 1000),
            obtainAttribute.getBoolean(R.styleable.PwdText_isDrawBorderImg, false),
            obtainAttribute.getBoolean(R.styleable.PwdText_isShowTextPsw, false),
            obtainAttribute.getBoolean(R.styleable.PwdText_isShowBorderShadow, false),
            obtainAttribute.getBoolean(R.styleable.PwdText_clearTextPsw, false),
            obtainAttribute.getBoolean(R.styleable.PwdText_darkPsw, false),
            obtainAttribute.getBoolean(R.styleable.PwdText_isChangeBorder, false),
            obtainAttribute.getDimensionPixelSize(
                R.styleable.PwdText_psw_textSize,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    18f,
                    resources.displayMetrics
                ).toInt()
            ),
            obtainAttribute.getDimensionPixelSize(
                R.styleable.PwdText_borderRadius,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    resources.displayMetrics
                ).toInt()
            )

        )
        // The TypedArray must be returned to the pool once read, and it cannot be used afterwards.
        obtainAttribute.recycle()
        borderRectF = RectF()
        pswDotPaint = Paint()
        pswDotPaint.isAntiAlias = true
        pswDotPaint.strokeWidth = 3f
        pswDotPaint.style = Paint.Style.FILL
        pswDotPaint.color = pswAttrsBean.pswColor
        pswTextPaint = Paint()
        pswTextPaint.isAntiAlias = true
        pswTextPaint.isFakeBoldText = true
        pswTextPaint.color = pswAttrsBean.pswColor
        borderPaint = Paint()
        borderPaint.isAntiAlias = true
        borderPaint.color = pswAttrsBean.borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 3f

//处理输入框边框
        inputBorderPaint = Paint()
        inputBorderPaint.isAntiAlias = true
        inputBorderPaint.color = pswAttrsBean.inputBorderColor
        inputBorderPaint.style = Paint.Style.STROKE
        inputBorderPaint.strokeWidth = 3f

        //处理阴影
        if (pswAttrsBean.isShowBorderShadow) {
            // The view is switched to a software layer so this paint's shadow layer is rendered
            // when the stroked box outlines are drawn.
            inputBorderPaint.setShadowLayer(6f, 0f, 0f, pswAttrsBean.borderShadowColor)
            setLayerType(LAYER_TYPE_SOFTWARE, inputBorderPaint)
        }
    }
    /**
     * Returns the live attribute object; onDraw copies its colours into the paints on every pass,
     * so colour changes made here appear after the next invalidate.
     */
    fun getAttrBean():PswAttrs{
        return pswAttrsBean
    }

    /**
     * Reporting a text editor lets the input method manager treat this plain View as an input
     * target for showSoftInput.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    /**
     * Requests a numeric keyboard with a Done action.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.inputType= InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions=EditorInfo.IME_ACTION_DONE
        return PwdInputConnection(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pswDotPaint.color = pswAttrsBean.pswColor
        pswTextPaint.color = pswAttrsBean.pswColor
        borderPaint.color = pswAttrsBean.borderColor
        inputBorderPaint.color = pswAttrsBean.inputBorderColor
        // Dot radius is a sixth of the box width, for example 90 px boxes give 15 px dots.
        val padding: Int = dotWidth / 6
        // A text size still equal to the 18sp default is replaced by dotWidth/8 taken as sp; for
        // example, dotWidth 90 gives 11sp. After this the value no longer matches, so the scaling
        // normally happens once, and an explicit 18sp attribute is treated the same way.
        if (pswAttrsBean.pswTextSize == TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                18f,
                resources.displayMetrics
            ).toInt()
        ) {
            pswAttrsBean.pswTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                (dotWidth / 8).toFloat(),
                resources.displayMetrics
            ).toInt()
        }
        pswTextPaint.textSize = pswAttrsBean.pswTextSize.toFloat()
        // The border image is decoded on every draw and recycled at the end; if decoding returns
        // null, no empty boxes are drawn at all, not even the rounded-rectangle fallback.
        val bitmap = BitmapFactory.decodeResource(resources, pswAttrsBean.borderImg)
        if (bitmap != null) {
            val width: Int = bitmap.width
            val height: Int = bitmap.height
            val rect = Rect(0, 0, width, height)
            for (i in 0 until pswAttrsBean.pswLength) {
                // Box i spans i*(dotWidth+dotGap)+dotGap/2 to that plus dotWidth; with 90 and 30
                // box 0 covers 15..105 and box 1 covers 135..225.
                val left =
                    (i * dotWidth + i * dotGap + dotGap * 0.5).toInt()
                val right =
                    ((i + 1) * dotWidth + i * dotGap + dotGap * 0.5).toInt()
                if (pswAttrsBean.isBorderImg) {
                    canvas.drawBitmap(
                        bitmap,
                        rect,
                        Rect(left, borderPaint.strokeWidth.toInt(), right, (viewHeight.toFloat() - borderPaint.strokeWidth).toInt()),
                        borderPaint
                    )
                } else {
                    borderRectF.set(
                        left.toFloat(),
                        borderPaint.strokeWidth,
                        right.toFloat(),
                        viewHeight.toFloat() - borderPaint.strokeWidth
                    )
                    canvas.drawRoundRect(borderRectF, pswAttrsBean.borderRadius.toFloat(), pswAttrsBean.borderRadius.toFloat(),borderPaint)
                }
            }
            bitmap.recycle()
        }
        // With changeBorder set, filled boxes keep the plain border; otherwise each filled box
        // also gets the input border from drawInputBorder. The height used in these branches is
        // the View's laid-out height, not the bitmap height declared in the block above.
        if (pswAttrsBean.changeBorder) {
            // Plain-text mode: every digit stays visible.
            if (pswAttrsBean.clearTextPsw) {
                var i = 0
                for (c in pswCodes) {
                    val text = c.toString() + ""
                    drawPswText(canvas, text, i)
                    i++
                }
            } else if (pswAttrsBean.darkPsw) {
                for (i in pswCodes.indices) {
                    canvas.drawCircle(
                        (i * dotWidth + i * dotGap + dotGap * 0.5 + dotWidth / 2).toFloat(),
                        (viewHeight / 2).toFloat(),
                        padding.toFloat(), pswDotPaint
                    )
                }
            } else {
                // After the delay fires, one pass draws all dots instead of text and returns
                // early, so no new timer is scheduled.
                if (clearPending) {//清除状态
                    drawDots(canvas, height, padding)
                    return
                }
                var i = 0
                // i is 1-based, so i - 2 is the box before the current digit. Each pass draws the
                // digit as text and covers the previous box's text with a dot, which leaves only
                // the newest digit readable.
                for (c in pswCodes) {
                    i++
                    // 前一位的位置，前一位在当前位显示明文时改画圆点
                    val x = (i - 2) * dotWidth + (i - 2) * dotGap + dotGap * 0.5 + dotWidth / 2
                    val y = (viewHeight / 2).toFloat()
                    val text = c.toString() + ""
                    drawPswText(canvas, text, i - 1)
                    // Because this runs on every draw, any redraw before the timeout restarts the
                    // delay from zero.
                    if (i == pswCodes.size) {//最后一个数，输入结束,清除初始化
                        delayHandler.removeMessages(1)
                        delayHandler.sendEmptyMessageDelayed(1, pswAttrsBean.delayTime.toLong())
                    }
                    // After a backspace, the digit that is now last is masked as well. For
                    // example, 1234 minus one digit gives lastCount 4 and size 3, so all three
                    // remaining boxes show dots.
                    if (!pswAttrsBean.isShowTextPsw && lastCount > pswCodes.size) {
                        canvas.drawCircle(
                            ((i - 1) * dotWidth + (i - 1) * dotGap + dotGap * 0.5 + dotWidth / 2).toFloat(),
                            y,
                            padding.toFloat(),
                            pswDotPaint
                        )
                    }
                    if (i - 1 >= 1) {
                        canvas.drawCircle(x.toFloat(), y, padding.toFloat(), pswDotPaint)
                    }
                }
            }
        } else {
            // Same display modes as above, but each filled box is also outlined with the input
            // border before its content is drawn.
            if (pswAttrsBean.clearTextPsw) {
                var i = 0
                for (code in pswCodes) {
                    i++
                    val text = code.toString() + ""
                     drawInputBorder(
                        canvas, ((i - 1) * dotWidth + (i - 1) * dotGap + dotGap * 0.5).toInt(),
                        (i * dotWidth + (i - 1) * dotGap + dotGap * 0.5).toInt(),
                        height
                    )
                    drawPswText(canvas, text, i - 1)
                }
            } else if (pswAttrsBean.darkPsw) {
                for (i in pswCodes.indices) {
                    drawInputBorder(
                        canvas,  (i * dotWidth + i * dotGap + dotGap * 0.5).toInt(),
                        ((i + 1) * dotWidth + i * dotGap + dotGap * 0.5).toInt(),
                        height
                    )
                    canvas.drawCircle(
                        (i * dotWidth + i * dotGap + dotGap * 0.5 + dotWidth / 2).toFloat(),
                        (height / 2).toFloat(),
                        padding.toFloat(), pswDotPaint
                    )
                }
            } else {
                // Same early switch to all dots as in the changeBorder branch, using the View
                // height for the vertical centre.
                if (clearPending) {//清除状态
                    drawDots(canvas, height, padding)
                    return
                }
                // Same newest-digit-as-text logic as the other branch, with the input border drawn
                // around each filled box first.
                var i = 0
                for (code in pswCodes) {
                    i++
                    // 前一位的位置，前一位在当前位显示明文时改画圆点
                    val x = (i - 2) * dotWidth + (i - 2) * dotGap + dotGap * 0.5 + dotWidth / 2
                    val y: Float = (height / 2).toFloat()
                    drawInputBorder(
                        canvas,   ((i - 1) * dotWidth + (i - 1) * dotGap + dotGap * 0.5).toInt(),
                        (i * dotWidth + (i - 1) * dotGap + dotGap * 0.5).toInt(),
                        height
                    )
                    val text = code.toString() + ""
                    drawPswText(canvas, text, i - 1)
                    if (i == pswCodes.size) {//最后一个数，输入结束,清除初始化
                        delayHandler.removeMessages(1)
                        delayHandler.sendEmptyMessageDelayed(1, pswAttrsBean.delayTime.toLong())
                    }
                    if (!pswAttrsBean.isShowTextPsw && lastCount > pswCodes.size) {
                        canvas.drawCircle(
                            ((i - 1) * dotWidth + (i - 1) * dotGap + dotGap * 0.5 + dotWidth / 2).toFloat(),
                            y,
                            padding.toFloat(),
                            pswDotPaint
                        )
                    }
                    if (i - 1 >= 1) {
                        canvas.drawCircle(x.toFloat(), y, padding.toFloat(), pswDotPaint)
                    }
                }
            }
        }
    }



    /**
     * Both AT_MOST: the size comes from the current box metrics; for example, 6 boxes of 90 with a
     * 30 gap give 720 by 96 (stroke 3 on each side). Only the width AT_MOST: boxes take the height
     * as width and a quarter of it as gap; for example, height 100 gives width 750. Only the
     * height AT_MOST: the width is split so that pswLength boxes plus quarter-width gaps fill it;
     * for example, width 600 with 6 digits gives dotWidth 80, gap 20 and height 86. Any other mode
     * combination keeps the given sizes and the current metrics.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (widthMode == MeasureSpec.AT_MOST) {
            if (heightMode == MeasureSpec.AT_MOST) {
                // Total width is pswLength*(dotWidth+dotGap), which leaves half a gap on each side
                // of the row.
                widthSize = pswAttrsBean.pswLength * dotWidth + pswAttrsBean.pswLength * dotGap
                heightSize = (borderPaint.strokeWidth * 2 + dotWidth).toInt()
            } else {
                dotWidth = heightSize
                dotGap = dotWidth / 4
                widthSize = pswAttrsBean.pswLength * dotWidth + pswAttrsBean.pswLength * dotGap
            }
        } else if (heightMode == MeasureSpec.AT_MOST) {
            dotWidth = widthSize * 4 / (5 * pswAttrsBean.pswLength)
            dotGap = dotWidth / 4
            heightSize = (borderPaint.strokeWidth * 2 + dotWidth).toInt()
        }
        // viewHeight is only updated here, so drawing before the first measure uses 0.
        viewHeight = heightSize
        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * A press focuses the view and forces the soft keyboard open; returning true claims the
     * gesture so its later events come back to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            requestFocus()
            inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_FORCED)
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Resets clearPending first so the following draw is back in text mode. The loop centres dot i
     * on box i - 1, so the i = 0 dot lands left of the first box. The extra circle after the loop
     * covers the last entered box, which leaves every entered box with a dot.
     */
    private fun drawDots(canvas: Canvas, heightSize: Int, padding: Int) {
        clearPending = false
        if (pswAttrsBean.changeBorder) {
            val size = pswCodes.size
            for (i in 0 until size) {
                val x = (i - 1) * dotWidth + (i - 1) * dotGap + dotGap * 0.5 + dotWidth / 2
                val y: Float = (heightSize / 2).toFloat()
                canvas.drawCircle(x.toFloat(), y, padding.toFloat(), pswDotPaint)
            }
            val x = (pswCodes.size - 1) * dotWidth + (pswCodes.size - 1) * dotGap + dotGap * 0.5 + dotWidth / 2
            val y: Float = (heightSize / 2).toFloat()
            canvas.drawCircle(x.toFloat(), y, padding.toFloat(), pswDotPaint)
        } else {
            // In this branch each entered box also gets its input border, drawn after the dot for
            // the box before it.
            val size = pswCodes.size
            for (i in 0 until size) {
                val x = (i - 1) * dotWidth + (i - 1) * dotGap + dotGap * 0.5 + dotWidth / 2
                val y: Float = (heightSize / 2).toFloat()
                canvas.drawCircle(x.toFloat(), y, padding.toFloat(), pswDotPaint)
                drawInputBorder(
                    canvas,   (i * dotWidth + i * dotGap + dotGap * 0.5).toInt(),
                    ((i + 1) * dotWidth + i * dotGap + dotGap * 0.5).toInt(),
                    heightSize
                )
            }
            val x = (pswCodes.size - 1) * dotWidth + (pswCodes.size - 1) * dotGap + dotGap * 0.5 + dotWidth / 2
            val y: Float = (heightSize / 2).toFloat()
            canvas.drawCircle(x.toFloat(), y, padding.toFloat(), pswDotPaint)
        }
    }

    /**
     * Outlines one filled box, inset vertically by the stroke width; a bitmap is used only when
     * isBorderImg is set and decoding succeeds.
     */
    private fun drawInputBorder(
        canvas: Canvas,
        left: Int,
        right: Int,
        heightSize: Int
    ) {
            // The input-border image is decoded again for every box on every draw and recycled
            // right after use.
            val bitmap = if (pswAttrsBean.isBorderImg) BitmapFactory.decodeResource(resources, pswAttrsBean.inputBorderImg) else null
            if (bitmap != null) {
                val width: Int = bitmap.width
                val height: Int = bitmap.height
                val rect = Rect(0, 0, width, height)
                canvas.drawBitmap(
                    bitmap,
                    rect,
                    Rect(
                        left,
                        borderPaint.strokeWidth.toInt(),
                        right,
                        (heightSize.toFloat() - borderPaint.strokeWidth).toInt()
                    ),
                    inputBorderPaint
                )
                bitmap.recycle()
            } else {
                // Fallback rounded rectangle using the shared borderRectF and the input border
                // paint.
                borderRectF.set(
                    left.toFloat(),
                    borderPaint.strokeWidth,
                    right.toFloat(),
                    heightSize.toFloat() - borderPaint.strokeWidth
                )
                canvas.drawRoundRect(borderRectF, pswAttrsBean.borderRadius.toFloat(), pswAttrsBean.borderRadius.toFloat(),inputBorderPaint)
            }
    }

    private fun drawPswText(
        canvas: Canvas,
        text: String,
        pos: Int
    ) {
        val rect = Rect()
        pswTextPaint.getTextBounds(text, 0, text.length, rect)
        val fontMetrics = pswTextPaint.fontMetrics
        // The text is centred in box pos with integer halves plus 0.45 of a gap instead of the
        // box's 0.5; for example, with 90/30 boxes, pos 1 and 12 px text, x = 172.5, so the text
        // centre is 178.5 against the box centre 180.
        val x = (pos * dotWidth + pos * dotGap + (dotWidth / 2 - rect.width() / 2)) + dotGap * 0.45
        // The baseline centres the font's top-to-bottom span in viewHeight; for example, with
        // height 96, top -20 and bottom 5, y = (96 - 5 - 20)/2 + 20 = 55.5.
        val y = (viewHeight.toFloat() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top
        // The check passes whenever lastCount is nonzero or at least one digit is stored, which
        // holds for every call made from onDraw's loops.
        if (lastCount != 0 || lastCount < pswCodes.size) {
            canvas.drawText(
                text, x.toFloat(), y.toFloat(), pswTextPaint
            )
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        LogUtils.d("onWindowFocusChanged-----$hasWindowFocus")
        // Losing window focus hides the keyboard and drops any pending switch to dots; the next
        // onDraw schedules it again.
        if (!hasWindowFocus) {
            inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
            delayHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * An inner class so it can set the view's clearPending; the no-argument Handler binds to the
     * looper of the thread that builds the view.
     */
    private inner class MessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only message 1, the text-to-dots timeout, is handled; invalidate lets onDraw act on
            // the flag.
            if (msg.what == 1) {
                clearPending = true
                invalidate()
            }
        }
    }
}
