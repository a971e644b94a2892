/*
 * Lays out a two-column grid of user cards from PP_PersonData items, with a banner view type that
 * spans both columns. getItemViewType returns the position itself, so every position from 0 up
 * takes the user-card branch in onCreateViewHolder. Binding sets side margins by column parity,
 * fills the card, marks position 0 as new, and wires the card and call button to listener objects.
 * When a card is recycled, its head image request is cleared through Glide.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.quadaria.lime_lib.databinding.LimeUserBannerBinding
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ItemUserListBinding
import com.cytalix.uselib.bianjava.PP_PersonData
import app.base.BaseListAdapter
import app.ui.loadImageWithOptions
import app.ui.setMargins
import kotlin.jvm.internal.Ref
import me.yokeyword.fragmentation.SupportActivity

class UserListAdapter(activity: SupportActivity,
                      val from: String,
                      val extra: String?): BaseListAdapter<PP_PersonData, RecyclerView.ViewHolder>(activity) {
    /** The host activity, kept for Glide's recycling. */
    private val activity: SupportActivity = activity

    /** Shows [list] as the adapter's rows. */
    fun setData(list: List<PP_PersonData>) {
        submitList(list)
    }

    companion object {
        /**
         * Banner view type; the span lookup also gives type -2 the full row.
         */
        const val TYPE_BANNER = -1
    }

    init {
        ArrayList<Any>()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BANNER -> {
                val binding = LimeUserBannerBinding.inflate(inflater, parent, false)
                BannerViewHolder(binding.root)
            }
            else -> {
                val binding = ItemUserListBinding.inflate(inflater, parent, false)
                UserViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val lm = recyclerView.layoutManager
        // Only a GridLayoutManager gets the span lookup; other layout managers are left as they
        // are.
        if(lm is  GridLayoutManager) {
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Returns 2 for types -2 and -1 and 1 otherwise. With position-based types, for
                // example, position 0 and position 5 each get span 1.
                override fun getSpanSize(position: Int): Int {
                    // 横幅类型占满两列
                    return when(this@UserListAdapter.getItemViewType(position)) {
                        -2, TYPE_BANNER -> 2
                        else -> 1
                    }
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the request keeps a pending image load from landing on a reused card. Any
        // exception thrown here is swallowed.
        try {
            if(holder is UserViewHolder) {
                Glide.with(activity).clear(holder.binding.ivHead)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 绑定列表项数据
     *
     * @param holder 与列表项关联的view（控件）
     * @param position View（控件）的位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is held in a mutable Ref box, and that box, not just the item, is what
        // MultiClickListener receives.
        val personRef = Ref.ObjectRef<PP_PersonData?>()
        personRef.element = getItem(position)
        if(personRef.element != null) {
            // Even positions sit in the left column and get 12dp outside and 4.5dp inside. Odd
            // positions mirror this, e.g. position 3 gets 4.5dp left and 12dp right.
            if(position % 2 == 0) {
                holder.itemView.setMargins(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(4.5f), 0)
            } else {
                holder.itemView.setMargins(SizeUtils.dp2px(4.5f), 0, SizeUtils.dp2px(12f), 0)
            }
        }
        val personData = personRef.element
        if (personData != null) {
            when(holder) {
                is UserViewHolder -> {
                    with(holder.binding) {
                        // Line status selects a drawable level on the state icon.
                        ivLineState.setImageLevel(personData.lineStatus)

                        ivHead.loadImageWithOptions(personData.corver, 171, 240)

                        tvLike.text = personData.commentUp.toString()
                        tvName.text = personData.nickName
                        genderAgeView.setAgeAndGender(personData.age, personData.gender)

                        // This writes to the item object itself, so isNewStar stays true for that
                        // object even after it leaves position 0.
                        if(position == 0) {
                            // add new
                            personData.isNewStar = true
                        }
                        viewNewBg.visibility = if(personData.isNewStar) View.VISIBLE else View.GONE
                        // Hot takes priority over new; with neither flag set, the tag is hidden.
                        if(personData.isHot) {
                            ivTag.visibility = View.VISIBLE
                            ivTag.setImageResource(R.drawable.ic_user_list_hot)
                        } else if(personData.isNewStar) {
                            ivTag.visibility = View.VISIBLE
                            ivTag.setImageResource(R.drawable.ic_user_list_new)
                        } else {
                            ivTag.visibility = View.GONE
                        }

                        // The position is captured at bind time, so it is stale if rows shift
                        // without a rebind.
                        root.setOnClickListener(MultiClickListener(this@UserListAdapter, personRef, position, 0))
                        ivCall.setOnClickListener(UserCallClickListener(this@UserListAdapter, personData, holder))
                    }
                }
            }
        }
    }

    class UserViewHolder(val binding: ItemUserListBinding) : RecyclerView.ViewHolder(binding.root)

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
