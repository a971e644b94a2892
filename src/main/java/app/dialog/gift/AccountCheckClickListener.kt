/*
 * Flips the selected state of the binding's check icon on every click, so clicks alternate it.
 */
package app.dialog.gift

import android.view.View
import com.cytalix.uilib.databinding.DialogScAccountBinding

class AccountCheckClickListener(
    private val binding: DialogScAccountBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.ivCheck.isSelected = !binding.ivCheck.isSelected
    }
}
