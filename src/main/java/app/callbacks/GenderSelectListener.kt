package app.callbacks

import app.dialog.ActionListener
import com.cytalix.uilib.R
import com.cytalix.uilib.frag.EditFragment

/** The gender picker of the edit page: entry 0 is male, entry 1 female. */
class GenderSelectListener(private val fragment: EditFragment) : ActionListener {
    override fun onPickerSelected(position: Int) {
        val female = position == 1
        fragment.gender = if (female) "female" else "male"
        fragment.binding.tvGender.text =
            fragment.getString(if (female) R.string.edit_female else R.string.edit_male)
        fragment.updateFinishState()
    }
}
