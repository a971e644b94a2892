/*
 * Handles the age dialog's confirm button: it dismisses the dialog first, then reads the picker's
 * selected value and passes it to the dialog's age listener.
 */
package app.dialog.gift

import android.view.View
import com.cytalix.uilib.databinding.DialogAgeSelectBinding
import com.cytalix.uilib.dialog.SelectAgeDialog

class AgePickerConfirmClickListener(
    private val dialog: SelectAgeDialog,
    private val binding: DialogAgeSelectBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        val selectValue = binding.agePicker.selectValue
        dialog.choseAgeListener.onAgeSelected(selectValue)
    }
}
