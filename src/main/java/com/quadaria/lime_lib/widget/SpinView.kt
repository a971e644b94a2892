package com.quadaria.lime_lib.widget

import app.talvolia.SpinRotateTask
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import callback.FollowStateHolder
import com.quadaria.lime_lib.databinding.ViewSpinBinding

/**
 * The live room's spin wheel: the disc (binding.turnView) with its items, and the go button in the
 * middle. A tap on go (when turning is enabled and the hook allows it) spins to a random item;
 * startSpin(index) spins to a given one (the server's choice). The dialog holding it hears the
 * spin's start and end (AnimCallback), the room the result (setSpinCallback).
 */
class SpinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface AnimCallback {
        fun onSpinStart()

        fun onSpinEnd()
    }

    val binding: ViewSpinBinding = ViewSpinBinding.inflate(LayoutInflater.from(context), this, true)

    /** The slow idle rotation while the dialog is open (set by the room). */
    var rotateAnimator: ObjectAnimator? = null
    var rotateStartTime = 0L

    /** The disc's rotation after the last spin. */
    var currentRotation = 0f

    var items: List<String>? = null
        private set

    /** Asked before a spin started from the go button; null allows it. */
    var canSpin: (() -> Boolean)? = null

    private var turnEnable = false
    private var selectIndex = -1
    private var spinCallback: FollowStateHolder? = null
    private var animCallback: AnimCallback? = null
    private var autoAnim: ObjectAnimator? = null

    init {
        binding.ivGo.setOnClickListener {
            val list = items
            if (!turnEnable || list.isNullOrEmpty()) return@setOnClickListener
            if (canSpin?.invoke() == false) return@setOnClickListener
            startSpin((list.indices).random())
        }
    }

    fun setSpinCallback(callback: FollowStateHolder?) {
        spinCallback = callback
    }

    fun setAnimCallback(callback: AnimCallback?) {
        animCallback = callback
    }

    fun setSpinItems(list: List<String>?) {
        items = list
        binding.turnView.items = list ?: emptyList()
    }

    /** Shows the wheel stopped on index (-1: none). */
    fun setSelectIndex(index: Int) {
        selectIndex = index
        val list = items
        if (index >= 0 && list != null && index < list.size) {
            SpinRotateTask(this, index).run()
        }
    }

    fun setTurnEnable(enable: Boolean) {
        turnEnable = enable
        binding.ivGo.isEnabled = enable
    }

    /** The check the go button asks first (the dialog's data must be complete). */
    fun setHookGoBtn(hook: () -> Boolean) {
        canSpin = hook
    }

    fun getAutoAnim(): ObjectAnimator? = autoAnim

    /** Spins five turns and stops on index. */
    fun startSpin(index: Int) {
        val list = items ?: return
        if (index !in list.indices) return
        rotateAnimator?.cancel()
        autoAnim?.cancel()
        val target = 360f * 5 + (360 - binding.turnView.mSweepAngle * index)
        val from = binding.turnView.rotation % 360f
        val anim = ObjectAnimator.ofFloat(binding.turnView, "rotation", from, target)
        anim.duration = 5000L
        anim.interpolator = DecelerateInterpolator()
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animCallback?.onSpinStart()
                spinCallback?.onSpinStarted(index)
            }

            override fun onAnimationEnd(animation: Animator) {
                currentRotation = target % 360f
                selectIndex = index
                animCallback?.onSpinEnd()
                spinCallback?.onSpinResult(index, list.getOrNull(index))
            }
        })
        autoAnim = anim
        anim.start()
    }
}
