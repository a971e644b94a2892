package app.gift

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.banner.BannerItemHolder
import app.ui.loadImageWithOptions
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.BannerData
import com.cytalix.uselib.databinding.RechargeBannerItemBinding
import com.zhpan.bannerview.a_2

internal class RechargeBannerAdapter(context: Context) : a_2<BannerData, RechargeBannerAdapter.BannerViewHolder>() {


    /**
     * Only BannerViewHolder rows get an image. A null data or imgAddr still calls the loader, with
     * banner_recharge as the fallback drawable at 690×175.
     */
    override fun c(holder: BannerItemHolder<BannerData>?, data: BannerData?, position: Int, pageSize: Int) {
        if (holder is BannerViewHolder) {
            holder.binding.iv.loadImageWithOptions(data?.imgAddr, 690, 175, R.drawable.banner_recharge)
        }
    }

    override fun d(
        viewType: Int,
        itemView: View,
        parent: ViewGroup
    ): BannerViewHolder {
        // binding is lateinit and set here, right after construction, so c can read it without a
        // check.
        return BannerViewHolder(itemView).apply {
            binding = RechargeBannerItemBinding.bind(itemView)
        }
    }

    override fun e(viewType: Int): Int {
        // This layout must be the one RechargeBannerItemBinding was generated from, or bind in d
        // fails.
        return R.layout.recharge_banner_item
    }


    internal class BannerViewHolder(itemView: View) : BannerItemHolder<BannerData>(itemView) {
        lateinit var binding: RechargeBannerItemBinding
    }

}
