/*
 * Fragment base that creates its view model in onActivityCreated, attaches it to the fragment
 * lifecycle and observes loadingState through the view's lifecycle owner. When isRegisterEventBus
 * returns true, it also registers with the default EventBus from onViewCreated until
 * onDestroyView.
 */
package com.cytalix.toplib.top

import android.os.Bundle
import android.view.View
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
    fun viewModel(): VM = mViewModel
    /** The view model as the type the screen names: getViewModel2<AccountViewModel>(). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getViewModel2As")
    fun <T> getViewModel2(): T = mViewModel as T

    open fun observeViewModel() {
        mViewModel.loadingState.observe(viewLifecycleOwner, FragmentObserver(this))
    }

    abstract fun createViewModel(): VM

    override fun getVbIndex(): Int = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        lifecycle.addObserver(mViewModel)
        // This uses viewLifecycleOwner, so it can only run once the view exists, as it does in
        // onActivityCreated.
        observeViewModel()
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        // onActivityCreated may never have run and left mViewModel unset; this check avoids the
        // lateinit exception.
        if (::mViewModel.isInitialized) {
            lifecycle.removeObserver(mViewModel)
        }
        super.onDestroy()
    }

    /** The screen receives EventBus events while its view exists. */
    open fun isRegisterEventBus(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isRegistered checks limit register and unregister to one call each.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }
}
