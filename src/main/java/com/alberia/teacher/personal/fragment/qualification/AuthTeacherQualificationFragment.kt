/*
 * Shows the form where a user enters a qualification certificate, with its type picked from a
 * two-level picker and its image chosen through a bottom dialog or a clip screen. Cached
 * qualification data prefills the form on first resume. The picker stores (peopleType,
 * certificateType) as a tag on the name view, and getData(params) reads that tag back later. Both
 * getData overloads return an empty string on success, or a prompt message when a required field
 * is missing.
 */
package com.alberia.teacher.personal.fragment.qualification

import android.content.Intent
import android.net.Uri
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.singleClikcListener
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.lib_alberia.dialog.DialogUtils
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.FragmentAuthTeacherQualificationBinding

class AuthTeacherQualificationFragment : BaseUserAuthFragment<FragmentAuthTeacherQualificationBinding>() {
    /**
     * Created in fragmentOnCreate and dismissed in onStop, so it stays null before the first
     * creation callback.
     */
    private var bottomChoosePicDialog: BottomChoosePicDialog? = null
    /**
     * Filled from the cached qualification or from a clip result. A null or empty value fails
     * validation.
     */
    private var imagePath: String? = null
    override fun fragmentOnCreate() {
        super.fragmentOnCreate()
        bottomChoosePicDialog = BottomChoosePicDialog(activity)
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAuthTeacherQualificationBinding {
        return FragmentAuthTeacherQualificationBinding.inflate(inflater, container, false)
    }

    override fun fragmentFirstInOnResume() {
        super.fragmentFirstInOnResume()
        // Prefills only when both the binding and qualificationInfo exist. The certificate name
        // falls back to an empty string.
        viewBinding?.let { viewBinding ->
            qualificationInfo?.let { qualificationInfo ->
                viewBinding.qualificationView.text  = qualificationInfo.certificateName ?: ""
                imagePath = qualificationInfo.certificateImg
                showImageViewData()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismissing here keeps the dialog from staying open while the fragment is stopped.
        bottomChoosePicDialog?.dismiss()
    }

    fun showSeleTypeDialog() {
        // The first column holds three categories, and options2Items holds one sub-list per
        // category, in the same order.
        val options1Items: ArrayList<String> = ArrayList()
        val options2Items: ArrayList<ArrayList<String>> = ArrayList()
        options1Items.add("教师")
        options1Items.add("学生")
        options1Items.add("职场人")
        val options1Item = ArrayList<String>()
        options1Item.add("教师资格证")
        options1Item.add("其它证书")
        options2Items.add(options1Item)
        val options2Item = ArrayList<String>()
        options2Item.add("学生证")
        options2Items.add(options2Item)
        val options3Item = ArrayList<String>()
        options3Item.add("其它证书")
        options2Items.add(options3Item)
        // These -1 defaults are kept if a second-column index matches no branch.
        var peopleType = -1
        var certificateType = -1
        var certificateName:String = ""
        DialogUtils.showIdentityTypePicker(requireActivity(), options1Items, options2Items) { options1, options2, options3, v ->
           when(options1){
               0 -> {
                   peopleType = 1
                   when(options2){
                       0 -> {
                           certificateType = 2
                       }
                       1 -> {
                           certificateType = 3
                       }
                   }
                   certificateName = options1Item.get(options2)
               }
                // The second category has one entry, so it always maps to peopleType 2 and
                // certificateType 1.
                1 -> {
                    peopleType = 2
                    certificateType = 1
                    certificateName = options2Item.get(options2)
                }
               2 -> {
                   peopleType = 3
                   certificateType = 3
                   certificateName = options3Item.get(options2)
               }
           }
            // The tag keeps (peopleType, certificateType) for getData
            viewBinding?.qualificationView?.let { qualificationView ->
                qualificationView.setTextAndTag(certificateName, Pair(peopleType, certificateType)
                )
            }
        }.show()
    }

    override fun setListener() {
        viewBinding?.qualificationView?.singleClikcListener {
            showSeleTypeDialog()
        }
        viewBinding?.qualificationLayout?.setOnClickListener {
            bottomChoosePicDialog?.showDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass, and the image is replaced only when the clip flag is true.
        if (requestCode == IntentConstants.REQUEST_CLIP_IMG_CODE
            && resultCode == IntentConstants.RESULT_CLIP_IMG_CODE
            && data != null){
            val isFromClip = data.getBooleanExtra(IntentConstants.IS_FROM_CLIP_KEY, false)
            if (isFromClip){
                imagePath = data.getStringExtra(IntentConstants.IMAGE_PATH_KEY)
                showImageViewData()
            }
        }
    }

    private fun showImageViewData(){
        // The tip text is hidden only when customCenterCropLoad returns a non-null request.
        viewBinding?.let { viewBinding ->
            Glide.with(viewBinding.qualificationImageview)
                .customCenterCropLoad(imagePath)
                ?.let {
                    it.into(viewBinding.qualificationImageview)
                    viewBinding.tipTextview.visibility = View.GONE
                }
        }
    }

    fun getUri(): Uri? {
        // Returns null when the dialog has not been created yet.
        return bottomChoosePicDialog?.contentUri
    }

    /**
     * Adds form values into params. It returns a message when required data is missing, or an
     * empty string once params are filled.
     */
    fun getData(params: ArrayMap<String, Any?>): String {
        val userInfo = MyTeacherApplication.instance.getAppCacheInfo().userinfo
        val teacherType = userInfo?.teacherType
        // Name and image are required only for users whose cached teacherType is 1. Other users
        // skip straight to filling params.
        if (null != userInfo && teacherType != null && (teacherType == 1)) {
            val qualificationNameStr = viewBinding?.qualificationView?.text?.toString()
            if (qualificationNameStr.isNullOrEmpty()) {
                return "请填写证书名称"
            }
            if (imagePath.isNullOrEmpty()) {
                return "请上传资质证书"
            }
        }
        viewBinding?.qualificationView?.text?.let {
            params["certificateName"] = it.toString()
        }
        // If no Pair tag was set, for example when the name came from the prefill and not the
        // picker, both type entries are stored as null.
        params["peopleType"] = viewBinding?.qualificationView?.let {
            val pair = it.getTagById2<Pair<Int, Int>>()
            pair?.first
        }
        params["certificateType"] =viewBinding?.qualificationView?.let {
            val pair = it.getTagById2<Pair<Int, Int>>()
            pair?.second
        }
        // An empty or null image path leaves certificateImg out of params.
        if (imagePath != null && imagePath!!.isNotEmpty()) {
            params["certificateImg"] = imagePath
        }
        return ""
    }

    /**
     * Runs the same name and image checks without the teacherType condition, and writes nothing.
     */
    fun getData(): String {
        val qualificationNameStr = viewBinding?.qualificationView?.text?.toString()
        if (qualificationNameStr.isNullOrEmpty()) {
            return "请填写证书名称"
        }
        if (imagePath.isNullOrEmpty()) {
            return "请上传资质证书"
        }
        return ""
    }
}
