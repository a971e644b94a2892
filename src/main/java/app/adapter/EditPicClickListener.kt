/*
 * Handles a tap on a picture row. Position 0 calls onAddClick. Any other position looks up the
 * item at that position and passes it to onPicClick, but only when the item is not null.
 */
package app.adapter

internal class EditPicClickListener(
    private val position: Int,
    private val adapter: app.adapter.EditPicAdapter
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        if (position == 0) {
            adapter.callback.onAddClick()
        } else {
            val item = adapter.getItem(position)
            if (item != null) {
                adapter.callback.onPicClick(position, item)
            }
        }
    }
}
