/*
 * Toggles the row's index in selectedPositions and rebinds that row so its icon changes. Only then
 * does it call onItemClick with the row text (empty for null) and the index, so the callback sees
 * the new selection.
 */
package app.gift

import android.view.View

internal class ReportImageClickListener(
    private val owner: ReportImageAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(owner) {
            if (this.selectedPositions.contains(position)) {
                selectedPositions.remove(position)
            } else {
                selectedPositions.add(position)
            }
            notifyItemChanged(position)
            val data = owner.getItem(position) as String? ?: ""
            onItemClick(data, position)
        }

    }

}
