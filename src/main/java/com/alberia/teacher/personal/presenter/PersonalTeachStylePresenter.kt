/*
 * Reads a teacher's teaching-style form from the activity's view binding, checks it field by
 * field, and sends it to the HTTP client to create, update or load the record. Every request goes
 * through dataClient with objId, and its answer reaches the view interface through onSuccess or
 * onError tagged with a Type name, so the view can tell which call replied. Both save paths run
 * bindViewDataToEntity first and stop at the first failed check. The progress dialog is shown only
 * after the checks pass and is dismissed in both callbacks.
 */
package com.alberia.teacher.personal.presenter

import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.isIntNumber
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.valueIsNullOrEmpty
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivityPersonalTeachStyleBinding
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.personal.activity.teach_style.PersonalTeachStyleActivity
import com.alberia.teacher.personal.entity.GoodTeachingStudent
import com.alberia.teacher.personal.entity.PersonalTeachStyleRequestEntity
import com.alberia.teacher.personal.entity.TeachingStylePackage

/**
 * Keeps the activity so requests can show and dismiss its progress dialog.
 */
class PersonalTeachStylePresenter(viewInterface: NormalViewInterface<Any>? = null,
                                  lifecycle: Lifecycle,
                                  dataClient: TeacherBaseHttpClient = MyTeacherApplication.getInstance().teacherHttpClient,
                                  var activity: PersonalTeachStyleActivity) :
    BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(viewInterface, dataClient, lifecycle) {

    /**
     * Builds a fresh entity, so nothing from a loaded record carries over into a new one, and
     * drops focus from whichever input held it before sending.
     */
    fun addTeachStyle(binding: ActivityPersonalTeachStyleBinding) {
        val entity = PersonalTeachStyleRequestEntity()
        if (!bindViewDataToEntity(binding, entity)) return
        activity.showProgressDialog()
        binding.root.clearFocus()
        addTeachStyle(entity)
    }

    /**
     * Returns true only when every check passes. On a failure it reports a message tagged UPDATE
     * or ADD, depending on isUpdateOperate, and returns false, leaving the entity partly filled.
     * The checks run in a fixed order (style, students, class mode, audition, characteristics,
     * salary), so only the first missing field's message is shown.
     */
    private fun bindViewDataToEntity(binding: ActivityPersonalTeachStyleBinding,
                                     entity: PersonalTeachStyleRequestEntity,
                                     isUpdateOperate: Boolean = false): Boolean {
        // 1、教学特点
        // 2、期望的课酬起始范围
        // 3、期望的课酬结束范围
        // 4、选择的讲课风格
        // 5、选择的擅教学生
        // 6、选择的授课方式
        // 7、选择的接受试听的方式
        val teachStyleRight = binding.jiangshifenggeView.getRightTagById<Any>()
        if (teachStyleRight == null) {
            viewInterface?.onError(
                "请选择您的讲课风格",
                if (isUpdateOperate) Type.UPDATE.name else Type.ADD.name)
            return false
        }
        // A non-null tag that is not an ArrayList passes this check but leaves the entity's list
        // untouched, so on update the loaded list is kept.
        if (teachStyleRight is ArrayList<*>) {
            // Clearing and reusing the existing list keeps repeated validation of the same entity
            // from appending duplicates.
            if (entity.teachingStylePackageList == null) {
                entity.teachingStylePackageList = ArrayList()
            }else{
                entity.teachingStylePackageList?.clear()
            }
            entity.teachingStylePackageList?.addAll(teachStyleRight as ArrayList<TeachingStylePackage>)
            // An empty selection is nulled out and rejected the same way as no selection.
            if (entity.teachingStylePackageList == null || entity.teachingStylePackageList!!.isEmpty()) {
                entity.teachingStylePackageList = null
                viewInterface?.onError(
                    "请选择您的讲课风格",
                    if (isUpdateOperate) Type.UPDATE.name else Type.ADD.name)
                return false
            }
        }

        val goodTeacherStudentRight = binding.shanjiaoxueshengView.getRightTagById<Any>()
        if (goodTeacherStudentRight == null) {
            viewInterface?.onError(
                "请选择您的擅教学生",
                if (isUpdateOperate) Type.UPDATE.name else Type.ADD.name)
            return false
        }
        // Same pattern as the style list: clear or create, copy in the selection, then reject it
        // if empty.
        if (goodTeacherStudentRight is ArrayList<*>) {
            if (entity.goodTeachingStudentList == null) {
                entity.goodTeachingStudentList = ArrayList()
            }else{
                entity.goodTeachingStudentList?.clear()
            }
            entity.goodTeachingStudentList?.addAll(goodTeacherStudentRight as ArrayList<GoodTeachingStudent>)
            if (entity.goodTeachingStudentList == null || entity.goodTeachingStudentList!!.isEmpty()) {
                entity.goodTeachingStudentList = null
                viewInterface?.onError(
                    "请选择您的擅教学生",
                    if (isUpdateOperate) Type.UPDATE.name else Type.ADD.name)
                return false
            }
        }

        val teachType = binding.mTeacherType.getTagById2() as DicItemEntity?
        if (teachType == null) {
            viewInterface?.onError(
                "请选择您的上课方式",
                if (isUpdateOperate) Type.UPDATE.name else Type.ADD.name)
            return false
        } else {
            // Only XIANSHANG maps to 1 and XIANXIA to 2. Any other key passes the check but leaves
            // classMode as it was.
            if (teachType.key == "XIANSHANG") {
                entity.classMode = 1
            } else if (teachType.key == "XIANXIA") {
                entity.classMode = 2
            }
        }

        // The toggle's selected state is stored as 1 for accepting auditions and 0 otherwise; it
        // can never fail validation.
        if(binding.mTvOnOrOff.isSelected){
            entity.isAcceptAudition = 1
        }else{
            entity.isAcceptAudition = 0
        }

        if (binding.teachTraitView.getTextString().isNotNullOrEmpty()) {
            entity.teachCharacteristics = binding.teachTraitView.getTextString()
        } else {
            viewInterface?.onError(
                "请填写您的教学特点",
                if (isUpdateOperate) Type.UPDATE.name else Type.ADD.name)
            return false
        }
        val rangeStart = binding.rangeStartView.getTextString().replaceNull()
        val rangeEnd = binding.rangeEndView.getTextString().replaceNull()
        // The range is written only when both fields are integers. For example, start 200 and end
        // 100 is rejected, while start 100 and end 300 is stored. If either field is blank or not
        // an integer, nothing is written here.
        if (rangeEnd.isNotNullOrEmpty() && rangeStart.isNotNullOrEmpty() &&
            rangeStart.isIntNumber() && rangeEnd.isIntNumber()) {
            val start = rangeStart.toInt()
            val end = rangeEnd.toInt()
            if (end < start) {
                viewInterface?.onError(
                    "请填写正确的课酬范围",
                    if (isUpdateOperate) Type.UPDATE.name else Type.ADD.name)
                return false
            }
            // Stored as strings rebuilt from the parsed ints rather than the raw text.
            entity.salaryRangeStart = "$start"
            entity.salaryRangeEnd = "$end"
        }
        // Judges whatever the entity now holds. On update, values loaded earlier can satisfy this
        // even when the inputs were skipped above; on add, a skipped range always fails here.
        if (entity.salaryRangeStart.valueIsNullOrEmpty() || entity.salaryRangeEnd.valueIsNullOrEmpty()) {
            viewInterface?.onError(
                "请填写您期望的课酬范围",
                if (isUpdateOperate) Type.UPDATE.name else Type.ADD.name)
            return false
        }

        return true
    }

    /**
     * Sends an already-built entity. Both callbacks dismiss the dialog before reporting, tagged
     * ADD.
     */
    fun addTeachStyle(entity: PersonalTeachStyleRequestEntity) {
        dataClient?.addTeachStyle(
            objId, entity,
            object : ResponseCallback<Any> {

                override fun onSuccess(entity: Any?) {
                    activity.dismissProgressDialog()
                    viewInterface?.onSuccess(entity, Type.ADD.name)
                }

                override fun onFailure(e: Throwable?) {
                    activity.dismissProgressDialog()
                    viewInterface?.onError(e?.message.replaceNull(), Type.ADD.name)
                }
            })
    }

    /**
     * Modifies the passed entity in place. When isAudio is true, no dialog is shown and results
     * are tagged UPDATE_AUDIO instead of UPDATE.
     */
    fun updateTeachStyle(entity: PersonalTeachStyleRequestEntity,
                         binding: ActivityPersonalTeachStyleBinding,
                         isAudio: Boolean = false) {
        // Drops a second update while one is in flight. The inherited isLoading flag is cleared in
        // both callbacks.
        if (isLoading) return
        isLoading = true
        if (!bindViewDataToEntity(binding, entity, true)) {
            // Resets the flag on a failed check so a corrected form can be sent again.
            isLoading = false
            return
        }
        if (!isAudio)
            activity.showProgressDialog()

        dataClient?.updateTeachStyle(
            objId, entity,
            object : ResponseCallback<Any> {

                override fun onSuccess(result: Any?) {
                    isLoading = false
                    if (isAudio) {
                        viewInterface?.onSuccess(result, Type.UPDATE_AUDIO.name)
                    } else
                        viewInterface?.onSuccess(result, Type.UPDATE.name)
                    // Dismiss is called even on the audio path, where no dialog was shown.
                    activity.dismissProgressDialog()
                }

                override fun onFailure(e: Throwable?) {
                    activity.dismissProgressDialog()
                    isLoading = false
                    if (isAudio) {
                        viewInterface?.onError(e?.message.replaceNull(), Type.UPDATE_AUDIO.name)
                    } else
                        viewInterface?.onError(e?.message.replaceNull(), Type.UPDATE.name)
                }
            })
    }


    /**
     * Loads the saved record with no dialog and no isLoading guard. The result, which may be null,
     * is delivered tagged DETAILS.
     */
    fun getTeachStyle() {
        dataClient?.getTeachStyle(
            objId,
            object : ResponseCallback<PersonalTeachStyleRequestEntity> {

                override fun onSuccess(entity: PersonalTeachStyleRequestEntity?) {
                    viewInterface?.onSuccess(entity, Type.DETAILS.name)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message.replaceNull(), Type.DETAILS.name)
                }
            })
    }

    /**
     * Each name is passed as a string with every callback so the view can route the answer to the
     * matching request.
     */
    enum class Type {
        ADD,
        DETAILS,
        UPDATE,
        UPDATE_AUDIO
    }

}
