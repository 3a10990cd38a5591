/*
 * Add screen for teacher album items, built on the shared album add activity. The base screen
 * calls addOrganizationPhotoItem with its view binding, and the presenter sends the item. The
 * presenter reports back through onSuccess or onError, and any success becomes onAddSuccess.
 * Videos play through the list player, and uploads are tagged with the teacher album business
 * type.
 */
package com.alberia.teacher.personal.activity.album

import android.app.Activity
import android.content.Intent
import com.aliyun.player.aliyunlistplayer.MyAliyunListPlayerActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.lib_alberia.album.AlbumAddActivity
import com.alberia.lib_alberia.databinding.ActivityOrgAddAlbumBinding
import com.alberia.lib_alberia.enums.OSSUploadType
import com.alberia.lib_alberia.interfaces.PlayVideoCallBack
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.personal.presenter.UserAlbumPresenter

class TeacherAlbumAddAlActivity : AlbumAddActivity(), PlayVideoCallBack,
    NormalViewInterface<Any> {

    companion object {
        fun startActivity(activity: Activity, currType: Int) {
            val intent = Intent(
                activity,
                TeacherAlbumAddAlActivity::class.java
            )
            // The screen is launched for result with the shared normal request code, so the caller
            // gets a result callback when it closes.
            intent.putExtra("currType", currType)
            activity.startActivityForResult(intent, IntentConstants.REQUEST_NORMAL_CODE)
        }
    }

    /**
     * Runs before orgAlbumPresenter is created, because Kotlin runs initializers in declaration
     * order.
     */
    init {
        setPlayVideoCallBack(this)
    }

    override fun toPlayActivity(activity: Activity, pathList: ArrayList<String>) {
        MyAliyunListPlayerActivity.toActivity(activity, pathList)
    }

    override fun getBusinessType(): String {
        return OSSUploadType.TEACHER_ALBUM.value.toString()
    }

    private var orgAlbumPresenter: UserAlbumPresenter? = UserAlbumPresenter(
        MyTeacherApplication.instance.teacherHttpClient, this, lifecycle
    )


    override fun addOrganizationPhotoItem(viewBinding: ActivityOrgAddAlbumBinding) {
        orgAlbumPresenter?.addUserPhotoItem(viewBinding)
    }

    /**
     * The entity and type are ignored, so any success counts as a finished add.
     */
    override fun onSuccess(entity: Any?, type: String) {
        onAddSuccess()
    }

    override fun onError(entity: BaseHttpEntity<Any>?, type: String) {
        super<NormalViewInterface>.onError(entity, type)
    }

    override fun getItemValue1(): String {
        return "个人风采"
    }

    override fun getItemValue2(): String {
        return "荣誉资质"
    }

    override fun getItemValue3(): String {
        return "精彩视频"
    }
}
