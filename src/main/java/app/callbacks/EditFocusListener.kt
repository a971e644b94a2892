package app.callbacks

import android.view.View
import com.cytalix.uilib.databinding.FragmentEditBinding
import com.cytalix.uilib.frag.EditFragment

/** Scrolls the nickname field above the keyboard when it gains focus; losing focus does nothing. */
class EditFocusListener(
    private val fragment: EditFragment,
    private val binding: FragmentEditBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.scrollToView(binding.etNickName)
        }
    }
}
