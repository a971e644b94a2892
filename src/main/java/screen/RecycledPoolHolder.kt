package screen

import androidx.recyclerview.widget.RecyclerView

/** One view pool the lists of the main screens share, so their item views are reused across lists. */
object RecycledPoolHolder {
    val pool = RecyclerView.RecycledViewPool()
}
