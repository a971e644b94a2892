// Stand-in for zhpan BannerViewPager's BaseViewHolder (com.zhpan.bannerview), which no registry
// serves: a RecyclerView holder of one page; bind(data) is overridden by the app.
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(T data) {
    }
}
