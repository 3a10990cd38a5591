/*
 * Collects profile fields from view bindings into a parameter map, checks the required ones, and
 * sends the map through the data client as a complete, simple-complete, update or header-update
 * request. Each public entry point builds a fresh ArrayMap, sometimes tags it with teacherType (1
 * for teacher flows, 2 for other-identity flows), and runs a check method that both validates and
 * fills the map. A check method can also fill a UserClientUserInfo. A failed check reports through
 * viewInterface.onError and sends nothing. Each private sender attaches a
 * CompleteUserinfoResponseCallback carrying a TypeEnum, so the view can tell which request its
 * success or error belongs to.
 */
package com.alberia.teacher.personal.presenter

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.getTagStringById
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.getValueOfKey
import com.alberia.common.extensions.getValueOfType
import com.alberia.common.extensions.getValueOfValue
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.customview.TreeAllPre
import com.alberia.lib_alberia.dialog.AreaAll
import com.alberia.lib_alberia.entity.EduEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.entity.userinfo.UserClientUserInfo
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivityFillUserinfoBinding
import com.alberia.teacher.databinding.FragmentCompleteOtherIndentityUserinfoBinding
import com.alberia.teacher.databinding.LayoutUserinfoCommonBottomBinding
import com.alberia.teacher.databinding.LayoutUserinfoCommonLayoutBinding
import com.alberia.teacher.http.TeacherBaseHttpClient
import org.json.JSONObject

/**
 * Keeps no state of its own; every request uses viewInterface, dataClient and objId from
 * BaseDataPresenter, and a null dataClient makes every send a no-op.
 */
