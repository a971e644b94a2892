package app.callbacks

import vip.beans.DistractBean
import com.cytalix.uilib.frag.ClubInFragment
import app.ui.setGone

/**
 * ClubInFragment 选中地区后的处理：更新选中状态与地区名称，刷新列表并隐藏地区选择列表。
 */
class DistrictSelectedHandler(
    val this_: ClubInFragment,
) : (DistractBean) -> Unit {
    override fun invoke(it: DistractBean) {
        // Exactly one district ends up selected, matched by distractId.
        this_.districts.forEach { city -> city.distractSelect = it.distractId == city.distractId }
        this_.districtAdapter?.submitList(this_.districts)
        this_.binding!!.fciTvDistrict.text = it.distractName
        // pageNum takes the district id and is set before sml.autoRefresh() runs.
        this_.pageNum = it.distractId
        this_.binding!!.sml.autoRefresh()
        this_.binding!!.fciRv.setGone()
    }
}
