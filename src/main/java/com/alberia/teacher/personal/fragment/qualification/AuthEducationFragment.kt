/*
 * Collects an education certificate name and image path and validates them for the host. Saved
 * values from qualificationInfo are shown on first resume. Tapping the layout opens a picture
 * picker, and a clip result in onActivityResult replaces imagePath and reloads the preview. The
 * host calls getData to get either a prompt or an empty string, and the map overload also receives
 * the values.
 */
package com.alberia.teacher.personal.fragment.qualification

import android.content.Intent
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.setTextSelection
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.teacher.databinding.FragmentAuthEducationBinding

class AuthEducationFragment : BaseUserAuthFragment<FragmentAuthEducationBinding>() {

    /**
     * Built in fragmentOnCreate because it needs the activity, so it is null before then and each
     * use goes through ?.
     */
    private var bottomChoosePicDialog: BottomChoosePicDialog? = null
    /**
     * The chosen certificate image path comes from saved info or from a clip result, and both
     * getData overloads require it to be non-empty.
     */
    private var imagePath: String? = null

    override fun fragmentOnCreate() {
        super.fragmentOnCreate()
        bottomChoosePicDialog = BottomChoosePicDialog(activity)
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAuthEducationBinding {
        return FragmentAuthEducationBinding.inflate(inflater, container, false)
    }

    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        viewBinding?.run {
            qualificationInfo?.run {
//                教育证书
                educationTextview.setTextSelection(educationName ?: "")
                imagePath = educationImg
                showImageViewData()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        bottomChoosePicDialog?.dismiss()
    }

    override fun setListener() {
        viewBinding?.run {
            educationLayout.setOnClickListener {
//                教育证书
                bottomChoosePicDialog?.showDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result carrying both clip codes and the clip flag replaces the image; any other
        // result leaves imagePath as it was.
        if (
            requestCode == IntentConstants.REQUEST_CLIP_IMG_CODE &&
            resultCode == IntentConstants.RESULT_CLIP_IMG_CODE &&
            data != null && data.getBooleanExtra(IntentConstants.IS_FROM_CLIP_KEY, false)
        ) {
            imagePath = data.getStringExtra(IntentConstants.IMAGE_PATH_KEY)
            showImageViewData()
        }
    }

    private fun showImageViewData() {
        viewBinding?.run {
            Glide.with(educationImageview)
                .customCenterCropLoad(imagePath)?.let {
                    it.into(educationImageview)
                    // The tip is hidden only when the load builder is non-null, and nothing in
                    // this class shows it again.
                    tipTextview.visibility = View.GONE
                }
        }
    }

    //    获取证书
    fun getData(params: ArrayMap<String, Any?>): String {
        //            学历证书名称
        val certificateName = viewBinding?.educationTextview?.text
        // Checks stop at the first failing prompt, and params is written only after both pass, so
        // a failed call leaves it unchanged; an empty return means success.
        if (certificateName.toString().isEmpty()) {
            return "请填写证书名称"
        }

//            学历图片
        if (imagePath.isNullOrEmpty()) {
            return "请上传学历证书"
        }

        params.put("educationName", certificateName.toString())
        params.put("educationImg", imagePath)
        return ""
    }

    fun getData(): String {
//            学历证书名称
        val certificateName = viewBinding?.educationTextview?.text
        if (certificateName.toString().isEmpty()) {
            return "请填写证书名称"
        }

//            学历图片
        if (imagePath.isNullOrEmpty()) {
            return "请上传学历证书"
        }
        return ""
    }

    fun getUri() = bottomChoosePicDialog?.contentUri

}
