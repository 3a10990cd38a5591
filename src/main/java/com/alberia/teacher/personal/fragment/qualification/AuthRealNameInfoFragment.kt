/*
 * Collects real-name identity data and validates it for the host: a name taken from the app's
 * cached userinfo, an ID number, and front and emblem-side ID photos. Both photo views open the
 * same picture picker, and nowImgType records which one was tapped so the clip result in
 * onActivityResult goes to the matching path. Both previews are then reloaded. The saved ID number
 * and photo paths are restored on first resume. getData returns the first failing prompt or an
 * empty string, and the map overload also copies the fields into params.
 */
package com.alberia.teacher.personal.fragment.qualification

import android.content.Intent
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.utils.XMTUtils
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.FragmentAuthBaseinfoBinding

class AuthRealNameInfoFragment : BaseUserAuthFragment<FragmentAuthBaseinfoBinding>() {
    private var bottomChoosePicDialog: BottomChoosePicDialog? = null

    //    0 人脸，1 国徽面
    private var nowImgType = 0

    //    人脸面
    private var idFaceImgPath: String? = null

    //    国徽面
    private var idBackImgPath: String? = null

    override fun fragmentOnCreate() {
        super.fragmentOnCreate()
        bottomChoosePicDialog = BottomChoosePicDialog(activity)
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAuthBaseinfoBinding {
        return FragmentAuthBaseinfoBinding.inflate(inflater, container, false)
    }

    override fun setListener() {
        viewBinding?.run {
            faceImageview.setOnClickListener {
                showChoosePicDialog(0)
            }

            backImageview.setOnClickListener {
                showChoosePicDialog(1)
            }

            // The name is filled from the application cache, not from qualificationInfo, at the
            // point where listeners are attached.
            setRealName()
        }
    }

    fun setRealName() {
        viewBinding?.run {
            // Falls back to an empty string when any link of the cache chain is null, which
            // getData then reports as a missing name.
            nameView.text = MyTeacherApplication.getInstance().appCacheInfo?.userinfo?.realName ?: ""
        }
    }

    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        viewBinding?.run {
            // Skipped entirely when qualificationInfo is null, which leaves the ID field and both
            // paths unchanged.
            qualificationInfo?.run {
//                身份证
                idcardNumView.setTextSelection(identityNo ?: "")
//                人脸照
                idFaceImgPath = identityFaceImg
//                国徽面
                idBackImgPath = identityBackImg

                showImageViewData()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        bottomChoosePicDialog?.dismiss()
    }

    private fun showChoosePicDialog(type: Int) {
        // Must be set before the dialog opens, because onActivityResult reads it to route the
        // returned image.
        nowImgType = type
        bottomChoosePicDialog?.showDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
//        如果是截取图片
        if (
            requestCode == IntentConstants.REQUEST_CLIP_IMG_CODE &&
            resultCode == IntentConstants.RESULT_CLIP_IMG_CODE &&
            data != null && data.getBooleanExtra(IntentConstants.IS_FROM_CLIP_KEY, false)
        ) {
            val imgPath = data.getStringExtra(IntentConstants.IMAGE_PATH_KEY)
            // A value of 0 routes to the face path; any other value, such as 1 from tapping
            // backImageview, goes to the emblem-side path.
            if (nowImgType == 0) {
//                人脸
                idFaceImgPath = imgPath
            } else {
                idBackImgPath = imgPath
            }
            showImageViewData()
        }
    }

    private fun showImageViewData() {
        viewBinding?.run {
            // Both previews are reloaded on every call, even when only one path changed.
            Glide.with(faceImageview)
                .customCenterCropLoad(idFaceImgPath)?.into(faceImageview)
            Glide.with(backImageview)
                .customCenterCropLoad(idBackImgPath)?.into(backImageview)
        }
    }

    fun getData(params: ArrayMap<String, Any?>): String {
//            真实姓名
        val name = viewBinding?.nameView?.text
        // Checks stop at the first failure, and params is written only after all four pass, so a
        // failed call leaves it unchanged.
        if (name.toString().isEmpty()) {
            return "请填写您的姓名"
        }

//            身份证号
        val idcardNum = viewBinding?.idcardNumView?.text
        if (idcardNum.toString().isEmpty()) {
            return "请填写您的身份证号"
        }

//            人脸照
        if (idFaceImgPath.isNullOrEmpty()) {
            return "请上传您的身份证正面"
        }

//            国徽照
        if (idBackImgPath.isNullOrEmpty()) {
            return "请上传您的身份证国徽面"
        }

//            填写完整后，将数据添加到map中
        params.put("realName", name.toString())
        params.put("identityNo", idcardNum.toString())
        params.put("identityFaceImg", idFaceImgPath)
        params.put("identityBackImg", idBackImgPath)
        return ""
    }

    fun getData(): String {
//            真实姓名
        val name = viewBinding?.nameView?.text
        if (name.toString().isEmpty()) {
            return "请填写您的姓名"
        }

//            身份证号
        val idcardNum = viewBinding?.idcardNumView?.text
        // Unlike the map overload, this one also rejects IDs whose untrimmed length is neither 18
        // nor 15 before passing the trimmed text to XMTUtils.isIDNumber. For example, a
        // 17-character entry returns the invalid-ID prompt without that call being made.
        if (idcardNum.toString().trim().isEmpty()) {
            return "请填写您的身份证号"
        } else if (idcardNum.toString().length != 18 && idcardNum.toString().length != 15) {
            return "请输入正确的身份证"
        } else if (!XMTUtils.isIDNumber(idcardNum.toString().trim())) {
            return "请输入正确的身份证"
        }

//            人脸照
        if (idFaceImgPath.isNullOrEmpty()) {
            return "请上传您的身份证正面照"
        }

//            国徽照
        if (idBackImgPath.isNullOrEmpty()) {
            return "请上传您的身份证国徽面图片"
        }
        return ""
    }

    fun getUri() = bottomChoosePicDialog?.contentUri

}
