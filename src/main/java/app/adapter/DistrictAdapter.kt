/*
 * Lists DistractBean entries as selectable district rows. Each row is inflated from
 * ItemDistrictBinding, its look is driven by the item's distractSelect flag, and a tap hands the
 * bound item to the onClick lambda passed in.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.base.BaseListAdapter
import com.cytalix.uilib.databinding.ItemDistrictBinding
import me.yokeyword.fragmentation.SupportActivity
import vip.beans.DistractBean

class DistrictAdapter(activity: SupportActivity, val onClick: (DistractBean) -> Unit) : BaseListAdapter<DistractBean?, RecyclerView.ViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemDistrictBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = holder as BaseListAdapter.BindingViewHolder<ItemDistrictBinding>
        with(b) {
            getItem(position)?.let { item ->
                binding.apply {
                    // INVISIBLE rather than GONE keeps the indicator and background in the layout,
                    // so the row size stays the same whether or not it is selected.
                    idView.visibility = if (item.distractSelect) View.VISIBLE else View.INVISIBLE
                    idBackground.visibility = if (item.distractSelect) View.VISIBLE else View.INVISIBLE
                    // The selected state is always true. Only isEnabled follows distractSelect, so
                    // any enabled/disabled state styling on idDistrict reflects the selection.
                    idDistrict.isSelected = true
                    idDistrict.isEnabled = item.distractSelect
                    idDistrict.text = item.distractName
                    // The lambda captures the item bound at this moment, so a tap reports that
                    // bean even if the list has changed since.
                    root.setOnClickListener { onClick(item) }
                }
            }
        }
    }
}
