/*
 * Shows a person's honor medals in a two-column grid, using a PP_PersonData passed in the
 * arguments. initData loads that person, makes a tapped medal open a detail dialog, and asks
 * PersonDetailViewModel for the medal list. observeViewModel then renders each delivery of
 * eventLabelListData, including the count line and the empty state. A MedalTopEvent from the event
 * bus re-sorts the list, but only when the shown profile is the signed-in user's own.
 */
package com.cytalix.uilib.frag

import app.actions.UserSession
import app.adapter.MedalListAdapter
import app.analytics.EventTracker2
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.graphics.Insets
import androidx.core.os.BundleCompat
import org.greenrobot.eventbus.Subscribe
import androidx.core.content.ContextCompat as ColorCompat
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentMedalsBinding
import com.cytalix.uilib.dialog.HonorMedalDetailsDialog
import com.cytalix.uilib.dialog.HonorMedalsQaDialog
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.PP_PersonData
import decoration.SpaceItemDecoration
import event.bus.EventMessage
import app.dialog.BindingDialogFragment.Companion.showAllowingStateLoss
import app.medal.MedalTopEvent
import org.greenrobot.eventbus.ThreadMode
import app.viewmodel3.PersonDetailViewModel
import spans.SpanUtils2
import app.ui.loadImage

class HonorMedalsFragment : TopVMFragment<PersonDetailViewModel, FragmentMedalsBinding>() {
    /**
     * Null until initData reads the arguments; later steps rely on it being set, since initData
     * pops the fragment when it is missing.
     */
    private var personData: PP_PersonData? = null
    private var medalsAdapter: MedalListAdapter? = null

    override fun getClickViews(): List<View> {
        return listOf(binding.ivBack, binding.ivTips)
    }

    override fun initData() {
        val args = arguments
        if (args != null) {
            personData = BundleCompat.getSerializable(args, "person_data", PP_PersonData::class.java)
        }
        // Without a person there is nothing to show or query, so the fragment closes before any
        // view setup.
        if (personData == null) {
            pop()
            return
        }

        binding.rvMedalsList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvMedalsList.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(15f), SizeUtils.dp2px(15f)))
        // The handler gets the tapped item as event and passes it to the details dialog as
        // medalInfo, together with the viewed person's account id, falling back to 0 if personData
        // were null.
        medalsAdapter = MedalListAdapter { event, _ ->
            val accountId = personData?.accountId ?: 0
            val dialog = HonorMedalDetailsDialog()
            val bundle = Bundle()
            bundle.putInt("accountId", accountId)
            bundle.putSerializable("medalInfo", event)
            dialog.arguments = bundle
            dialog.showAllowingStateLoss(childFragmentManager)
        }
        binding.rvMedalsList.adapter = medalsAdapter

        personData?.let {
            loadImage(binding.ivAvatar, it.avatar)
            binding.tvName.text = it.nickName
        }

        // The result arrives through eventLabelListData, which observeViewModel turns into the
        // grid.
        personData?.let {
            viewModel.getAnchorEventLabelList(it.accountId)
        }

        // For example, opening one's own wall reports personal_profile_page, and any other account
        // reports other_profile_page.
        val from = if (personData?.accountId  == UserSession.currentAccountId()) "personal_profile_page" else "other_profile_page"
        EventTracker2.trackEventWithFrom("view_title_wall",from)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(message: EventMessage) {
        if (message.what == "EVENT_SET_MEDAL_TOP") {
            val p = message.payload
            val medal = if (p is MedalTopEvent) p else null
            // A payload that is not a MedalTopEvent is ignored, and re-ordering happens only on
            // the signed-in user's own profile.
            if (medal != null && personData?.accountId == UserSession.currentAccountId()) {
                viewModel.sortEventLabel(medal)
            }
        }
    }

    override fun onViewClick(view: View) {
        if (view == binding.ivBack) {
            pop()
        } else if (view == binding.ivTips) {
            val dialog = HonorMedalsQaDialog()
            dialog.arguments = Bundle()
            dialog.showAllowingStateLoss(childFragmentManager)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.eventLabelListData.observe(viewLifecycleOwner) { list ->
            medalsAdapter?.submitList(list)

            // The count is taken from each delivered list, so a reload or re-sort updates the
            // header too. For three medals, "3 " and a color_fff385 span are handed to
            // SpanUtils2.addSpan on the medals_obtained text.
            val count = list.size
            val baseText = getString(R.string.medals_obtained)
            val finalText = SpannableStringBuilder(baseText)
            val colorSpan = ForegroundColorSpan(ColorCompat.getColor(requireContext(), R.color.color_fff385))
            SpanUtils2.addSpan(finalText, "$count ", colorSpan)
            binding.tvMedalsCount.text = finalText

            // Each delivery sets both views: an empty list hides the grid and shows tvEmpty, and
            // any other list does the reverse.
            if (list.isEmpty()) {
                binding.rvMedalsList.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.rvMedalsList.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
            }
        }
    }

    override fun createViewModel(): PersonDetailViewModel {
        return ViewModelProvider(this)[PersonDetailViewModel::class.java]
    }

    override fun onApplyWindowInsets(insets: Insets) {
        super.onApplyWindowInsets(insets)
        val v = binding.rvMedalsList
        // The bottom inset becomes the grid's bottom padding so the last row can scroll clear of
        // that area, while the other padding stays as laid out.
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.bottom)
    }
}
