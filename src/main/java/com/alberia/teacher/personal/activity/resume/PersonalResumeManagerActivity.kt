/*
 * Shows the signed-in user's resumes, up to three, and lets them add, preview, rename or delete
 * one. getData asks PersonalResumePresenter for the list, and onSuccess or onError, keyed by the
 * "LIST" or "DELETE" type string, either rebuilds the rows or shows the empty view. Tapping a
 * row's center previews the file from a per-user cache folder, downloading it there first if it is
 * missing. Tapping the right side stores the entity in nowOperateItemEntity, which the bottom
 * menu, the confirm dialog and the delete request all read.
 */
package com.alberia.teacher.personal.activity.resume

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.EnvironmentCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.BaseClickListener
import com.alberia.lib_alberia.activity.DisplayResumeActivity
import com.alberia.lib_alberia.dialog.BottomChooseDictionaryItemDialog
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.PersonalResumeItemEntity
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.lib_alberia.utils.DownloadFileUtil
import com.alberia.lib_alberia.utils.FileDownloadListener
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivityUserResumeManagerBinding
import com.alberia.teacher.personal.customview.PersonalResumeItemTextView
import com.alberia.teacher.personal.presenter.PersonalResumePresenter
import java.io.File

/**
 * Acts as the presenter's view, as the row click listener and as the confirm dialog's listener, so
 * all of these callbacks land on this one instance.
 */
