// Stand-in for FloatingX's (com.petterp:floatingx) view holder of a floating window: the views of its layout by id.
package com.petterp.floatingx.view

import android.view.View

class FxViewHolder(val itemView: View) {
    fun <T : View> getViewOrNull(id: Int): T? = itemView.findViewById(id)

    fun <T : View> getView(id: Int): T = itemView.findViewById(id)
}
