/*
 * Renders one RecyclerView row with a bold title, an optional sub-title and a separator line above
 * the title. The init block sets the padding, font, colour and gravity once for each holder.
 * initData then, on every bind, shows or hides the parts, applies the compound drawables and
 * attaches the dispatch listener only when a right-side drawable is set. A right-side tap passes
 * the title view's tag string to the ItemClickListener, and initData tags that view with the
 * entity's type.
 */
package com.alberia.lib_alberia.adapter.viewholder

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.base.BaseNormalViewHolder
import com.alberia.common.databinding.LayoutSimpleSpacelineWithTextviewBinding
import com.alberia.common.extensions.getTagStringById
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.view.CustomDispatchClickTextView
import com.alberia.lib_alberia.R

class RecyclerViewItemTitleWidthSpaceLineViewHolder(
    private val binding: LayoutSimpleSpacelineWithTextviewBinding,
    private val itemClickListener: ItemClickListener<Any>?
) : BaseNormalViewHolder(binding) {


    /**
     * Read from dimension resources and cut to whole pixels; paddingLeft is also used as the right
     * padding and the right margin.
     */
    val paddingLeft = itemView.resources.getDimension(R.dimen.margin_l).toInt()
    val paddingTop = itemView.resources.getDimension(R.dimen.view_height_xs).toInt()
    val paddingBottom = itemView.resources.getDimension(R.dimen.margin_l).toInt()

    // Only titles with a right-side drawable react to clicks
    private var isCanClick = true

    init {

        // WRAP_CONTENT lets the title grow to hold its text plus the large top and bottom padding
        // set below.
        binding.textview.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        (binding.spaceview.layoutParams as MarginLayoutParams).setMargins(paddingLeft, paddingTop, paddingLeft, 0)
        binding.subTitle.setPadding(paddingLeft, binding.subTitle.paddingTop, paddingLeft, binding.subTitle.paddingBottom)

        binding.textview.setPadding(paddingLeft, paddingTop, paddingLeft, paddingBottom)

        // getDimensionPixelSize already returns pixels, so the size is applied with
        // COMPLEX_UNIT_PX to avoid scaling it a second time as sp.
        val fontSize = binding.root.resources.getDimensionPixelSize(R.dimen.textsize_54)
        val textColor: Int = ContextCompat.getColor(binding.root.context, R.color.color_222222)
        binding.textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
        binding.textview.setTextColor(textColor)
        binding.textview.setGravity(Gravity.BOTTOM)
        binding.textview.setTypeface(Typeface.DEFAULT_BOLD)
        binding.textview.isNeedDispatchClick(true)
        isCanClick = true
    }

    /**
     * Only the right region forwards a click; taps on the left or centre of the title do nothing.
     */
    private val baseClickListener = object : CustomDispatchClickTextView.DispatchClickListener {
        override fun clickItemLeft(view: CustomDispatchClickTextView) {
        }

        override fun clickItemRight(view: CustomDispatchClickTextView) {
            itemClickListener?.onItemClickListener(view.getTagStringById())
        }

        override fun clickItemCenter(view: CustomDispatchClickTextView) {
        }

    }

    /**
     * Items of any other type are ignored, so the recycled views keep whatever the previous bind
     * left in them.
     */
    override fun initData(item: Any) {
        if (item is RecyclerViewItemTitleWithSpaceLineEntity) {
            binding.textview.setTagById(item.type)
            // A null or empty title hides the separator as well, so the line only appears together
            // with a title.
            if (item.title.isNullOrEmpty()) {
                binding.textview.text = ""
                binding.textview.visibility = View.GONE
                binding.spaceview.visibility = View.GONE
            } else {
                binding.textview.text = item.title
                binding.textview.visibility = View.VISIBLE
                binding.spaceview.visibility = View.VISIBLE
            }
            if (item.subTitle.isNullOrEmpty()) {
                binding.subTitle.text = ""
                binding.subTitle.visibility = View.GONE
            } else {
                binding.subTitle.visibility = View.VISIBLE
                binding.subTitle.text = item.subTitle
            }
            // The four values are drawable resource ids in left, top, right, bottom order, where 0
            // means no drawable.
            if (item.drawables != null) {
                binding.textview.setCompoundDrawablesWithIntrinsicBounds(
                    item.drawables[0],
                    item.drawables[1],
                    item.drawables[2],
                    item.drawables[3]
                )
            }
            // Index 2 is the right drawable: intArrayOf(0, 0, someIcon, 0) enables clicks, while
            // the all-zero default clears the listener a recycled holder may still carry.
            isCanClick = item.drawables[2] != 0
            if (isCanClick) {
                binding.textview.setDispatchClickListener(baseClickListener)
            } else {
                binding.textview.setDispatchClickListener(null)
            }
            (binding.subTitle.layoutParams as MarginLayoutParams).apply {
                // When isEmpty is true, only the sub-title margin is reset, and the separator
                // keeps its previous height, colour and margins.
                if (item.isEmpty) {
                    topMargin = 0
                } else {
                    // Converts 15 dp to pixels for the gap above the sub-title.
                    topMargin = ConvertUtils.dp2px(15f)
                    // The height is assigned directly as layout pixels, so the default of 2 gives
                    // a 2 px line.
                    binding.spaceview.layoutParams.height = item.spaceLineHeight
                    binding.spaceview.setBackgroundResource(item.spaceLineColorRes)
                    (binding.spaceview.layoutParams as MarginLayoutParams).setMargins(
                        if (item.spaceLineHasPadding)
                            paddingLeft
                        else
                            0, paddingTop, if (item.spaceLineHasPadding)
                            paddingLeft
                        else
                            0, 0
                    )
                }
                // Assigning the params again makes the view request a layout, so the changed
                // margins take effect.
                binding.subTitle.layoutParams = this
            }

        }
    }

    /**
     * With the defaults there are no drawables (so no clicks), a 2 px padded separator and no
     * title or sub-title.
     */
    data class RecyclerViewItemTitleWithSpaceLineEntity(
        var title: String? = null,
        var type: String? = null,
        var drawables: IntArray = intArrayOf(0, 0, 0, 0),
        var spaceLineHasPadding: Boolean = true,
        var spaceLineHeight: Int = 2,
        var spaceLineColorRes: Int = R.color.color_dddddd,
        var subTitle: String? = null,
        var isEmpty: Boolean = false
    )

    companion object {
        /**
         * Lets callers build the holder through the companion with the same two arguments as the
         * constructor.
         */
        operator fun invoke(itemBinding: LayoutSimpleSpacelineWithTextviewBinding, itemClickListener: ItemClickListener<Any>?) = RecyclerViewItemTitleWidthSpaceLineViewHolder(itemBinding, itemClickListener)
        /**
         * Returns the index of the first non-empty list in the order photos, honours, videos, or
         * -1 if all are null or empty; for example (null, [a], [b]) gives 1.
         */
        fun getInfoTitle(
            personalPhotoList: ArrayList<String>?,
            honorList: ArrayList<String>?,
            videoList: ArrayList<String>?
        ): Int {
            if (personalPhotoList.isNotNullOrEmpty()) {
                return 0
            }
            if (honorList.isNotNullOrEmpty()) {
                return 1
            }
            if (videoList.isNotNullOrEmpty()) {
                return 2
            }
            return -1
        }
    }
}
