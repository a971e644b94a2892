/*
 * Scrollable age wheel: a RecyclerView placed inside a FrameLayout, driven by PickerLayoutManager
 * and its snap helper. The chosen age is read from the position of whichever row is snapped,
 * looked up in ageList. To set an age, the list jumps straight to a position and then posts
 * SelectValueRunnable to finish the move. The callback property is inert.
 */
package com.cytalix.uilib.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cytalix.uilib.databinding.AgePickerContentBinding
import com.cytalix.uilib.databinding.ItemSignUpAgeBinding
import db.SelectValueRunnable
import app.base.BaseListAdapter

@SuppressLint("ClickableViewAccessibility")
class AgePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AgePickerContentBinding
    val adapter: AgeAdapter

    companion object {
        /**
         * Index used when no row is snapped, so selectValue then returns ageList[0].
         */
        const val DEFAULT_INDEX = 0
    }

    // 年龄范围
    var ageList: MutableList<Int> = arrayListOf()


    // 回调未启用：始终为空
    var pickerCallback: PickerCallback?
        get() = null
        set(value) {}
    /**
     * Created on first use inside init, so it is ready before the RecyclerView needs it.
     */
    val pickerLayoutManager by lazy {
        PickerLayoutManager(this.context)
    }

    init {
        binding = AgePickerContentBinding.inflate(LayoutInflater.from(context), this, true)
        binding.rcAge.layoutManager = pickerLayoutManager
        adapter = AgeAdapter(this.context)
        binding.rcAge.adapter = adapter

        binding.rcAge.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                pickerCallback?.let {

                }  //启用;用监听年龄滚动
            }
        })
    }

    /**
     * Example: with ageList starting at 18 and the row at position 3 snapped, this returns 21; if
     * nothing is snapped it returns 18.
     */
    val selectValue: Int  //选择结果
        get() {
            val ageList = ageList
            val pickerLayoutManager = pickerLayoutManager
            val view = pickerLayoutManager.snapHelper.findSnapView(pickerLayoutManager)
            val index = if (view == null) {
                DEFAULT_INDEX
            } else {
                pickerLayoutManager.getPosition(view)
            }
            return ageList[index]
        }

    fun setSelectValue(value: Int) {
        // Example: for 25 with ageList[0] 18, selectAge is 24 and the jump goes to position 6; a
        // value of 18 is kept as is and jumps to position 0.
        val selectAge = if (value == 18) value else value - 1

        binding.rcAge.scrollToPosition(selectAge - ageList[0])  //立即跳转到目标位置
        binding.rcAge.post(SelectValueRunnable(this, selectAge, value))  //滚动 RecyclerView 到指定位置：
    }


    /**
     * 年龄选择回调
     */
    interface PickerCallback

    /**
     * Rows show strings supplied through the base adapter, separately from ageList, so callers
     * must keep the two lists in step.
     */
    inner class AgeAdapter(context: Context) : BaseListAdapter<String?, RecyclerView.ViewHolder>(context) {  //年龄列表的适配器，用于将一个字符串列表加载到一个RecyclerView中
        override fun onCreateViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val binding = ItemSignUpAgeBinding.inflate(inflater, parent, false)
            return BaseListAdapter.BindingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as BaseListAdapter.BindingViewHolder<*>
            val t = getItem(position)
            // A null item leaves the recycled row's previous text in place.
            t?.let {
                val binding = viewHolder.getBinding<ItemSignUpAgeBinding>()
                binding.apply {
                    itemTvAge.text = it
                }
            }
        }
    }

}
