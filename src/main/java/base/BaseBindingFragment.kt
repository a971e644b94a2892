package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import binding.ViewBindingBase
import com.cytalix.toplib.top.TopActivity
import java.lang.reflect.ParameterizedType
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * A Fragmentation fragment whose view is the binding VB, inflated by reflection as TopActivity does.
 */
abstract class BaseBindingFragment<VB : ViewBindingBase> : SupportFragment() {
    lateinit var binding: VB

    fun requireBinding(): VB = binding
    /** The binding under the other names the screens read it by. */
    val viewBinding: VB get() = binding
    fun binding(): VB = binding
    @JvmName("getBindingValue")
    fun getBinding(): VB = binding
    @JvmName("getViewBindingValue")
    fun getViewBinding(): VB = binding


    /** Height of the soft keyboard, 0 while it is closed. */
    var keyboardHeight = 0

    /**
     * Index of VB among the direct superclass's type arguments: 0 for BaseBindingFragment<VB>, 1 for
     * TopVMFragment<VM, VB>.
     */
    open fun getVbIndex(): Int {
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // VB needs a static inflate(LayoutInflater, ViewGroup, boolean), as generated view-binding
        // classes have.
        val bindingClass =
            ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[getVbIndex()] as Class<VB>)
        binding = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewHooks(view)
        initView()
        initViews()
    }

    open fun initView() {}

    open fun initViews() {}

    /** The loading dialog is the host activity's. */
    open fun showLoading() {
        (activity as? TopActivity<*>)?.showLoading(true)
    }

    open fun dismissLoading() {
        (activity as? TopActivity<*>)?.dismissLoading()
    }

    fun logTag(): String = javaClass.simpleName

    /** Starts the fragment on the host activity's stack over the top one, which is hidden. */
    fun startActRootFragment(fragment: ISupportFragment) {
        _mActivity.startRootFragment(fragment)
    }

    /** Starts the fragment on the host activity's stack; the top one stays shown beneath it. */
    fun startActRootFragmentWithoutHide(fragment: ISupportFragment) {
        _mActivity.startRootFragmentWithoutHide(fragment)
    }

    /** Id of the layout that takes the window's bottom inset; 0 for the binding's root. */
    open fun getRootLayoutId(): Int = 0

    /** Views whose clicks go to onViewClick. */
    open fun getClickViews(): List<View> = emptyList()

    open fun onViewClick(v: View) {}

    /** The bottom inset of the navigation bar, for screens that draw behind it. */
    open fun applyBottomInset(bottomInset: Int) {}

    /** Whether the screen draws under the status bar. */
    open fun isImmersive(): Boolean = false

    /** Whether the screen hears the soft keyboard's height through onKeyboardHeightChanged. */
    open fun useKeyboardListener(): Boolean = true

    /** The soft keyboard's height above the navigation bar, 0 when it closes. */
    open fun onKeyboardHeightChanged(height: Int) {}

    /** Whether a swipe from the edge may close the screen. */
    open fun isSwipeBackEnabled(): Boolean = false

    /**
     * Sends the click views' clicks to onViewClick, and the root layout's window insets to
     * applyBottomInset and (when the keyboard's height changes) onKeyboardHeightChanged.
     */
    private fun setupViewHooks(view: View) {
        for (clickView in getClickViews()) {
            clickView.setOnClickListener { onViewClick(it) }
        }
        val rootId = getRootLayoutId()
        val root = (if (rootId != 0) view.findViewById<View>(rootId) else null) ?: view
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            applyBottomInset(navBottom)
            if (useKeyboardListener()) {
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val height = if (imeBottom > navBottom) imeBottom - navBottom else 0
                if (height != keyboardHeight) {
                    keyboardHeight = height
                    onKeyboardHeightChanged(height)
                }
            }
            // The root still handles the insets itself (fitsSystemWindows and the like).
            ViewCompat.onApplyWindowInsets(v, insets)
        }
    }
}
