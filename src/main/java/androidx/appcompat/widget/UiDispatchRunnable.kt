package androidx.appcompat.widget

import app.actions.UserSession
import com.google.gson.Gson
import com.quadaria.lime_lib.dialog.GameDialog
import com.quadaria.lime_lib.frag.LiMeFragment
import com.cytalix.uselib.databinding.DialogReportImageBinding
import app.dialog2.CoinChangeCallback
import app.ui.setGone

class UiDispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        // Any kind outside 0..4 takes the else branch, so target must match the chosen case.
        when (kind) {
            0 -> {
                val toolbar = target as Toolbar
                toolbar.invalidateMenu()
            }

            1 -> {
                // Library case (Facebook login's DeviceAuthDialog polling its device code): no
                // public API does it, and the SDK runs its own copy; Facebook sign-in is not had here.
            }

            2 -> {
                val binding = target as DialogReportImageBinding
                // Scrolls smoothly to x 0 and to clEditRoot's bottom.
                binding.svBody.smoothScrollTo(0, binding.clEditRoot.getBottom())
            }

            3 -> {
                // Library case (media3 SsMediaSource loading its manifest): no public API does it,
                // and the library runs its own copy.
            }
            4 -> {
                (target as GameDialog).apply {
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
                val fragment = target as LiMeFragment
                fragment.binding.rlBlock.setGone()
            }
        }
    }
}
