/*
 * One tab of the teacher album list, tied to a single photo type. The base fragment asks for pages
 * through getAlbumList and for deletions through deleteOrgAlbumItem, and both go to the presenter.
 * Results come back through onSuccess, which the presenter's type key routes to setListDatas or
 * deleteSuccess. Errors fall back to the NormalViewInterface default handling.
 */
package com.alberia.teacher.personal.activity.album

import android.app.Activity
import com.aliyun.player.aliyunlistplayer.MyAliyunListPlayerActivity
import com.alberia.lib_alberia.album.AlbumActivity
import com.alberia.lib_alberia.album.AlbumFragment
import com.alberia.lib_alberia.interfaces.PlayVideoCallBack
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.personal.presenter.UserAlbumPresenter

class TeacherAlbumFragment(currPhotoType: Int, title: String) :
    AlbumFragment(currPhotoType, title), PlayVideoCallBack, NormalViewInterface<Any> {

    init {
        setPlayVideoCallBack(this)
    }

    override fun toPlayActivity(activity: Activity, pathList: ArrayList<String>) {
        MyAliyunListPlayerActivity.toActivity(activity, pathList)
    }

    /**
     * Created during construction, with this fragment as the view callback and its lifecycle
     * passed along.
     */
    private var orgAlbumPresenter: UserAlbumPresenter? = UserAlbumPresenter(
        MyTeacherApplication.instance.teacherHttpClient, this, lifecycle
    )

    override fun toAddActivity(activity: AlbumActivity, currType: Int) {
        TeacherAlbumAddAlActivity.startActivity(activity, currType)
    }

    override fun getAlbumList(pageNum: Int, pageSize: Int, type: Int) {
        orgAlbumPresenter?.getUserPhotoList(pageNum, pageSize, type)
    }

    override fun deleteOrgAlbumItem(id: Any) {
        orgAlbumPresenter?.deleteUserPhotoItem(id)
    }

    override fun onSuccess(entity: Any?, type: String) {
        // Other type keys are ignored; a null entity on a list result throws from the !!
        // assertion.
        when (type) {
            UserAlbumPresenter.Type.LIST.type -> {
                setListDatas(entity!!)
            }
            UserAlbumPresenter.Type.DELETE.type -> {
                deleteSuccess()
            }
        }
    }

    override fun onError(entity: BaseHttpEntity<Any>?, type: String) {
        super<NormalViewInterface>.onError(entity, type)
    }
}
