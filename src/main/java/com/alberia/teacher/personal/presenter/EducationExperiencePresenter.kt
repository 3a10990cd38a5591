/*
 * Validates an education-experience form and sends add, update, delete and list requests for it
 * through the teacher HTTP client, reporting each outcome to the view. The form-based add and
 * update first run bindViewDataToEntity, which fills a fresh entity and returns the first
 * validation message, or an empty string when all checks pass. A message goes to onError and no
 * request is made. The entity-based overloads skip validation and call the client directly, and
 * every callback forwards success or failure to viewInterface tagged with a Type name. When
 * dataClient is null, no request is made.
 */
package com.alberia.teacher.personal.presenter

import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.getTextString
import com.alberia.lib_alberia.entity.EducationExperienceItemEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivityUserEducationExperienceAddBinding
import com.alberia.teacher.http.TeacherBaseHttpClient

class EducationExperiencePresenter constructor(
    viewInterface: NormalViewInterface<Any>? = null,
    lifecycle: Lifecycle?,
    dataClient: TeacherBaseHttpClient? = MyTeacherApplication.getInstance().getTeacherHttpClient()
) :
    BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(
        viewInterface,
        dataClient,
        lifecycle
    ) {

    /**
     * Validates the form into a new entity and posts it only when validation returns an empty
     * message; otherwise the message reaches onError tagged ADD.
     */
    fun addEducationExperienceItem(binding: ActivityUserEducationExperienceAddBinding) {
        val entity =  EducationExperienceItemEntity()
        // 绑定数据到entity
        val bindEntityString = bindViewDataToEntity(binding, entity)
        if (isNotNullOrEmpty(bindEntityString)) {
            viewInterface?.onError(bindEntityString, Type.ADD.name)
            return
        }
        addEducationExperienceItem(entity)
    }

    /**
     * Checks run in order: school, education level, major (for levels above 3), level, then start
     * and end time. The first failure returns its message and leaves the entity partly filled, and
     * "" means every check passed.
     */
    private fun bindViewDataToEntity(binding: ActivityUserEducationExperienceAddBinding, entity: EducationExperienceItemEntity): String{
        binding.apply {
            if (isNotNullOrEmpty(mSchool.getTextString())) {
                entity.universityName = mSchool.getTextString()
            }else{
                return "请填写您的毕业院校！"
            }

            // Only an IntArray tag is read: the first element is the level and the second, when
            // present, the level type. For example, [4, 2] gives eduLevel 4 and eduLevelType 2 and
            // makes the major required, while [2] gives eduLevel 2, no type and an empty major.
            val tagIds = mEducationLavel.getTagById2<Any>()
            if (tagIds is IntArray) {
                entity.eduLevel = if (tagIds.isNotEmpty()) tagIds[0] else null
                entity.eduLevelType = if(tagIds.size > 1) tagIds[1] else null
                if (tagIds[0] > 3) {
                    if (isNotNullOrEmpty(mMagor.getTextString())) {
                        entity.major = mMagor.getTextString()
                    } else {
                        return "请填写您的专业"
                    }
                } else {
                    entity.major = ""
                }
            }

            // This check also catches a tag that was not an IntArray, since eduLevel then keeps
            // the value the new entity had; the level after replaceNull must be at least 1.
            if (entity.eduLevel.replaceNull() < 1) {
                return "请选择您的学历"
            }

            mStartTime.getTextString()?.let {
                // Dashes are stripped before parsing, so "2015-09" becomes 201509. Text that is
                // still not a number becomes 0 and fails the check below, and a null text leaves
                // the year unchanged.
                entity.startYear = it.replace("-","").toIntOrNull() ?: 0
            }
            mEndTime.getTextString()?.let {
                entity.endYear = it.replace("-","").toIntOrNull() ?: 0
            }
            if (entity.startYear.replaceNull() < 1 || entity.endYear.replaceNull() < 1) {
                return "请选择您的在校时间段"
            }
            // The experience text is optional and is copied as is, even when empty.
            entity.schoolExperience = zaixiaojingliView.text.toString()
        }
        return ""
    }

    /**
     * Sends a ready entity without validation; a failure's message passes through replaceNull
     * before reaching the view tagged ADD.
     */
    fun addEducationExperienceItem(entity: EducationExperienceItemEntity) {
        dataClient?.addEducationExperience(
            getObjId(),
            entity,
            object : ResponseCallback<Any> {
                override fun onSuccess(entity: Any) {
                    viewInterface?.onSuccess(entity, Type.ADD.name)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message.replaceNull(), Type.ADD.name)
                }

            })
    }

    /**
     * The id is passed through untouched, and the outcome is tagged DELETE.
     */
    fun deleteEducationExperience(id: Any) {
        dataClient?.deleteEducationExperience(
            getObjId(),
            id,
            object : ResponseCallback<Any> {
                override fun onSuccess(entity: Any) {
                    viewInterface?.onSuccess(entity, Type.DELETE.name)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message.replaceNull(), Type.DELETE.name)
                }

            })
    }

    fun updateEducationExperienceItem(binding: ActivityUserEducationExperienceAddBinding, id: Int) {
        val entity =  EducationExperienceItemEntity()
        // Set before binding so the updated record carries its id; bindViewDataToEntity never
        // touches id.
        entity.id = id
        // 绑定数据到entity
        val bindEntityString = bindViewDataToEntity(binding, entity)
        if (isNotNullOrEmpty(bindEntityString)) {
            viewInterface?.onError(bindEntityString, Type.UPDATE.name)
            return
        }
        updateEducationExperienceItem(entity)
    }

    fun updateEducationExperienceItem(entity: EducationExperienceItemEntity) {
        dataClient?.updateEducationExperience(
            getObjId(),
            entity,
            object : ResponseCallback<Any> {
                override fun onSuccess(entity: Any) {
                    viewInterface?.onSuccess(entity, Type.UPDATE.name)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message.replaceNull(), Type.UPDATE.name)
                }

            })
    }

    /**
     * On success the view receives the list itself, tagged LIST.
     */
    fun getEducationExperienceList() {
        dataClient?.getEducationExperienceList(
            getObjId(),
            object : ResponseCallback<ArrayList<EducationExperienceItemEntity>> {
                override fun onSuccess(entity: ArrayList<EducationExperienceItemEntity>) {
                    viewInterface?.onSuccess(entity, Type.LIST.name)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message.replaceNull(), Type.LIST.name)
                }

            })
    }

    /**
     * The names are passed as the tag string to onSuccess and onError so one view can tell which
     * request answered.
     */
    enum class Type {
        ADD, DELETE, UPDATE, LIST
    }
}
