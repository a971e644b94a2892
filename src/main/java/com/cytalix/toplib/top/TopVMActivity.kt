/*
 * Activity base that adds a view model. onCreate creates it, attaches it to the lifecycle and
 * observes its loadingState before TopActivity inflates the binding and runs initView, so initView
 * can already use it.
 */
package com.cytalix.toplib.top

import android.os.Bundle
import app.base.model.BaseViewModel
import binding.ViewBindingBase
import common.ViewModelObserver

abstract class TopVMActivity<VM : BaseViewModel,VB : ViewBindingBase> : TopActivity<VB>() {

    lateinit var mViewModel: VM
    /** The same view model under the names the screens read it by. */
    val viewModel: VM get() = mViewModel
    val viewModel2: VM get() = mViewModel
    fun requireViewModel(): VM = mViewModel

    open fun observeViewModel() {
        mViewModel.loadingState.observe(this, ViewModelObserver(this))
    }

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        lifecycle.addObserver(mViewModel)
        observeViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        lifecycle.removeObserver(mViewModel)
        super.onDestroy()
    }

    /**
     * VB is the second type argument of TopVMActivity<VM, VB>.
     */
    override fun getVbIndex(): Int = 1
}
