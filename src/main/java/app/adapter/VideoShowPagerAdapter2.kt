/*
 * Pages through video shows, building a new SPXNewFragment per position that gets its data as a
 * serializable argument under "VideoShowData". Item ids come from getHashCode, and containsItem
 * checks the current list for that id. This lets FragmentStateAdapter match saved fragments to
 * items after the list changes.
 */
package app.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cytalix.uilib.frag.SPXNewFragment
import com.cytalix.uselib.bianjava.PP_VideoShowData

class VideoShowPagerAdapter2(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val videoShowList = ArrayList<PP_VideoShowData>()

    override fun getItemCount(): Int {
        return videoShowList.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = SPXNewFragment()
        val bundle = Bundle()
        bundle.putSerializable("VideoShowData", videoShowList[position])
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemId(position: Int): Long {
        return videoShowList[position].getHashCode()
    }

    override fun containsItem(itemId: Long): Boolean {
        return videoShowList.any { it.getHashCode()==itemId }
    }
}
