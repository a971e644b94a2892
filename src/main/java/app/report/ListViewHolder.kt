package app.report

/** A row of a RecyclerView list: the room list's holders, read for their adapter position. */
typealias ListViewHolder = androidx.recyclerview.widget.RecyclerView.ViewHolder
