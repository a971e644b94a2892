package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

    fun hideLoading() = dismissLoading()

    /** The binding exists (onCreateView has run). */
    fun isBindingInit(): Boolean = try {
        binding
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

    fun isViewInitialized(): Boolean = isBindingInit()

    /** Starts the fragment on the host activity's stack over the top one, which is hidden. */
    fun startActRootFragment(fragment: ISupportFragment) {
        _mActivity.startRootFragment(fragment)
    }

    /** Starts the fragment on the host activity's stack; the top one stays shown beneath it. */
    fun startActRootFragmentWithoutHide(fragment: ISupportFragment) {
        _mActivity.startRootFragmentWithoutHide(fragment)
    }
}
