/*
 * Holds a process-wide delegate and the dialog shared by StartLoadingAction and EndLoadingAction.
 */
package app.loading

import android.annotation.SuppressLint
import app.ui.view.LoadingDialog

/**
 * 加载对话框的全局状态
 */
@SuppressLint("StaticFieldLeak")
object LoadingState {

    var loader: HttpRequestDelegate? = null

    var loadingDialog: LoadingDialog? = null
}
