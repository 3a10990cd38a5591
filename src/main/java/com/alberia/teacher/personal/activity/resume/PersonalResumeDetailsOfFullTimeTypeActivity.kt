/*
 * Shows a full-time teacher's resume as one refreshable list. initViewBinding wires the recycler
 * and adapter, activityOnCreate creates the presenter, and getData shows a progress dialog and
 * requests the details. onSuccess keeps the response and hands it to the adapter. The same request
 * runs again on pull-to-refresh, on a refresh result from an editor screen, and on resumes after
 * the first. Taps from the adapter come in as type strings, which either open an editor screen or
 * zoom images.
 */
package com.alberia.teacher.personal.activity.resume

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliyun.player.aliyunlistplayer.MyAliyunListPlayerActivity
import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.constant.IntentConstants
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.customview.MyCustomRecyclerView
import com.alberia.lib_alberia.databinding.ActivityNormalListWithRefreshLayoutBinding
import com.alberia.lib_alberia.entity.EducationExperienceItemEntity
import com.alberia.lib_alberia.entity.JobIntention
import com.alberia.lib_alberia.entity.UserWorkExperienceItemEntity
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.job_wanted.activity.JobWantedIntentionAddActivity
import com.alberia.teacher.personal.activity.album.TeacherAlbumAddAlActivity
import com.alberia.teacher.personal.activity.complete.UpdateStep1UserinfoActivity
import com.alberia.teacher.personal.activity.experience.UserEducationExperienceAddActivity
import com.alberia.teacher.personal.activity.experience.UserWorkExperienceAddActivity
import com.alberia.teacher.personal.adapter.resume.fulltime.PersonalResumeDetailsOfFullTimeTypeAdapter
import com.alberia.teacher.personal.entity.PersonalResumeDetailsResponseEntity
import com.alberia.teacher.personal.presenter.PersonalResumePresenter

/**
 *
 * 全职老师个人简历
 */
