/*
 * Collects images for a report in a four-column grid. Tapping the add cell opens a bottom
 * picture-choice dialog. Its result comes back in onActivityResult with the picture request code,
 * and that image is sent to ClipImageActivity. When the clip request returns with the clip result
 * code and its clip flag, the clipped image path is added to the grid adapter.
 */
package com.alberia.teacher.job_position.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.activity.ClipImageActivity
import com.alberia.lib_alberia.adapter.ImageGridViewAdapter
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.lib_alberia.enums.OSSUploadType
import com.alberia.teacher.databinding.ActivityRecruitOrgReportBinding

class JobPositionOrgReportActivity : BaseActivity<ActivityRecruitOrgReportBinding>(),
    ItemClickListener<Any> {

    private var choosePicDialog: BottomChoosePicDialog? = null

    override fun initViewBinding(): ActivityRecruitOrgReportBinding {
        val viewBinding = ActivityRecruitOrgReportBinding.inflate(this.layoutInflater)
        // Four images per row.
        viewBinding.recyclerview.layoutManager = GridLayoutManager(this, 4)
        viewBinding.recyclerview.adapter = ImageGridViewAdapter(this)
        return viewBinding
    }


    override fun setListener() {
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The pick result is handled without checking resultCode, so any result that carries
        // intent data with a URI goes on to cropping.
        if ((requestCode == IntentConstants.REQUEST_PIC_LIST_CODE) && (data != null)) {
            //跳转裁剪图片activity
            if ((data.data != null)) {
                val intent = Intent(this, ClipImageActivity::class.java)
                // Tells the clip screen which upload business type to use for the cropped image.
                intent.putExtra(IntentConstants.OSS_BUSINESS_TYPE_KEY, OSSUploadType.STU_TESTPAPER.value)
                intent.data = data.data
                startActivityForResult(intent, IntentConstants.REQUEST_CLIP_IMG_CODE)
            }
        }
        // All three checks must pass. A missing IS_FROM_CLIP_KEY extra, or null data, counts as
        // false, so no image is added.
        if (requestCode == IntentConstants.REQUEST_CLIP_IMG_CODE
            && resultCode == IntentConstants.RESULT_CLIP_IMG_CODE
            && ((data?.getBooleanExtra(IntentConstants.IS_FROM_CLIP_KEY, false)) ?: false)
        ) {
            //返回裁剪图片后的路径
            val realImgPath = data?.getStringExtra(IntentConstants.IMAGE_PATH_KEY)
            (viewBinding?.recyclerview?.adapter as ImageGridViewAdapter).addImage(
                realImgPath
            )
        }
    }

    override fun onItemClickListener(type: String?, itemData: Any?) {
        when {
            type == ImageGridViewAdapter.ClickType.TYPE_ADD.value -> {
                //点击添加按钮
                this.choosePicDialog = (choosePicDialog ?: (BottomChoosePicDialog(this)))
                choosePicDialog?.showDialog()
            }
        }
    }


}
