package com.cytalix.uilib.dialog

import a0.f_2
import app.actions.UserSession
import app.adapter.MedalListAdapter
import app.analytics.EventTracker2
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import event.bus.EventMessage
import com.blankj.utilcode.util.s_2
import com.blankj.utilcode.util.t_2
import com.cytalix.uilib.databinding.DialogHornorMedalsBinding
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.dialog.TopVMDialogFragment
import decoration.SpaceItemDecoration
import app.dialog.BindingDialogFragment
import e0.c_2
import app.dialog.gift.HonorMedalClickAction
import app.language.LanguageUtils
import li.k_2
import app.medal.MedalTopEvent
import org.greenrobot.eventbus.ThreadMode
import span.append
import app.ui.loadImage
import app.ui.setDebouncedClickListener
import app.viewmodel3.PersonDetailViewModel
import y.a_2

/**
 * Shows one person's medals in a two-column grid. The person comes from the "person_data"
 * argument, and the dialog closes itself if that argument is missing.
 */
class HonorMedalsDialog : TopVMDialogFragment<DialogHornorMedalsBinding, PersonDetailViewModel>(),
    View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance(personData: PP_PersonData): HonorMedalsDialog {
            val args = Bundle()
            // This key must match the key that initView reads back.
            args.putSerializable("person_data", personData)
            return HonorMedalsDialog().apply {
                arguments = args
            }
        }
    }

    private var personData: PP_PersonData? = null
    private var medalsAdapter: MedalListAdapter? = null
    override fun onPostViewReady() {
        super.onPostViewReady()
        viewModel.eventLabelListData.observe(viewLifecycleOwner) { labelList ->
            medalsAdapter?.submitList(labelList)
            val medalCount = labelList.size
            val medalText = getString(R.string.medals_obtained)
            val spandString = SpannableStringBuilder(medalText)
            val textColor = a_2.getColor(requireContext(), R.color.color_fff385)
            // The count goes after the label text in its own colour. For example, 3 medals show
            // the label followed by "3 ".
            spandString.append("$medalCount ", ForegroundColorSpan(textColor))
            binding.tvMedalsCount.text = spandString
            // An empty list hides the grid and shows the empty-state view instead.
            if (labelList.isEmpty()) {
                binding.rvMedalsList.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.rvMedalsList.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
            }
        }
    }

    override fun initView(view: View) {
        arguments?.let {
            personData = c_2.a(it,"person_data", PP_PersonData::class.java)
        }
        // Without person data nothing is set up, so no medal list is ever requested.
        if (personData == null) {
            dismissAllowingStateLoss()
        } else {
            // The background is mirrored only when the current language is the second entry of
            // supportedLanguages.
            binding.viewBg.rotationY = if (LanguageUtils.language2 == LanguageUtils.supportedLanguages[1]) 180f else 0f
            binding.rvMedalsList.layoutManager = GridLayoutManager(requireContext(), 2)
            binding.rvMedalsList.addItemDecoration(
                SpaceItemDecoration(
                    t_2.a(15f),
                    t_2.a(15f)
                )
            )
            medalsAdapter = MedalListAdapter(HonorMedalClickAction(this))
            binding.rvMedalsList.adapter = medalsAdapter
            setDebouncedClickListener(this, binding.ivClose)
            setDebouncedClickListener(this, binding.ivTips)
            personData?.let {
                binding.ivAvatar.loadImage(it.getAvatar())
                binding.tvName.text = it.getNickName()
            }
            personData?.let {
                viewModel.getAnchorEventLabelList(it.getAccountId())
            }
            // "mini_card" means the viewer is looking at their own medals, and "other_mini_card"
            // means someone else's.
            EventTracker2.trackEventWithFrom(
                "view_title_wall",
                if (personData?.getAccountId() == UserSession.accountId()) "mini_card" else "other_mini_card"
            )
        }
    }

    override fun isImmersiveStyle(): Boolean {
        return true
    }

    override fun isGiftWallDialog(): Boolean {
        return true
    }

    @k_2(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(message: EventMessage) {
        when (message.what) {
            "EVENT_SET_MEDAL_TOP" -> {
                val data = message.payload as? MedalTopEvent
                data?.let {
                    personData?.let {
                        // The list is re-sorted only when this dialog shows the current user's own
                        // medals.
                        if (it.getAccountId() == UserSession.accountId()) {
                            viewModel.sortEventLabel(data)
                        }
                    }
                }
            }
        }
    }

    override fun getWindowHeight(): Int {
        val windowHeight = s_2.a()
        // The height is the larger of t_2.a(542f) and two thirds of s_2.a(). For example, 1800
        // gives 1200.
        return maxOf(t_2.a(542f), (windowHeight * 2f / 3).toInt())
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.ivClose -> dismissAllowingStateLoss()
            binding.ivTips -> {
                val args = Bundle()
                // The Q&A dialog is shown as a child with empty arguments.
                val dialog = HonorMedalsQaDialog()
                dialog.arguments = args
                BindingDialogFragment.showAllowingStateLoss(dialog, childFragmentManager)
            }
        }
    }

    override fun onSystemInsets(insets: f_2) {
        super.onSystemInsets(insets)
        // Pad the list by the bottom system inset
        binding.rvMedalsList.setPadding(
            binding.rvMedalsList.paddingLeft,
            binding.rvMedalsList.paddingTop,
            binding.rvMedalsList.paddingRight,
            insets.d
        )
    }
}
