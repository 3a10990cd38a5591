/*
 * Shows a teacher's free-time slots for the current and the next week in a grid, and lets the user
 * switch weeks, enter a setting mode, toggle slots and save them. getData2 asks the presenter for
 * the slots, and onSuccess passes the returned list to freeTimeEntity, which holds one list per
 * week; the grid adapter is bound to whichever of those lists the selected week tab names. Setting
 * mode is marked by a non-empty title left text, set by clickTitleBarRight and cleared by
 * clickTitleBarLeft. Saving turns slot state into deletions and insertions; deletion runs first,
 * and the insertion is chained from onSuccess.
 */
package com.alberia.teacher.personal.activity.freetime

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.clearHourLevel
import com.alberia.common.extensions.getFormatDateString
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.extensions.toMondayCalendar
import com.alberia.common.extensions.toNextDayOfMonth
import com.alberia.common.extensions.toNextWeekDateCalendar
import com.alberia.common.extensions.valueIsNullOrEmpty
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.NavigationBarUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.freetime.DispatchFreeTimeDataUtil
import com.alberia.lib_alberia.freetime.TeacherFreeTimeItemEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.R
import com.alberia.teacher.databinding.ActivityPersonalFreeTimeBinding
import com.alberia.teacher.personal.adapter.PersonalFreeTimeItemAdapter
import com.alberia.teacher.personal.presenter.PersonalFreeTimePresenter
import java.util.ArrayList
import java.util.Calendar

/**
 * 个人中心-空闲时间选择的activity
 */
