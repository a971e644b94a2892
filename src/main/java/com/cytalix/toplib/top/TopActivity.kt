/*
 * Base activity that inflates its view binding by reflection and then sets up in a fixed order:
 * content view, click listeners, edge-to-edge bars, then the subclass's initView. Clicks on views
 * from getClickableViews reach respondOnceClick only when AccountManager.isFastClick() returns
 * false. It also fixes the font scale, keeps the screen on, and owns one reusable LoadingDialog
 * that showLoading creates and dismissLoading drops.
 */
package com.cytalix.toplib.top

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import app.ui.view.LoadingDialog
import binding.ViewBindingBase
import common.AccountManager
import me.yokeyword.fragmentation.SupportActivity
import java.lang.reflect.ParameterizedType

@SuppressLint("Registered")
abstract class TopActivity<VB : ViewBindingBase> : SupportActivity(), View.OnClickListener {
    private val tag = this.javaClass.simpleName
    lateinit var viewBinding: VB
    private var loadingDialog: LoadingDialog? = null
    lateinit var activity: TopActivity<VB>

    /**
     * Forcing fontScale to 1.0 makes layouts ignore the system font size setting.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration: Configuration = newBase.resources.configuration
        configuration.fontScale = 1.0f //设置正常字体缩放比
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    override fun onClick(view: View?) {
        if (!AccountManager.isFastClick()) {
            respondOnceClick(view)
        }
    }

    open fun getClickableViews(): List<View> = emptyList()
    open fun respondOnceClick(view: View?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity = this

        // The subclass must extend its TopActivity type directly with concrete type arguments. The
        // index picks VB: 0 in TopActivity<ActivityHomeBinding>, or 1 in TopVMActivity<VM, VB>.
        val bindingClass =
            ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[getVbIndex()] as Class<VB>)
        viewBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(viewBinding.root)

        val acct = AccountManager.account

        // This runs after setContentView, so getClickableViews can return views from viewBinding.
        getClickableViews().forEach { view ->
            view.setOnClickListener(this)
        }
        setStatusBarTransparent()
        // initView runs last, so it sees the binding, the listeners and the bar style already in
        // place.
        initView()
    }

    private fun setStatusBarTransparent() {
        val statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        val navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        enableEdgeToEdge(statusBarStyle, navigationBarStyle)
    }


    abstract fun initView()

    /**
     * 为0 不需要viewModel
     * 为1 需要viewModel
     */
    open fun getVbIndex(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoading()
    }

    fun dismissLoading() {
        loadingDialog?.takeIf {
            it.isShowing
        }?.apply {
            dismiss()
        }
        // Dropping the reference makes the next showLoading build a new dialog.
        loadingDialog = null
    }

    fun showLoading(cancelable: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.apply {
            // Cancelable is reset on every call, even when the dialog is already showing.
            setCancelable(cancelable)
            if (!isShowing) {
                show()
            }
        }
    }


}