class PersonalResumeManagerActivity : BaseActivity<ActivityUserResumeManagerBinding>(),
    NormalViewInterface<Any>,
    PersonalResumeItemTextView.ItemTextViewClickListener,
    OkCancelDialogListener {

    //底部Dialog菜单列表
    private var bottomItemMoreDialog: BottomChooseDictionaryItemDialog? = null

    /**
     * Created in activityOnCreate; until then every presenter call through ?. is skipped.
     */
    private var resumePresenter: PersonalResumePresenter? = null

    /**
     * Pixel sizes cached once, with zero meaning not loaded yet; they set each row's height,
     * margins, padding and icon gap.
     */
    private var marginL: Int = 0
    private var viewHeightL: Int = 0

    //当前操作的对象
    private var nowOperateItemEntity: PersonalResumeItemEntity? = null

    //底部Dialog菜单列表 显示的文字列表
    private val bottomMoreDialogShowList: ArrayList<DicItemEntity> by lazy {
        // The type strings are matched in bottomMoreDialogItemClickListener, and
        // getBottomItemMoreDialog adds the neutral and red colors in this same order.
        return@lazy arrayListOf(
            DicItemEntity("rename", "重命名"),
            DicItemEntity("delete", "删除"),
        )
    }

    //底部Dialog菜单列表 显示的文字颜色列表
    private val bottomMoreDialogShowItemColorList: ArrayList<Any> by lazy {
        // Filled on the first menu open only while empty, so reopening the menu does not add the
        // colors again.
        return@lazy ArrayList()
    }

    //底部Dialog菜单列表 菜单项的点击监听事件
    private val bottomMoreDialogItemClickListener: View.OnClickListener by lazy {
        return@lazy object : BaseClickListener() {
            /**
             * Closes the menu first, then acts on the tapped item's DicItemEntity tag; "dismiss"
             * clears the selection, while rename and delete keep it for the next screen or dialog.
             */
            override fun dispatchOnClick(v: View) {
                bottomItemMoreDialog?.dismiss()
                v.getTagById()?.let {
                    if (it is DicItemEntity) {
                        if (it.type == "dismiss") {
                            nowOperateItemEntity = null
                            return
                        }
                        if (it.type == "rename") {
                            PersonalResumeRenameActivity.toActivity(
                                this@PersonalResumeManagerActivity,
                                nowOperateItemEntity?.id.replaceNull().toString(),
                                nowOperateItemEntity?.fileName.replaceNull()
                            )
                            return
                        }
                        if (it.type == "delete") {
                            // The confirm dialog cannot be cancelled by back or an outside touch,
                            // so it only closes through clickDialogOkView or
                            // clickDialogCancelView.
                            getMyBaseOkCancelDialog()?.run {
                                setCancelable(false)
                                setTitle("")
                                setCanceledOnTouchOutside(false)
                                setDialogClickListener(this@PersonalResumeManagerActivity)
                                showDialog(R.string.personal_resume_delete_tip_value, "", R.color.color_red_f45748)
                            }
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls NormalViewInterface's default onError by name, skipping any other supertype's version.
     */
    override fun onError(entity: BaseHttpEntity<Any>?, message: String?) {
        super<NormalViewInterface>.onError(entity, message)
    }

    override fun initViewBinding(): ActivityUserResumeManagerBinding {
        return ActivityUserResumeManagerBinding.inflate(layoutInflater)
    }

    /**
     * The presenter receives the lifecycle so its requests can be tied to this screen.
     */
    override fun activityOnCreate() {
        super.activityOnCreate()
        if (marginL == 0) {
            marginL = resources.getDimensionPixelSize(R.dimen.margin_l)
        }
        if (viewHeightL == 0) {
            viewHeightL = resources.getDimensionPixelSize(R.dimen.view_height_xl)
        }
        resumePresenter = PersonalResumePresenter(this, lifecycle)
    }

    /**
     * The progress dialog opened here is closed by onSuccess or onError when the list request
     * returns.
     */
    override fun getData() {
        super.getData()
        showProgressDialog(false)
        resumePresenter?.getPersonalResumeList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the list, without a progress dialog, when a screen started with
        // REQUEST_NORMAL_CODE reports RESPONSE_REFRESH_CODE.
        if (requestCode == IntentConstants.REQUEST_NORMAL_CODE && resultCode == IntentConstants.RESPONSE_REFRESH_CODE) {
            resumePresenter?.getPersonalResumeList()
        }
    }

    override fun setListener() {
        viewBinding?.addView?.setOnClickListener(this)
    }

    /**
     * Runs the base handling first, then opens the add screen for the add button.
     */
    override fun dispatchOnClick(v: View) {
        super.dispatchOnClick(v)

        if (v == viewBinding?.addView) {
            PersonalResumeAddActivity.toActivity(this)
        }
    }

    /**
     * The type string names the request that finished. A delete reloads the list, so the counter
     * and add button reflect the new count.
     */
    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        when (type) {
            "DELETE" -> resumePresenter?.getPersonalResumeList()
            "LIST" -> {
                // Null shows the empty view and the cast below then does nothing; data that is not
                // an ArrayList leaves the screen unchanged.
                if (data == null) showEmptyView()
                (data as? ArrayList<*>)?.run { if (isEmpty()) showEmptyView() else updateResumeListView(this) }
            }
        }
    }

    //显示暂无数据提示
    private fun showEmptyView() {
        viewBinding?.run {
            contentLayout.removeAllViews()
            emptyTipTextview.isVisible = true
            resumeNumView.text = getResumeNumTipValue("0")
        }
    }

    /**
     * Builds the counter text; for value "2" it gives "2/3" with only the characters of value,
     * index 0 up to value.length, colored with color_default.
     */
    private fun getResumeNumTipValue(value: String): SpannableString {
        //显示资源文件的 数量
        val tempListString = "$value/3"
        val spannableString = SpannableString(tempListString).apply {
            val spanColor = ForegroundColorSpan(ContextCompat.getColor(this@PersonalResumeManagerActivity, R.color.color_default))
            setSpan(spanColor, 0, value.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    //更新资源列表的显示
    private fun updateResumeListView(listData: ArrayList<*>) {
        // The add button shows only while there are at most two resumes; with three the counter
        // reads "3/3" and the button is hidden.
        viewBinding?.addView?.isVisible = listData.size <= 2
        viewBinding?.emptyTipTextview?.isGone = true
        viewBinding?.resumeNumView?.text = getResumeNumTipValue("${listData.size}")
        viewBinding?.run {
            contentLayout.removeAllViews()
            // Non-entity items are skipped but still counted in listData.size above.
            for (item in listData) {
                if (item is PersonalResumeItemEntity) {
                    val resumeView = PersonalResumeItemTextView(this@PersonalResumeManagerActivity).apply {
                        setBackgroundResource(R.drawable.shape_e5e5e5_bottomline_transparent_bg)
                        val paramsLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            height = viewHeightL
                            setMargins(marginL, marginL, 0, 0)
                        }
                        setLayoutParams(paramsLp)
                        setPadding(0, 0, marginL, 0)
                        // Left icon is the PDF or Word mark chosen by fileIsPDF; right icon is the
                        // three-dot more mark.
                        setCompoundDrawablesWithIntrinsicBounds(if (item.fileIsPDF()) R.drawable.icon_pdf_tip else R.drawable.icon_word_tip, 0, R.drawable.icon_more_three_point_9c9c9c, 0)
                        compoundDrawablePadding = marginL / 2
                        setTextColor(ContextCompat.getColor(this@PersonalResumeManagerActivity, R.color.color_222222))
                        gravity = Gravity.CENTER_VERTICAL
                        setItemTextViewClickListener(this@PersonalResumeManagerActivity)
                        text = item.fileName
                        // The entity stored as the tag is read back by clickItemCenter and
                        // clickItemRight.
                        setTagById(item)
                    }
                    contentLayout.addView(resumeView)
                }
            }
        }
    }

    /**
     * Shows the error as a toast; a failed list load also clears the rows and sets the counter to
     * "0/3".
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this, error)
        if (type == "LIST") {
            showEmptyView()
        }
    }

    companion object {
        /**
         * Does nothing when activity is null.
         */
        fun toActivity(activity: Activity?) {
            activity?.run {
                startActivity(Intent(this, PersonalResumeManagerActivity::class.java))
            }
        }
    }

    //点击文件Item之后 预览文件（优先从缓存读取）
    override fun clickItemCenter(view: PersonalResumeItemTextView) {
        view.getTagById()?.run {
            if (this is PersonalResumeItemEntity) {
                // Returns with no message if the app's external documents folder is unavailable.
                val filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: return
                showProgressDialog(false, false, "正在获取简历信息...")
                val externalStorageState = EnvironmentCompat.getStorageState(filePath)
                if (Environment.MEDIA_MOUNTED == externalStorageState && filePath.isDirectory) {
                    // The cache file is documents/resume/<userId>/<fileNameFromFileUrl>, so each
                    // user has their own folder.
                    val cacheFile = File(filePath.absolutePath + "/resume/" + MyTeacherApplication.instance.getAppCacheInfo().userinfo?.userId, fileNameFromFileUrl)
                    if (cacheFile.exists() && cacheFile.isFile) {
                        //缓存直接预览
                        browserResumeFile(cacheFile)
                    } else {
                        // Downloads straight into the cache path, so later taps open the cached
                        // copy; filterDownloadListener handles the result.
                        DownloadFileUtil.downLoadFile(fileUrl.replaceNull(), cacheFile.absolutePath, filterDownloadListener)
                    }
                } else {
                    // Storage not mounted or not a folder: only the progress dialog is closed,
                    // with no message.
                    this@PersonalResumeManagerActivity.dismissProgressDialog()
                }
            }
        }
    }

    /**
     * One listener is shared by every download. Start and progress events are ignored, errors show
     * a toast, and on completion the preview opens only if the activity is not destroyed.
     */
    private val filterDownloadListener: FileDownloadListener by lazy {
        return@lazy object : FileDownloadListener {
            override fun onError(message: String) {
                this@PersonalResumeManagerActivity.dismissProgressDialog()
                ToastUtil.showToast(this@PersonalResumeManagerActivity, message)
            }

            override fun onStart(currentLength: Long) {
            }

            override fun onProgress(currentLength: Long, contentLength: Long) {
            }

            override fun onComplete(downloadFilePath: String) {
                this@PersonalResumeManagerActivity.dismissProgressDialog()
                if (!this@PersonalResumeManagerActivity.isDestroyed) {
                    this@PersonalResumeManagerActivity.browserResumeFile(File(downloadFilePath))
                }
            }
        }
    }

    //预览简历文件
    private fun browserResumeFile(resumeFile: File) {
        // Closes the progress dialog opened in clickItemCenter, which matters on the cache path
        // where no download callback closes it.
        dismissProgressDialog()
        //直接打开
        DisplayResumeActivity.startActivity(this, resumeFile.absolutePath, "个人简历")
    }

    //获取底部Dialog菜单
    private fun getBottomItemMoreDialog(): BottomChooseDictionaryItemDialog? {
        // The color lists and the dialog are built once and reused; a null color lookup is
        // skipped.
        if (bottomMoreDialogShowItemColorList.isEmpty()) {
            ContextCompat.getColorStateList(this, R.color.selector_pressed_222222_9c9c9c_textcolor)?.run {
                bottomMoreDialogShowItemColorList.add(this)
            }
            ContextCompat.getColorStateList(this, R.color.selector_pressed_f45649_textcolor)?.run {
                bottomMoreDialogShowItemColorList.add(this)
            }
        }
        val bottomItemMoreDialogTemp: BottomChooseDictionaryItemDialog = bottomItemMoreDialog ?: BottomChooseDictionaryItemDialog(this)
        bottomItemMoreDialog = bottomItemMoreDialogTemp
        return bottomItemMoreDialogTemp
    }

    //点击Item右侧的更多按钮，弹出底部菜单（重命名、删除）
    override fun clickItemRight(view: PersonalResumeItemTextView) {
        view.getTagById()?.run {
            if (this is PersonalResumeItemEntity) {
                // Stores the entity before showing the menu so rename and delete act on it; if the
                // menu is dismissed by an outside touch it stays set until the next row tap
                // replaces it.
                nowOperateItemEntity = this
                getBottomItemMoreDialog()?.run {
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    showDialog(bottomMoreDialogShowList, bottomMoreDialogItemClickListener, bottomMoreDialogShowItemColorList)
                }
            }
        }
    }

    /**
     * Cancelling the delete confirmation clears the selection.
     */
    override fun clickDialogCancelView(type: Any?) {
        nowOperateItemEntity = null
    }

    /**
     * Requests deletion by the stored entity's id; the presenter's "DELETE" success then reloads
     * the list in onSuccess.
     */
    override fun clickDialogOkView(type: Any?, data: Any?) {
        getBaseOkCancelDialog()?.dismiss()
        nowOperateItemEntity?.run {
            resumePresenter?.deletePersonalResumeItem(this.id.replaceNull())
        }
    }
}
