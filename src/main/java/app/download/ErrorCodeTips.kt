package app.download

import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.R
import jm.Tips

/**
 * The toast for a failed request that came back with only its error code: the codes the app
 * knows show their message (the same texts the screens show for them), any other code a general
 * failure text carrying the code.
 */
object ErrorCodeTips {

    @JvmStatic
    fun message(code: Int): String = when (code) {
        -5 -> Tips.room_close
        -17 -> Tips.e_anchor_not_in_mic
        -46 -> Tips.tips_message_blacklist
        -78 -> Tips.e_has_boss
        -82 -> Tips.e_force_down_mic
        -167 -> Tips.tips_email_exists
        else -> TopApplication.instance.getString(R.string.rest_error_code_tip, code)
    }

    @JvmStatic
    fun show(code: Int) {
        ToastUtil.show(message(code))
    }
}
