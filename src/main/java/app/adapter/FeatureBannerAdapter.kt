/*
 * Fills the pages of a banner view with feature entries. The banner library gets the page layout
 * from getLayoutId, wraps each page in a FeatureBannerHolder through createViewHolder, and then
 * calls bindData. bindData passes the entry to the holder, which shows the image resource and
 * renders the description string resource as HTML.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import com.zhpan.bannerview.BaseViewHolder
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ItemBannerSvipFeatureBinding
import com.zhpan.bannerview.BaseBannerAdapter
import androidx.core.text.HtmlCompat
import vip.beans.SvipFeatureBean

class FeatureBannerAdapter : BaseBannerAdapter<SvipFeatureBean>() {

    class FeatureBannerHolder(val binding: ItemBannerSvipFeatureBinding) : BaseViewHolder<SvipFeatureBean>(binding.root) {
        override fun bind( data: SvipFeatureBean?) {
            // A null entry leaves whatever the recycled page showed before.
            data?.let {
                binding.ivImage.setImageResource(it.imageRes)

                val text = binding.tvDesc.context.getString(it.descRes)
                // Flag 0 is the legacy HtmlCompat mode, so tags written in the string resource
                // become styled spans.
                binding.tvDesc.text = HtmlCompat.fromHtml(text, 0)
            }
        }
    }

    override fun bindData(
        holder: BaseViewHolder<SvipFeatureBean>?,
        data: SvipFeatureBean?,
        position: Int,
        pageSize: Int
    ) {
        holder?.bind(data)
    }

    override fun createViewHolder(viewType: Int, itemView: View?, parent: ViewGroup): BaseViewHolder<SvipFeatureBean> {
        // itemView must be non-null and must be inflated from the layout that getLayoutId returns,
        // because the binding looks up its child views in it.
        val binding = ItemBannerSvipFeatureBinding.bind(itemView!!)
        return FeatureBannerHolder(binding)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_svip_feature
    }
}
