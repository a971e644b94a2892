/*
 * Base for dialogs whose layout comes from a ViewBinding found by reflection on the subclass's
 * generic type. onCreate inflates that binding, sizes the window, routes window insets to the
 * dialog and then calls the subclass's setupContent. Each show replaces the main-thread coroutine
 * scope if the last one was cancelled, then adds the dialog to the application's dialog registry;
 * dismiss cancels the scope and removes the dialog again. Bottom insets become padding, margin or
 * height only after applyBottomStyle has been called, and dismiss events pass through onDismiss to
 * whichever listener was set last.
 */
package com.cytalix.uselib.dialog

import android.annotation.SuppressLint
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
import androidx.core.view.ViewCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import binding.ViewBindingBase
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.dialog.VideoLikeDialog
import com.cytalix.uselib.R
import app.ui.insets.InsetsAnimationHandler
import app.ui.insets.InsetsListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.listeners.WindowInsetsListener
import org.json.JSONException
import java.lang.reflect.ParameterizedType

/**
 * Base class for binding dialogs with coroutine scope management, edge-to-edge support
 * and window inset handling.
 */
abstract class BaseBindingDialog<VB : ViewBindingBase> @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.gd_custom_universal_dialog,
) : Dialog(context, themeResId), DialogInterface.OnDismissListener, InsetsListener {

    init {
        // TAG lives in the companion, so every construction overwrites it: it holds the simple
        // class name of the most recently built dialog, and the web clients also log under it.
        TAG = javaClass.simpleName
    }

    /**
     * Cancelled by dismiss. show replaces it with a new MainScope when its Job is no longer
     * active, so coroutines launched here end with each dismissal.
     */
    var scope = MainScope()

    open fun dismissDialog() = dismiss()

    var dismissListener: DialogInterface.OnDismissListener? = null

    val onDismissListener: DialogInterface.OnDismissListener? get() = dismissListener

    /** The dismiss listener under the name the room screens set it by. */
    var dismissCallback: DialogInterface.OnDismissListener?
        get() = dismissListener
        set(value) {
            dismissListener = value
        }

    /**
     * The scope is cancelled even when the dialog is not showing. The registry entry is removed
     * before the activity check, so a dialog whose activity is finishing leaves the registry while
     * its window is not dismissed.
     */
    override fun dismiss() {
        // Safely cancel coroutines
        scope.cancel()

        // Check window state
        if (!isShowing) return

        TopApplication.dialogRegistry.remove(this)

        // Safely handle activity reference
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
        }

        // Call super dismiss
        super.dismiss()
    }

    companion object {
        lateinit var TAG: String
    }

    open fun isLikeDialog() = this is VideoLikeDialog

    private var bottomStyle = false
    /**
     * Must be called before insets arrive, or applyBottomInset does nothing. It pins the window to
     * the bottom and sets the bottom window animation style.
     */
    fun applyBottomStyle() {
        bottomStyle = true
        // 固定样式，可以按需调整参数，自己写
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.gd_dialog_bottom_style)
    }

    /** 与{@link #applyBottomStyle() }搭配,不传则使用根布局*/
    @set:JvmName("setContentViewValue")
    var contentView:View? = null

    /**
     * These are instance values, not constants. mode selects how applyBottomInset uses the bottom
     * inset and starts as MODE_PADDING.
     */
    val MODE_PADDING = 0
    val MODE_MARGIN = 1
    val MODE_HEIGHT = 2
    var mode = MODE_PADDING

    /** The mode a dialog starts in (MODE_PADDING). */
    val defaultMode: Int
        get() = MODE_PADDING
    open fun onBarVisibilityChanged(type: Int, visible: Boolean) {}

    /**
     * Reads viewBinding, so it may only be called after onCreate has inflated it.
     */
    fun hideSystemBars() {
        window?.let { window ->
            WindowCompat.getInsetsController(window, viewBinding.root).hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** 为底部信息栏添加适配*/
    open fun applyBottomInset(bottom: Int) {
        // Example with bottom = 48 px: MODE_PADDING replaces the bottom padding of contentView, or
        // of the root when contentView is null, with 48. MODE_MARGIN sets bottomMargin to 48, and
        // MODE_HEIGHT makes contentView itself 48 px tall.
        if (bottomStyle) {
            when (mode) {
                // Margin and height modes need a non-null contentView whose layout params are
                // MarginLayoutParams. With no contentView they do nothing, and any other params
                // type throws on the cast.
                MODE_MARGIN -> {
                    contentView?.let { view ->
                        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.bottomMargin = bottom
                        view.layoutParams = layoutParams
                    }
                }
                MODE_HEIGHT -> {
                    contentView?.let { view ->
                        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.height = bottom
                        view.layoutParams = layoutParams
                    }
                }
                MODE_PADDING -> {
                    if (contentView == null) {
                        viewBinding.root.setPadding(
                            viewBinding.root.paddingLeft,
                            viewBinding.root.paddingTop,
                            viewBinding.root.paddingRight,
                            bottom
                        )
                    } else {
                        contentView?.setPadding(
                            contentView!!.paddingLeft,
                            contentView!!.paddingTop,
                            contentView!!.paddingRight,
                            bottom
                        )
                    }
                }
            }
        }
    }

    lateinit var viewBinding: VB
    /** The binding under the other name the dialogs read it by. */
    val binding: VB get() = viewBinding
    /**
     * The JVM name keeps this function from clashing with the getter that the viewBinding property
     * already generates.
     */
    @JvmName("getViewBindingValue")
    fun getViewBinding(): VB = viewBinding
    /**
     * Becomes true only once inflateRootView has assigned viewBinding.
     */
    var contentInflated = false
    @SuppressLint("RestrictedApi")
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation comes first because the inset listeners and setupContent below all read
        // viewBinding.
        inflateRootView()

        // Only on API 30 and above is the window allowed to lay out beyond the screen limits.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }

        // Set up inset listener with callback
        ViewCompat.setOnApplyWindowInsetsListener(
            viewBinding.root,
            WindowInsetsListener(this@BaseBindingDialog)
        )

        // Dispatch decor view insets and insets animations to this dialog
        window?.decorView?.let { decorView ->
            insetsListener.listener = this
            // The same handler receives the decor view's insets and inset animations and reports
            // them back to this dialog as its listener, alongside the root view's own listener.
            insetsListener.insetsCallback = null
            ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener)
            ViewCompat.setWindowInsetsAnimationCallback(decorView, insetsListener)
        }
        setupContent()
        // Registering the dialog directly with the superclass goes around the final override
        // below. Listeners set later are therefore stored in dismissListener and reached only
        // through onDismiss.
        super.setOnDismissListener(this)
    }

    /**
     * Forwards the event to the stored listener; if none is set, the dismissal goes unreported.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (dismissListener != null) {
            dismissListener!!.onDismiss(dialog)
        }
    }

    /**
     * Callers cannot replace the internal routing. Their listener is stored and called from
     * onDismiss.
     */
    final override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    private fun inflateRootView() {
        // Walks up the generic superclass chain. For class A : BaseBindingDialog<FooBinding>, A's
        // genericSuperclass is already parameterized. For class B : A(), B's is the plain class A,
        // so one step up reaches BaseBindingDialog<FooBinding>.
        var type = javaClass.genericSuperclass

        // 逐级向上 获取具体类的类型
        var targetType: ParameterizedType? = type as? ParameterizedType
        while (targetType == null) {
            if (type is Class<*> && type.genericSuperclass != null) {
                type = type.genericSuperclass
                targetType = type as? ParameterizedType
            } else {
                break
            }
        }
        // Reached when no parameterized superclass exists, so onCreate fails.
        if (targetType == null) {
            throw RuntimeException("error")
        } else {
            val actualTypeArguments = targetType.actualTypeArguments
            // The first type argument is taken as the binding class, and its static
            // inflate(LayoutInflater) is invoked with a null receiver. A binding class without
            // that method makes getMethod throw.
            val inflate = (actualTypeArguments[0] as Class<VB>).getMethod(
                "inflate",
                LayoutInflater::class.java
            )
            @Suppress("UNCHECKED_CAST")
            viewBinding = inflate.invoke(null, LayoutInflater.from(context)) as VB
            // Full-screen dialogs match the parent in both directions; all others match the width
            // and wrap the height, where -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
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
    }

    override fun show() {
        // A scope cancelled by the last dismiss is replaced here; a still-active one is reused.
        scope.coroutineContext[Job]?.let { job ->
            // 复用最后一次的job！否则重新生成
            if (!job.isActive) {
                scope = MainScope()
            }
        }

        // Nothing is shown while the owning activity is destroyed or finishing. The isShowing
        // check keeps a second show from adding a duplicate registry entry.
        if (context is Activity) {
            val a = context as? Activity
            if (a?.isDestroyed == true || a?.isFinishing == true) {
                return
            }
        }

        if (isShowing) return
        super.show()
        TopApplication.dialogRegistry.add(this)
    }

    /**
     * Initialized at construction, before onCreate reads it, even though it is declared below.
     */
    private val insetsListener = InsetsAnimationHandler(1)

    override fun onInsetsChanged(insetBottom: Int, isVisible: Boolean) {}

    /**
     * Only the bottom system inset is used, and it takes effect only after applyBottomStyle has
     * set bottomStyle.
     */
    override fun onSystemInsets(insets: Insets) {
        applyBottomInset(insets.bottom)
    }

    /**
     * Called once from onCreate, after the binding is inflated and the inset listeners are set,
     * and may throw JSONException.
     */
    @Throws(JSONException::class)
    abstract fun setupContent()
}
