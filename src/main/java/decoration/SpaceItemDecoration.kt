package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between a list's items: in a grid [hSpacing] between columns and [vSpacing] between rows,
 * spread evenly over the cells; in a linear list the spacing of its orientation between
 * neighbours; elsewhere (flex rows) after each item. A negative value overlaps the items.
 */
class SpaceItemDecoration @JvmOverloads constructor(
    private val hSpacing: Int,
    private val vSpacing: Int = hSpacing,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val column = position % spanCount
                outRect.left = column * hSpacing / spanCount
                outRect.right = hSpacing - (column + 1) * hSpacing / spanCount
                if (position >= spanCount) outRect.top = vSpacing
            }
            is LinearLayoutManager -> {
                if (position > 0) {
                    if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                        outRect.left = hSpacing
                    } else {
                        outRect.top = vSpacing
                    }
                }
            }
            else -> {
                outRect.right = hSpacing
                outRect.bottom = vSpacing
            }
        }
    }
}
