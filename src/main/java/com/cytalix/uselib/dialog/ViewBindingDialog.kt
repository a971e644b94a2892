/*
 * Ties a dialog's lifecycle to a binding type. onCreate reflects over the subclass's generic
 * superclass to call the binding class's static inflate(LayoutInflater), sizes the window and
 * wires insets, then calls setupContent, which subclasses implement against viewBinding. show and
 * dismiss manage the coroutine scope and the TopApplication.dialogRegistry entry: the scope is
 * recreated on show once cancelled and cancelled on every dismiss. Both calls skip the window work
 * when the host activity is finishing or destroyed. Dismiss callbacks go through dismissListener,
 * because setOnDismissListener is overridden to store the listener rather than replace the
 * dialog's own.
 */
package com.cytalix.uselib.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.insets.InsetsAnimationHandler
import app.ui.insets.InsetsListener
import binding.ViewBindingBase
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import logging.Logger
import java.lang.reflect.ParameterizedType

/**
 * Base of the binding dialogs (BaseBindingDialog's form for the project's bindings): inflates the
 * binding named by the subclass's type argument, keeps a coroutine scope for its shown life,
 * registers itself with TopApplication while shown and pads a bottom-style dialog above the
 * navigation bar.
 */
abstract class ViewBindingDialog<VB : ViewBindingBase> @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.gd_custom_universal_dialog,
) : Dialog(context, themeResId), DialogInterface.OnDismissListener, InsetsListener {

    /**
     * TAG is a companion field shared by all subclasses; each construction overwrites it with this
     * subclass's simple name.
     */
    init {
        TAG = javaClass.simpleName
    }

    /**
     * show replaces this when its Job is no longer active, because dismiss cancels it and a
     * cancelled MainScope cannot start new work.
     */
    var scope = MainScope()

    open fun dismissDialog() = dismiss()

    var dismissListener: DialogInterface.OnDismissListener? = null

    /** The dismiss listener under the name the room screens set it by. */
    var dismissCallback: DialogInterface.OnDismissListener?
        get() = dismissListener
        set(value) {
            dismissListener = value
        }

    override fun dismiss() {
        // Cancelled before the isShowing check, so dismissing a dialog that is not showing still
        // stops its coroutines.
        scope.cancel()
        if (!isShowing) return
        TopApplication.dialogRegistry.remove(this)
        // With a finishing or destroyed host, the dialog leaves the registry but super.dismiss is
        // not called.
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
        }
        super.dismiss()
    }

    companion object {
        lateinit var TAG: String

        fun log(tag: String, message: String) = Logger.log(tag, message)
    }

    /** Full-screen dialogs answer true: their root fills the window. */
    open fun isLikeDialog() = false

    private var bottomStyle = false
    fun applyBottomStyle() {
        bottomStyle = true
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.gd_dialog_bottom_style)
    }

    /** The view padded by applyBottomInset; the root when null. */
    @JvmField
    var contentView: View? = null

    /**
     * How a bottom-style dialog's contentView takes the navigation bar's inset (as in
     * BaseBindingDialog): MODE_PADDING pads it, MODE_HEIGHT makes it that tall (a spacer view).
     */
    val MODE_PADDING = 0
    /**
     * MODE_HEIGHT is 2; any mode other than MODE_HEIGHT takes the padding branch in
     * applyBottomInset.
     */
    val MODE_HEIGHT = 2
    var mode = MODE_PADDING

    open fun onBarVisibilityChanged(type: Int, visible: Boolean) {}

    fun hideSystemBars() {
        window?.let { window ->
            WindowCompat.getInsetsController(window, viewBinding.root).hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** Pads a bottom-style dialog's content above the navigation bar. */
    open fun applyBottomInset(bottom: Int) {
        // Does nothing until applyBottomStyle has set bottomStyle, so dialogs that are not bottom
        // style ignore the navigation bar.
        if (bottomStyle) {
            val view = contentView ?: viewBinding.root
            if (mode == MODE_HEIGHT) {
                // A view without layout params yet keeps its height.
                view.layoutParams?.let {
                    it.height = bottom
                    view.layoutParams = it
                }
            } else {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            }
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, and
     * contentInflated tells whether it is set.
     */
    lateinit var viewBinding: VB
    /** The binding under the other name the dialogs read it by. */
    val binding: VB get() = viewBinding
    /**
     * The JvmName avoids a JVM signature clash with the property's generated getViewBinding
     * getter.
     */
    @JvmName("getViewBindingValue")
    fun getViewBinding(): VB = viewBinding
    var contentInflated = false

    /**
     * Final, so subclasses build their UI only in setupContent, which runs after the binding
     * exists and insets are wired.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateRootView()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        window?.decorView?.let { decorView ->
            insetsListener.listener = this
            insetsListener.insetsCallback = null
            ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener)
            ViewCompat.setWindowInsetsAnimationCallback(decorView, insetsListener)
        }
        setupContent()
        // super is used because this class's override only stores the listener; registering this
        // dialog as the real listener lets onDismiss forward to dismissListener.
        super.setOnDismissListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismiss(dialog)
    }

    final override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    private fun inflateRootView() {
        // Walks up the generic superclasses until one is parameterized, so a non-generic
        // intermediate subclass still works. For example, RechargeWebDialog extends
        // ViewBindingDialog<DialogRechargeWebBinding>, so DialogRechargeWebBinding.inflate is
        // found. The first type argument must be a Class with a static inflate(LayoutInflater), or
        // getMethod throws.
        var type = javaClass.genericSuperclass
        var targetType: ParameterizedType? = type as? ParameterizedType
        while (targetType == null) {
            if (type is Class<*> && type.genericSuperclass != null) {
                type = type.genericSuperclass
                targetType = type as? ParameterizedType
            } else {
                break
            }
        }
        if (targetType == null) {
            throw RuntimeException("error")
        }
        val inflate = (targetType.actualTypeArguments[0] as Class<*>).getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        @Suppress("UNCHECKED_CAST")
        viewBinding = inflate.invoke(null, LayoutInflater.from(context)) as VB
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full-screen dialogs fill the window, and
        // the others span its width and wrap their height.
        if (isLikeDialog()) {
            setContentView(viewBinding.root, ViewGroup.LayoutParams(-1, -1))
            window?.setLayout(-1, -1)
            window?.setBackgroundDrawableResource(android.R.color.transparent) // full screen: draws its own panel
        } else {
            setContentView(viewBinding.root, ViewGroup.LayoutParams(-1, -2))
            window?.setLayout(-1, -2)
        }
        contentInflated = true
    }

    override fun show() {
        // Only an inactive Job, as left by dismiss, causes a fresh scope; an active one is kept.
        scope.coroutineContext[Job]?.let { job ->
            if (!job.isActive) {
                scope = MainScope()
            }
        }
        if (context is Activity) {
            val a = context as Activity
            if (a.isDestroyed || a.isFinishing) {
                return
            }
        }
        // Keeps repeated show calls from adding the dialog to the registry again.
        if (isShowing) return
        super.show()
        TopApplication.dialogRegistry.add(this)
    }

    /**
     * Property initializers run at construction, so this exists before onCreate reads it.
     */
    private val insetsListener = InsetsAnimationHandler(1)

    /**
     * Keyboard insets are ignored here; subclasses can override this.
     */
    override fun onInsetsChanged(imeHeight: Int, imeVisible: Boolean) {}

    override fun onSystemInsets(insets: Insets) {
        applyBottomInset(insets.bottom)
    }

    /**
     * Called once from onCreate, after viewBinding is assigned and the window is sized.
     */
    abstract fun setupContent()
}