class PersonalResumeDetailsOfFullTimeTypeActivity :
    PersonalResumeDetailsBaseActivity(),
    ItemClickListener<Any>, MyCustomRecyclerView.RefreshCallback, NormalViewInterface<Any> {

    /**
     * This is the last loaded resume, kept so its jobIntentionList can be passed to the intention
     * editor. It stays null until the first successful load, and the editor then receives null.
     */
    private var mPersonalResumeDetailsResponseEntity: PersonalResumeDetailsResponseEntity? = null

    override fun initViewBinding(): ActivityNormalListWithRefreshLayoutBinding {
        val viewBinding = ActivityNormalListWithRefreshLayoutBinding.inflate(layoutInflater)
        viewBinding.titleView.setTitleText("个人详情")

        val recyclerview = viewBinding.recyclerview
        recyclerview.setRefreshListener(this)
        recyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter gets this activity, which implements the item-click callbacks handled below.
        recyclerview.adapter = PersonalResumeDetailsOfFullTimeTypeAdapter(this)

        //修改recyclerview距离底部的间距
        (viewBinding.recyclerviewLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            ConvertUtils.dp2px(20f)
        return viewBinding
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // getData and onRefresh reach the presenter through ?., so any call made before this
        // assignment silently sends no request.
        personalResumePresenter = PersonalResumePresenter(this, lifecycle)
    }

    override fun getData() {
        super.getData()
        // The dialog is closed only in onSuccess or the string onError. Pull-to-refresh requests
        // don't open it.
        showProgressDialog(false)
        personalResumePresenter?.getPersonalResumeDetailsOfFullTimeType()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads only when an editor reports RESPONSE_REFRESH_CODE for a launch made
        // with REQUEST_NORMAL_CODE. All other results are ignored.
        when (resultCode) {
            IntentConstants.RESPONSE_REFRESH_CODE -> {
                when (requestCode) {
                    IntentConstants.REQUEST_NORMAL_CODE -> {
                        onRefresh()
                    }
                }
            }
        }
    }

    override fun onItemClickListener(
        type: String?,
        itemData: Any?
    ) {
        // These strings must match the types the adapter sends. Any unmatched type does nothing.
        when (type) {
            "TITLE_TYPE_RESUME_ITEM" -> {
                PersonalResumeAddActivity.toActivity(this)
            }
            "TYPE_HEADER_EDIT_USERINFO" -> {
                UpdateStep1UserinfoActivity.toActivity(
                    this,
                    MyTeacherApplication.instance.appCacheInfo.userinfo?.teacherType
                )
            }
            "TITLE_TYPE_PERSONAL_HONOR" -> {
                TeacherAlbumAddAlActivity.startActivity(this, 1)
            }
            "TITLE_TYPE_PERSONAL_VIDEO" -> {
                TeacherAlbumAddAlActivity.startActivity(this, 3)
            }
            "TYPE_RESUME_HEADER" -> {//点击头像
                // The avatar is zoomed only when the value is a String beginning with "http".
                // Null, other types and other strings are ignored.
                val photo = itemData as? String
                if (photo != null && photo.startsWith("http")) {
                    toZoom(0, arrayListOf(photo))
                }
            }
            "TITLE_TYPE_EDU_EXPERIENCE" -> {
                UserEducationExperienceAddActivity.toActivity(this)
            }
            "ITEM_TYPE_EDU_HISTORY" -> {
                val e = itemData as? EducationExperienceItemEntity
                if (null != e) {
                    // Passing the existing entity with true opens the editor on that record
                    // instead of a blank one. Items that are not EducationExperienceItemEntity are
                    // skipped.
                    UserEducationExperienceAddActivity.toActivity(
                        this,
                        e,
                        true
                    )
                }
            }
            "TITLE_TYPE_JOB_EXPERIENCE" -> {
                UserWorkExperienceAddActivity.toActivity(this)
            }
            "TITLE_TYPE_JOB_INTENTION" -> {
                // The section title opens the editor without a selected intention, passing the
                // current list, which may be null before the first load.
                JobWantedIntentionAddActivity.toActivity(
                    this,
                    mPersonalResumeDetailsResponseEntity?.jobIntentionList
                )
            }
            "ITEM_TYPE_JOB_INTENTION" -> {
                val ji = itemData as? JobIntention
                if (null != ji) {
                    // Both the full list and the tapped intention go to the editor, along with the
                    // same true flag.
                    JobWantedIntentionAddActivity.toActivity(
                        this,
                        mPersonalResumeDetailsResponseEntity?.jobIntentionList,
                        ji,
                        true
                    )
                }
            }
            "ITEM_TYPE_JOB_EXPERIENCE" -> {
                val ue = itemData as? UserWorkExperienceItemEntity
                if (null != ue) {
                    UserWorkExperienceAddActivity.toActivity(this, ue, true)
                }
            }
            "PERSONAL_RESUME_WONDERFUL_VIDEO_ITEM_DETAIL" -> {
                // The string template turns whatever item arrived into text, and it is passed as a
                // one-element playlist.
                MyAliyunListPlayerActivity.toActivity(this, arrayListOf("$itemData"))
            }
        }
    }

    override fun onItemClickListener2(
        type: String?,
        pos: Int,
        itemData: Any
    ) {
        // This is an unchecked cast: itemData must be the list of image URLs, or a
        // ClassCastException is thrown. pos is the image to start from.
        toZoom(pos, itemData as ArrayList<String>)
    }

    override fun onRefresh() {
        // This is the same request as getData, but without the progress dialog. The pull spinner
        // is stopped in onSuccess or onError.
        personalResumePresenter?.getPersonalResumeDetailsOfFullTimeType()
    }

    override fun onLoadMore() {
    }

    override fun notFirstInOnResume() {
        super.notFirstInOnResume()
        // Reloads on every resume after the first that the base class reports.
        onRefresh()
    }

    override fun setListener() {
    }

    override fun onSuccess(data: Any?, type: String) {
        dismissProgressDialog()
        // The spinner stops for any payload. Data of another type leaves the stored entity and the
        // list unchanged.
        viewBinding?.recyclerview?.setRefreshing(false)
        if (data is PersonalResumeDetailsResponseEntity) {
            mPersonalResumeDetailsResponseEntity = data
            viewBinding?.recyclerview?.adapterByType<PersonalResumeDetailsOfFullTimeTypeAdapter>()
                ?.setData(data)
        }
    }

    override fun onError(t: BaseHttpEntity<Any?>?, type: String?) {
        // The explicit super<> selects NormalViewInterface's own implementation of this overload.
        super<NormalViewInterface>.onError(t, type)
    }

    override fun onError(error: String, type: String) {
        // This mirrors the cleanup in onSuccess so a failed load doesn't leave the dialog or
        // spinner showing. The old list content stays visible.
        dismissProgressDialog()
        viewBinding?.recyclerview?.setRefreshing(false)
    }
}
