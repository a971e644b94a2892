/*
 * Declares the callbacks a RecyclerView row receives while it is drawn with an offset dX, drawn
 * over, selected and cleared.
 */
package app.viewmodel

import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface ItemAnimationCallback {
    fun onItemDraw(viewHolder: RecyclerView.ViewHolder, view: View, dX: Float)
    fun onItemDrawOver(viewHolder: RecyclerView.ViewHolder, view: View, dX: Float)
    fun onItemClear(viewHolder: RecyclerView.ViewHolder, view: View)
    fun onItemSelected(viewHolder: RecyclerView.ViewHolder)
}
