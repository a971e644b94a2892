// Stand-in for zhpan BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview), which no registry
// serves: a RecyclerView adapter over the banner's data; each page is inflated from getLayoutId
// and bound with bindData.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    protected final List<T> mList = new ArrayList<>();
    View.OnClickListener pageClick;

    public abstract int getLayoutId(int viewType);

    public void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize) {
        holder.bind(data);
    }

    public BaseViewHolder<T> createViewHolder(int viewType, View itemView, @NonNull ViewGroup parent) {
        return new BaseViewHolder<>(itemView);
    }

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(viewType, itemView, parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(pageClick);
        bindData(holder, mList.get(position), position, mList.size());
    }

    @Override
    public int getItemCount() {
        // This gives one entry per item. With looping on, zhpan's adapter reports a much larger
        // count so the pages repeat.
        return mList.size();
    }

    public List<T> getData() {
        return mList;
    }

    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) mList.addAll(list);
        notifyDataSetChanged();
    }
}
