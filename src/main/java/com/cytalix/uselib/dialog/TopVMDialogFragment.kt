/*
 * Base dialog fragment that creates its ViewModel from the subclass's generic type arguments
 * before the view is ready, then observes the ViewModel's loading state once the view exists.
 */
package com.cytalix.uselib.dialog

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory
import app.dialog.BindingDialogFragment
import app.dialog.LoadingStateObserver
import java.lang.reflect.ParameterizedType
import app.base.model.BaseViewModel
import binding.ViewBindingBase

abstract class TopVMDialogFragment<VB : ViewBindingBase, VM : BaseViewModel> : BindingDialogFragment<VB>() {

    lateinit var viewModel: VM
        private set

    companion object {
        /**
         * Walks up the superclass chain to the first parameterized superclass and returns its
         * second type argument, taken to be the VM. Returns null if the chain ends without one.
         */
        fun getViewModelClass(c1: Class<*>): Class<*>? {
            val genericSuperclass = c1.genericSuperclass
            if (genericSuperclass is ParameterizedType) {
                val actualTypeArguments = genericSuperclass.actualTypeArguments
                return if (actualTypeArguments.isNotEmpty()) {
                    val vmClz = actualTypeArguments[1] as Class<*>
                    vmClz
                } else {
                    getViewModelClass(genericSuperclass.rawType as Class<*>)
                }
            }

            return if (genericSuperclass is Class<*>) {
                getViewModelClass(genericSuperclass)
            } else null
        }
    }


    final override fun onPreViewReady() {
        val clz = getViewModelClass(this::class.java)
        clz ?: throw IllegalArgumentException("find ViewModel Class error")
        // NewInstanceFactory builds the VM through a no-argument constructor, and the resulting
        // ViewModel is scoped to this fragment.
        viewModel = ViewModelProvider(this, NewInstanceFactory()).get(clz as Class<VM>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPostViewReady() {
        viewModel.loadingState.observe(viewLifecycleOwner, LoadingStateObserver(this))
    }
}
