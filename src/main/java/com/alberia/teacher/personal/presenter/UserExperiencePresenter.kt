/*
 * Creates, lists, updates and deletes a user's work-experience entries through the HTTP data
 * client, always passing objId. Each outcome reaches the view through onSuccess or onError, tagged
 * with a Type string so one view can tell the operations apart. Add and update first need cached
 * user info, then call checkViewData, which copies the form fields into a parameter map in a fixed
 * order. Request failures fall back to a fixed message when the throwable has none.
 */
package com.alberia.teacher.personal.presenter

import android.util.ArrayMap

import androidx.lifecycle.Lifecycle

import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.getTextString
import com.alberia.lib_alberia.customview.Tree2All
import com.alberia.lib_alberia.customview.TreeAllPre
import com.alberia.lib_alberia.entity.UserWorkExperienceItemEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivityTeachExperienceAddBinding
import com.alberia.teacher.http.TeacherBaseHttpClient

class UserExperiencePresenter(
    dataClient: TeacherBaseHttpClient,
    viewInterface: NormalViewInterface<Any>,
    lifecycle: Lifecycle
) : BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(
    viewInterface, dataClient, lifecycle
) {
    /**
     * The view receives the type string as the operation tag, not the enum itself; UPDATE_HIDE
     * marks a successful update requested with isHide.
     */
    enum class Type(val type: String) {
        ADD("ADD"), DELETE("DELETE"), UPDATE("UPDATE"), UPDATE_HIDE("UPDATE_HIDE"), LIST("LIST")
    }

    fun getExperienceList() {
        dataClient?.getUserWorkExperienceList(
            objId,
            object : ResponseCallback<ArrayList<UserWorkExperienceItemEntity>> {
                // The list reaches the view exactly as received, so the view must cope with a null
                // list on success.
                override fun onSuccess(entity: ArrayList<UserWorkExperienceItemEntity>?) {
                    viewInterface?.onSuccess(entity, Type.LIST.type)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message ?: "数据获取失败", Type.LIST.type)
                }
            })
    }

    /**
     * 添加
     */
    fun addUserExperienceItem(viewBinding: ActivityTeachExperienceAddBinding?) {
        // Without cached user info the method returns without sending anything and without telling
        // the view.
        val userInfo = MyTeacherApplication.instance.appCacheInfo.getUserinfo() ?: return
        val params = ArrayMap<String, Any?>()
        // With a null viewBinding, checkViewData returns true but writes nothing, so the isEmpty
        // test is what stops an empty add request.
        if (!checkViewData(viewBinding, params, userInfo) || params.isEmpty()) return
        dataClient?.addUserWorkExperienceItem(objId, params, object : ResponseCallback<Any> {
            override fun onSuccess(entity: Any?) {
                viewInterface?.onSuccess(entity, Type.ADD.type)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message ?: "添加失败", Type.ADD.type)
            }
        })
    }

    /**
     * 删除工作经历
     */
    fun deleteUserWorkExperienceItem(id: Any?) {
        if (id == null) {
            // This error carries no Type tag, unlike the request failure below.
            viewInterface?.onError("请选择您要删除的工作经历！")
            return
        }
        dataClient?.deleteUserWorkExperienceItem(objId, id, object : ResponseCallback<Any> {
            override fun onSuccess(entity: Any?) {
                viewInterface?.onSuccess(entity, Type.DELETE.type)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message ?: "删除失败", Type.DELETE.type)
            }
        })
    }

    /**
     * 修改工作经历
     */
    fun updateUserExperienceItem(
        id: Any?, viewBinding: ActivityTeachExperienceAddBinding?, isHide: Boolean = false
    ) {
        val userInfo = MyTeacherApplication.instance.appCacheInfo.getUserinfo() ?: return

        val params = ArrayMap<String, Any?>()
        // The id is put in before validation, so the map is never empty; with a null viewBinding
        // the update is sent carrying only the id.
        params["id"] = id

        if (!checkViewData(viewBinding, params, userInfo)) return

        dataClient?.updateUserWorkExperienceItem(objId, params, object : ResponseCallback<Any> {
            override fun onSuccess(entity: Any?) {
                // Only success distinguishes the hide case; a failure is reported as UPDATE
                // whatever isHide is.
                if (isHide) {
                    viewInterface?.onSuccess(entity, Type.UPDATE_HIDE.type)
                } else {
                    viewInterface?.onSuccess(entity, Type.UPDATE.type)
                }
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message ?: "修改失败", Type.UPDATE.type)
            }
        })
    }

    /**
     * 校验输入内容并写入请求参数，校验失败时提示并返回 false
     */
    private fun checkViewData(
        viewBinding: ActivityTeachExperienceAddBinding?,
        params: ArrayMap<String, Any?>,
        userInfo: UserClientUserInfo
    ): Boolean {
        // Checks run in form order and return at the first missing value. Entries written before
        // that stay in params, so callers drop the map on false, as the add and update methods do.
        if (viewBinding != null) {
            val teachOrganization = viewBinding.schoolView.getTextString()
            if (teachOrganization == null) {
                viewInterface?.onError("请填写您的任职单位！")
                return false
            } else {
                params["teachOrganization"] = teachOrganization
            }
            val industry = viewBinding.mIndustryTv.getTagById2<Tree2All>()
            if (industry == null) {
                viewInterface?.onError("请选择您的所属行业！")
                return false
            } else {
                // The industry tag is a two-level choice: dic2 fills the industry* keys and its
                // parent dic1 fills the industryType* keys. A null level sends null values instead
                // of failing the check.
                params["industryKey"] = industry.dic2?.key
                params["industryType"] = industry.dic2?.type
                params["industryValue"] = industry.dic2?.value
                params["industryTypeKey"] = industry.dic1?.key
                params["industryTypeType"] = industry.dic1?.type
                params["industryTypeValue"] = industry.dic1?.value
            }
            val position = viewBinding.mPositionTv.getTagById2<TreeAllPre>()
            if (position == null) {
                viewInterface?.onError("请选择您的职位！")
                return false
            } else {
                // Position has three levels: tree3 maps to position*, tree2 to positionType* and
                // tree1 to positionTypeType*, each sending key, type and value.
                params["positionKey"] = position.tree3?.key
                params["positionType"] = position.tree3?.type
                params["positionValue"] = position.tree3?.value
                params["positionTypeKey"] = position.tree2?.key
                params["positionTypeType"] = position.tree2?.type
                params["positionTypeValue"] = position.tree2?.value
                params["positionTypeTypeKey"] = position.tree1?.key
                params["positionTypeTypeType"] = position.tree1?.type
                params["positionTypeTypeValue"] = position.tree1?.value
            }

            val teachStartTime = viewBinding.mStartTime.getTextString()
            if (teachStartTime == null) {
                viewInterface?.onError("请选择您的开始时间！")
                return false
            } else {
                params["teachStartTime"] = teachStartTime
            }

            val teachEndTime = viewBinding.mEndTime.getTextString()
            if (teachEndTime == null) {
                viewInterface?.onError("请选择您的结束时间！")
                return false
            } else {
                params["teachEndTime"] = teachEndTime
            }

            // Trimming makes input of only spaces, such as "   ", count as empty and fail.
            val jobAchievement = viewBinding.jobAchievementView.text.toString().trim()
            if (jobAchievement.isEmpty()) {
                viewInterface?.onError("工作及成就不能为空！")
                return false
            } else {
                params["achievement"] = jobAchievement
            }

            // The toggle's selected state is sent as an int: 1 when selected, 0 otherwise.
            params["hideForSelfCompany"] = if (viewBinding.mTvOnOrOff.isSelected) 1 else 0
        }
        // Reaching here means every check passed, or there was no binding to check.
        return true
    }
}
