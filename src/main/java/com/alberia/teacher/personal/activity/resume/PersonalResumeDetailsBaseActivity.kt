/*
 * Base for resume-detail screens. Subclasses assign the presenter, and the image viewer dialog is
 * created on first use and then reused for every showImageList call.
 */
package com.alberia.teacher.personal.activity.resume

import com.alberia.common.base.BaseActivity
import com.alberia.lib_alberia.databinding.ActivityNormalListWithRefreshLayoutBinding
import com.alberia.lib_alberia.dialog.DisplayImageDialog
import com.alberia.teacher.personal.presenter.PersonalResumePresenter

abstract class PersonalResumeDetailsBaseActivity :
        BaseActivity<ActivityNormalListWithRefreshLayoutBinding>() {
    protected var personalResumePresenter: PersonalResumePresenter? = null

    private var displayImageDialogField: DisplayImageDialog? = null
    protected val displayImageDialog: DisplayImageDialog?
        get() {
            if (null == displayImageDialogField) {
                // The dialog is built on the first read only, so every later call shows images in
                // the same instance.
                displayImageDialogField = DisplayImageDialog(this)
            }
            return displayImageDialogField
        }

    /**
     * The index selects which entry of the list is shown first.
     */
    protected fun showImageList(list: ArrayList<String>, index: Int) {
        displayImageDialog?.showDialog(list, index)
    }
}
