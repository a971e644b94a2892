package androidx.appcompat.widget

import app.actions.UserSession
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
                // Library case (Facebook login's DeviceAuthDialog polling its device code): no
                // public API does it, and the SDK runs its own copy; Facebook sign-in is not had here.
            }

            2 -> {
                val binding = b as DialogReportImageBinding
                // Scrolls smoothly to x 0 and to clEditRoot's bottom.
                binding.svBody.smoothScrollTo(0, binding.clEditRoot.getBottom())
            }

            3 -> {
                // Library case (media3 SsMediaSource loading its manifest): no public API does it,
                // and the library runs its own copy.
            }
            4 -> {
                (b as GameDialog).apply {
                    // A null supplier or any value other than 1..3 does nothing.
                    when (lastRecord?.supplier) {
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
                            paramMap["userId"] = UserSession.currentUser()?.displayAccountId.toString()
                            val executeScript = "walletUpdate(" + Gson().toJson(paramMap) + ")"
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
