/*
 * Lets the user rename one resume, keeping the name's suffix out of the editable text. toActivity
 * starts this screen for a result, passing the id and the current name. The name is split by
 * getSuffixAndName, and only the remainder is shown for editing. The title-bar action sends the
 * edited text plus the suffix to the presenter. A "RENAME" success opens a confirmation dialog,
 * and pressing it returns the refresh result code.
 */
package com.alberia.teacher.personal.activity.resume

import android.app.Activity
import android.content.Intent

import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.getSuffixAndName
import com.alberia.common.extensions.replaceNull
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.CustomRightTipEditTextView
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.databinding.ActivityPersonalResumeRenameBinding
import com.alberia.teacher.personal.presenter.PersonalResumePresenter

class PersonalResumeRenameActivity : BaseActivity<ActivityPersonalResumeRenameBinding>(), NormalViewInterface<Any>, DialogClickListener<Any, Any>, CustomRightTipEditTextView.OnListener {
    private var resumePresenter: PersonalResumePresenter? = null
    private var resumeId = ""
    private var resumeName = ""
    /**
     * Filled from the first element of getSuffixAndName's pair and re-appended on submit, so the
     * user never edits it.
     */
    var suffix = ""
    companion object {
        /**
         * Missing arguments default to empty strings. The caller receives the result under
         * REQUEST_NORMAL_CODE.
         */
        fun toActivity(activity: Activity, id: String = "", name: String = "") {
            val intent = Intent(activity, PersonalResumeRenameActivity::class.java)
            intent.putExtra(IntentConstants.NAME_KEY, name)
            intent.putExtra(IntentConstants.ID_KEY, id)
            activity.startActivityForResult(intent, IntentConstants.REQUEST_NORMAL_CODE)
        }
    }

    override fun onError(entity: BaseHttpEntity<Any>?, error: String?) {
        super.onError(entity, error)

    }

    override fun initViewBinding(): ActivityPersonalResumeRenameBinding {
        return ActivityPersonalResumeRenameBinding.inflate(layoutInflater).apply {
            edittextView.setRightTipClickListener(this@PersonalResumeRenameActivity)

        }
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // An absent extra becomes an empty string, so a launch without an id still submits with an
        // empty resumeId.
        resumeId = intent?.getStringExtra(IntentConstants.ID_KEY) ?: ""
        resumeName = intent?.getStringExtra(IntentConstants.NAME_KEY) ?: ""
        // Pair order matters here: first is kept as suffix and second is the text placed in the
        // edit field.
        val suffixAndName = resumeName.getSuffixAndName()
        suffix = suffixAndName.first
        resumeName = suffixAndName.second
        viewBinding?.edittextView?.setText(resumeName)
        resumePresenter = PersonalResumePresenter(this,lifecycle)
    }

    override fun clickTitleBarRight() {
        super.clickTitleBarRight()
        // The progress dialog is dismissed again in onSuccess or onError, whichever the presenter
        // calls.
        showProgressDialog(false)
        // replaceNull guards against a null binding or view. The suffix is then appended to its
        // result, so clearing the field submits the suffix alone.
        val newName = viewBinding?.edittextView?.getTextString().replaceNull()
        resumePresenter?.renamePersonalResumeItem(resumeId, newName + suffix)
    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // Only the "RENAME" type opens the dialog; other success types just dismiss progress. The
        // dialog cannot be cancelled by back or an outside touch, so its button is the only way
        // on, and it reports the same type to onDialogClick.
        if (type == "RENAME"){
            getMyOneButtonTipDialog()?.let {
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
                it.setDialogClickListener(this)
                it.showDialog("修改名称成功！", type = type)
            }
        }
    }

    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    override fun onDialogClick(type: Any?, data: Any?) {
        when (type) {
            "RENAME" -> {
                // RESPONSE_REFRESH_CODE is set only here, after a rename the user has confirmed.
                setResult(IntentConstants.RESPONSE_REFRESH_CODE)
                finish()
            }
        }
    }

    override fun setListener() {


    }

    override fun rightTipClick(view: CustomRightTipEditTextView) {
        // Clears only the editable part; the stored suffix is still appended on submit.
        view.setText("")
    }

    override fun textChanged(currText: String) {
        // Displays the length against 30, e.g. 12 characters show as "12/30"; nothing here stops
        // longer input.
        viewBinding?.mInputTip?.text = "${currText.length}/30"
    }
}
