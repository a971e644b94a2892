/*
 * Routes a click by kind: kind 0 empties a sign-up password field, kind 1 clears a SearchView and
 * refocuses it with the keyboard, and any other kind dismisses a HonorMedalsQaDialog.
 */
package app.callbacks

import android.view.View
import com.google.android.material.search.SearchView
import com.cytalix.uilib.databinding.ItemSignUpPageEmailBinding
import com.cytalix.uilib.dialog.HonorMedalsQaDialog

class HonorMedalsClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val binding = target as ItemSignUpPageEmailBinding
                binding.etPwd.setText("")
            }

            1 -> {
                val searchView = target as SearchView
                searchView.clearText()
                searchView.requestFocusAndShowKeyboard()

            }

            else -> {
                val dialog = target as HonorMedalsQaDialog
                // Unlike dismiss, this still dismisses after the host's state has been saved
                // instead of throwing.
                dialog.dismissAllowingStateLoss()
            }
        }
    }

}
