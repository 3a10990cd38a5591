/*
 * Shows a full-screen preview of a lesson order's photos with a caption under them. The entity
 * arrives as a serializable intent extra. Its wenhuaLesson value chooses both the photo list and
 * the caption format. The first photo goes into the large image view and the whole list into a
 * horizontal strip. Items reported back through onItemClickListener replace the large image.
 */
package com.alberia.teacher.lesson_order.activity

import com.bumptech.glide.Glide
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.customCenterInsideLoad
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.SystemUtil
import com.alberia.lib_alberia.adapter.ImageListViewHorizontalAdapter
import com.alberia.lib_alberia.entity.LessonOrderListItemDetailsEntity
import com.alberia.teacher.databinding.ActivityTestPaperPreviewBinding

class LessonOrderItemStudentWenhuakePreviewActivity : BaseActivity<ActivityTestPaperPreviewBinding>(),
    ItemClickListener<Any> {

    private var itemEntity: LessonOrderListItemDetailsEntity? = null

    override fun initViewBinding(): ActivityTestPaperPreviewBinding {
        return ActivityTestPaperPreviewBinding.inflate(layoutInflater).apply {
            imageview.setTouchListener()
        }
    }

    override fun setListener() {
    }

    override fun activityOnCreate() {
        super.activityOnCreate()

        SystemUtil.changeStatusBarTextColor(this, false)

        // Without the extra, itemEntity stays null, and neither the adapter nor the caption is set
        // below.
        intent?.let { intent ->
            if (intent.hasExtra(IntentConstants.DATA_KEY)) {
                itemEntity =
                    intent.getSerializableExtra(IntentConstants.DATA_KEY) as LessonOrderListItemDetailsEntity?
            }
        }

        // Returns early when the binding is not available.
        with(viewBinding ?: return) {
            var list: ArrayList<String>? = null
            itemEntity?.let { itemData ->

                list =
                    if (itemData.wenhuaLesson != 1) {
                        itemData.artWorksPhotosList
                    } else {
                        itemData.testPaperPhotosList
                    }

                // This guards get(0). A null or empty list leaves the large image unloaded, but
                // the strip still receives the list.
                if (!list.isNullOrEmpty()) {
                    setImageView(list?.get(0))
                }

                with(recyclerview) {
                    adapter = ImageListViewHorizontalAdapter(this@LessonOrderItemStudentWenhuakePreviewActivity, false, false, 0, true).apply {
                        setImageList(list)
                    }
                }

                if (itemData.wenhuaLesson != 1) {
                    textview.text = "${itemData.artCurrentLevel}\n${itemData.studentRequirements}"
                } else {
                    // For example, lastScore 85 and lastTotalScore 100 give "85/100" after the
                    // time and type, with the requirements on the next line.
                    textview.text = "${itemData.testTime} ${itemData.testType} ${itemData.lastScore}/${itemData.lastTotalScore}" + "\n${itemData.studentRequirements}"
                }

            }
        }
    }

    override fun onItemClickListener(type: String?, itemData: Any?) {
        setImageView(itemData)
    }

    /**
     * The first photo and every tapped item pass through here. The path is untyped because click
     * data arrives as Any, and reMatrix runs before each Glide load.
     */
    private fun setImageView(path: Any?) {
        viewBinding?.let {
            it.imageview.reMatrix()
            Glide.with(it.imageview)
                .customCenterInsideLoad(path, false)
                ?.into(it.imageview)
        }
    }
}
