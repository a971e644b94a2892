package app.gift

import androidx.fragment.app.Fragment

/**
 * 按位置返回 Fragment 列表中页面的适配器。
 */
class FragmentTabAdapter(
    val fragments: List<Fragment>,
    parent: Fragment
) : y3.a_2(parent) {
    override fun getItemCount(): Int = fragments.size
    /**
     * Throws if position is outside the indices of fragments; there is no bounds check here.
     */
    override fun e(position: Int): Fragment = fragments[position]
}
