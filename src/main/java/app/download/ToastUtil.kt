package app.download

import com.blankj.utilcode.util.ToastUtils

/** Short toasts on the main thread. */
object ToastUtil {

    @JvmStatic
    fun show(msg: String?) {
        ToastUtils.showShort(msg)
    }

    @JvmStatic
    fun showToast(msg: String?) {
        ToastUtils.showShort(msg)
    }
}

/** Shows this text as a short toast (ToastUtil.show). */
fun String?.toast() = ToastUtil.show(this)
