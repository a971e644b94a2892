/*
 * Shows a user's medals in the UserDetailsFragment binding. The count label shows the full total,
 * while the adapter gets at most six medals, and an empty list swaps the list view for an
 * empty-state label.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.cytalix.uilib.databinding.FragmentUserDetailsBinding
import com.cytalix.uilib.frag.UserDetailsFragment
import com.cytalix.uselib.bianjava.EventLabel

class MedalsListObserver(val fragment: UserDetailsFragment) :
    Observer<List<EventLabel>?> {

    override fun onChanged(medalsModes: List<EventLabel>?) {
        with(fragment.requireBinding() as FragmentUserDetailsBinding) {
            // The !! throws on a null list, so the observed value must never be null.
            tvModalsCount.text = medalsModes!!.size.toString()
            // 取前六个勋章显示
            val displayMedals =
                medalsModes.subList(
                    0,
                    minOf(6, medalsModes.size)
                )
            // The end index stays in range: 3 medals give subList(0, 3), and 10 give subList(0,
            // 6).
            fragment.medalAdapter?.submitList(displayMedals)
            if (medalsModes.isEmpty()) {
                tvModalsEmpty.visibility = View.VISIBLE
                rvMedalsList.visibility = View.GONE
            } else {
                rvMedalsList.visibility = View.VISIBLE
                tvModalsEmpty.visibility = View.GONE
            }
        }
    }
}
