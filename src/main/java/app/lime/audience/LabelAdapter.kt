/*
 * Lists event labels in one of two layouts chosen by selectable: a selectable card with a check
 * mark, or a read-only card with a days tag. The chosen label is tracked only by title in
 * selectedTitle. Taps on selectable cards go to LabelClickListener in mode 0, which toggles that
 * title, invokes selectCallback and rebinds every row. Title and description text is wrapped
 * according to LanguageUtils.isArabic.
 */
package app.lime.audience

import com.blankj.utilcode.util.SizeUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.language.LanguageUtils
import app.ui.loadImageWithOptions
import app.util.UnicodeWrapUtils
import com.quadaria.lime_lib.databinding.LimeItemMetalBinding
import com.quadaria.lime_lib.databinding.LimeItemNoSelectedMetalBinding
import com.cytalix.uselib.bianjava.EventLabel

class LabelAdapter(
    ctx: Context,
    var selectedTitle: String?,
    val selectCallback: (EventLabel?) -> Unit,
    val selectable: Boolean,
) : BaseListAdapter<EventLabel, RecyclerView.ViewHolder>(ctx) {
    /**
     * The view type depends only on selectable and not on the item: 1 when not selectable, 0
     * otherwise, and 0 also when the item is missing.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.run {
            if (!selectable) {
                1
            } else 0
        } ?: 0
    }

    /**
     * Type 1 inflates the read-only layout; any other type inflates the selectable one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            NoSelectedMetalViewHolder(LimeItemNoSelectedMetalBinding.inflate(inflater, parent, false))
        } else {
            MetalViewHolder(LimeItemMetalBinding.inflate(inflater, parent, false))
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MetalViewHolder) {
            getItem(position)?.run item@{
                holder.binding.run {
                    ivMetal.loadImageWithOptions(imageUrl, placeholder = null, crossFade = false)
                    tvMetalTitle.text = UnicodeWrapUtils.wrapUnicode(title ?: "", !LanguageUtils.isArabic())
                    tvMetalDesc.text = UnicodeWrapUtils.wrapUnicode(desc ?: "", !LanguageUtils.isArabic())
                    tvDays.text = getLeftTimeFormat(context)

                    // Selection is matched by title, so two labels with the same title are both
                    // marked, and a null title matches a null selectedTitle.
                    val selected = selectedTitle == title
                    layout2.isSelected = selected
                    ivMetalSelect.visibility = if (selected) View.VISIBLE else View.GONE
                    // this@item is the EventLabel itself, passed as the TopData target; mode 0
                    // selects label handling in the listener.
                    layout2.setOnClickListener(LabelClickListener(this@LabelAdapter, this@item, 0))
                }

            }
        } else if (holder is NoSelectedMetalViewHolder) {
            getItem(position)?.run {
                // Rounded side of the days tag is mirrored for right-to-left text
                if (LanguageUtils.isArabic()) {
                    // Every corner is set in both branches, so no radius left from an earlier bind
                    // carries over.
                    holder.binding.tvDays.parser.topLeftRadius = SizeUtils.dp2px(15f).toFloat()
                    holder.binding.tvDays.parser.bottomRightRadius = 0f
                    holder.binding.tvDays.parser.topRightRadius = 0f
                    holder.binding.tvDays.parser.bottomLeftRadius = SizeUtils.dp2px(15f).toFloat()
                } else {
                    holder.binding.tvDays.parser.bottomRightRadius = SizeUtils.dp2px(15f).toFloat()
                    holder.binding.tvDays.parser.topLeftRadius = 0f
                    holder.binding.tvDays.parser.bottomLeftRadius = 0f
                    holder.binding.tvDays.parser.topRightRadius = SizeUtils.dp2px(15f).toFloat()
                }
                holder.binding.run {
                    ivMetal.loadImageWithOptions(imageUrl, placeholder = null, crossFade = false)
                    tvMetalDesc.text = UnicodeWrapUtils.wrapUnicode(desc ?: "", !LanguageUtils.isArabic())
                    tvMetalTitle.text = UnicodeWrapUtils.wrapUnicode(title ?: "", !LanguageUtils.isArabic())

                    tvDays.text = getLeftTimeFormat(holder.itemView.context)

                }

            }
        }
    }

    /**
     * Separate holder classes let onBindViewHolder tell the two layouts apart with is checks.
     */
    class MetalViewHolder(binding: LimeItemMetalBinding) : BindingViewHolder<LimeItemMetalBinding>(binding)

    class NoSelectedMetalViewHolder(binding: LimeItemNoSelectedMetalBinding) : BindingViewHolder<LimeItemNoSelectedMetalBinding>(binding)
}
