/*
 * Manages a teacher's trial teaching videos: a paged list, adding one from a form binding,
 * deleting one and bumping a play count. List, add and delete results reach the view through
 * `onSuccess`/`onError` with an `ENUM` value as a second argument, so one view can tell which
 * request answered. Adding validates the title, the subject tag and the video URL in that order.
 * It stops at the first one that fails, reporting an untagged error and calling `errorCallBack`
 * without sending anything. The play-count update passes no callback, so its outcome never reaches
 * the view.
 */
package com.alberia.teacher.personal.presenter

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.getTagStringById
import com.alberia.common.extensions.getTextString
import com.alberia.lib_alberia.customview.TreeAll
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.entity.UserSubjectTrialItemEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.databinding.ActivitySubjectTrialTeachAddBinding
import com.alberia.teacher.http.TeacherBaseHttpClient

class UserSubjectTrialPresenter(
    dataClient: TeacherBaseHttpClient,
    viewInterface: NormalViewInterface<Any>?,
    lifecycle: Lifecycle,
) : BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(
    viewInterface,
    dataClient,
    lifecycle
) {
    /**
     * Each `value` equals its constant's name. These strings are the tags the view receives to
     * tell the list, add and delete responses apart.
     */
    enum class ENUM(val value: String) {
        LIST("LIST"),
        ADD("ADD"),
        DELETE("DELETE");
    }

    /**
     * 老师视频列表
     */
    fun getTrialList(current: Int, size: Int) {
        // `current` and `size` are sent as-is, so `getTrialList(1, 20)` sends `pageNum` 1 and
        // `pageSize` 20.
        val map = ArrayMap<String, Any>()
        map["pageNum"] = current
        map["pageSize"] = size
        dataClient?.getUserSubjectTrialList(
            objId,
            map,
            object : ResponseCallback<PageCommonEntity<UserSubjectTrialItemEntity>> {
                override fun onFailureWithData(entity: BaseHttpEntity<PageCommonEntity<UserSubjectTrialItemEntity>>?) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: PageCommonEntity<UserSubjectTrialItemEntity>?) {
                    viewInterface?.onSuccess(entity, ENUM.LIST.value)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "获取数据失败", ENUM.LIST.value)
                }
            })
    }

    /**
     * 添加一条老师视频信息
     */
    fun addUserTrialItem(
        binding: ActivitySubjectTrialTeachAddBinding?,
        errorCallBack: () -> Unit,
    ) {
        // A null binding makes the call do nothing at all, and `errorCallBack` is not invoked.
        binding?.let { binding ->
            val map = ArrayMap<String, Any?>()
            // A null title reports the error, calls `errorCallBack` and returns from the whole
            // method through the labelled return, so no request is made.
            map["title"] = getTextString(binding.testTitleEdittext) ?: let {
                viewInterface?.onError("请填写您的教学视频名称")
                errorCallBack()
                return@addUserTrialItem
            }
            // The subject view's tag must hold a `TreeAll`. A null tag aborts the same way as a
            // missing title.
            val subjectEntity =
                getTagById2(binding.mSubjectTv) as TreeAll? ?: let {
                    viewInterface?.onError("请选择您的视频科目类型")
                    errorCallBack()
                    return@addUserTrialItem
                }
            // The three tree levels map to the `subjectTypeType*`, `subjectType*` and `subject*`
            // key/type/value fields. A null level sends nulls for its three fields rather than
            // failing.
            map["subjectTypeTypeKey"] = subjectEntity.tree1?.key
            map["subjectTypeTypeType"] = subjectEntity.tree1?.type
            map["subjectTypeTypeValue"] = subjectEntity.tree1?.value
            map["subjectTypeKey"] = subjectEntity.tree2?.key
            map["subjectTypeType"] = subjectEntity.tree2?.type
            map["subjectTypeValue"] = subjectEntity.tree2?.value
            map["subjectKey"] = subjectEntity.tree3?.key
            map["subjectType"] = subjectEntity.tree3?.type
            map["subjectValue"] = subjectEntity.tree3?.value
            // The URL is read from the cover view's tag. A null tag and an empty string are both
            // rejected with the same message, so "" never reaches the server.
            map["videoUrl"] = (getTagStringById(binding.videoCorverview) ?: let {
                viewInterface?.onError("请选择您的教学视频")
                errorCallBack()
                return@addUserTrialItem
            }).let {
                if (it.isEmpty()){
                    viewInterface?.onError("请选择您的教学视频")
                    errorCallBack()
                    return@addUserTrialItem
                }
                it
            }
            // The request is sent only after all three checks pass. Validation errors carry no
            // `ENUM` tag, but request failures below are tagged `ADD`.
            dataClient?.addUserSubjectTrialItem(
                objId,
                map,
                object : ResponseCallback<Any> {
                    override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                        super.onFailureWithData(entity)
                    }

                    override fun onSuccess(entity: Any?) {
                        // The view receives the literal "add" instead of the response body.
                        viewInterface?.onSuccess("add", ENUM.ADD.value)
                    }

                    override fun onFailure(e: Throwable?) {
                        // Here `errorCallBack` runs before the view's `onError`, the reverse of
                        // the order used for validation failures.
                        errorCallBack()
                        viewInterface?.onError(e?.message ?: "数据提交失败", ENUM.ADD.value)
                    }
                })
        }
    }

    /**
     * 删除一条老师视频记录
     */
    fun deleteTrialItem(id: Any) {
        // The id is forwarded untyped, and its type is left to the client.
        dataClient?.deleteUserSubjectTrialItem(objId,
            id,
            object : ResponseCallback<Any> {
                override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: Any?) {
                    // As with add, a fixed string rather than the server response goes to the
                    // view.
                    viewInterface?.onSuccess("delete", ENUM.DELETE.value)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "数据提交失败", ENUM.DELETE.value)
                }
            })
    }

    fun updateSubjectTrialPlayCount(id:Any){
        // The null callback means success and failure are both silent, and the view is never
        // notified.
        dataClient?.updateUserSubjectTrialVideoPlayCount(objId,id,null)
    }
}
