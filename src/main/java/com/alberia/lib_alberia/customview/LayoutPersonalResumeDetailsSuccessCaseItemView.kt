/*
 * Renders one success-case entry as an inflated item view. setDatas stores the entity and
 * listener, then fills the description, a subject-and-date line and a photo grid built in rows of
 * three. Each photo tap reports its absolute index and the whole photo list through
 * onItemClickListener2. The edit and delete buttons report the entity with the EDIT or DEL key,
 * and the mRealOnly flag hides both.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.XMTUtils
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.entity.UserSuccessCaseEntity

class LayoutPersonalResumeDetailsSuccessCaseItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var itemClickListener: ItemClickListener<Any>? = null
    var item: UserSuccessCaseEntity? = null

    var isResumeDetail: Boolean = true
    var mTvDic: TextView? = null
    var mLlPhotos: LinearLayout? = null
    var mTvSubject: TextView? = null
    var mTvEdit: TextView? = null
    var mTvDel: TextView? = null
    var mLine: View? = null
    var mRealOnly: Boolean = false

    /**
     * Delegates to the primary constructor, so init has already inflated the layout before the two
     * flags are set; the flags only take effect at the next setDatas.
     */
    constructor(context: Context, isRealOnly: Boolean = false, isResumeDetail: Boolean) : this(
        context,
        null
    ) {
        this.mRealOnly = isRealOnly
        this.isResumeDetail = isResumeDetail
    }

    init {
        inflate(context, R.layout.layout_personal_resume_details_success_case_item_layout, this)
        mTvDic = this.findViewById(R.id.mTvDic)
        mLlPhotos = this.findViewById(R.id.mLlPhotos)
        mTvSubject = this.findViewById(R.id.mTvSubject)
        // The edit button is looked up under the m_tv_public id.
        mTvEdit = this.findViewById(R.id.m_tv_public)
        mTvDel = this.findViewById(R.id.mTvDel)
        mLine = this.findViewById(R.id.mLine)
    }

    fun setDatas(
        item: UserSuccessCaseEntity,
        isLoadMore: Boolean,
        itemClickListener: ItemClickListener<Any>?
    ) {
        this.itemClickListener = itemClickListener
        this.item = item
        setItemView(item, isLoadMore)
    }

    fun setLineVisible(vs: Int) {
        mLine?.visibility = vs
    }


    private fun setItemView(item: UserSuccessCaseEntity, isLoadMore: Boolean) {
        if (mRealOnly) {
            mTvEdit?.visibility = GONE
            mTvDel?.visibility = GONE
        } else {
            mTvEdit?.visibility = VISIBLE
            mTvDel?.visibility = VISIBLE
        }
        item.apply {
            // The description gets a 10dp top margin only when isLoadMore is true; otherwise its
            // margin is left unchanged.
            if (isLoadMore) {
                (mTvDic?.layoutParams as MarginLayoutParams).topMargin = ConvertUtils.dp2px(10f)
            }
            mTvDic?.text = caseDescribe
            // caseTime is passed with the input pattern yyyy-MM-dd and the output pattern
            // yyyy年MM月dd日, and the result follows subjectValue and a pipe separator.
            mTvSubject?.text =
                subjectValue + " | " + XMTUtils.string2string(
                    caseTime,
                    "yyyy-MM-dd",
                    "yyyy年MM月dd日"
                )
            changeViews(casePhotosList)
            // The listeners capture this call's item, so each call to setDatas replaces them with
            // handlers for the new entity.
            mTvEdit?.setOnClickListener {
                itemClickListener?.onItemClickListener(
                    EDIT,
                    item
                )
            }
            mTvDel?.setOnClickListener { itemClickListener?.onItemClickListener(DEL, item) }
        }
    }

    // Lays the photos out in rows of three
    private fun changeViews(casePhotosList: ArrayList<String>) {
        mLlPhotos?.removeAllViews()
        // The row count is the photo count divided by three, rounded up. For example, 7 photos
        // give 7/3+1 = 3 rows, starting at indexes 0, 3 and 6. An empty list gives 0 rows and
        // leaves the container cleared.
        val lines =
            if (casePhotosList.size % 3 == 0) casePhotosList.size / 3 else (casePhotosList.size / 3 + 1)
        for (i in 0 until lines) {
            // Each row gets everything from its start index to the end of the list, not just three
            // items; initImageView decides how many it shows.
            val currList = casePhotosList.subList(i * 3, casePhotosList.size)
            val views = setView(currList, i * 3, casePhotosList)
            // The cast holds because setView assigns LinearLayout.LayoutParams, which extend
            // MarginLayoutParams. Rows after the first get an 8dp gap.
            if (i > 0) {
                (views.layoutParams as MarginLayoutParams).topMargin = ConvertUtils.dp2px(8f)
            }
            mLlPhotos?.addView(views)
        }
    }

    private fun setView(
        currList: List<String>,
        startPos: Int,
        allList: ArrayList<String>
    ): LayoutPersonalResumeDetailsUserHonorPicture {
        val rowView = LayoutPersonalResumeDetailsUserHonorPicture(context, isResumeDetail)
        rowView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        rowView.binding.apply {
            // Tags hold absolute positions in allList, so the second row (startPos 3) carries 3, 4
            // and 5, and a tap can report its index without knowing the row.
            imageview1.tag = startPos
            imageview2.tag = startPos + 1
            imageview3.tag = startPos + 2
            imageview1.setOnClickListener {
                if (isResumeDetail) {
                    itemClickListener?.onItemClickListener2(
                        PERSONAL_RESUME_ITEM_TYPE_SUCCESS_IMAGE,
                        (it.tag.toString().toInt()),
                        allList
                    )
                }
            }
            imageview2.setOnClickListener {
                if (isResumeDetail) {
                    itemClickListener?.onItemClickListener2(
                        PERSONAL_RESUME_ITEM_TYPE_SUCCESS_IMAGE,
                        (it.tag.toString().toInt()),
                        allList
                    )
                }
            }
            imageview3.setOnClickListener {
                if (isResumeDetail) {
                    itemClickListener?.onItemClickListener2(
                        PERSONAL_RESUME_ITEM_TYPE_SUCCESS_IMAGE,
                        (it.tag.toString().toInt()),
                        allList
                    )
                }
            }
        }
        rowView.initImageView(currList)
        return rowView
    }

    /**
     * These keys are passed as the first argument of listener callbacks so the receiver can tell
     * which action fired.
     */
    companion object {
        const val PERSONAL_RESUME_ITEM_TYPE_SUCCESS_ITEM =
            "PERSONAL_RESUME_ITEM_TYPE_SUCCESS_ITEM"

        const val PERSONAL_RESUME_ITEM_TYPE_SUCCESS_IMAGE =
            "PERSONAL_RESUME_ITEM_TYPE_SUCCESS_IMAGE"

        const val DETAIL = "PERSONAL_RESUME_SUCCESS_CASE_ITEM_DETAI"
        const val EDIT = "PERSONAL_RESUME_SUCCESS_CASE_ITEM_EDIT"
        const val DEL = "PERSONAL_RESUME_SUCCESS_CASE_ITEM_DEL"
    }

}
