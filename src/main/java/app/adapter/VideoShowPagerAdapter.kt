/*
 * Feeds a ViewPager2 with one SPX2Fragment per entry in videoShows. Each entry goes into its
 * fragment's arguments under the key "VideoShowData". videoShows must be assigned before the pager
 * first asks for the item count.
 */
package app.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.cytalix.uilib.frag.SPX2Fragment
import com.cytalix.uselib.bianjava.PP_VideoShowData

class VideoShowPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var videoShows: ArrayList<PP_VideoShowData>

    override fun getItemCount(): Int {
        return videoShows.size
    }

    override fun createFragment(position: Int): Fragment {
        val videoShowData = videoShows[position]
        val videoShowFragment = SPX2Fragment()
        val args = Bundle()
        // putSerializable needs PP_VideoShowData to be Serializable.
        args.putSerializable("VideoShowData", videoShowData)
        videoShowFragment.setArguments(args)
        return videoShowFragment
    }

    override fun onViewDetachedFromWindow(holder: FragmentViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // getOrNull returns null for NO_POSITION (-1) and for any index past the end, so the
        // method returns without logging.
        val videoShowData = videoShows.getOrNull(holder.adapterPosition) ?: return
        logging.Logger.log(" onViewDetachedFromWindow==", videoShowData.name)
    }
}
