/*
 * Applies a chosen district: marks it selected in the shared district list, shows its name,
 * reloads the club list for it and closes the picker.
 */
package app.callbacks

import vip.beans.DistractBean
import com.cytalix.uilib.frag.ClubInFragment
import app.ui.setGone

/**
 * ClubInFragment 选中地区后的处理：更新选中状态与地区名称，刷新列表并隐藏地区选择列表。
 */
class DistrictSelectedHandler(
    val fragment: ClubInFragment,
) : (DistractBean) -> Unit {
    override fun invoke(it: DistractBean) {
        // Sets the flag on every entry whose id matches and clears it on all others, so only the
        // matching entries stay selected.
        fragment.districts.forEach { city -> city.distractSelect = it.distractId == city.distractId }
        fragment.districtAdapter?.submitList(fragment.districts)
        fragment.binding!!.fciTvDistrict.text = it.distractName
        // pageNum takes the district id and is set before sml.autoRefresh() runs.
        fragment.pageNum = it.distractId
        fragment.binding!!.sml.autoRefresh()
        // The picker list is hidden only after the refresh has been started.
        fragment.binding!!.fciRv.setGone()
    }
}
