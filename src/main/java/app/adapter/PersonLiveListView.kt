package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.ui.loadImage
import com.cytalix.uilib.databinding.ItemUserListBinding
import com.cytalix.uselib.bianjava.PP_PersonData
import me.yokeyword.fragmentation.SupportActivity

/**
 * The followed anchors' grid: a row opens the person (onItemClick), the call button calls them
 * (onCallClick), and a row whose person is in a live room opens that room (onLiveClick) instead.
 */
class PersonLiveListView(activity: SupportActivity) :
    BaseListAdapter<PP_PersonData, RecyclerView.ViewHolder>(activity) {

    var onItemClick: ((PP_PersonData, Int) -> Unit)? = null
    var onCallClick: ((PP_PersonData, Int) -> Unit)? = null
    var onLiveClick: ((PP_PersonData, PP_PersonData.MultipleLive, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        UserListAdapter.UserViewHolder(ItemUserListBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val personData = getItem(position) ?: return
        with((holder as UserListAdapter.UserViewHolder).binding) {
            ivLineState.setImageLevel(personData.lineStatus)
            ivHead.loadImage(personData.corver)
            tvLike.text = personData.commentUp.toString()
            tvName.text = personData.nickName
            genderAgeView.setAgeAndGender(personData.age, personData.gender)
            // Type 0: in no room (the moment rows read it so too)
            val live = personData.multipleLive?.takeIf { it.type != 0 }
            if (live != null) {
                root.setOnClickListener(LiveItemClickListener(this@PersonLiveListView, personData, live, position))
            } else {
                root.setOnClickListener { onItemClick?.invoke(personData, position) }
            }
            ivCall.setOnClickListener { onCallClick?.invoke(personData, position) }
        }
    }
}
