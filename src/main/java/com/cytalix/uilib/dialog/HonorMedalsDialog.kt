/*
 * Shows one person's medals in a two-column grid dialog. initView reads the PP_PersonData stored
 * by newInstance, dismisses the dialog if it is missing, and otherwise sets up the grid and header
 * and asks the view model to load labels for that account. The result comes back through
 * eventLabelListData, observed in onPostViewReady, which fills the adapter, the count text and the
 * empty state. A bus handler re-sorts the list when the shown person is the signed-in user, and
 * the tips button opens HonorMedalsQaDialog.
 */
package com.cytalix.uilib.dialog

import androidx.core.graphics.Insets
import app.actions.UserSession
import app.adapter.MedalListAdapter
import app.analytics.EventTracker2
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import event.bus.EventMessage
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uilib.databinding.DialogHornorMedalsBinding
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.dialog.TopVMDialogFragment
import decoration.SpaceItemDecoration
import app.dialog.BindingDialogFragment
import androidx.core.os.BundleCompat
import app.dialog.gift.HonorMedalClickAction
import app.language.LanguageUtils
import org.greenrobot.eventbus.Subscribe
import app.medal.MedalTopEvent
import org.greenrobot.eventbus.ThreadMode
import span.append
import app.ui.loadImage
import app.ui.setDebouncedClickListener
import app.viewmodel3.PersonDetailViewModel
import androidx.core.content.ContextCompat

class HonorMedalsDialog : TopVMDialogFragment<DialogHornorMedalsBinding, PersonDetailViewModel>(),
    View.OnClickListener {
    /**
     * The "person_data" key written here must match the key initView reads, or the dialog
     * dismisses itself at once.
     */
    companion object {
        @JvmStatic
        fun newInstance(personData: PP_PersonData): HonorMedalsDialog {
            val args = Bundle()
            args.putSerializable("person_data", personData)
            return HonorMedalsDialog().apply {
                arguments = args
            }
        }
    }

    /**
     * Set only in initView from the arguments. When it stays null, no load, click setup or
     * tracking happens.
     */
    var personData: PP_PersonData? = null
    private var medalsAdapter: MedalListAdapter? = null
    override fun onPostViewReady() {
        super.onPostViewReady()
        // Every emission replaces the whole grid, rewrites the count header and toggles between
        // the list and tvEmpty.
        viewModel.eventLabelListData.observe(viewLifecycleOwner) { labelList ->
            medalsAdapter?.submitList(labelList)
            val medalCount = labelList.size
            val medalText = getString(R.string.medals_obtained)
            val spandString = SpannableStringBuilder(medalText)
            val textColor = ContextCompat.getColor(requireContext(), R.color.color_fff385)
            // The count is added after the medal text, and only the count gets the color. For
            // example, 3 labels gives the string followed by "3 ", with "3 " colored.
            spandString.append("$medalCount ", ForegroundColorSpan(textColor))
            binding.tvMedalsCount.text = spandString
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
            personData = BundleCompat.getSerializable(it,"person_data", PP_PersonData::class.java)
        }
        if (personData == null) {
            dismissAllowingStateLoss()
        } else {
            // The background is mirrored horizontally only when the current language equals the
            // entry at index 1 of supportedLanguages.
            binding!!.viewBg.rotationY = if (LanguageUtils.getLanguage2() == LanguageUtils.supportedLanguages[1]) 180f else 0f
            binding.rvMedalsList.layoutManager = GridLayoutManager(requireContext(), 2)
            binding.rvMedalsList.addItemDecoration(
                SpaceItemDecoration(
                    SizeUtils.dp2px(15f),
                    SizeUtils.dp2px(15f)
                )
            )
            medalsAdapter = MedalListAdapter(HonorMedalClickAction(this))
            binding.rvMedalsList.adapter = medalsAdapter
            setDebouncedClickListener(this, binding.ivClose)
            setDebouncedClickListener(this, binding.ivTips)
            personData?.let {
                binding!!.ivAvatar.loadImage(it.avatar)
                binding!!.tvName.text = it.nickName
            }
            // The labels load asynchronously by accountId. Their result reaches the observer
            // registered in onPostViewReady.
            personData?.let {
                viewModel.getAnchorEventLabelList(it.accountId)
            }
            // The source is "mini_card" when viewing one's own wall and "other_mini_card" for
            // anyone else.
            EventTracker2.trackEventWithFrom(
                "view_title_wall",
                if (personData?.accountId == UserSession.accountId()) "mini_card" else "other_mini_card"
            )
        }
    }

    override fun isImmersiveStyle(): Boolean {
        return true
    }

    override fun isGiftWallDialog(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(message: EventMessage) {
        when (message.what) {
            "EVENT_SET_MEDAL_TOP" -> {
                // A payload that is not a MedalTopEvent becomes null through as?, so the event is
                // ignored.
                val data = message.payload as? MedalTopEvent
                data?.let {
                    personData?.let {
                        // Re-sorting is done only on the signed-in user's own wall.
                        if (it.accountId == UserSession.accountId()) {
                            viewModel.sortEventLabel(data)
                        }
                    }
                }
            }
        }
    }

    override fun getWindowHeight(): Int {
        val windowHeight = ScreenUtils.getScreenHeight()
        // The height is the larger of SizeUtils.dp2px(542f) and two thirds of ScreenUtils.getScreenHeight(). For example, 1800
        // gives 1200.
        return maxOf(SizeUtils.dp2px(542f), (windowHeight * 2f / 3).toInt())
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.ivClose -> dismissAllowingStateLoss()
            binding.ivTips -> {
                val args = Bundle()
                val dialog = HonorMedalsQaDialog()
                dialog.arguments = args
                // It is shown through childFragmentManager, so the help dialog belongs to this
                // dialog's fragment manager.
                BindingDialogFragment.run { dialog.showAllowingStateLoss(childFragmentManager) }
            }
        }
    }

    override fun onSystemInsets(insets: Insets) {
        // Only the bottom padding changes. The existing left, top and right padding is kept.
        super.onSystemInsets(insets)
        // Pad the list by the bottom system inset
        binding.rvMedalsList.setPadding(
            binding.rvMedalsList.paddingLeft,
            binding.rvMedalsList.paddingTop,
            binding.rvMedalsList.paddingRight,
            insets.bottom
        )
    }
}
