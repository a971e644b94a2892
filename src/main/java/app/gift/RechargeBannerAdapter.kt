package app.gift

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.loadImageWithOptions
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.BannerData
import com.cytalix.uselib.databinding.RechargeBannerItemBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

internal class RechargeBannerAdapter(context: Context) : BaseBannerAdapter<BannerData>() {


    /**
     * Only BannerViewHolder rows get an image. A null data or imgAddr still calls the loader, with
     * banner_recharge as the fallback drawable at 690×175.
     */
    override fun bindData(holder: BaseViewHolder<BannerData>, data: BannerData?, position: Int, pageSize: Int) {
        if (holder is BannerViewHolder) {
            holder.binding.iv.loadImageWithOptions(data?.imgAddr, 690, 175, R.drawable.banner_recharge)
        }
    }

    override fun createViewHolder(
        viewType: Int,
        itemView: View,
        parent: ViewGroup
    ): BannerViewHolder {
        // binding is lateinit and set here, right after construction, so bindData can read it without a
        // check.
        return BannerViewHolder(itemView).apply {
            binding = RechargeBannerItemBinding.bind(itemView)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        // This layout must be the one RechargeBannerItemBinding was generated from, or bind in
        // createViewHolder fails.
        return R.layout.recharge_banner_item
    }


    internal class BannerViewHolder(itemView: View) : BaseViewHolder<BannerData>(itemView) {
        lateinit var binding: RechargeBannerItemBinding
    }

}
