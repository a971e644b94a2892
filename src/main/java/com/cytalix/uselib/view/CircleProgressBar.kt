/*
 * Draws a ring-shaped progress arc whose radius follows the view's width, in one color from the
 * theme attributes or in a sweep gradient. Attributes are read once in init. setProgress stores
 * the value and asks for a redraw, and onDraw turns progress into a counterclockwise sweep from 12
 * o'clock. setGradient builds a SweepGradient around the current center. Once a gradient exists,
 * onSizeChanged rebuilds it around the new center, so a gradient set before layout still ends up
 * centered.
 */
package com.cytalix.uselib.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uselib.R

import java.util.Arrays

@SuppressLint("DrawAllocation")
class CircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    private var radius: Float
    private val strokeWidth: Float
    private val ringColor: Int
    private val ringPaint: Paint
    private val maxProgress: Int
    /**
     * Renamed on the JVM because the property's setter would clash with the explicit
     * setProgress(Int) below, which adds the negative check and the redraw.
     */
    @set:JvmName("setProgressValue")
    var progress: Int

    private var colors: IntArray = intArrayOf()
    private var gradientShader: SweepGradient?=null
        private set

    init{
        val typedArray=context.theme.obtainStyledAttributes(attrs,R.styleable.CircleProgressbar,0,0)
        radius=typedArray.getDimension(R.styleable.CircleProgressbar_radius, SizeUtils.dp2px(36f).toFloat())
        strokeWidth=typedArray.getDimension(R.styleable.CircleProgressbar_strokeWidth,SizeUtils.dp2px(4f).toFloat())
        // The default 0xffffff has zero alpha, but the paint's alpha is forced to 0xFF below, so
        // an unset ringColor draws opaque white.
        ringColor=typedArray.getColor(R.styleable.CircleProgressbar_ringColor,0xffffff)
        typedArray.recycle()

        ringPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = ringColor
            style = Paint.Style.STROKE // 设置中空的样式
            strokeCap = Paint.Cap.ROUND // 设置圆角样式
            strokeWidth = this@CircleProgressBar.strokeWidth
            alpha = 0xFF // 透明度,0~255
        }

        progress=100
        maxProgress=100

    }

    override fun onDraw(canvas: Canvas) {

        if(progress>=0){

            // 绘制圆环
            radius = (width - 2 * strokeWidth) / 2.0f
            // The radius is recomputed on each draw so the stroke fits inside the width. Width 100
            // with strokeWidth 4 gives radius 46 and an oval from 4 to 96, centered on the view.
            val oval = RectF(
                (width / 2 - radius),
                (height / 2 - radius),
                (width / 2 + radius),
                (height / 2 + radius)
            )

            gradientShader?.also {
                ringPaint.setShader(it)
            }

            // A negative sweep runs counterclockwise: progress 25 of 100 gives -90 degrees, a
            // quarter ring going left from the top.
            val sweepAngle=-progress.toFloat()/maxProgress* 360

            canvas.drawArc(
                oval, // 绘制的圆弧的外宽高
                -90F, // 开始的角度（以X轴正方向为0）
                sweepAngle, // 扫过（绘制）的角度
                false, // 是否包括中心点（画扇形的效果）
                ringPaint // 要绘制的画笔
            )
            // Clearing the shader after each arc means the paint's plain color is used on any draw
            // where no gradient is set.
            ringPaint.setShader(null)
        }

    }


    /**
     * If setGradient ran while width and height were still 0, the gradient was centered at 0,0;
     * this rebuilds it with the same colors around the real center.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if(gradientShader!=null){
            gradientShader=SweepGradient(w/2.0f,h/2.0f,colors,null).apply {
                setLocalMatrix(Matrix().apply { setRotate(-90f, w/2.0f, h/2.0f) })
            }
        }
    }

    fun setGradient(colors:IntArray){
        Log.e("CircleProgressBar", Arrays.equals(this.colors,colors).toString())
        if(!Arrays.equals(this.colors,colors)){
            this.colors=colors

            gradientShader=SweepGradient(width/2.0f,height/2.0f,colors,null)

            // The first color also becomes the paint's plain color.
            ringPaint.color=colors[0]

            val matrix = Matrix()
            matrix.setRotate(-90f, width/2.0f, height/2.0f)
            gradientShader!!.setLocalMatrix(matrix)

        }
    }

    fun setProgress(progress:Int){
        if(progress<0){
            return
        }
        this.progress=progress
        postInvalidate()
    }
}
