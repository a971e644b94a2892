package com.cytalix.toplib.top

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import app.base.model.BaseViewModel
import binding.ViewBindingBase
import base.BaseBindingFragment
import common.FragmentObserver

abstract class TopVMFragment<VM : BaseViewModel,VB : ViewBindingBase> : BaseBindingFragment<VB>() {

    lateinit var mViewModel: VM
    /** The same view model under the names the screens read it by. */
    open val viewModel: VM get() = mViewModel
    val viewModel2: VM get() = mViewModel
    fun requireViewModel(): VM = mViewModel

    open fun observeViewModel() {
        mViewModel.loadingState.observe(viewLifecycleOwner, FragmentObserver(this))
    }

    abstract fun createViewModel(): VM

    override fun getVbIndex(): Int = 1

    /**
     * onActivityCreated comes after the view is created, so viewLifecycleOwner is available to
     * observeViewModel.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        lifecycle.addObserver(mViewModel)
        observeViewModel()
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        // The fragment may be destroyed before onActivityCreated ran, leaving mViewModel unset.
        if (::mViewModel.isInitialized) {
            lifecycle.removeObserver(mViewModel)
        }
        super.onDestroy()
    }

    /** The id of this screen in the fragment stack, 0 when it has none. */
    open fun getFragmentId(): Int = 0

    /** The views whose clicks go to [onViewClick]. */
    open fun getClickViews(): List<View> = emptyList()

    open fun onViewClick(view: View) {}

    /** The height of the navigation bar below the screen, for the screen to keep clear. */
    open fun applyBottomInset(height: Int) {}

    /** The screen receives EventBus events while its view exists. */
    open fun isRegisterEventBus(): Boolean = false

    /** The soft keyboard's height changed; 0 when it closed. */
    open fun onSoftInputChanged(keyboardHeight: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getClickViews().forEach { clickView ->
            clickView.setOnClickListener { onViewClick(it) }
        }
        // The insets and keyboard listeners are set only for screens that override their
        // callback, so other screens keep their own root insets listener and window flags.
        if (overrides("applyBottomInset", Int::class.javaPrimitiveType!!)) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                applyBottomInset(insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
                insets
            }
        }
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (overrides("onSoftInputChanged", Int::class.javaPrimitiveType!!)) {
            KeyboardUtils.registerSoftInputChangedListener(_mActivity) { height ->
                keyboardHeight = height
                onSoftInputChanged(height)
            }
        }
    }

    private fun overrides(name: String, vararg parameterTypes: Class<*>): Boolean =
        javaClass.getMethod(name, *parameterTypes).declaringClass != TopVMFragment::class.java

    override fun onDestroyView() {
        if (overrides("onSoftInputChanged", Int::class.javaPrimitiveType!!)) {
            KeyboardUtils.unregisterSoftInputChangedListener(_mActivity.window)
        }
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }
}
