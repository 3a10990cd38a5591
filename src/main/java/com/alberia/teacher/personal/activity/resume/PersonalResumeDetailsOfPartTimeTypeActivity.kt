/*
 * Shows a part-time teacher's resume as an 8-column grid list and routes the adapter's item clicks
 * to edit screens, media viewers or delete flows. Loading starts at onRefresh, which asks
 * PersonalResumePresenter for the details. The answer comes back through onSuccess with type
 * "DETAILS_PART_TIME". There freeTimeEntity is cleared and refilled, and the adapter gets the
 * response plus the current week's free-time list. freeTimeEntity is shared state: the adapter
 * constructor, the week toggle and each refresh all read from it. Each delete builds its own
 * presenter and callback object, and a successful delete calls onRefresh again.
 */
package com.alberia.teacher.personal.activity.resume

import android.content.Intent
import android.util.ArrayMap
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.aliyun.player.aliyunlistplayer.MyAliyunListPlayerActivity
import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.databinding.ActivityNormalListWithRefreshLayoutBinding
import com.alberia.lib_alberia.dialog.XpopUtils
import com.alberia.lib_alberia.entity.PersonalResumeDetailsOfHonorItemEntity
import com.alberia.lib_alberia.entity.UserSubjectTrialItemEntity
import com.alberia.lib_alberia.entity.UserSuccessCaseEntity
import com.alberia.lib_alberia.enums.TeacherIdentityEnums
import com.alberia.lib_alberia.freetime.DispatchFreeTimeDataUtil
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.personal.activity.album.TeacherAlbumAddAlActivity
import com.alberia.teacher.personal.activity.complete.UpdateStep1UserinfoActivity
import com.alberia.teacher.personal.activity.complete.UpdateStep2UserinfoActivity
import com.alberia.teacher.personal.activity.freetime.PersonalFreeTimeActivity
import com.alberia.teacher.personal.activity.successcase.SuccessCaseAddActivity
import com.alberia.teacher.personal.activity.teach_style.PersonalTeachStyleActivity
import com.alberia.teacher.personal.activity.trialteach.SubjectTrialTeachAddActivity
import com.alberia.teacher.personal.activity.trialteach.SubjectTrialTeachDetailsActivity
import com.alberia.teacher.personal.adapter.resume.parttime.PersonalResumeDetailsOfPartTimeTypeAdapter
import com.alberia.teacher.personal.entity.PersonalResumeDetailsResponseEntity
import com.alberia.teacher.personal.presenter.PersonalResumePresenter
import com.alberia.teacher.personal.presenter.UserSubjectTrialPresenter
import com.alberia.teacher.personal.presenter.UserSuccessCasePresenter
import java.io.Serializable

/**
 * 兼职身份 简历详情
 */