class PersonalFreeTimeActivity :
    BaseActivity<ActivityPersonalFreeTimeBinding>(),
    NormalViewInterface<Any> {

    /**
     * 空闲时间的presenter
     */
    private var freeTimePresenter: PersonalFreeTimePresenter? = null

    /**
     * 包含从服务器获取的两个星期的空闲时间数据
     */
    private val freeTimeEntity = DispatchFreeTimeDataUtil()

    /**
     * 插入时间数据的集合
     */
    private val insertList: ArrayList<TeacherFreeTimeItemEntity> = arrayListOf()

    /**
     * 删除时间数据的集合
     */
    private val removeList: ArrayList<TeacherFreeTimeItemEntity> = arrayListOf()

    override fun initViewBinding(): ActivityPersonalFreeTimeBinding {
        // Builds the binding once and sets up the header and grid before any data has loaded.
        val activityPersonalFreeTimeBinding =
            ActivityPersonalFreeTimeBinding.inflate(layoutInflater).apply {
                this@PersonalFreeTimeActivity.let {
                    // The navigation bar spacer is resized to the real bar height only when a
                    // navigation bar is showing; otherwise it keeps its layout size.
                    if (NavigationBarUtil.isNavigationBarShowing(it)) {
                        this.navigationBar.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            height = NavigationBarUtil.getNavigationBarHeight(it)
                        }
                    }
                }
                // Gives the next-week header the calendar returned by toNextWeekDateCalendar(1)
                // from this week's Monday.
                freetimeHeader.nextWeekDateview.setChildViewData(
                    Calendar.getInstance().run {
                        toMondayCalendar().toNextWeekDateCalendar(1)
                    }
                )
                freetimeHeader.nextWeekDateview.setCanClickDateItem(false)
                freetimeHeader.nowWeekDateview.setCanClickDateItem(false)
                // The current-week tab starts selected, which matches the adapter starting on
                // nowWeekDataList.
                freetimeHeader.nowWeekView.isSelected = true
                freeTimeGridview.adapter =
                    PersonalFreeTimeItemAdapter(freeTimeEntity.nowWeekDataList)
            }
        return activityPersonalFreeTimeBinding
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // 修改状态栏字体颜色
        SystemUtil.changeStatusBarTextColor(this, false)
        freeTimePresenter = PersonalFreeTimePresenter(this, this.lifecycle)
    }

    override fun getData() {
        // Shows a progress dialog first; onSuccess or onError dismisses it.
        super.getData()
        // 开启progressDialog
        this.showProgressDialog(false)
        getData2()
    }

    /**
     * Fetches without opening a progress dialog, so clickTitleBarLeft can reload with this call
     * alone.
     */
    fun getData2() {
        // The start is this week's Monday, formatted by getFormatDateString after clearHourLevel.
        val startTime = Calendar.getInstance().run {
            toMondayCalendar().clearHourLevel().getFormatDateString()
        }

        // The end comes from the same Monday moved by toNextDayOfMonth(13), so the two bounds
        // cover the span of both displayed weeks.
        val endTime = Calendar.getInstance().run {
            toMondayCalendar()
                .toNextDayOfMonth(13)
                .clearHourLevel()
                .getFormatDateString()
        }

        freeTimePresenter?.getFreeTimeItems(startTime, endTime)
    }

    override fun setListener() {
        this.viewBinding?.run {
            // Both week tabs send their clicks to dispatchOnClick through the activity.
            freetimeHeader.nowWeekView.setOnClickListener(this@PersonalFreeTimeActivity)
            freetimeHeader.nextWeekView.setOnClickListener(this@PersonalFreeTimeActivity)
        }
    }

    override fun clickTitleBarLeft() {
        this.viewBinding?.run {
            // In setting mode this button works as cancel: it restores the view-mode title, turns
            // off setting mode in the adapter and reloads, so unsaved toggles are dropped.
            if (titleView.leftText.valueIsNullOrEmpty().not()) {
                titleView.setLeftViewLeftDrawable(
                    ContextCompat.getDrawable(
                        this@PersonalFreeTimeActivity,
                        R.drawable.selector_pressed_left_arrow_ffffff_e5e5e5
                    ))
                titleView.setLeftViewText("")
                titleView.setRightViewText("设置")
                titleView.setTitleText("空闲时间")
                freeTimeGridview.getAdapterByType<PersonalFreeTimeItemAdapter>()
                    ?.setIsSettingPage(false)
                getData2()
            } else {
                // Outside setting mode the base class handles the left button.
                super.clickTitleBarLeft()
            }
        }
    }

    override fun clickTitleBarRight() {
        super.clickTitleBarRight()
        this.viewBinding?.run {
            // The first tap enters setting mode; a tap while already in setting mode saves.
            if (titleView.leftText.valueIsNullOrEmpty()) {
                titleView.setLeftViewLeftDrawable(null)
                titleView.setLeftViewText("取消")
                titleView.setRightViewText("保存")
                titleView.setTitleText("设置空闲时间")
                freeTimeGridview.getAdapterByType<PersonalFreeTimeItemAdapter>()
                    ?.setIsSettingPage(true)
            } else {
                saveFreeTimeMethod1()
            }
        }
    }

    /**
     * 第一种保存空闲时间的方法,只更新选中的数据,删除时间只处理已经从服务器获取的时间
     */
    private fun saveFreeTimeMethod1() {
        // Clearing first stops entries left by an earlier failed save from being sent again.
        insertList.clear()
        removeList.clear()

        // 查找选中的时间
        findSelectedItemFromList(freeTimeEntity.nowWeekDataList, insertList, removeList)
        findSelectedItemFromList(freeTimeEntity.nextWeekDataList, insertList, removeList)

        // An empty result means no slot differs from the loaded state, so nothing is sent.
        if (insertList.isEmpty() && removeList.isEmpty()) {
            // 如果两个list都是空的,则提示用户先选择空闲时间
            ToastUtil.showToast(this, "请先选择您的空闲时间！")
        } else {
            // 开启progressDialog
            this.showProgressDialog(false)

            // Deletion is sent first when there is any; the insertion then follows from
            // onSuccess(DELETE). With no deletions the insertion is sent at once.
            if (removeList.isEmpty().not()) {
                freeTimePresenter?.deleteFreeTimeItems(removeList)
            } else {
                freeTimePresenter?.addFreeTimeItems(insertList)
            }
        }
    }

    /**
     * 从集合中查找选中的对象,处理插入list和删除list
     */
    private fun findSelectedItemFromList(
        objectsList: ArrayList<Any>,
        insertList: ArrayList<TeacherFreeTimeItemEntity>,
        removeList: ArrayList<TeacherFreeTimeItemEntity>
    ) {
        // Non-entity items are skipped. For example, A (id 5, selected) is unchanged, B (id 7,
        // unselected) goes to removeList, and C (no id, selected) adds a new entity to insertList.
        objectsList.forEach { freeTimeModelObject ->
            if (freeTimeModelObject is TeacherFreeTimeItemEntity) {
                if (freeTimeModelObject.id != null && freeTimeModelObject.isSelected.not()) {
                    // 如果有id而且未被选中,则插入要删除的列表
                    removeList.add(freeTimeModelObject)
                }
                // The new entity carries only the formatted begin and end times, so the original
                // grid item keeps its null id.
                if (freeTimeModelObject.isSelected && freeTimeModelObject.id == null) {
                    // 如果选中了,但是之前没有从服务器获取,则还是第一次添加时间,插入添加列表
                    val entity = TeacherFreeTimeItemEntity(
                        beginTime = freeTimeModelObject.itemStartCalendar?.let {
                            it.getFormatDateString(
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        },
                        endTime = freeTimeModelObject.itemEndCalendar?.let {
                            it.getFormatDateString(
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        }
                    )
                    insertList.add(
                        entity
                    )
                }
            }
        }
    }

    override fun dispatchOnClick(v: View) {
        super.dispatchOnClick(v)
        this.viewBinding?.run {
            // Mode comes from the title left text, so the new week list is shown in the current
            // mode.
            val isSettingPage = titleView.leftText.valueIsNullOrEmpty().not()
            // Tapping the tab that is already selected does nothing, so the adapter is not reset
            // needlessly.
            if (v == freetimeHeader.nowWeekView && freetimeHeader.nowWeekView.isSelected.not()) {
                freeTimeGridview.getAdapterByType<PersonalFreeTimeItemAdapter>()?.setList(
                    isSettingPage,
                    freeTimeEntity.nowWeekDataList
                )
                freetimeHeader.nowWeekView.isSelected = true
                freetimeHeader.nextWeekView.isSelected = false
            }
            if (v == freetimeHeader.nextWeekView && freetimeHeader.nextWeekView.isSelected.not()) {
                freeTimeGridview.getAdapterByType<PersonalFreeTimeItemAdapter>()?.setList(
                    isSettingPage,
                    freeTimeEntity.nextWeekDataList
                )
                freetimeHeader.nextWeekView.isSelected = true
                freetimeHeader.nowWeekView.isSelected = false
            }
        }
    }

    override fun onSuccess(data: Any?, type: String) {
        when (type) {
            // Clears the sent insertions, reloads with a progress dialog, and leaves setting mode
            // through clickTitleBarLeft.
            PersonalFreeTimePresenter.Type.ADD.name -> {
                insertList.clear()
                ToastUtil.showToast(this, "保存成功")
                getData()
                clickTitleBarLeft()
            }
            PersonalFreeTimePresenter.Type.DELETE.name -> {
                // With insertions pending, the progress dialog stays open and the add request
                // follows. The removed items lose their ids first, so they are not sent for
                // deletion again.
                if (insertList.isNotEmpty()) {
                    clearRemoveList()
                    freeTimePresenter?.addFreeTimeItems(insertList)
                } else {
                    // When only deletions were made, the save is complete and setting mode ends
                    // here.
                    this.dismissProgressDialog()
                    ToastUtil.showToast(this, "保存成功")
                    clearRemoveList()
                    clickTitleBarLeft()
                }
            }
            // Every successful load replaces both week lists; clearStatus resets the holder before
            // dispatchFreeTimeData sorts the new items into it.
            PersonalFreeTimePresenter.Type.LIST.name -> {
                this.dismissProgressDialog()
                clearRemoveList()
                try {
                    if (data is ArrayList<*>) {
                        (data as ArrayList<TeacherFreeTimeItemEntity>).run {
                            freeTimeEntity.clearStatus()
                            freeTimeEntity.dispatchFreeTimeData(this)
                            // Rebinds the grid to the list of whichever week tab is selected,
                            // keeping the grid and the header tabs in step.
                            val objectsList =
                                if (viewBinding?.freetimeHeader?.nowWeekView?.isSelected == true) {
                                    freeTimeEntity.nowWeekDataList
                                } else {
                                    freeTimeEntity.nextWeekDataList
                                }
                            viewBinding?.freeTimeGridview?.getAdapterByType<PersonalFreeTimeItemAdapter>()
                                ?.setList(
                                    viewBinding?.titleView?.leftText.valueIsNullOrEmpty().not(),
                                    objectsList
                                )
                        }
                    }
                } catch (e: Exception) {
                    // A failure to cast or dispatch the data is shown as a toast; the week lists
                    // stay as clearStatus and dispatch left them.
                    ToastUtil.showToast(this, e.message ?: "获取空闲时间失败")
                }
            }
        }
    }

    /**
     * 保存成功之后,清除list内item的id,防止重复删除
     */
    private fun clearRemoveList() {
        // Dropping each id makes that item count as never saved, so findSelectedItemFromList no
        // longer puts it in removeList.
        if (removeList.isNotEmpty()) {
            removeList.forEach {
                it.id = null
            }
            removeList.clear()
        }
    }

    override fun onError(error: String, type: String) {
        // Only dismisses the dialog; insertList and removeList keep their contents until the next
        // save clears them.
        this.dismissProgressDialog()
        ToastUtil.showToast(this, error)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Here mode is read from the adapter flag rather than from the title text.
        val isSettingPage =
            viewBinding?.freeTimeGridview?.getAdapterByType<PersonalFreeTimeItemAdapter>()?.nowIsSettingPage
        if (isSettingPage == true) {
            // Local lists are used, so checking for changes leaves the member lists of a pending
            // save untouched.
            val insertList: ArrayList<TeacherFreeTimeItemEntity> = arrayListOf()
            val removeList: ArrayList<TeacherFreeTimeItemEntity> = arrayListOf()
            findSelectedItemFromList(freeTimeEntity.nowWeekDataList, insertList, removeList)
            findSelectedItemFromList(freeTimeEntity.nextWeekDataList, insertList, removeList)
            // 判断状态如果两个list都是空的 则直接返回
            if (insertList.isEmpty() && removeList.isEmpty()) {
                // With no changes, back leaves setting mode without asking.
                clickTitleBarLeft()
                this.baseOkCancelDialog?.cancel()
            } else {
                // 如果不是空的给出提示,告诉用户是否放弃修改
                this.myBaseOkCancelDialog?.run {
                    // Only the OK button acts; it leaves setting mode, which reloads and drops the
                    // toggles.
                    setDialogClickListener(object : OkCancelDialogListener {
                        override fun clickDialogOkView(type: Any?, data: Any?) {
                            this@PersonalFreeTimeActivity.clickTitleBarLeft()
                            this@PersonalFreeTimeActivity.baseOkCancelDialog?.cancel()
                        }

                        override fun clickDialogCancelView(type: Any?) {}
                    })
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    showDialog("确定要放弃修改吗?")
                }
            }

        } else {
            // Outside setting mode back behaves as usual.
            super.onBackPressed()
        }
    }

    companion object {
        fun toActivity(activity: Activity?) {
            // A null activity starts nothing.
            activity?.let {
                ActivityCompat.startActivity(
                    it,
                    Intent(it, PersonalFreeTimeActivity::class.java),
                    null
                )
            }
        }
    }
}
