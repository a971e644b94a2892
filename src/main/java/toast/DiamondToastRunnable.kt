package toast

import app.download.ToastUtil
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.R
import com.cytalix.uselib.bianjava.PP_AddDiamondMsg

/** Runs on the main thread when the server says diamonds were added (kind 1: a recharge): tells the user. */
class DiamondToastRunnable(private val msg: PP_AddDiamondMsg, private val kind: Int) : Runnable {
    override fun run() {
        ToastUtil.show(TopApplication.instance.getString(R.string.recharge_success))
    }
}
