/*
 * Diff rules for FollowListAdapter: no two items ever count as the same, so each submitted list
 * replaces every row.
 */
package app.moment.ui

import androidx.recyclerview.widget.DiffUtil
import com.cytalix.uselib.bianjava.PP_PersonData

class FollowListDiffCallback : DiffUtil.ItemCallback<MutableList<PP_PersonData>>() {
    override fun areItemsTheSame(
        oldItem: MutableList<PP_PersonData>,
        newItem: MutableList<PP_PersonData>
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: MutableList<PP_PersonData>,
        newItem: MutableList<PP_PersonData>
    ): Boolean {
        // DiffUtil asks this only for items that areItemsTheSame matched, which never happens.
        return true
    }
}
