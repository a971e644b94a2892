package androidx.appcompat.widget

import app.actions.UserSession
import androidx.appcompat.view.menu.d_2
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import com.facebook.login.DeviceAuthDialog
import com.google.gson.Gson
import com.quadaria.lime_lib.dialog.GameDialog
import com.quadaria.lime_lib.frag.LiMeFragment
import com.cytalix.uselib.databinding.DialogReportImageBinding
import app.dialog2.CoinChangeCallback
import app.ui.setGone

class v0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Runnable {
    override fun run() {
        // Any a outside 0..3 and 4 takes the else branch, so b must match the chosen case.
        when (a) {
            0 -> {
                val toolbar = b as Toolbar
                toolbar.invalidateMenu()
            }

            1 -> {
                val dialog = b as DeviceAuthDialog
                dialog.f1()
            }

            2 -> {
                val binding = b as DialogReportImageBinding
                // The offsets run from the current scroll to x 0 and to clEditRoot's bottom. With
                // scrollX 40, scrollY 100 and bottom 600 it passes -40 and 500.
                binding.svBody.p(0 - binding.svBody.getScrollX(), binding.clEditRoot.getBottom() - binding.svBody.getScrollY(), false)
            }

            3 -> {
                 val mediaSource = b as SsMediaSource
                 mediaSource.z()
            }
            4 -> {
                (b as GameDialog).apply {
                    // A null supplier or any value other than 1..3 does nothing.
                    when (recored?.supplier) {
                        1 -> {
                            viewBinding.dgWv.evaluateJavascript("javascript:updateCoin()", CoinChangeCallback())
                        }
                        2 -> {
                            viewBinding.dgWv.loadUrl("javascript:HttpTool.NativeToJs('recharge')")
                        }
                        3 -> {
                            val paramMap = HashMap<String, String>()
                            // If there is no current user, toString on null yields the text
                            // "null".
                            paramMap["userId"] = UserSession.getPersonData()?.displayAccountId.toString()
                            val executeScript = d_2.c("walletUpdate(", Gson().toJson(paramMap), ")")
                            viewBinding.dgWv.loadUrl("javascript:$executeScript")
                        }
                    }
                }
            }

            else -> {
                val fragment = b as LiMeFragment
                fragment.binding.rlBlock.setGone()
            }
        }
    }
}
