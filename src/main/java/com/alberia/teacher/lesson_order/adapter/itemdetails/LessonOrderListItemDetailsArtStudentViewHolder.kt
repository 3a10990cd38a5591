/*
 * Binds the middle row of the order-details list in one of two modes. When the entity carries a
 * recommend list, the row fills a container with one inflated order card per recommended order,
 * adds spacers between cards and hides the student content. Otherwise it shows the student's
 * attributes and a growing strip of artwork photos. The photos are added as LayoutMorePicture
 * rows, each with three image views. iniStudentImgs builds the first row and resets paging, and
 * each click on mMorePicLl calls updateStudentImgs to append the next row. Both methods share
 * displayCount and allDatas, and the full list is also kept as a tag on mLlItemLayout, which
 * picture clicks read to open the zoom viewer.
 */
package com.alberia.teacher.lesson_order.adapter.itemdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.base.BaseActivity
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.XMTUtils
import com.alberia.lib_alberia.adapter.viewholder.LessonOrderItemViewHolder
import com.alberia.lib_alberia.customview.LayoutMorePicture
import com.alberia.lib_alberia.databinding.ItemGrabbingOrdersListitemLayoutBinding
import com.alberia.lib_alberia.databinding.ItemLessonOrderItemDetailsArtStudentLayout2Binding
import com.alberia.lib_alberia.entity.LessonOrderListItemDetailsEntity
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.teacher.R

