/*
 * Shows one subject trial-teaching item: a title, grade and subject tags, a play count line, and a
 * video played by the Aliyun player view. toActivity puts the item and an optional title into the
 * Intent, and activityOnCreate reads them back. activityOnCreate first reads the screen
 * brightness, then configures the player view, then binds the item data and sets its URL as the
 * player source, so the player is set up before it gets a source. The player is released in
 * onDestroy.
 */
package com.alberia.teacher.personal.activity.trialteach

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View

import androidx.core.app.ActivityCompat

import com.aliyun.player.alivcplayerexpand.theme.Theme
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView
import com.aliyun.player.source.UrlSource
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.utils.LogUtil
import com.alberia.common.utils.SystemUtil
import com.alberia.lib_alberia.entity.UserSubjectTrialItemEntity
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.databinding.ActivitySubjectTrialTeachDetailsBinding
import com.alberia.teacher.personal.presenter.UserSubjectTrialPresenter

class SubjectTrialTeachDetailsActivity :
  BaseActivity<ActivitySubjectTrialTeachDetailsBinding>() {

  private var userSubjectTrialPresenter: UserSubjectTrialPresenter? = null
  private var itemDetailsInfo: UserSubjectTrialItemEntity? = null

  override fun initViewBinding(): ActivitySubjectTrialTeachDetailsBinding =
    ActivitySubjectTrialTeachDetailsBinding.inflate(layoutInflater)

  override fun setListener() {
  }

  override fun activityOnCreate() {
    super.activityOnCreate()

    SystemUtil.changeStatusBarTextColor(this@SubjectTrialTeachDetailsActivity, false)

    // The presenter gets the app's shared HTTP client and this activity's lifecycle; no view
    // callback is passed.
    userSubjectTrialPresenter = UserSubjectTrialPresenter(
      MyTeacherApplication.instance.teacherHttpClient,
      viewInterface = null,
      lifecycle = lifecycle
    )
    // 获取当前Activity 的亮度
    mCurrentBrightValue = SystemUtil.getCurrentBrightValue(this@SubjectTrialTeachDetailsActivity)
    // 设置阿里播放器
    viewBinding?.videoView?.let { initAliyunPlayerView(it) }



    // Reads the extras under the same keys that toActivity writes.
    intent?.let {
      val itemInfo =
        it.getParcelableExtra<UserSubjectTrialItemEntity>(IntentConstants.ITEM_INFO_KEY)
      itemDetailsInfo = itemInfo
      itemInfo?.let { itemInfo -> initViewData(itemInfo) }
      val title = it.getStringExtra("title")
      // toActivity defaults the title to an empty string, and in that case the layout's own title
      // text stays.
      if (!title.isNullOrEmpty()) viewBinding?.titleView?.setTitleText(title)
    }
  }

  /**
   * Set in activityOnCreate before initAliyunPlayerView runs, which passes it to the player;
   * moving the player setup earlier would pass the initial 0.
   */
  private var mCurrentBrightValue: Int = 0

  // 初始化阿里云播放器
  private fun initAliyunPlayerView(aliVcVodPlayerView: AliyunVodPlayerView) {
    aliVcVodPlayerView.setTitleBarCanShow(false) // 顶部
    aliVcVodPlayerView.setControlBarCanShow(false)  // 底部
    aliVcVodPlayerView.setKeepScreenOn(true) //屏幕常亮
    aliVcVodPlayerView.setTheme(Theme.Blue) // 主题
    aliVcVodPlayerView.setAutoPlay(true) // 自动播放

    aliVcVodPlayerView.needOnlyFullScreenPlay(false)
    aliVcVodPlayerView.enableNativeLog()
    aliVcVodPlayerView.setScreenBrightness(mCurrentBrightValue)
    // 监听网络状态
    aliVcVodPlayerView.startNetWatch()
  }


  private fun initViewData(itemData: UserSubjectTrialItemEntity) {
    viewBinding?.let { viewBind ->
      viewBind.subjectTitleview.text = itemData.title

      // The tag order is lesson type value first, then lesson value.
      val tagList: ArrayList<String?> = arrayListOf(
        itemData.lessonTypeValue,
        itemData.lessonValue
      )
      viewBind.tagView.setTagsValue(tagList as ArrayList<String>) // 年级和科目 标签
      // 播放次数和时间
      if (itemData.playNum.isNullOrEmpty()) viewBind.timeView.visibility = View.GONE
      else {
        // For example, playNum "12" gives "播放12次 | " followed by createTimeStr; a null or empty
        // playNum hides the line instead.
        viewBind.timeView.text = "播放" + itemData.playNum + "次 | " + itemData.createTimeStr
        viewBind.timeView.visibility = View.VISIBLE
      }
      val alyunVidSts = UrlSource()
      alyunVidSts.uri = itemData.videoUrl
      // The app's own cache directory, which is writable on every API level.
      alyunVidSts.cacheFilePath = cacheDir.absolutePath
      LogUtil.error("cacheFilePath==" + alyunVidSts.cacheFilePath)
      // The source carries the video URL and a cache path under cacheDir before it is handed to
      // the player view.
      viewBind.videoView.setLocalSource(alyunVidSts)
    }
  }

  /**
   * The player is released when the activity is destroyed, whether or not it went through
   * finish().
   */
  override fun finish() {
    super.finish()
  }

  override fun onDestroy() {
    // Releases the player before the base class tears down the activity.
    viewBinding?.videoView?.onDestroy()
    super.onDestroy()
  }


  companion object {
    /**
     * Starts this screen for one item; the item goes in as a Parcelable extra, and the title
     * defaults to empty, which leaves the layout title unchanged.
     */
    fun toActivity(
      activity: Activity,
      itemData: UserSubjectTrialItemEntity,
      title: String = ""
    ) {
      val intent = Intent(activity, SubjectTrialTeachDetailsActivity::class.java)
      intent.putExtra(IntentConstants.ITEM_INFO_KEY, itemData)
      intent.putExtra("title", title)
      ActivityCompat.startActivity(activity, intent, null)
    }
  }

}