class PersonalResumeDetailsOfPartTimeTypeActivity : PersonalResumeDetailsBaseActivity(), ItemClickListener<Any>,
    NormalViewInterface<Any>, MyCustomRecyclerView.RefreshCallback {
    /**
     * Set only in onSuccess: 4 when the identity key is ZAIXIAODAXUESHENG, 1 for WENHUAKELAOSHI or
     * YISHUTECHANGLAOSHI. Any other key leaves the previous value, which starts at -1.
     */
    var mUserType: Int? = -1

    // 空闲时间数据 核心工具类
    private val freeTimeEntity = DispatchFreeTimeDataUtil()

    /**
     * Asks the adapter how many of the 8 grid columns each position uses. If the binding or
     * adapter isn't available yet it falls back to 1. For example, an item reporting 8 fills a
     * whole row, while 1 takes an eighth of it.
     */
    private val mySpanSizeLookUp = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val spanCount = viewBinding?.recyclerview?.getAdapterByType<PersonalResumeDetailsOfPartTimeTypeAdapter>()
                ?.getItemSpanCount(position) ?: 1
            return spanCount
        }
    }

    /**
     * Runs before any data is loaded, so the adapter starts with whatever current-week list
     * freeTimeEntity holds at that moment; onSuccess replaces it later.
     */
    override fun initViewBinding(): ActivityNormalListWithRefreshLayoutBinding {
        val binding = ActivityNormalListWithRefreshLayoutBinding.inflate(layoutInflater)

        binding.titleView.setTitleText("个人详情")
        binding.recyclerview.setRefreshListener(this)
        // Eight spans give the adapter room for rows of mixed widths through mySpanSizeLookUp.
        binding.recyclerview.layoutManager = GridLayoutManager(this /* context */, 8).also {
            it.spanSizeLookup = mySpanSizeLookUp
        }
        binding.recyclerview.adapter =
            PersonalResumeDetailsOfPartTimeTypeAdapter(freeTimeEntity.getNowWeekDataList(), this)

        // The cast throws if the parent layout doesn't use margin layout params. The params object
        // is changed in place before the binding is returned.
        val layoutParams: ViewGroup.MarginLayoutParams =
            binding.recyclerviewLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = ConvertUtils.dp2px(20f)
        return binding
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // Created here, after the base setup; onRefresh uses a safe call, so a refresh before this
        // point does nothing.
        personalResumePresenter = PersonalResumePresenter(this, lifecycle)
    }

    /**
     * On each return to this screen after the first, it shows the refresh indicator and reloads,
     * so changes made in screens launched from here are shown.
     */
    override fun notFirstInOnResume() {
        super.notFirstInOnResume()
        viewBinding?.recyclerview?.setRefreshing(true)
        onRefresh()
    }

    override fun setListener() {}

    /**
     * The progress dialog shown here is dismissed in both onSuccess and onError.
     */
    override fun getData() {
        super.getData()
        showProgressDialog(false)
        onRefresh()
    }


    override fun onItemClickListener(type: String?, itemData: Any?) {
        when (type) {
            "TYPE_HEADER_USER_INFO" -> {
                // Reads the cached user info; teacherType is passed on even if the cache entry is
                // null.
                val userDataEntity = MyTeacherApplication.instance.appCacheInfo.userinfo
                UpdateStep1UserinfoActivity.toActivity(this, userDataEntity?.teacherType)
            }

            "TYPE_HEADER_USER_INFO2" -> UpdateStep2UserinfoActivity.toActivity(this) //完善资料页面
            "TYPE_HEADER_TEACH_STYLE" -> { // 教学风格
                PersonalTeachStyleActivity.toActivity(this, PersonalTeachStyleActivity.FROM_RESUME)
            }

            "PERSONAL_RESUME_ITEM_TYPE_IMAGE" -> { // 个人高光 时刻
                if (itemData !is PersonalResumeDetailsOfHonorItemEntity) return
                showImageList(itemData.list, 0)
            }

            "TYPE_TITLE_SUCCESS_CASE" -> {
                val i = Intent(this, SuccessCaseAddActivity::class.java)
                startActivity(i)
            }

            // 空闲时间设置
            "TYPE_TITLE_FREETIME" -> {
                PersonalFreeTimeActivity.toActivity(this)
            }

            "clickNowWeekView", "clickNextWeekView" -> {
                // Both click types toggle the same way, whichever view was tapped. A header at
                // week 0 switches to 1 and loads next week's list; any other value switches to 0
                // and loads this week's. The adapter then gets the updated header and the matching
                // list.
                if (itemData is PersonalResumeDetailsOfPartTimeTypeAdapter.FreeTimeHeaderEntity) {
                    val freeTimeHeader = itemData
                    val data: ArrayList<Any>
                    if (freeTimeHeader.nowSelectedWeek == 0) {
                        freeTimeHeader.nowSelectedWeek = 1
                        data = freeTimeEntity.getNextWeekDataList()
                    } else {
                        freeTimeHeader.nowSelectedWeek = 0
                        data = freeTimeEntity.getNowWeekDataList()
                    }
                    viewBinding?.recyclerview?.getAdapterByType<PersonalResumeDetailsOfPartTimeTypeAdapter>()
                        ?.updateFreeTimeData(freeTimeHeader, data)
                }
            }

            "TYPE_TITLE_SUBJECT_TRIAL" -> {
                SubjectTrialTeachAddActivity.toActivity(this)
            }

            "TYPE_ITEM_SUBJECT_TRIAL" -> {
                (itemData as? UserSubjectTrialItemEntity)?.apply {
                    SubjectTrialTeachDetailsActivity.toActivity(this@PersonalResumeDetailsOfPartTimeTypeActivity, this)
                }
            }

            "TYPE_TITLE_PERSONAL_HONOR" -> {
                TeacherAlbumAddAlActivity.startActivity(this, 1)
            }

            "TYPE_TITLE_PERSONAL_VIDEO" -> {
                TeacherAlbumAddAlActivity.startActivity(this, 3)
            }

            "PERSONAL_RESUME_TEACHER_VIDEO_ITEM_DETAIL" -> {
                (itemData as? UserSubjectTrialItemEntity)?.apply {
                    MyAliyunListPlayerActivity.toActivity(
                        this@PersonalResumeDetailsOfPartTimeTypeActivity,
                        arrayListOf(videoUrl)
                    )
                }
            }

            "PERSONAL_RESUME_TEACHER_VIDEO_ITEM_DEL" -> {  // 教学视频的删除
                if (itemData !is UserSubjectTrialItemEntity) return
                // If the base class holds no dialog, the delete is skipped silently.
                val dialog = myBaseOkCancelDialog ?: return
                // The listener is attached before showing, so confirming passes type "delete" and
                // this item to clickDialogOkView.
                dialog.setDialogClickListener(okCancelDialogListener)
                // 弹出删除确认
                dialog.showDialog("确定删除当前教学视频", type = "delete", data = itemData)
            }

            "PERSONAL_RESUME_SUCCESS_CASE_ITEM_DEL" -> { // 成功案例的删除
                // Unchecked cast: a payload that isn't a UserSuccessCaseEntity throws here, before
                // any dialog opens.
                itemData as UserSuccessCaseEntity
                XpopUtils.showConfirmDialog(this, "您确实要删除此条案例吗", false, {
                    // A case with no id closes the confirmation without sending anything.
                    val ids = itemData.id ?: return@showConfirmDialog
                    val data = ArrayMap<String, Any>()
                    val dataList: ArrayList<Int> = arrayListOf()
                    // The id is sent as a one-element Int list under the key "ids".
                    dataList.add(ids.toInt())
                    data["ids"] = dataList

                    val teacherHttpClient = MyTeacherApplication.instance.teacherHttpClient
                    // Callback for this one request: on success it toasts and reloads the resume,
                    // on error it only toasts the message.
                    val dataVI = object : NormalViewInterface<Any> {
                        override fun onSuccess(data: Any?, type: String) {
                            ToastUtil.showToast(
                                this@PersonalResumeDetailsOfPartTimeTypeActivity,
                                "删除成功"
                            )
                            onRefresh()
                        }

                        override fun onError(error: String, type: String) {
                            ToastUtil.showToast(
                                this@PersonalResumeDetailsOfPartTimeTypeActivity,
                                error
                            )
                        }
                    }
                    val lifecycle = this@PersonalResumeDetailsOfPartTimeTypeActivity.lifecycle
                    // A new presenter for each delete, tied to this activity's lifecycle.
                    UserSuccessCasePresenter(teacherHttpClient, dataVI, lifecycle).deleteItem(data)
                }) {

                }
            }

            "PERSONAL_RESUME_SUCCESS_CASE_ITEM_EDIT" -> { //成功案例的修改
                itemData as UserSuccessCaseEntity
                val i = Intent(this, SuccessCaseAddActivity::class.java)
                // The whole entity goes to the add screen under the extra key "bean".
                i.putExtra("bean", itemData as Serializable)
                startActivity(i)
            }

            "PERSONAL_RESUME_WONDERFUL_VIDEO_ITEM_DETAIL" -> { // 精彩视频点击
                // itemData is turned into a string as it is, so a null payload becomes "null".
                MyAliyunListPlayerActivity.toActivity(
                    this@PersonalResumeDetailsOfPartTimeTypeActivity,
                    arrayListOf(itemData.toString())
                )
            }

            "TYPE_RESUME_HEADER" -> { // 头部 封面点击
                if (itemData !is String) return
                // Only strings starting with "http" open the zoom viewer; other covers are
                // ignored.
                if (itemData.startsWith("http")) {
                    toZoom(0, arrayListOf(itemData))
                }
            }

            else -> {}
        }
    }

    override fun onItemClickListener2(type: String?, pos: Int, itemData: Any) {
        super.onItemClickListener2(type, pos, itemData)
        // Unchecked cast: the payload must be the image URL list, and pos is the index the viewer
        // opens at.
        toZoom(pos, itemData as ArrayList<String>)
    }

    /**
     * Called on pull-to-refresh, on first load, on resume and after each successful delete.
     */
    override fun onRefresh() {
        personalResumePresenter?.getPersonalResumeDetailsOfPartTimeType()
    }

    override fun onLoadMore() {}

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // Both loading indicators are cleared first, whatever the response type.
        viewBinding?.recyclerview?.setRefreshing(false)
        when (type) {
            "DETAILS_PART_TIME" -> { // 兼职老师
                if (data !is PersonalResumeDetailsResponseEntity) return
                // Clearing before dispatch keeps status from the previous load out of the new
                // data.
                freeTimeEntity.clearStatus()
                freeTimeEntity.dispatchFreeTimeData(data.teacherFreetimeVOList)
                viewBinding?.recyclerview?.getAdapterByType<PersonalResumeDetailsOfPartTimeTypeAdapter>()
                    ?.setData(data, freeTimeEntity.getNowWeekDataList())
                val currentIdentityKey = data.currentIdentityKey
                if (currentIdentityKey == TeacherIdentityEnums.ZAIXIAODAXUESHENG.name) {
                    mUserType = 4
                }
                if (currentIdentityKey == TeacherIdentityEnums.WENHUAKELAOSHI.name || currentIdentityKey == TeacherIdentityEnums.YISHUTECHANGLAOSHI.name) {
                    mUserType = 1
                }
            }

            else -> {}
        }
    }

    /**
     * Clears both indicators, like onSuccess, and shows the error text.
     */
    override fun onError(error: String, type: String) {
        dismissProgressDialog()
        viewBinding?.recyclerview?.setRefreshing(false)
        ToastUtil.showToast(this, error)
    }

    /**
     * Only delegates to the base class.
     */
    override fun onError(entity: BaseHttpEntity<Any>?, s: String?) {
        super.onError(entity, s);
    }

    /**
     * Handles the teaching-video delete confirmation set up in onItemClickListener.
     */
    private val okCancelDialogListener = object : OkCancelDialogListener {
        override fun clickDialogOkView(type: Any?, data: Any?) {
            // The dialog is dismissed before the type is checked, so it closes for every
            // confirmation.
            baseOkCancelDialog?.dismiss()

            when (type) {
                "delete" -> {  // 删除
                    // Payloads of any other type end the handler without a request.
                    if (data !is UserSubjectTrialItemEntity) return
                    MyTeacherApplication.instance.teacherHttpClient.let {
                        val viewInterface: NormalViewInterface<Any> = object : NormalViewInterface<Any> {
                            override fun onSuccess(data: Any?, type: String) {
                                ToastUtil.showToast(
                                    this@PersonalResumeDetailsOfPartTimeTypeActivity,
                                    "删除成功"
                                )
                                onRefresh()
                            }

                            override fun onError(error: String, type: String) {
                                // Errors are only toasted; the list is not reloaded.
                                showToast(error)
                            }
                        }
                        // Deletes by the item's id with a presenter bound to this activity's
                        // lifecycle.
                        UserSubjectTrialPresenter(it, viewInterface = viewInterface, lifecycle = lifecycle).deleteTrialItem(data.id)
                    }

                }
            }
        }

        // Cancelling does nothing beyond what the dialog itself does.
        override fun clickDialogCancelView(type: Any?) {

        }

    }

}