class CompleteOrUpdateUserInfoPresenter(
    dataClient: TeacherBaseHttpClient?,
    viewInterface: NormalViewInterface<Any>?,
    lifecycle: Lifecycle,
) : BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(viewInterface, dataClient, lifecycle){

    /**
     * Sends a complete request for the teacher identity when the common layout passes
     * checkCommonUserinfoIsOk. firstSave is sent as given and also decides whether params1 is
     * merged: with firstSave = 0 the extra entries in params1 are dropped.
     */
    fun completeTeachUserinfo(
        commonLayoutBinding:LayoutUserinfoCommonLayoutBinding?,
        binding2: LayoutUserinfoCommonBottomBinding?,
        params1: ArrayMap<String, Any?>?,
        /*是否首次编辑保存*/
        firstSave: Int = 1
    ) {
        val params = ArrayMap<String, Any?>()
        params["teacherType"] = 1
        params["firstSave"] = firstSave
        if(checkCommonUserinfoIsOk(commonLayoutBinding, binding2, params)) {

            // The merge runs after validation, so any key in params1 overwrites the value read
            // from the views; for example a "nickName" in params1 replaces the nickname typed in
            // the layout.
            if (firstSave != 0) {
                params1?.let {
                    params.putAll(it)
                }
            }
            LogUtil.errorJsonParam(params)
            complete(params)
        }
    }

    /**
     * A null or empty URL returns silently with no error shown, while a null nickName is still put
     * and sent as a null value.
     */
    fun updateTeachHead(headUrl: String?, nickName: String?) {
        if (headUrl.isNullOrEmpty()) {
            return
        }
        val params = ArrayMap<String, Any?>()
        params["teacherType"] = 1
        params["headImg"] = headUrl
        params["nickName"] = nickName
        updateHeader(params)
    }

    /**
     * Copies params1 into a new map, so later changes to the caller's map do not reach the
     * request. A null params1 sends an empty update. No teacherType is added, and no view checks
     * run.
     */
    fun updateStep2TeachUserinfo(userinfo: UserClientUserInfo, params1: ArrayMap<String, Any?>?) {
        val params = ArrayMap<String, Any?>()
        params1?.let {
            params.putAll(it)
        }
        update(params)
    }

    /**
     * Same as updateStep2TeachUserinfo: copies the caller's entries and sends them as an UPDATE
     * with no checks and no teacherType.
     */
    fun updateTeachUserinfo2(params1: ArrayMap<String, Any?>?){
        val params = ArrayMap<String, Any?>()
        params1?.let {
            params.putAll(it)
        }

        update(params)
    }

    /**
     * Validates the common layout before merging params1, so caller entries override view values
     * with the same key; unlike the complete path, no teacherType or firstSave is put.
     */
    fun updateTeachUserinfo(
        commonLayoutBinding:LayoutUserinfoCommonLayoutBinding?,
        binding2: LayoutUserinfoCommonBottomBinding?,
        params1: ArrayMap<String, Any?>?
    ) {
        val params = ArrayMap<String, Any?>()
            if(checkCommonUserinfoIsOk(commonLayoutBinding, binding2, params)) {
                params1?.let {
                    params.putAll(it)
                }
                update(params)
            }

    }

    /**
     * Each field is read from binding first and from binding2 only when that read gives null.
     * Because each run block ends in an assignment and returns Unit, the elvis fallback fires only
     * when the getter itself yields null or the binding is null. On the first missing required
     * field it reports that field and returns false, leaving params partly filled.
     */
    private fun checkFillCommonUserinfoIsOk(
        binding: ActivityFillUserinfoBinding?,
        binding2: LayoutUserinfoCommonLayoutBinding?,
        params: ArrayMap<String, Any?>,
        userInfo: UserClientUserInfo? = null
    ): Boolean {
        // With neither binding there is nothing to read, so a generic data error is reported.
        if(binding == null && binding2 == null){
            viewInterface?.onError("数据错误")
            return false
        }
        MyTeacherApplication.instance.getAppCacheInfo().userinfo
        binding?.avatarImageview?.getTagStringById()?.run {
            params["headImg"] = this
            userInfo?.headImg = this
        } ?: binding2?.avatarImageview?.getTagStringById()?.run {
            params["headImg"] = this
            userInfo?.headImg = this
        } ?: let {
            // When no avatar tag is found the default URL is sent, but userInfo.headImg is left
            // unchanged.
            val defaultUrl = "http://static.example/avatar/registeredAvatar.jpg"
            params["headImg"] = defaultUrl
        }
        // 真实姓名
        binding?.usernameView?.getTextString()?.run {
            params["realName"] = this
            userInfo?.realName = this
        } ?: binding2?.usernameView?.getTextString()?.run {
            params["realName"] = this
            userInfo?.realName = this
        } ?: let {
            viewInterface?.onError("请填写您的真实姓名")
            return false
        }
        // 昵称
        binding?.nicknameView?.getTextString()?.run {
            params["nickName"] = this
            userInfo?.nickName = this
        } ?: binding2?.nicknameView?.getTextString()?.run {
            params["nickName"] = this
            userInfo?.nickName = this
        } ?: let {
            viewInterface?.onError("请填写您的昵称")
            return false
        }
        // 性别
        binding?.sexView?.getTagStringById()?.run {
            params["sex"] = this
            // The sex tag must be a numeric string when userInfo is passed, because toInt throws
            // on anything else.
            userInfo?.sex = this.toInt()
        } ?: binding2?.sexView?.getTagStringById()?.run {
            params["sex"] = this
            userInfo?.sex = this.toInt()
        } ?: let {
            viewInterface?.onError("请选择您的性别")
            return false
        }
        // 生日
        binding?.birthdayView?.getTextString()?.run {
            params["birthDate"] = this
            userInfo?.birthDate = this
        } ?: binding2?.birthdayView?.getTextString()?.run {
            params["birthDate"] = this
            userInfo?.birthDate = this
        } ?:let{
            viewInterface?.onError("请选择出生日期")
            return false
        }
        // 所在地
        ((binding?.mCurrLocationTv?.getTagById2() as AreaAll?)
            ?: (binding2?.mCurrLocationTv?.getTagById2() as AreaAll?)
            ?: let{
            viewInterface?.onError("请选择当前所在地")
            return false
        }).let {
            // Each area level may be null on its own, so a province-only selection still passes
            // and sends null city and area codes and names.
            params["currentStayProvinceCode"] = it.areaItem1?.code
            params["currentStayProvinceName"] = it.areaItem1?.name
            params["currentStayCityCode"] = it.areaItem2?.code
            params["currentStayCityName"] = it.areaItem2?.name
            params["currentStayAreaCode"] = it.areaItem3?.code
            params["currentStayAreaName"] = it.areaItem3?.name

            userInfo?.currentStayProvinceCode = it.areaItem1?.code
            userInfo?.currentStayProvinceName = it.areaItem1?.name
            userInfo?.currentStayCityCode = it.areaItem2?.code
            userInfo?.currentStayCityName = it.areaItem2?.name
            userInfo?.currentStayAreaCode = it.areaItem3?.code
            userInfo?.currentStayAreaName = it.areaItem3?.name
        }
        // 最高学历
        ((binding?.educationTextview?.getTagById2() as EduEntity?) ?: (binding2?.educationTextview?.getTagById2() as EduEntity?) ?: let{
            viewInterface?.onError("请选择您的学历")
            return false
        }).let {
            params["educationType"] = it.edu?.type
            params["educationKey"] = it.edu?.key
            params["educationValue"] = it.edu?.value
            params["eduLevelType"] = it.eduType

            userInfo?.educationType = it.edu?.type
            userInfo?.educationKey = it.edu?.key
            userInfo?.educationValue = it.edu?.value
            // eduType must be non-null whenever userInfo is passed, or the !! throws instead of
            // reporting an error.
            userInfo?.eduLevelType = it.eduType!!
        }

        // 职位
        ((binding?.jobPositionTextview?.getTagById2() as TreeAllPre?) ?: (binding2?.jobPositionTextview?.getTagById2() as TreeAllPre?) ?: let {
            viewInterface?.onError("请选择职位")
            return false
        }).let {
            // tree1 fills the positionTypeType keys, tree2 the positionType keys and tree3 the
            // position keys; a missing level sends nulls for its three keys.
            params["positionTypeTypeKey"] = it.tree1?.key
            params["positionTypeTypeType"] = it.tree1?.type
            params["positionTypeTypeValue"] = it.tree1?.value
            params["positionTypeKey"] = it.tree2?.key
            params["positionTypeType"] = it.tree2?.type
            params["positionTypeValue"] = it.tree2?.value
            params["positionKey"] = it.tree3?.key
            params["positionType"] = it.tree3?.type
            params["positionValue"] = it.tree3?.value

            userInfo?.positionTypeTypeKey = it.tree1?.key
            userInfo?.positionTypeTypeType = it.tree1?.type
            userInfo?.positionTypeTypeValue = it.tree1?.value
            userInfo?.positionTypeKey = it.tree2?.key
            userInfo?.positionTypeType = it.tree2?.type
            userInfo?.positionTypeValue = it.tree2?.value
            userInfo?.positionKey = it.tree3?.key
            userInfo?.positionType = it.tree3?.type
            userInfo?.positionValue = it.tree3?.value
        }

        // Reached only after all seven required fields (real name, nickname, sex, birth date,
        // location, education, position) were found; the avatar falls back to the default URL.
        return true
    }

    /**
     * Requires the common layout binding; binding2 is optional and only feeds the non-required
     * advantage and photos. Required fields are checked in order: real name, nickname, sex, birth
     * date, location, school, education, work start time, position and salary. The first missing
     * one sets the error message. Callers pass a fresh map, so on failure the partial map is
     * discarded.
     */
    fun checkCommonUserinfoIsOk(
        binding: LayoutUserinfoCommonLayoutBinding?,
        binding2: LayoutUserinfoCommonBottomBinding?,
        params: ArrayMap<String, Any?>,
        userInfo: UserClientUserInfo? = null
    ): Boolean {

        if(binding == null){
            viewInterface?.onError("数据错误")
            return false
        }
        MyTeacherApplication.instance.getAppCacheInfo().userinfo
        // binding is non-null here, so a missing avatar tag goes straight to the default URL with
        // no second binding to try.
        binding.avatarImageview.getTagStringById()?.run {
            params["headImg"] = this
            userInfo?.headImg = this

        } ?: let {
            val defaultUrl = "http://static.example/avatar/registeredAvatar.jpg"
            params["headImg"] = defaultUrl
        }
        // 真实姓名
        binding.usernameView.getTextString()?.run {
            params["realName"] = this
            userInfo?.realName = this
        } ?: let {
            viewInterface?.onError("请填写您的真实姓名")
            return false
        }
        // 昵称
        binding.nicknameView.getTextString()?.run {
            params["nickName"] = this
            userInfo?.nickName = this
        } ?: let {
            viewInterface?.onError("请填写您的昵称")
            return false
        }
        // 性别
        binding.sexView.getTagStringById()?.run {
            params["sex"] = this
            userInfo?.sex = this.toInt()
        } ?: let {
            viewInterface?.onError("请选择您的性别")
            return false
        }
        // 生日
        binding.birthdayView.getTextString()?.run {
            params["birthDate"] = this
            userInfo?.birthDate = this
        } ?:let{
            viewInterface?.onError("请选择出生日期")
            return false
        }
        // 所在地
        ((binding.mCurrLocationTv.getTagById2() as AreaAll?)?:let{
            viewInterface?.onError("请选择当前所在地")
            return false
        }).let {
            params["currentStayProvinceCode"] = it.areaItem1?.code
            params["currentStayProvinceName"] = it.areaItem1?.name
            params["currentStayCityCode"] = it.areaItem2?.code
            params["currentStayCityName"] = it.areaItem2?.name
            params["currentStayAreaCode"] = it.areaItem3?.code
            params["currentStayAreaName"] = it.areaItem3?.name

            userInfo?.currentStayProvinceCode = it.areaItem1?.code
            userInfo?.currentStayProvinceName = it.areaItem1?.name
            userInfo?.currentStayCityCode = it.areaItem2?.code
            userInfo?.currentStayCityName = it.areaItem2?.name
            userInfo?.currentStayAreaCode = it.areaItem3?.code
            userInfo?.currentStayAreaName = it.areaItem3?.name
        }
        // 毕业院校
        binding.schoolView.getTextString()?.run {
            params["graduationSchool"] = this
            userInfo?.graduationSchool = this
        } ?: let{
            viewInterface?.onError("请填写您的毕业院校")
            return false
        }
        // 最高学历
        ((binding.educationTextview.getTagById2() as EduEntity?)?:let{
            viewInterface?.onError("请选择您的学历")
            return false
        }).let {
            params["educationType"] = it.edu?.type
            params["educationKey"] = it.edu?.key
            params["educationValue"] = it.edu?.value
            params["eduLevelType"] = it.eduType

            userInfo?.educationType = it.edu?.type
            userInfo?.educationKey = it.edu?.key
            userInfo?.educationValue = it.edu?.value
            userInfo?.eduLevelType = it.eduType!!
        }
        // 参加工作的时间
        binding.joinInWorkTimeTextview.getTextString()?.run {
            // Only a null text fails this check; an empty string passes but puts no attendWorkTime
            // key, so the request omits that field.
            if(this.isNotNullOrEmpty()){
                params["attendWorkTime"] = this
                userInfo?.attendWorkTime = this
            }
        } ?: let {
            viewInterface?.onError("请选择您参加工作的时间")
            return false
        }
        // 职位
        ((binding.jobPositionTextview.getTagById2() as TreeAllPre?)?: let {
            viewInterface?.onError("请选择职位")
            return false
        }).let {
            params["positionTypeTypeKey"] = it.tree1?.key
            params["positionTypeTypeType"] = it.tree1?.type
            params["positionTypeTypeValue"] = it.tree1?.value
            params["positionTypeKey"] = it.tree2?.key
            params["positionTypeType"] = it.tree2?.type
            params["positionTypeValue"] = it.tree2?.value
            params["positionKey"] = it.tree3?.key
            params["positionType"] = it.tree3?.type
            params["positionValue"] = it.tree3?.value

            userInfo?.positionTypeTypeKey = it.tree1?.key
            userInfo?.positionTypeTypeType = it.tree1?.type
            userInfo?.positionTypeTypeValue = it.tree1?.value
            userInfo?.positionTypeKey = it.tree2?.key
            userInfo?.positionTypeType = it.tree2?.type
            userInfo?.positionTypeValue = it.tree2?.value
            userInfo?.positionKey = it.tree3?.key
            userInfo?.positionType = it.tree3?.type
            userInfo?.positionValue = it.tree3?.value
        }
        // 薪资
        binding.salaryTextview.getTextString()?.run {
            params["nowWages"] = this
            userInfo?.nowWages = this
        } ?: let {
            viewInterface?.onError("请选择薪资")
            return false
        }

        /**-------------------------------------下面为非必须校验的字段--------------------------------------------*/
        val advantage = binding2?.describeView?.getTextString() ?: ""
        // advantage falls back to an empty string when binding2 or its text is missing, so the key
        // is always present in the request.
        params["advantage"] = advantage
        userInfo?.advantage = advantage

        val photos = binding2?.imgGridview?.getImageNetworkPathList()
        // With no photo list the photos key is left out. An empty list is sent explicitly as an
        // empty list. A non-empty list is copied into a new ArrayList before it is stored.
        photos?.let {
            if(it.isNotEmpty()){
                params["photos"] = ArrayList(it)
                userInfo?.photos = ArrayList(it).toTypedArray()
            }else{
                params["photos"] = arrayListOf<String>()
                userInfo?.photos = arrayListOf<String>().toTypedArray()
            }
        }

        // True here means every required field above was present; the optional fields never make
        // the check fail.
        return true
    }

    /**
     * Uses only the fill-userinfo screen binding and its own check, then sends the simple complete
     * request; no teacherType is added and a null binding returns silently.
     */
    fun fillUserinfo(binding: ActivityFillUserinfoBinding?) {
        if(binding == null) return
        val params = ArrayMap<String, Any?>()

        if(checkFillCommonUserinfoIsOk(binding, null, params)) {
            completeSimple(params)
        }
    }


    /**
     * Mirrors updateTeachHead with teacherType 2; an empty URL again returns without any error.
     */
    fun updateOtherUserHead(headerUrl: String?, nickName: String?) {
        if (headerUrl.isNullOrEmpty()) {
            return
        }
        val params = ArrayMap<String, Any?>()
        params["teacherType"] = 2
        params["headImg"] = headerUrl
        params["nickName"] = nickName
        updateHeader(params)
    }

    /**
     * teacherType is put before validation, so it is sent alongside the fields that
     * checkCommonUserinfoIsOk adds from the nested common layout.
     */
    fun updateOtherUserinfo(binding: FragmentCompleteOtherIndentityUserinfoBinding?,
                            binding2: LayoutUserinfoCommonBottomBinding?) {
        if(binding == null) return
        val params = ArrayMap<String, Any?>()
        params["teacherType"] = 2
        if(checkCommonUserinfoIsOk(binding.commonLayout,binding2,params)){
            update(params)
        }
    }

    /**
     * Same validation as updateOtherUserinfo but sends a COMPLETE request through complete instead
     * of update.
     */
    fun completeOtherUserinfo(
        binding: FragmentCompleteOtherIndentityUserinfoBinding?,
        binding2: LayoutUserinfoCommonBottomBinding?
    ) {
        if(binding == null) return
        val params = ArrayMap<String, Any?>()
        params["teacherType"] = 2
        if(checkCommonUserinfoIsOk(binding.commonLayout,binding2,params)) {
            complete(params)
        }
    }

    /**
     * Adds the current identity only when the selected value differs from the cached user's
     * currentIdentityValue. If the cached value is "X" and "X" is selected again, nothing is put.
     * Always returns true, so it never blocks a request.
     */
    fun checkCurrentIdentityStatusIsOk(
        commonLayout: LayoutUserinfoCommonLayoutBinding?,
        fillUserInfoBinding: ActivityFillUserinfoBinding?,
        params: ArrayMap<String, Any?>,
        userInfo: UserClientUserInfo? = null
    ): Boolean {

        val userinfo = MyTeacherApplication.instance.getAppCacheInfo().userinfo

        // 当前职业
        (commonLayout?.nowIdentityTextview?.getTagById() as? JSONObject)?.run {
            if(getValueOfValue() != userinfo?.currentIdentityValue){
                params["currentIdentityType"] = this.getValueOfType()
                params["currentIdentityKey"] = this.getValueOfKey()
                params["currentIdentityValue"] = this.getValueOfValue()

                userInfo?.currentIdentityType = this.getValueOfType()
                userInfo?.currentIdentityKey = this.getValueOfKey()
                userInfo?.currentIdentityValue = this.getValueOfValue()
            }
        }
        return true
    }

    /**
     * complete and completeSimple call different client methods but both report COMPLETE, so the
     * view cannot tell them apart by type string.
     */
    private fun complete(params: ArrayMap<String, Any?>) {
        dataClient?.completeTeachOrOtherUserInfo(objId, params, CompleteUserinfoResponseCallback(viewInterface, TypeEnum.COMPLETE))
    }
    private fun completeSimple(params: ArrayMap<String, Any?>) {
        dataClient?.completeSimpleTeachOrOtherUserInfo(objId, params, CompleteUserinfoResponseCallback(viewInterface, TypeEnum.COMPLETE))
    }

    /**
     * update and updateHeader use the same client method and differ only in the TypeEnum passed
     * back to the view.
     */
    private fun update(params: ArrayMap<String, Any?>) {
        dataClient?.updateTeachOrOtherUserInfo(objId, params, CompleteUserinfoResponseCallback(viewInterface, TypeEnum.UPDATE))
    }

    private fun updateHeader(params: ArrayMap<String, Any?>) {
        dataClient?.updateTeachOrOtherUserInfo(objId, params, CompleteUserinfoResponseCallback(viewInterface, TypeEnum.UPDATE_HEADER))
    }

    /**
     * value matches the constant name and is the type string the view receives in onSuccess and
     * onError.
     */
    enum class TypeEnum(val value: String) {
        UPDATE_HEADER("UPDATE_HEADER"),//更新头像
        UPDATE("UPDATE"),//更新信息，
        COMPLETE("COMPLETE")//完善信息
    }

    /**
     * Adapts client results to the view: success passes null data plus the type string, and
     * failure passes an error message plus the same type string.
     */
    private class CompleteUserinfoResponseCallback(
        private val viewInterface: NormalViewInterface<Any>?,
        private val type: TypeEnum
    ): ResponseCallback<Any> {
        override fun onFailureWithData(entity: BaseHttpEntity<Any?>) {
            super.onFailureWithData(entity)
        }

        override fun onSuccess(entity: Any?) {
            viewInterface?.onSuccess(null, type.value)
        }

        override fun onFailure(e: Throwable?) {
            // A null throwable or a null message falls back to a fixed failure text, so the view
            // always gets a message to show.
            var e =e?.run {
                message
            } ?: "修改失败"
            viewInterface?.onError(e, type.value)
        }

    }


}
