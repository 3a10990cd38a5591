/*
 * Sets up the shared album screen for a teacher: a fixed title, three photo-type tabs, and the add
 * screen to open when adding an item.
 */
package com.alberia.teacher.personal.activity.album

import android.app.Activity
import android.content.Intent
import com.alberia.lib_alberia.album.AlbumActivity
import com.alberia.lib_alberia.album.AlbumFragment

class TeacherAlbumActivity : AlbumActivity() {
    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    TeacherAlbumActivity::class.java
                )
            )
        }
    }

    override fun getTitleText(): String {
        return "我的相簿"
    }


    /**
     * Photo types 1, 2 and 3 go to the base fragment with their tab titles; each call builds new
     * fragment instances.
     */
    override fun getAllFragments(): ArrayList<AlbumFragment> {
        return arrayListOf(
            TeacherAlbumFragment(1, "个人风采"),
            TeacherAlbumFragment(2, "荣誉资质"),
            TeacherAlbumFragment(3, "精彩视频")
        )
    }

    override fun toAddActivity(activity: AlbumActivity, currType: Int) {
        TeacherAlbumAddAlActivity.startActivity(activity, currType)
    }

}
