package app.gift

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.listeners.ListItemClickListener
import app.ui.loadImageWithOptions
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.BannerData
import com.cytalix.uselib.databinding.LimeUserBannerItemBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerImageAdapter(val context: Context) : BaseBannerAdapter<BannerData>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.lime_user_banner_item
    }

    // 创建新 ViewHolder（对应 onCreateViewHolder）
    override fun createViewHolder(viewType: Int, itemView: View, parent: ViewGroup): BaseViewHolder<BannerData> {
        val binding = LimeUserBannerItemBinding.bind(itemView)
        val holder = BannerViewHolder(binding.root)
        // binding is lateinit, so it must be set before bindData reads it or access throws.
        holder.binding = binding
        return holder
    }

    // 绑定数据到 ViewHolder（对应 onBindViewHolder）
    override fun bindData(
        holder: BaseViewHolder<BannerData>,
        data: BannerData?,
        position: Int,
        pageSize: Int
    ) {
        // Holders made by createViewHolder are always BannerViewHolder; this check only guards the cast.
        if(holder is BannerViewHolder){
            val binding = holder.binding
            // A null data passes a null address, with bg_banner as the fallback image.
            binding.iv.loadImageWithOptions(data?.imgAddr, 673, 243, R.mipmap.bg_banner)
            // A new listener is attached on every bind, replacing any left on a recycled view.
            binding.iv.setOnClickListener(ListItemClickListener(1, data, this))
        }
    }

    class BannerViewHolder(view: View) : BaseViewHolder<BannerData>(view){
        lateinit var binding: LimeUserBannerItemBinding
    }
}
