/*
 * A bottom-anchored dialog that loads the user's resume list through PersonalResumePresenter,
 * shows each entry as a radio button, and passes the chosen entry back through a
 * DialogClickListener. onCreate builds the view, wires the clicks and starts the first load, while
 * show(type, messageInfo) reloads and stores the callback type and message. onSuccess rebuilds the
 * radio group from a "LIST" result and keeps each entity's isChecked flag in step with the
 * buttons. The send button reads those flags from mDatas and tags the chosen entry with
 * isSendOperate and mMessageInfo, so setIsSendOperate must be called before send is tapped.
 */
package com.alberia.teacher.message.dialog

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.alberia.common.base.BaseDialog
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.ScreenUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.entity.PersonalResumeItemEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.R
import com.alberia.teacher.databinding.DialogChoosePersonalResumeSendToOrgLayoutBinding
import com.alberia.teacher.personal.presenter.PersonalResumePresenter

class ChoosePersonalResumeSendToOrgDialog(context: Context, private val lifecycle: Lifecycle,private val dialogClickListener: DialogClickListener<Any, Any>? = null) : BaseDialog<DialogChoosePersonalResumeSendToOrgLayoutBinding>(context, lifecycle),NormalViewInterface<Any> {

    /**
     * Set in onCreate and used when building buttons: if it were 120px, a button gets a 120px min
     * height, 24px drawable padding and 30px side padding.
     */
    private var radioButtonHeight: Int = 0
    private var resumePresenter: PersonalResumePresenter? = null
    var mMessageInfo : MessageInfo? = null
    /**
     * Assigned only when the result holds at least one PersonalResumeItemEntity; while it stays
     * null, tapping send shows a toast.
     */
    var mDatas : List<PersonalResumeItemEntity>? = null
    private var isSendOperate = false
    /**
     * Passed as the first argument to onDialogClick when a resume is sent, so the listener can
     * tell the callers of show apart.
     */
    var type = ""
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        LogUtil.error("ChoosePersonalResumeSendToOrgDialog===OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the lifecycle so that its events no longer reach a destroyed dialog.
        lifecycle.removeObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before any result arrives, because onSuccess sizes every button from it.
        radioButtonHeight = context.resources.getDimensionPixelSize(R.dimen.view_height_xl)
        // The presenter reports results back through this dialog's onSuccess and onError.
        resumePresenter = PersonalResumePresenter(this,lifecycle)
        viewBinding = DialogChoosePersonalResumeSendToOrgLayoutBinding.inflate(
            layoutInflater
        )
        viewBinding?.let {
            it.uploadResumeView.setOnClickListener(viewOnClickListener)
            it.sendBtn.setOnClickListener(viewOnClickListener)
            it.cancelView.setOnClickListener(viewOnClickListener)
            window?.attributes?.apply {
                // Pins the dialog to the bottom of the screen.
                gravity = Gravity.BOTTOM
            }
            // A fresh LayoutParams gives the content the full screen width and only the height it
            // needs.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = ScreenUtil.getScreenWidth(context)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            setContentView(it.root,layoutParams)
        }
        // On the first show(type, messageInfo) the presenter is still null there, so the ?. call
        // is skipped and this call does the load; later shows reload through show.
        resumePresenter?.getPersonalResumeList()
    }

