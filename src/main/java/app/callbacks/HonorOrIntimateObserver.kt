/*
 * Observes data for two fragments, chosen by kind. Kind 0 takes a medal list for
 * AnchorDetailsHonorFragment: it shows the full count, submits at most six medals and switches
 * between the list and an empty message. Any other kind takes a RequestResult of intimacy ranks
 * for PHB_IntimateFragment: it ends the pull-to-refresh, fills the header from the first rank and
 * submits the remaining ranks to the adapter. The value and the fragment are cast to the types
 * that kind expects, so a mismatch throws a ClassCastException.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentAnchorDetailsHonorBinding
import com.cytalix.uilib.databinding.FragmentPhbIntimateBinding
import com.cytalix.uilib.frag.AnchorDetailsHonorFragment
import com.cytalix.uilib.frag.PHB_IntimateFragment
import com.cytalix.uselib.bianjava.IntimateRankInfo
import app.ui.loadImage
import app.base.model.RequestResult

class HonorOrIntimateObserver(
    val fragment: TopVMFragment<*, *>,
    val kind: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val medals = value as List<*>
                val honorFragment = fragment as AnchorDetailsHonorFragment
                val binding = honorFragment.binding as FragmentAnchorDetailsHonorBinding
                // The count shows the full list size, so 9 medals display "9" even though only 6
                // of them are listed.
                binding.tvModalsCount.setText(medals.size.toString())
                // At most six medals are shown
                val shownMedals = medals.subList(0, if (medals.size > 6) 6 else medals.size)
                @Suppress("UNCHECKED_CAST")
                val adapter = honorFragment.medalsAdapter as ListAdapter<Any?, *>?
                adapter?.submitList(shownMedals)
                if (medals.isEmpty()) {
                    binding.tvModalsEmpty.visibility = View.VISIBLE
                    binding.rvMedalsList.visibility = View.GONE
                } else {
                    binding.rvMedalsList.visibility = View.VISIBLE
                    binding.tvModalsEmpty.visibility = View.GONE
                }
            }

            else -> {
                val response = value as RequestResult<*>
                val intimateFragment = fragment as PHB_IntimateFragment
                val binding = intimateFragment.binding as FragmentPhbIntimateBinding
                // The refresh is finished before success is checked, so a failed request still
                // stops the refresh indicator.
                binding.refreshLayout.finishRefresh(true)
                if (response.success) {
                    @Suppress("UNCHECKED_CAST")
                    val ranks = response.data as List<IntimateRankInfo>?
                    if (ranks != null) {
                        if (ranks.isNotEmpty()) {
                            // The first entry fills the header, the rest go to the list
                            val info = ranks[0]
                            val avatarSize = 85
                            binding.ivAvatarHost.loadImage(info.anchorAvatar)
                            // A userHideStatus of 1 hides the user: the mystery-man drawable
                            // replaces the user's avatar, and a resource string replaces the
                            // user's name.
                            if (info.userHideStatus != 1) {
                                binding.ivAvatarUser.loadImage(info.userAvatar)
                            } else {
                                binding.ivAvatarUser.loadImage(R.drawable.icon_mystery_man)
                            }
                            binding.tvNameHost.setText(info.anchorName ?: "")
                            val userName =
                                if (info.userHideStatus != 1) {
                                    info.userName ?: ""
                                } else {
                                    intimateFragment.getString(R.string.uilib_a_phb1)
                                }
                            binding.tvNameUser.setText(userName)
                            binding.tvCount.setText(info.intimateValue.toString())
                            // The host avatar and the user avatar each get their own click
                            // listener, both bound to the same top rank entry.
                            binding.ivAvatarHost.setOnClickListener(
                                IntimateClickListener(
                                    0,
                                    intimateFragment,
                                    info,
                                ),
                            )
                            binding.ivAvatarUser.setOnClickListener(MultiPurposeClickListener(0, info, intimateFragment))
                        }
                        // With a single rank, only the header is filled and the adapter list stays
                        // as it was. With 4 ranks, entries 1 to 3 are submitted. An empty list
                        // changes neither the header nor the list.
                        if (ranks.size > 1) {
                            val adapter = intimateFragment.adapter
                            adapter?.submitList(ranks.subList(1, ranks.size))
                        }
                    }
                }
            }
        }
    }
}
