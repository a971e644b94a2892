/*
 * Feeds event images into a BaseBannerAdapter carousel. The library inflates the layout named by
 * getLayoutId and passes that view to createViewHolder. createViewHolder binds it and stores the
 * binding on a BannerViewHolder. bindData then loads each item's language-specific image into that
 * holder.
 */
package app.lime.audience

import android.view.View
import android.view.ViewGroup
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.ItemLiveBannerNormalBinding
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.ui.loadImageWithOptions

/**
 * Banner适配器
 * 用于显示轮播的活动图片
 */
class LiveBannerAdapter2 : BaseBannerAdapter<LiveBannerInfo>() {

    override fun bindData(holder: BaseViewHolder<LiveBannerInfo>, data: LiveBannerInfo?, position: Int, pageSize: Int) {
        // Holders not created by createViewHolder are skipped; a null item still calls the loader,
        // with a null url.
        if (holder is BannerViewHolder) {
            // 加载Banner图片
            holder.binding.ivBanner.apply {
                loadImageWithOptions(
                        url = data?.imgAddrWithLanguage,
                        width = 85,
                        height = 97,
                        isCircle = false
                )
            }
        }
    }

    override fun createViewHolder(
        viewType: Int,
        convertView: View,
        parent: ViewGroup
    ): BaseViewHolder<LiveBannerInfo> {
            val binding = ItemLiveBannerNormalBinding.bind(convertView)
            return BannerViewHolder(binding.root).apply {
                // binding is lateinit, so it must be assigned here, before bindData reads it.
                this.binding = binding
            }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_live_banner_normal
    }

    /**
     * Banner ViewHolder
     * 持有ViewBinding引用
     */
    class BannerViewHolder(itemView: View) : BaseViewHolder<LiveBannerInfo>(itemView) {
        lateinit var binding: ItemLiveBannerNormalBinding
    }
}
