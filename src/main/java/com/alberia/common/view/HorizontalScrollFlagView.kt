/*
 * Shows one horizontally scrolling row of text flags as a RecyclerView with its own adapter.
 * Initialization reads the color and background attributes, sets a horizontal LinearLayoutManager,
 * and passes color, background and text size to a new FlagViewAdapter, which uses them for every
 * holder it creates. setTagsValue and clearData switch visibility and replace the adapter's list,
 * and getFlagData returns that list.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.R
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.databinding.LayoutSimpleTextviewBinding
import com.alberia.common.extensions.getAdapterByType

/**
 * 水平滚动的标签
 */
class HorizontalScrollFlagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Holds a resolved color value, not a resource id.
     */
    private var mItemColor:Int
    @DrawableRes
    private var itemBGColorRes:Int
    private var itemTextSize:Int

    init {
        mItemColor = ContextCompat.getColor(context,R.color.color_7330df)
        itemBGColorRes = R.drawable.shape_corner_max_7330df_border
        itemTextSize = context.resources.getDimensionPixelSize(R.dimen.textsize_32)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.HorizontalScrollFlagView)
            ta?.apply {
                if (hasValue(R.styleable.HorizontalScrollFlagView_item_color)){
                    mItemColor = getColor(R.styleable.HorizontalScrollFlagView_item_color,Color.parseColor("#7330df"))
                }
                if (hasValue(R.styleable.HorizontalScrollFlagView_item_bg_color)){
                    itemBGColorRes = getResourceId(R.styleable.HorizontalScrollFlagView_item_bg_color,R.drawable.shape_corner_max_7330df_border)
                }
                recycle()
            }
        }
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        // The adapter copies these values once, so later changes to the fields do not reach
        // holders it creates.
        adapter = FlagViewAdapter(mItemColor,itemBGColorRes,itemTextSize)
    }

    /**
     * Posted so it runs after pending layout. itemColor is treated as a color resource id, and
     * only rows attached at that moment are recolored; holders created later keep the adapter's
     * color.
     */
    fun setItemColor(itemColor: Int) {
        post {
            mItemColor = itemColor
            for (i in 0 until childCount) {
                getChildAt(i).findViewById<TextView>(R.id.textview).setTextColor(ContextCompat.getColor(
                    context,itemColor))
            }
        }
    }

    fun setTagsValue(list: ArrayList<String>?) {
        // An empty or null list only hides the view, so the adapter keeps its previous items.
        if (list.isNullOrEmpty()){
            isVisible = false
        }else{
            isVisible =true
            getAdapterByType<FlagViewAdapter>()?.setData(list)
        }
    }


    class FlagViewAdapter(
        private val flagItemColor: Int,
        @DrawableRes
        private val flagItemBgColorRes: Int,
        private val itemTextSize: Int
    ) : RecyclerView.Adapter<FlagViewAdapter.ViewHolder>() {

        private val list = arrayListOf<String>()
        inner class ViewHolder(private val binding: LayoutSimpleTextviewBinding) :
            BaseViewHolder<String>(binding) {
            // Styling runs once per holder; if padding_m were 24 px, the vertical padding would be
            // 12 px.
            init {
                with(binding.textview) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize.toFloat())
                    gravity = Gravity.CENTER
                    val pMargin =
                        itemView.resources.getDimension(R.dimen.padding_m).toInt()
                    setPadding(pMargin, (pMargin * 0.5f).toInt(), pMargin, (pMargin * 0.5f).toInt())
                }
                with(binding.textview) {
                    setTextColor(flagItemColor)
                    setBackgroundResource(flagItemBgColorRes)
                }
            }

            // Called on every bind because holders are reused across positions: position 0 gets no
            // left margin, every other item gets 15 px.
            fun setItemMarginLeft(position: Int) {
                with(binding.textview) {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    ).apply {
                        //第一个条目没有
                        topMargin = 0
                        bottomMargin = 0
                        leftMargin = if (position == 0) 0 else 15
                        rightMargin = 0
                    }
                }
            }

            override fun initData(item: String) {
                binding.textview.text = item
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutSimpleTextviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.setItemMarginLeft(position)
            holder.initData(list[position])
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Always empties the list first, so null or empty input clears it, then redraws all rows.
         */
        fun setData(list: ArrayList<String>?) {
            this.list.clear()
            if (list != null && list.isNotEmpty()) {
                this.list.addAll(list)
            }
            notifyDataSetChanged()
        }

        /**
         * New items go at the end, so only that range is announced as inserted.
         */
        fun addDataList(list: ArrayList<String>?) {
            if (!list.isNullOrEmpty()) {
                val size = this.list.size
                this.list.addAll(list)
                notifyItemRangeInserted(size, list.size)
            }
        }

        /**
         * Null or empty items are ignored.
         */
        fun addDataItem(item: String?) {
            item?.let {
                if (it.isNotEmpty()){
                    val size = list.size
                    list.add(it)
                    notifyItemRangeInserted(size, 1)
                }
            }
        }

        /**
         * Returns the adapter's own backing list, so changes made through it are not reported to
         * the RecyclerView.
         */
        val flagsValue: ArrayList<String>
        get() = list
    }

    fun getFlagData() : ArrayList<String>? {
        return getAdapterByType<FlagViewAdapter>()?.flagsValue
    }

    fun clearData() {
        // Hides the view as well as emptying the adapter, so a later setTagsValue with items is
        // needed to show it again.
        isGone = true
        getAdapterByType<FlagViewAdapter>()?.setData(null)
    }
}
