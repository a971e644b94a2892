package util

import app.download.ToastUtil

/** Shows a short toast: ToastUtil under the name the room screen uses. */
object ToastHelper {
    @JvmStatic
    fun show(message: String?) {
        ToastUtil.show(message)
    }
}
