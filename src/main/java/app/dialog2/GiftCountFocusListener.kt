/*
 * When the gift count field loses focus, any text that does not parse as an Int, including empty
 * text, is replaced with "1".
 */
package app.dialog2

import android.view.View
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog

class GiftCountFocusListener(private val dialog: UnityRoomGiftNewDialog) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (dialog.binding.dugEtCount.text.toString().toIntOrNull() == null) dialog.binding.dugEtCount.setText(
                "1"
            )
        }
    }
}
