/*
 * Sends the user's job-intention requests (update status and start time, add, update, delete and
 * list) through the teacher HTTP client, and reports each result to the view. The add, update and
 * status methods build an ArrayMap of request fields from tags read off the views of a binding.
 * Every request first passes checkIsLoading under its own Type string. Its callback sets loading
 * back to false in onSuccess and onFailure. It then calls viewInterface.onSuccess or onError with
 * that same Type string, so one view can tell which request answered. Each client call also
 * receives objId from the base presenter.
 */
package com.alberia.teacher.job_wanted.presenter

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.customview.TreeAllPre
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.JobWantedIntentionItemEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivityJobWantedIntentionAddBinding
import com.alberia.teacher.databinding.ActivityJobWantedIntentionBinding
import com.alberia.teacher.http.TeacherBaseHttpClient

/**
 *    job wanted intention presenter
 *    就业意向
 */
class JobWantedIntentionPresenter(
    viewInterface: NormalViewInterface<Any>? = null,
    lifecycle: Lifecycle,
    dataClient: TeacherBaseHttpClient = MyTeacherApplication.getInstance().teacherHttpClient
) :
    BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(
        viewInterface,
        dataClient,
        lifecycle
    ) {
    /**
     * Each constant's string is the same as its name, and it is used both as the key passed to
     * checkIsLoading and as the tag on view callbacks, so changing one string changes both.
     */
    enum class Type(val type: String) {

        //更新状态和时间
        UPDATE_STATUS_AND_TIME("UPDATE_STATUS_AND_TIME"),

        //添加就业意向
        ADD_JOB_INTENTION_ITEM("ADD_JOB_INTENTION_ITEM"),

        //删除就业意向
        DELETE_JOB_INTENTION_ITEM("DELETE_JOB_INTENTION_ITEM"),

        //修改就业意向
        UPDATE_JOB_INTENTION_ITEM("UPDATE_JOB_INTENTION_ITEM"),

        //获取就业意向列表
        GET_JOB_INTENTION_LIST("GET_JOB_INTENTION_LIST")
    }

    /**
     *      更新状态和时间
     */
    fun updateJobStatusAndWorkTime(viewBinding: ActivityJobWantedIntentionBinding?) {
        // A null binding returns quietly, with no error sent to the view.
        if (viewBinding == null) return
        val params = ArrayMap<String, Any?>()

        // Only a DicItemEntity tag adds fields here; a missing tag or a tag of any other type adds
        // nothing.
        viewBinding.statusView.rightTagById.let {
            if (it is DicItemEntity) {
                params["jobStateKey"] = it.key
                params["jobStateType"] = it.type
                params["jobStateValue"] = it.value
            }
        }
        viewBinding.timeView.rightTagById.let {
            if (it is DicItemEntity) {
                params["inductionTimeKey"] = it.key
                params["inductionTimeType"] = it.type
                params["inductionTimeValue"] = it.value
            }
        }

        // If neither view holds a DicItemEntity, no request is made and the view gets no callback;
        // with only the status chosen, just the three jobState fields are sent.
        if (params.isEmpty()) return
        // When checkIsLoading returns true the call ends here, with no callback to the view.
        if (checkIsLoading(Type.UPDATE_STATUS_AND_TIME.type)) return
        dataClient?.updateJobStatusAndWorkTime(
            objId,
            params,
            object : ResponseCallback<Any> {
                override fun onFailureWithData(entity: BaseHttpEntity<Any>) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: Any) {
                    // loading is cleared before the view is told, so the presenter is no longer
                    // marked busy when the view's handler runs.
                    this@JobWantedIntentionPresenter.loading = false
                    viewInterface?.onSuccess(entity, Type.UPDATE_STATUS_AND_TIME.type)
                }

                override fun onFailure(e: Throwable?) {
                    this@JobWantedIntentionPresenter.loading = false
                    // The message is null when e or its message is null, so replaceNull is applied
                    // before it reaches onError.
                    viewInterface?.onError(e?.message.replaceNull(), Type.UPDATE_STATUS_AND_TIME.type)
                }
            }
        )
    }


    /**
     *  添加就业意向
     */
    fun addJobWantedIntentionItem(binding: ActivityJobWantedIntentionAddBinding?) {
        if (binding == null) return
        val params = ArrayMap<String, Any?>()
        // The userId entry is written even when no user info is cached, in which case its value is
        // null.
        params.put("userId", MyTeacherApplication.getInstance().appCacheInfo.userinfo?.userId)
        // apply returns the tag itself, so the run branch runs only when the tag is null; it shows
        // "please select your position name" and stops. tree3, tree2 and tree1 fill the position,
        // positionType and positionTypeType fields in that order.
        binding.jobNameView.getTagById2<TreeAllPre?>()?.apply {
            params["positionKey"] = tree3?.key
            params["positionType"] = tree3?.type
            params["positionValue"] = tree3?.value

            params["positionTypeKey"] = tree2?.key
            params["positionTypeType"] = tree2?.type
            params["positionTypeValue"] = tree2?.value

            params["positionTypeTypeKey"] = tree1?.key
            params["positionTypeTypeType"] = tree1?.type
            params["positionTypeTypeValue"] = tree1?.value

            // Each tree4 entry becomes a map of its id and preference. If tree4 is null or empty,
            // positionPreferenceDel is 1 and no list is sent. With two preferences, the flag is 0
            // and a list of two maps is sent.
            val preferenceList = ArrayList<Any>()
            tree4?.forEach {
                val xth = ArrayMap<String, Any?>()
                xth["id"] = it?.id
                xth["value"] = it?.preference
                preferenceList.add(xth)
            }
            if (preferenceList.isEmpty()) {
                params["positionPreferenceDel"] = 1
            } else {
                params["positionPreferenceDel"] = 0
                params["positionPreferenceList"] = preferenceList
            }
        } ?: run {
            viewInterface?.onError("请选择您的职位名称")
            return
        }

        // The keyword tag counts only as an ArrayList: an empty list sets positionKeywordDel to 1,
        // and a non-empty list is sent as is with the flag at 0. A null tag, or one of another
        // type, adds nothing and raises no error.
        binding.jobKeywordView.getTagById<Any>()?.apply {
            if (this is ArrayList<*>) {
                if (this.isEmpty()) {
                    params["positionKeywordDel"] = 1
                } else {
                    params["positionKeywordDel"] = 0
                    params["positionKeywordList"] = this
                }
            }
        }

        // Only a null tag stops the request, with "please select your salary range". A tag that is
        // not a LongArray of at least two items passes without adding salary fields. For example,
        // [3000, 8000] sends start 3000 and end 8000, and any further items are ignored.
        binding.salaryRangeView.getTagById<Any>()?.apply {
            if (this is LongArray && this.size > 1) {
                params["salaryRangeStart"] = this[0]
                params["salaryRangeEnd"] = this[1]
            }
        } ?: run {
            viewInterface?.onError("请选择您的薪资范围")
            return
        }

        if (params.isEmpty()) return
        if (checkIsLoading(Type.ADD_JOB_INTENTION_ITEM.type)) return
        dataClient?.addJobWantedIntentionItem(
            objId,
            params,
            object : ResponseCallback<Any> {
                override fun onFailureWithData(entity: BaseHttpEntity<Any>) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: Any) {
                    this@JobWantedIntentionPresenter.loading = false
                    viewInterface?.onSuccess(entity, Type.ADD_JOB_INTENTION_ITEM.type)
                }

                override fun onFailure(e: Throwable?) {
                    this@JobWantedIntentionPresenter.loading = false
                    viewInterface?.onError(e?.message.replaceNull(), Type.ADD_JOB_INTENTION_ITEM.type)
                }
            }
        )
    }

    /**
     *  删除就业意向
     */
    fun deleteJobIntentionItemByID(id: Any) {
        // The id is passed to the client unchanged; there is no local check on it.
        if (checkIsLoading(Type.DELETE_JOB_INTENTION_ITEM.type)) return
        dataClient?.deleteJobIntentionItemByID(
            objId,
            id,
            object : ResponseCallback<Any> {
                override fun onFailureWithData(entity: BaseHttpEntity<Any>) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: Any) {
                    this@JobWantedIntentionPresenter.loading = false
                    viewInterface?.onSuccess(entity, Type.DELETE_JOB_INTENTION_ITEM.type)
                }

                override fun onFailure(e: Throwable?) {
                    this@JobWantedIntentionPresenter.loading = false
                    viewInterface?.onError(e?.message.replaceNull(), Type.DELETE_JOB_INTENTION_ITEM.type)
                }
            }
        )
    }

    /**
     *  修改就业意向
     */
    fun updateJobWantedIntentionItem(binding: ActivityJobWantedIntentionAddBinding?, id: Any) {
        // This builds the same fields as addJobWantedIntentionItem. It differs only in the Type
        // used for loading and callbacks, and in the id added just before the request.
        if (binding == null) return
        val params = ArrayMap<String, Any?>()
        params.put("userId", MyTeacherApplication.getInstance().appCacheInfo.userinfo?.userId)
        binding.jobNameView.getTagById2<TreeAllPre?>()?.apply {
            params["positionKey"] = tree3?.key
            params["positionType"] = tree3?.type
            params["positionValue"] = tree3?.value

            params["positionTypeKey"] = tree2?.key
            params["positionTypeType"] = tree2?.type
            params["positionTypeValue"] = tree2?.value

            params["positionTypeTypeKey"] = tree1?.key
            params["positionTypeTypeType"] = tree1?.type
            params["positionTypeTypeValue"] = tree1?.value

            val preferenceList = ArrayList<Any>()
            tree4?.forEach {
                val xth = ArrayMap<String, Any?>()
                xth["id"] = it?.id
                xth["value"] = it?.preference
                preferenceList.add(xth)
            }
            if (preferenceList.isEmpty()) {
                params["positionPreferenceDel"] = 1
            } else {
                params["positionPreferenceDel"] = 0
                params["positionPreferenceList"] = preferenceList
            }
        } ?: run {
            viewInterface?.onError("请选择您的职位名称")
            return
        }

        binding.jobKeywordView.getTagById<Any>()?.apply {
            if (this is ArrayList<*>) {
                if (this.isEmpty()) {
                    params["positionKeywordDel"] = 1
                } else {
                    params["positionKeywordDel"] = 0
                    params["positionKeywordList"] = this
                }
            }
        }

        binding.salaryRangeView.getTagById<Any>()?.apply {
            if (this is LongArray && this.size > 1) {
                params["salaryRangeStart"] = this[0]
                params["salaryRangeEnd"] = this[1]
            }
        } ?: run {
            viewInterface?.onError("请选择您的薪资范围")
            return
        }

        if (params.isEmpty()) return
        if (checkIsLoading(Type.UPDATE_JOB_INTENTION_ITEM.type)) return
        // id is added only after the empty check and the loading check pass, so it never makes
        // params count as non-empty.
        params["id"] = id
        dataClient?.updateJobWantedIntentionItem(
            objId,
            params,
            object : ResponseCallback<Any> {
                override fun onFailureWithData(entity: BaseHttpEntity<Any>) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: Any) {
                    this@JobWantedIntentionPresenter.loading = false
                    viewInterface?.onSuccess(entity, Type.UPDATE_JOB_INTENTION_ITEM.type)
                }

                override fun onFailure(e: Throwable?) {
                    this@JobWantedIntentionPresenter.loading = false
                    viewInterface?.onError(e?.message.replaceNull(), Type.UPDATE_JOB_INTENTION_ITEM.type)
                }
            }
        )
    }

    /**
     * The list callback receives a JobWantedIntentionItemEntity that may be null, and passes it to
     * the view as it is; unlike the other requests, it does not override onFailureWithData.
     */
    fun getJobWantedIntentionList() {
        if (checkIsLoading(Type.GET_JOB_INTENTION_LIST.type)) return
        dataClient?.getJobWantedIntentionList(
            objId,
            object : ResponseCallback<JobWantedIntentionItemEntity> {
                override fun onSuccess(entity: JobWantedIntentionItemEntity?) {
                    this@JobWantedIntentionPresenter.loading = false
                    viewInterface?.onSuccess(entity, Type.GET_JOB_INTENTION_LIST.type)
                }

                override fun onFailure(e: Throwable?) {
                    this@JobWantedIntentionPresenter.loading = false
                    viewInterface?.onError(e?.message.replaceNull(), Type.GET_JOB_INTENTION_LIST.type)
                }
            }
        )
    }
}
