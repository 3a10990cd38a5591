/*
 * Lets the user pick a resume file, limited to pdf, doc or docx and at most 10 MB, upload it to
 * OSS, and then register it as a resume item. Tapping addView asks for permission through
 * BottomChoosePicDialog and opens a document picker. onActivityResult checks the picked file's
 * size and extension, shows its name in resumeEdittext, stores its Uri as that view's tag and
 * records fileSuffix. Tapping uploadView reads the Uri back and uploads it.
 * fileToOssPresenterCallback then builds a display name and calls addPersonalResumeItem. An "ADD"
 * success shows a dialog, and clicking it returns RESPONSE_REFRESH_CODE to the caller.
 */
package com.alberia.teacher.personal.activity.resume

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.tbruyelle.rxpermissions3.Permission
import com.tencent.qcloud.tuikit.tuichat.util.PermissionUtils
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.getFileNameFromFileUrl
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTextSelection
import com.alberia.common.extensions.uri2Path
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.utils.fileutils.FileSizeUtil
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.lib_alberia.enums.OSSUploadType
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.UploadFileToOssPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivityPersonalResumeAddBinding
import com.alberia.teacher.personal.presenter.PersonalResumePresenter

class PersonalResumeAddActivity : BaseActivity<ActivityPersonalResumeAddBinding>(),
    NormalViewInterface<Any>, DialogClickListener<Any, Any> {
    private var resumePresenter: PersonalResumePresenter? = null
    private var uploadFileToOssPresenter: UploadFileToOssPresenter? = null
    /**
     * The extension, without its dot, of the most recently picked file that has one, e.g. "docx".
     * It is used both as the OSS upload suffix and to rebuild the saved name.
     */
    private var fileSuffix = ""
    private val myContentResolver = MyTeacherApplication.instance.contentResolver
    override fun initViewBinding(): ActivityPersonalResumeAddBinding {
        return ActivityPersonalResumeAddBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            IntentConstants.REQUEST_FILE_CODE -> {
                if (resultCode == RESULT_OK) {
                    // The label lets the nested blocks refer to the picked Uri as this@selectedUri
                    // even inside viewBinding's run.
                    data?.data?.run selectedUri@{
                        // 文件大小单位为MB
                        if (FileSizeUtil.getFileSizeByUri(
                                this@PersonalResumeAddActivity.contentResolver,
                                this, FileSizeUtil.SIZETYPE_MB
                            ) > 10.0
                        ) {
                            ToastUtil.showToast(
                                this@PersonalResumeAddActivity,
                                "简历不得超过10M"
                            )
                            return
                        }
                        val filePath = this@PersonalResumeAddActivity.uri2Path(this)
                        // The name is whatever follows the last backslash. When there is none,
                        // lastIndexOf gives -1 and the whole path is kept, e.g. "dir\\cv.pdf"
                        // becomes "cv.pdf" and "cv.pdf" stays "cv.pdf".
                        val fileName =
                            filePath.substring(filePath.lastIndexOf("\\") + 1, filePath.length)
                        viewBinding?.run {
                            if (fileName?.isNotNullOrEmpty() == true) {
                                // Requiring dotIndex > 0 means a name that starts with its only
                                // dot, such as ".pdf", is treated as having no extension.
                                val dotIndex = fileName.lastIndexOf(".")
                                if (dotIndex > 0) {
                                    fileSuffix =
                                        fileName.substring(dotIndex + 1, fileName.length).trim()
                                    // The match is case-sensitive. For example, "cv.docx" gives
                                    // suffix "docx", the Word icon and the text "cv", while
                                    // "CV.PDF" falls through to the format-error toast.
                                    if ("pdf" == fileSuffix || "doc" == fileSuffix || "docx" == fileSuffix) {
                                        resumeEdittext.setCompoundDrawablesWithIntrinsicBounds(
                                            if ("pdf" == fileSuffix) R.drawable.icon_pdf_tip else R.drawable.icon_word_tip,
                                            0, 0, 0
                                        )
                                        // The field shows the name without ".suffix", and the
                                        // upload callback appends the suffix again when saving.
                                        resumeEdittext.setTextSelection(
                                            fileName.getFileNameFromFileUrl()
                                                .replace(".$fileSuffix", "")
                                        )
                                        //保存所选文件的Uri，上传时使用
                                        resumeEdittext.setTagById(this@selectedUri)
                                        resumeEdittext.visibility = View.VISIBLE
                                        uploadView.visibility = View.VISIBLE
                                        // Returning here skips the format-error toast at the end
                                        // of the block.
                                        return
                                    }
                                }
                                // A rejected pick clears and hides the field and the upload
                                // button, so a file accepted earlier can no longer be uploaded
                                // from this screen.
                                resumeEdittext.setTextSelection("")
                                resumeEdittext.visibility = View.GONE
                                uploadView.visibility = View.GONE
                            }
                        }
                        // Reached when the name is empty or the extension is unsupported, and also
                        // when viewBinding is null.
                        com.alberia.common.utils.ToastUtil.showToast(
                            this@PersonalResumeAddActivity,
                            "请选择正确的文件格式！"
                        )
                    }
                }
            }
        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // Upload results go to fileToOssPresenterCallback and not to this activity, which keeps
        // upload outcomes apart from the add-item outcomes handled in onSuccess and onError.
        uploadFileToOssPresenter = UploadFileToOssPresenter(
            this,
            MyTeacherApplication.instance.commonRetrofitHttpClient,
            fileToOssPresenterCallback, lifecycle
        )
        // Results of addPersonalResumeItem come back through this activity's onSuccess and
        // onError.
        resumePresenter = PersonalResumePresenter(this, lifecycle)
    }

    override fun setListener() {
        viewBinding?.run {
            this.addView.setOnClickListener(this@PersonalResumeAddActivity)
            this.uploadView.setOnClickListener(this@PersonalResumeAddActivity)
        }
    }

    override fun dispatchOnClick(v: View) {
        super.dispatchOnClick(v)
        viewBinding?.run {
            if (v == addView) {
                BottomChoosePicDialog.requestPermiss(this@PersonalResumeAddActivity) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "*/*"
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    startActivityForResult(intent, IntentConstants.REQUEST_FILE_CODE)
                }
            } else if (v == uploadView) {
                // The Uri saved when the file was accepted. If none is stored, nothing is uploaded
                // and no progress dialog appears.
                val uri = resumeEdittext.getTagById2<Uri>()
                uri?.run {
                    // The progress dialog stays up across both requests and is dismissed by
                    // whichever callback ends the chain: an upload failure, the add result or an
                    // add error.
                    showProgressDialog(false)
                    uploadFileToOssPresenter?.uploadFile(
                        this,
                        fileSuffix,
                        OSSUploadType.TEACHER_RESUME.value.toString()
                    )
                }
            }
        }
    }


    private fun onResumeFilePermission(permission: Permission) {
        if (permission.granted) {
            // 用户已经同意该权限
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, IntentConstants.REQUEST_FILE_CODE)
        } else if (!permission.shouldShowRequestPermissionRationale) {
            // 用户拒绝了该权限，并且选中『不再询问』
            PermissionUtils.showPermissionDialog(this@PersonalResumeAddActivity)
        }
    }


    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // Only the "ADD" result shows the dialog. Any other successful type just dismisses the
        // progress dialog.
        if ("ADD" == type) {
            getMyOneButtonTipDialog()?.run {
                // The dialog cannot be cancelled, so leaving it requires a click. That click
                // reaches onDialogClick, which sets the result and finishes the screen.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setDialogClickListener(this@PersonalResumeAddActivity)
                showDialog("附件简历添加成功！")
            }
        }
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    //简历文件上传oss回调
    private val fileToOssPresenterCallback: NormalViewInterface<String> =
        object : NormalViewInterface<String> {
            override fun onSuccess(data: String?, type: String) {
                if (data?.isNotNullOrEmpty() == true) {
                    // The saved name is the field text after its last "/", cut to its last 30
                    // characters. Without a slash the whole text is kept at any length. For
                    // example, "a/" followed by 40 characters keeps the final 30, and with
                    // fileSuffix "pdf" the name sent is those 30 characters followed by ".pdf".
                    var resultName =
                        viewBinding?.resumeEdittext?.text.toString().trim().let { fileName ->
                            val slashIndex = fileName.lastIndexOf("/")
                            if (slashIndex != -1) {
                                val modifiedFileName =
                                    fileName.substring(slashIndex + 1, fileName.length)
                                if (modifiedFileName.length > 30) {
                                    modifiedFileName.substring(
                                        modifiedFileName.length - 30,
                                        modifiedFileName.length
                                    )
                                } else modifiedFileName
                            } else fileName
                        }
                    resumePresenter?.addPersonalResumeItem(
                        "$resultName.$fileSuffix",
                        data.replaceNull()
                    )
                    // The return leaves the progress dialog showing while the add request runs.
                    // Its result dismisses it.
                    return
                }
                // A null or empty string from the upload is treated as a failed upload.
                dismissProgressDialog()
                ToastUtil.showToast(this@PersonalResumeAddActivity, "文件上传失败")
            }

            override fun onError(entity: BaseHttpEntity<String>?, error: String?) {
                super.onError(entity, error)

            }

            // An upload error ends the chain here, so the add request is never sent.
            override fun onError(error: String, type: String) {
                dismissProgressDialog()
                ToastUtil.showToast(this@PersonalResumeAddActivity, error)
            }
        }


    override fun onError(entity: BaseHttpEntity<Any>?, error: String?) {
        super.onError(entity, error)

    }

    /**
     * Every click on the success dialog ends the screen, whatever type and data it carries.
     */
    override fun onDialogClick(type: Any?, data: Any?) {
        setResult(IntentConstants.RESPONSE_REFRESH_CODE)
        finish()
    }

    companion object {
        /**
         * The screen is started for a result with REQUEST_NORMAL_CODE, so the caller receives the
         * RESPONSE_REFRESH_CODE set in onDialogClick.
         */
        fun toActivity(activity: Activity) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    PersonalResumeAddActivity::class.java
                ), IntentConstants.REQUEST_NORMAL_CODE
            )
        }
    }
}
