/*
 * Scrolls an EditFragment to its mood layout whenever the watched view gains focus; losing focus
 * does nothing.
 */
package app.callbacks

import android.view.View
import com.cytalix.uilib.databinding.FragmentEditBinding
import com.cytalix.uilib.frag.EditFragment

class EditFocusChangeListener(
    val fragment: EditFragment,
    val binding: FragmentEditBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            fragment.scrollToView(binding.layMood)
        }
    }
}