    override fun dispatchOnClick(v: View) {
        viewBinding?.let {
            when(v) {
                it.cancelView -> {
                    dismiss()
                }
                it.uploadResumeView -> {
                    // Reports the class's simple name with "upload_button" instead of the stored
                    // type.
                    dialogClickListener?.onDialogClick(this::class.java.simpleName,"upload_button")
                }
                it.sendBtn -> {
                    mDatas?.let { datas ->
                        // the last checked resume is the one sent
                        var checkedItem: PersonalResumeItemEntity? = null
                        datas.forEach { item ->
                            if (item.isChecked) {
                                checkedItem = item
                            }
                        }
                        // If no entry is flagged, checkedItem stays null and the listener receives
                        // null.
                        checkedItem?.isSendOperate = isSendOperate
                        checkedItem?.msssageInfo = mMessageInfo
                        dialogClickListener?.onDialogClick(type, checkedItem)
                    } ?: kotlin.run {
                        ToastUtil.showToast(context, "请先选择您要发送到简历！")
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: Any?, type: String) {
        // Results that arrive after the dialog is dismissed are dropped.
        if (!isShowing) return
        if (type == "LIST") {
            viewBinding?.let {
                // Starts from the empty state, so data that is not an ArrayList leaves the tip and
                // upload entry visible.
                it.emptyTipTextview.visibility = View.VISIBLE
                it.uploadResumeView.visibility = View.VISIBLE
                it.radiogroup.visibility = View.GONE
                it.sendBtn.visibility = View.GONE
                (data as? ArrayList<*>)?.let { list ->
                    if (list.isNotEmpty()) {
                        it.emptyTipTextview.visibility = View.GONE
                        it.sendBtn.visibility = View.VISIBLE
                        it.radiogroup.visibility = View.VISIBLE
                    }
                    // The upload entry stays for up to two resumes: a list of 2 shows it, a list
                    // of 3 hides it.
                    it.uploadResumeView.visibility = if (list.size > 2) View.GONE else View.VISIBLE

                    // Clears buttons from an earlier load so a reload does not add them twice.
                    it.radiogroup.removeAllViews()
                    list.forEach { entity ->
                        if (entity is PersonalResumeItemEntity){
                            mDatas = list as List<PersonalResumeItemEntity>
                            val radioButton = RadioButton(context).apply {
                                // Seconds since the epoch plus the current child count, so the
                                // buttons from one pass get consecutive ids.
                                id = (System.currentTimeMillis() / 1000).toInt() + it.radiogroup.childCount
                                layoutParams = RadioGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                minHeight = radioButtonHeight
                                compoundDrawablePadding = radioButtonHeight / 5
                                setPadding(radioButtonHeight / 4, 0, radioButtonHeight / 4, 0)

                                text = entity.fileName
                                setTextColor(ContextCompat.getColor(context, R.color.color_222222))
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textsize_42))
                                // Removes the standard radio circle; the check state is shown by
                                // the end drawable instead.
                                setButtonDrawable(null)
                                setCompoundDrawablesWithIntrinsicBounds(if (entity.fileIsPDF()) R.drawable.icon_pdf_tip else R.drawable.icon_word_tip, 0, R.drawable.selector_checked_radio_7330df_bg_with_ffffff_duihao,0)
                                // Stores the entity on the button with setTagById.
                                setTagById(entity)
                                // only the tapped resume stays checked
                                setOnClickListener { _ ->
                                    for (index in 0 until it.radiogroup.childCount) {
                                        (it.radiogroup.getChildAt(index) as RadioButton).apply {
                                            // Pairs child index with list index, which lines up
                                            // only while every list element became a button.
                                            setCompoundDrawablesWithIntrinsicBounds((list[index] as PersonalResumeItemEntity).fileIsPDF().let { isPDF -> if (isPDF) R.drawable.icon_pdf_tip else R.drawable.icon_word_tip }, 0, R.drawable.check_box_unselected,0)
                                            isChecked = false
                                            (list[index] as PersonalResumeItemEntity).isChecked = false
                                        }
                                    }
                                    isChecked = true
                                    entity.isChecked = true
                                    setCompoundDrawablesWithIntrinsicBounds(entity.fileIsPDF().let { isPDF ->  if (isPDF) R.drawable.icon_pdf_tip else R.drawable.icon_word_tip  }, 0, R.drawable.check_box_selected,0)

                                }
                            }
                            it.radiogroup.addView(radioButton)
                        }
                    }

                    // Preselects the first resume in both the view and its entity, so with two
                    // resumes and no tap the first one is sent.
                    if (it.radiogroup.childCount > 0){
                        (it.radiogroup.getChildAt(0) as RadioButton).apply {
                            isChecked = true
                            (list[0] as PersonalResumeItemEntity).isChecked = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Errors are ignored; the dialog keeps whatever state it last showed.
     */
    override fun onError(error: String, type: String) {

    }

    fun show(type: String, messageInfo: MessageInfo?) {
        // Reloads before showing, so every show after the first reflects the current list.
        resumePresenter?.getPersonalResumeList()
        this.type = type
        this.mMessageInfo = messageInfo
        this.show()
    }

    /**
     * Only read when send is tapped, where it is copied onto the chosen entity.
     */
    fun setIsSendOperate(isSendOperate: Boolean) {
        this.isSendOperate = isSendOperate
    }
}