class LessonOrderListItemDetailsArtStudentViewHolder(
    private val binding: ItemLessonOrderItemDetailsArtStudentLayout2Binding,
    private val itemClickListener: ItemClickListener<Any>?
) : BaseViewHolder<LessonOrderListItemDetailsEntity>(binding) {
    /**
     * Index in allDatas where the next appended row starts. It stays 0 after the first row when
     * there are at most three photos.
     */
    var displayCount = 0
    /**
     * The photo list last built. iniStudentImgs compares against it to skip rebuilding.
     */
    var allDatas: ArrayList<String>
    /**
     * Captured at construction so the student branch can restore it after the recommend branch
     * replaced it with a colour on a reused holder.
     */
    private val defaultBackground = binding.root.background

    init {
        // Registered once per holder. Each click appends the next row from allDatas.
        binding.mMorePicLl.singleClikcListener { updateStudentImgs(binding) }
        allDatas = arrayListOf()
    }

    override fun initData(item: LessonOrderListItemDetailsEntity) {
        // A null list hides the recommend block. Any non-null list, empty included, takes the
        // recommend branch below.
        if (item.recommendDatas.isNullOrEmpty()) {
            binding.mRecommendLayout.isVisible = false
        }
        item.recommendDatas?.let { reList ->
            binding.mRecommendContent.removeAllViews()
            binding.mRecommendLayout.isVisible = true
            binding.mContentLayout.isVisible = false
            binding.root.setBackgroundResource(R.color.color_default_bg)
            // Example: 3 cards produce 5 children, because every card after the first is preceded
            // by a 14dp-tall spacer in the background colour.
            for (index in reList.indices) {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.leftMargin = ConvertUtils.dp2px(14.0f)
                layoutParams.rightMargin = ConvertUtils.dp2px(14.0f)
                // Inflated without a parent, so the layout params are set explicitly.
                val view = LayoutInflater.from(binding.root.context).inflate(R.layout.item_grabbing_orders_listitem_layout, null).also {
                    it.layoutParams = layoutParams
                }
                if (index != 0) {
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        height = ConvertUtils.dp2px(14.0f)
                    }
                    val spaceView = TextView(binding.root.context).apply {
                        setBackgroundResource(R.color.color_default_bg)
                        this.layoutParams = params
                    }
                    binding.mRecommendContent.addView(spaceView)
                }
                val itemBinding = ItemGrabbingOrdersListitemLayoutBinding.bind(view)
                // Passes RECOMMEND_CLICK and the tapped recommended order to the shared listener.
                view.singleClikcListener { itemClickListener?.onItemClickListener(RECOMMEND_CLICK, reList[index]) }
                setRecommendDatas(itemBinding, reList[index])
                binding.mRecommendContent.addView(view)
            }
            // Returning here ensures recommend mode never also fills the student content.
            return
        }
        // Undoes what the recommend branch changed, because holders are reused.
        binding.mContentLayout.isVisible = true
        binding.root.background = defaultBackground
        val hasStuInfo = item.hasStudentInfo()
        binding.stuSexView.isVisible = hasStuInfo
        binding.stuStyleView.isVisible = hasStuInfo
        binding.stuRequireView.isVisible = hasStuInfo
        // Without student info, the sex, disposition and requirement views are hidden and nothing
        // below runs.
        if (!hasStuInfo) {
            return
        }

        binding.mTvStudentLevel.setTextAndTag(item.studentDegreeValue)
        // A null age is shown as "0".
        binding.mTvStudentAge.setTextAndTag("${item.studentAge ?: 0}")
        binding.stuSexView.setTextAndTag(item.studentSexValue)
        binding.stuStyleView.setTextAndTag(item.studentDisposition)
        binding.stuRequireView.setTextAndTag(item.studentRequirements)
        // A null or empty photo list hides the tip, the picture container and the more button.
        if (item.artWorksPhotosList.isNullOrEmpty()) {
            binding.mTvStudentOtherTip.isVisible = false
            binding.mLlItemLayout.isVisible = false
            binding.mMorePicLl.isVisible = false
        } else {
            iniStudentImgs(binding, item.artWorksPhotosList!!)
            binding.mTvStudentOtherTip.isVisible = true
            binding.mLlItemLayout.isVisible = true
            binding.mMorePicLl.isVisible = true
        }
    }

    private fun setRecommendDatas(binding: ItemGrabbingOrdersListitemLayoutBinding, item: LessonOrderListItemEntity) {
        LessonOrderItemViewHolder.setLessonDatas(binding, item)
    }

    private fun iniStudentImgs(binding: ItemLessonOrderItemDetailsArtStudentLayout2Binding, list: ArrayList<String>) {
        // When the list has the same content, the current rows are kept, including any rows
        // already appended by more clicks.
        if (XMTUtils.isEqual(allDatas, list)) return
        binding?.let { binding ->
            binding.mLlItemLayout?.removeAllViews()
            displayCount = 0
            // The tag holds the full list. The picture click handlers read it back and pass it to
            // the zoom viewer.
            binding.mLlItemLayout.setTagById(null)
            binding.mLlItemLayout.setTagById(list)
            allDatas = list
            // getView runs before displayCount changes, so the first row's tags are 1 to 3.
            val view = getView(binding,false)
            // Example: 5 photos show the more button and set displayCount to 3. Exactly 3 photos
            // hide it and leave displayCount at 0.
            if (list.size > 3) {
                binding.mMorePic.isVisible = true
                displayCount += 3
            } else {
                binding.mMorePic.isVisible = false
            }
            view.initImageView(list)
            binding.mLlItemLayout.addView(view)
        }
    }

    private fun updateStudentImgs(binding: ItemLessonOrderItemDetailsArtStudentLayout2Binding) {
        // The tags come from displayCount before it advances. Example with 8 photos: the first
        // click tags the row 4 to 6 and sends the sublist from index 3; 5 remain, so displayCount
        // becomes 6. The second click tags 7 to 9 and sends the sublist from index 6; 2 remain, so
        // the button hides.
        val view = getView(binding,true)
        val totalCount = allDatas.size
        // The new row receives every remaining URL, starting at displayCount.
        val sub = allDatas.subList(displayCount, allDatas.size)
        val remainingCount = totalCount - displayCount
        if (remainingCount > 3) {
            binding.mMorePic.isVisible = true
            displayCount += 3
        } else {
            binding.mMorePic.isVisible = false
        }
        view.initImageView(sub)
        binding.mLlItemLayout.addView(view)
    }

    private fun getView(binding: ItemLessonOrderItemDetailsArtStudentLayout2Binding,isUpdate:Boolean): LayoutMorePicture {
        val morePicture = LayoutMorePicture(binding.mLlItemLayout.context)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.marginEnd = ConvertUtils.dp2px(14.0f)
        layoutParams.marginStart = ConvertUtils.dp2px(14.0f)
        // Only appended rows get a 10dp top gap, which separates them from the row above.
        if(isUpdate){
            layoutParams.topMargin = ConvertUtils.dp2px(10.0f)
        }
        morePicture.layoutParams = layoutParams

        // Tags hold the 1-based position of each picture in the full list
        morePicture.binding.imageview1.tag = displayCount + 1
        morePicture.binding.imageview2.tag = displayCount + 2
        morePicture.binding.imageview3.tag = displayCount + 3
        // The tag is converted back to a 0-based index into the full tagged list. Example: the
        // second image in the second row has tag 5, giving index 4.
        morePicture?.binding?.imageview1?.singleClikcListener {
            binding.mLlItemLayout.getTagById2<ArrayList<Any>>()?.let { itl ->
                toZoom(it.tag.toString().toInt() - 1, itl)
            }
        }
        morePicture?.binding?.imageview2?.singleClikcListener {
            binding.mLlItemLayout.getTagById2<ArrayList<Any>>()?.let { itl ->
                toZoom(it.tag.toString().toInt() - 1, itl)
            }
        }
        morePicture?.binding?.imageview3?.singleClikcListener {
            binding.mLlItemLayout.getTagById2<ArrayList<Any>>()?.let { itl ->
                toZoom(it.tag.toString().toInt() - 1, itl)
            }
        }
        return morePicture
    }

    /**
     * The row's context must be a BaseActivity, otherwise the cast throws ClassCastException.
     */
    fun toZoom(currPos: Int, urls: List<Any>) {
        (binding.mLlItemLayout.context as BaseActivity<*>).toZoom(currPos, urls)
    }

    companion object {
        /**
         * Lets the listener tell recommend-card clicks apart from other clicks.
         */
        const val RECOMMEND_CLICK = "RECOMMEND_CLICK"
    }
}
