package db

import androidx.recyclerview.widget.RecyclerView
import com.cytalix.uilib.view.AgePicker

/**
 * Posted by AgePicker.setSelectValue after the list jumped to selectAge (the row above value): snaps
 * the row of value to the centre, so it is the selected one.
 */
class SelectValueRunnable(
    private val picker: AgePicker,
    @Suppress("UNUSED_PARAMETER") selectAge: Int,
    private val value: Int,
) : Runnable {
    override fun run() {
        val layoutManager = picker.pickerLayoutManager
        val ageList = picker.ageList
        if (ageList.isEmpty()) return
        val view = layoutManager.findViewByPosition(value - ageList[0]) ?: return
        val distance = layoutManager.snapHelper.calculateDistanceToFinalSnap(layoutManager, view) ?: return
        (view.parent as? RecyclerView)?.scrollBy(distance[0], distance[1])
    }
}
