/*
 * Base dialog fragment that inflates its ViewBinding by reflection from the subclass's type
 * argument, sets up an edge-to-edge window and then hands control to subclass hooks. Android
 * drives the fixed lifecycle: onCreate picks the theme, onCreateDialog configures the window,
 * onCreateView resolves and inflates the binding, and onViewCreated wires window insets into
 * insetsHolder before calling onPreViewReady, initView, initObserver and onPostViewReady in that
 * order. The concrete class decides immersive style, which changes theme, width, gravity and
 * window animation together. The lifecycle overrides are final, so subclasses customise only
 * through the open hooks.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import binding.ViewBindingBase
import androidx.core.graphics.Insets
import app.ui.insets.InsetsAnimationHandler
import app.ui.insets.InsetsListener
import app.ui.view.LoadingDialog
import com.quadaria.lime_lib.dialog.LiMeUserInfoDialogV2
import com.cytalix.uilib.dialog.GiftWallDetailsDialog
import com.cytalix.uselib.R
import event.bus.EventBusHelper
import java.lang.reflect.ParameterizedType

abstract class BindingDialogFragment<VB : ViewBindingBase> : DialogFragment(), InsetsListener {

    /**
     * Set in onCreateView, so reading it before onPreViewReady throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * Run in insertion order by onDismiss; the list is only created once something touches it.
     */
    private val dismissCallbacks by lazy { mutableListOf<() -> Unit>() }

    var loadingDialog: LoadingDialog? = null

    /**
     * Serves as both the inset listener and the inset animation callback on the root view, and
     * reports back to this fragment.
     */
    private val insetsHolder: InsetsAnimationHandler = InsetsAnimationHandler(1)

    /**
     * True only for LiMeUserInfoDialogV2 unless overridden; it selects the immersive theme, full
     * width, bottom gravity and the bottom animation style.
     */
    open fun isImmersiveStyle(): Boolean {
        return this is LiMeUserInfoDialogV2
    }

    abstract fun initView(view: View)

    /** Starts the dialog's observers, right after initView. */
    open fun initObserver() {
    }

    open fun onPreViewReady() {
    }

    open fun onPostViewReady() {
    }

    /**
     * Called last in onCreateDialog, after the system-bar flags are set. It clears decor padding
     * so the requested size applies to the content itself: immersive dialogs sit bottom-centred
     * with a slide style, others are centred.
     */
    open fun applyWindowLayout(window: Window) {
        window.decorView.setPadding(0, 0, 0, 0)
        window.setLayout(getWindowWidth(), getWindowHeight())
        if (isImmersiveStyle()) {
            window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            window.setWindowAnimations(R.style.gd_dialog_bottom_style)
        } else {
            window.setGravity(Gravity.CENTER)
        }
    }

    open fun isGiftWallDialog(): Boolean {
        return this is GiftWallDetailsDialog
    }

    open fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * Example: an immersive dialog ends up MATCH_PARENT by WRAP_CONTENT, and any other dialog
     * WRAP_CONTENT by WRAP_CONTENT.
     */
    open fun getWindowWidth(): Int {
        return when {
            isImmersiveStyle() -> {
                WindowManager.LayoutParams.MATCH_PARENT
            }
            else -> {
                WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(
            STYLE_NO_TITLE,
            if (this.isImmersiveStyle()) R.style.BaseDialogFragmentTheme_Immersive else R.style.BaseDialogFragmentTheme
        )
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = true
        dialog.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.attributes.apply(CutoutModeHelper::applyShortEdges)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Stops the system drawing a contrast scrim behind transparent bars on Q and
                // later.
                window.isStatusBarContrastEnforced = false
                window.isNavigationBarContrastEnforced = false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.attributes.apply(AttributesHelper::applyExtendedFlags)
            }
            applyWindowLayout(window)
        }
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's own inflater comes from the dialog's context, so the theme chosen in
        // onCreate reaches the inflated views.
        val localInflater = layoutInflater
        val bindingClass =
            findBindingClass(this::class.java)
                ?: throw IllegalArgumentException("find ViewBinding Class error")

        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean);
        // Boolean::class.java is the primitive boolean, which matches generated bindings.
        // attachToParent is false because the fragment attaches the returned root itself, and a
        // binding without this method throws NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
            .invoke(null, localInflater, container, false) as VB
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters every dialog, although only gift wall dialogs register in onViewCreated.
        EventBusHelper.unregister(this)
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallbacks.forEach {
            it.invoke()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        insetsHolder.apply {
            // Routes inset updates from the handler back to this fragment's InsetsListener
            // methods.
            this.listener = this@BindingDialogFragment
            this.insetsCallback = null
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsHolder)
        ViewCompat.setWindowInsetsAnimationCallback(view, insetsHolder)
        dialog?.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).apply {
                // Only LiMeUserInfoDialogV2 gets a light navigation bar with dark icons; no dialog
                // gets a light status bar.
                isAppearanceLightNavigationBars = this@BindingDialogFragment is LiMeUserInfoDialogV2
                isAppearanceLightStatusBars = false
            }
        }
        if (isGiftWallDialog()) {
            EventBusHelper.register(this)
        }
        // These hooks are the subclass entry points, since onViewCreated is final; binding and
        // inset wiring are already done when they run.
        onPreViewReady()
        initView(view)
        initObserver()
        onPostViewReady()
    }

    companion object {
        /**
         * 通过反射获取dialogFragment的第一个泛型类
         */
        fun findBindingClass(clazz: Class<*>): Class<*>? {
            // Example: for MyDialog : BindingDialogFragment<MyBinding>() it returns MyBinding. For
            // Sub : MyDialog(), the superclass is a plain Class, so it recurses into MyDialog and
            // also finds MyBinding. The first type argument of the nearest parameterized
            // superclass always wins, and null means no parameterized ancestor exists.
            val genericSuperclass = clazz.genericSuperclass
            if (genericSuperclass is ParameterizedType) {
                if (genericSuperclass.actualTypeArguments.isNotEmpty()) {
                    return genericSuperclass.actualTypeArguments[0] as Class<*>
                }
                return findBindingClass(genericSuperclass.rawType as Class<*>)
            }
            if (genericSuperclass is Class<*>) {
                return findBindingClass(genericSuperclass)
            }
            return null
        }

        /**
         * Adds the dialog under its simple class name with commitAllowingStateLoss, so showing it
         * after state is saved does not throw. Any reflection or commit exception is printed, and
         * the dialog is then not added.
         */
        fun BindingDialogFragment<*>.showAllowingStateLoss(manager: FragmentManager) {
            val tag = javaClass.simpleName
            try {
                // Mark the fragment as shown through reflection so it can be committed allowing state loss
                DialogFragment::class.java.getDeclaredField("mDismissed").apply {
                    isAccessible = true
                    set(this@showAllowingStateLoss, false)
                }
                DialogFragment::class.java.getDeclaredField("mShownByMe").apply {
                    isAccessible = true
                    set(this@showAllowingStateLoss, true)
                }
                manager.beginTransaction().apply {
                    add(this@showAllowingStateLoss, tag)
                }.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Final and empty, so inset height changes are ignored here; onSystemInsets stays open for
     * subclasses.
     */
    final override fun onInsetsChanged(insetHeight: Int, animating: Boolean) {

    }

    override fun onSystemInsets(insets: Insets) {
    }
}
