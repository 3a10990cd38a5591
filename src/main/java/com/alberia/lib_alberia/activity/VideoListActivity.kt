/*
 * Lets the user pick an .mp4 from the device's video stores and returns its URI as this activity's
 * result. getData first shows a list cached as Gson JSON under "LocalVideoList" in SPUtils, or a
 * progress dialog if there is none. A background thread then rescans the internal store and then
 * the external store with getVideo. Each scan sets its own flag and calls setDatas, which updates
 * the grid and rewrites the cache only once both flags are true. Callers start it through the
 * companion's startActivity, passing a size limit in MB.
 */
package com.alberia.lib_alberia.activity

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.provider.MediaStore
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UriUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.adapter.VideoListAdapter
import com.alberia.lib_alberia.databinding.ActivityVideoListBinding

class VideoListActivity : BaseActivity<ActivityVideoListBinding>(),ItemClickListener<Any> {
    /**
     * isMoneryOk is set by the internal scan and isSdcardOk by the external scan, and setDatas
     * waits for both.
     */
    var isMoneryOk = false
    var isSdcardOk = false
    /**
     * A limit in MB taken from the intent; -1 disables the size filter and leaves the tip text as
     * it is.
     */
    private var maxVideoSize = -1
    /**
     * getVideo reads these columns by index 0 to 4, so this order must stay in step with it.
     */
    var projection = arrayOf("_display_name", "_size", "duration", "_data", MediaStore.Video.Media._ID)
    val videoList = ArrayList<VideoInfo>()

    companion object{
        // Pass -1 as videoMaxSize for no limit; the picked URI comes back through onActivityResult
        // with requestCode.
        fun startActivity(activity: Activity, videoMaxSize:Int , requestCode:Int){
            Intent(activity,VideoListActivity::class.java).apply {
                putExtra(IntentConstants.DATA_KEY,videoMaxSize)
            }.also {
                activity.startActivityForResult(it,requestCode)
            }
        }
    }

    override fun initViewBinding(): ActivityVideoListBinding = ActivityVideoListBinding.inflate(layoutInflater).apply {
        myRecyclerview.layoutManager = GridLayoutManager(this@VideoListActivity, 4)
        val videoListAdapter = VideoListAdapter(this@VideoListActivity)
        // Item animations are turned off so the grid redraws without transitions when initData
        // replaces the list.
        myRecyclerview.itemAnimator?.addDuration = 0
        myRecyclerview.itemAnimator?.changeDuration = 0
        myRecyclerview.itemAnimator?.moveDuration = 0
        myRecyclerview.itemAnimator?.removeDuration = 0
        if (myRecyclerview.itemAnimator is SimpleItemAnimator) {
            (myRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        videoListAdapter.setHasStableIds(true)
        myRecyclerview.adapter = videoListAdapter
    }

    override fun getData() {
        super.getData()
        videoList.clear()
        val cachedJson = SPUtils.getInstance().getString("LocalVideoList")
        // With a cache, both flags are set so setDatas shows the cached list at once; without one,
        // the dialog waits for the scan.
        if (cachedJson.isNotNullOrEmpty()) {
            videoList.addAll(
                Gson().fromJson(
                    cachedJson,
                    object : TypeToken<ArrayList<VideoInfo>>() {}.type
                )
            )
            isMoneryOk = true
            isSdcardOk = true
            setDatas()
        } else {
            showProgressDialog()
        }
        // The flags are reset so setDatas does nothing until both rescans below have finished.
        isSdcardOk = false
        isMoneryOk = false
        Thread(Runnable {
            // This drops the cached entries so the rescan rebuilds the list from scratch.
            videoList.clear()
            // The scans run one after the other on this thread, so the external scan's call to
            // setDatas is the one that finds both flags set.
            getVideo(true)
            getVideo(false)
        }).start()
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        maxVideoSize = intent.getIntExtra(IntentConstants.DATA_KEY,-1)
        if(maxVideoSize!=-1) viewBinding?.mTip?.text = "时长10分钟,小于${maxVideoSize}MB的视频"
    }

    // Scans the internal (isMonety) or external video store for non-empty .mp4 files
    private fun getVideo(isMonety: Boolean) {
        val query: Cursor? = contentResolver.query(
            if (isMonety) MediaStore.Video.Media.INTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection, null, null, null
        )
        if (query != null) {
            while (query.moveToNext()) {
                val displayName = query.getString(0)
                val videoSize = query.getLong(1)
                val videoDuration = query.getLong(2)
                val videoPath = query.getString(3)
                val id: String = query.getString(4)
                try {
                    if (videoPath.endsWith(".mp4")) {
                        UriUtils.uri2File(id.getUri()).absolutePath
                        // Zero-byte files are skipped.
                        if (videoSize == 0L) {
                            continue
                        }
                        if(maxVideoSize!=-1) {
                            // Integer division rounds down: 10,485,759 bytes gives 9 MB and passes
                            // a limit of 10, while 10,485,760 bytes gives 10 and is dropped.
                            if ((videoSize / 1024 / 1024) < maxVideoSize) {
                                videoList.add(
                                    VideoInfo().apply {
                                        this.id = id
                                        videoName = displayName
                                        path = videoPath
                                        duration = videoDuration
                                        size = videoSize
                                    }
                                )
                            }
                        }else{
                            videoList.add(
                                VideoInfo().apply {
                                    this.id = id
                                    videoName = displayName
                                    path = videoPath
                                    duration = videoDuration
                                    size = videoSize
                                }
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception raised while checking a row skips only that row.
                    continue
                }
            }
            query.close()
        }
        if (isMonety) {
            isMoneryOk = true
        } else {
            isSdcardOk = true
        }
        // After the internal scan this returns early, because isSdcardOk is still false.
        setDatas()
    }

    private fun setDatas() {
        // The isDestroyed check keeps a late scan from touching views after the activity is gone.
        if (isSdcardOk && isMoneryOk && !isDestroyed) {
            // View and adapter calls are posted to the UI thread because getVideo calls setDatas
            // from the worker thread.
            runOnUiThread {
                dismissProgressDialog()
                if (videoList.isNullOrEmpty()) {
                    viewBinding?.myRecyclerview?.visibility = View.GONE
                    viewBinding?.mEmptyLlc?.visibility = View.VISIBLE
                } else {
                    viewBinding?.myRecyclerview?.visibility = View.VISIBLE
                    viewBinding?.mEmptyLlc?.visibility = View.GONE
                    // The cache is written only when the list is non-empty, so an empty scan
                    // leaves the previous cache in place.
                    val s = Gson().toJson(videoList)
                    SPUtils.getInstance().put("LocalVideoList", s)
                    viewBinding?.myRecyclerview?.getAdapterByType<VideoListAdapter>()?.initData(videoList)
                }
            }
        }
    }

    override fun onItemClickListener(s: String?, t: Any?) {
        // Only VideoInfo items return a result; clicks on any other type are ignored.
        when(t){
            is VideoInfo ->{
                Intent().apply {
                    data = t.uri
                }.also {
                    setResult(Activity.RESULT_OK,it)
                    finish()
                }
            }
        }
    }

    override fun setListener() {

    }

}
