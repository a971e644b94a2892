/*
 * Hosts the ranking tabs for one board type. It reads PHB_TYPE from its arguments and builds a
 * fixed list of child ranking pages for a ViewPager2. Pages change only through the daily, weekly
 * and monthly tab views. Type 1 gets three personal-ranking pages, type 3 gets two
 * intimate-ranking pages, and any other type gets two personal pages. The vertical offset of the
 * tab row comes from an event, is kept in RechargeViewModel and the "PHB" preferences, and is
 * reapplied when the view is built again.
 */
package com.cytalix.uilib.frag

import app.adapter.FragmentListPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.setMarginTop
import app.ui.setVisible
import base.BaseBindingFragment
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uilib.databinding.FragmentPhbInnerBinding
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import recharge.RechargeViewModel

class PHBInnerFragment : BaseBindingFragment<FragmentPhbInnerBinding>() {
    override fun getTabViews(): List<View> {
        return listOf<View>(binding.tvDaily, binding.tvWeekly, binding.tvMonthly)
    }

    override fun initView() {
        // A missing arguments bundle or missing key both fall back to type 1, the only type whose
        // list has a third page behind the monthly tab.
        var phbType = 1
        if (arguments != null) phbType = this.requireArguments().getInt("PHB_TYPE", 1)
        //类型1才显示月度榜单
        if (phbType == 1) {
            binding.fpiMonthlyDivider.setVisible()
            binding.tvMonthly.setVisible()
        }
        // Page order must match the indexes used in onClick: index 0 (daily) carries PHB_TIME 3,
        // index 1 (weekly) carries PHB_TIME 1, and index 2 (monthly) carries PHB_TIME 2, which
        // exists for type 1 only.
        val fragList: List<Fragment> = if (phbType != 1) if (phbType != 3) {
            val personFragment1 = PHB_PersonalFragment()

            val b1 = Bundle()
            b1.putInt("PHB_TYPE", phbType)
            b1.putInt("PHB_TIME", 3)
            personFragment1.setArguments(b1)

            val personFragment = PHB_PersonalFragment()

            val b = Bundle()
            b.putInt("PHB_TYPE", phbType)
            b.putInt("PHB_TIME", 1)
            personFragment.setArguments(b)

            listOf(personFragment1, personFragment)
        } else {
            val intimateFragment1 = PHB_IntimateFragment()
            val b1 = Bundle()
            b1.putInt("PHB_TIME", 3)
            intimateFragment1.setArguments(b1)

            val intimateFragment = PHB_IntimateFragment()
            val b = Bundle()
            b.putInt("PHB_TIME", 1)
            intimateFragment.setArguments(b)

            listOf(intimateFragment1, intimateFragment)
        }
        else listOf<Fragment>(
            PHB_PersonalFragment.newInstance(phbType, 3),
            PHB_PersonalFragment.newInstance(phbType, 1),
            PHB_PersonalFragment.newInstance(phbType, 2)
        )

        binding.vp2PhbInner.setAdapter(FragmentListPagerAdapter(fragList, this@PHBInnerFragment))
        // The limit equals the page count, so every child page stays created once built. Swiping
        // is turned off, so pages change only through tab clicks.
        binding.vp2PhbInner.setOffscreenPageLimit(fragList.size)
        binding.vp2PhbInner.setUserInputEnabled(false)

        // The in-memory value wins, and 0 there means unset, so the stored value is used instead.
        // The margin is applied only when positive, so a stored 0 or negative value leaves the
        // layout margin unchanged.
        var dayWeekLayTopMargin = RechargeViewModel.dayWeekLayTopMargin
        if (dayWeekLayTopMargin == 0) {
            val p = SPUtils.getInstance("PHB").getInt("DayWeekLayTopMargin", 0)
            dayWeekLayTopMargin = p
        }
        if (dayWeekLayTopMargin > 0) setMarginTop(dayWeekLayTopMargin, binding.changeLay)
    }

    override fun onFinishRefresh() {
        super.onFinishRefresh()
        // Marks the daily tab as selected, matching page 0, which the pager shows first.
        binding.tvDaily.setSelected(true)
    }

    override fun onClick(v: View) {
        // Each branch selects exactly one tab and smooth-scrolls to that tab's page index.
        if (v === binding.tvDaily) {
            binding.tvDaily.setSelected(true)
            binding.tvWeekly.setSelected(false)
            binding.tvMonthly.setSelected(false)

            binding.vp2PhbInner.setCurrentItem(0, true)
        } else if (v === binding.tvWeekly) {
            binding.tvDaily.setSelected(false)
            binding.tvWeekly.setSelected(true)
            binding.tvMonthly.setSelected(false)

            binding.vp2PhbInner.setCurrentItem(1, true)
        } else if (v === binding.tvMonthly) {
            binding.tvDaily.setSelected(false)
            binding.tvWeekly.setSelected(false)
            binding.tvMonthly.setSelected(true)

            binding.vp2PhbInner.setCurrentItem(2, true)
        }
    }


	//<editor-fold desc="---------------------------------广播---------------------------------">
    /**
     * 初始化设置位置信息
     *
     */
    @Subscribe
    fun onMessageEvent(ev: EventMessage) {
        if (ev.what == "EVENT_PHB_INIT_POS") {
            // A payload that is not an Int ends the handler without any change.
            val px = ev.payload as? Int ?: return

            val location = IntArray(2)
            binding.changeLay.getLocationOnScreen(location)
            // Example: px 600, SizeUtils.dp2px(20f) giving 60, on-screen top 300 and height 80 give 600 - 60
            // - 300 - 40 = 200.
            val y = px - SizeUtils.dp2px(20f) - location[1] - binding.changeLay.height / 2

            //保存位置信息
            RechargeViewModel.dayWeekLayTopMargin = y
            // Saving to both memory and preferences lets initView place the tab row later without
            // waiting for this event. Unlike initView, this handler applies the value even when it
            // is zero or negative.
            SPUtils.getInstance("PHB").put("DayWeekLayTopMargin", y)
            setMarginTop(y, binding.changeLay)
        }
    }
    //</editor-fold>
}
