/*
 * Shows one category of an album in a paging image grid: environment photos (currPhotoType 1),
 * honor photos (2) or videos (other values, loaded as 3). Subclasses supply the requests through
 * getAlbumList, deleteOrgAlbumItem and toAddActivity, and report back through setListDatas or
 * onError. setListDatas stores the whole AlbumListEntity, and nowPageEntity picks this fragment's
 * page from it, which drives refresh, load-more and the end-of-list state. A callback passed to
 * requestData is answered once, after the first result is shown or found empty, and then cleared.
 * Tapping an item either deletes it or opens it in a video player or zoom view.
 */
package com.alberia.lib_alberia.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alberia.common.AlbumItemEntity
import com.alberia.common.R
import com.alberia.common.base.BaseActivity
import com.alberia.common.base.BaseFragment
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.GetOssVideoCoverImgPathByVideoUrl
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.NormalImageGridView
import com.alberia.common.view.RatioImageView
import com.alberia.lib_alberia.customview.MyImgGrideRecyclerView
import com.alberia.lib_alberia.databinding.FragmentAlbumBinding
import com.alberia.lib_alberia.entity.AlbumListEntity
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.interfaces.PlayVideoCallBack
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

abstract class AlbumFragment(private var currPhotoType: Int, private val title: String) :
    BaseFragment<FragmentAlbumBinding>(), MyImgGrideRecyclerView.RefreshCallback {
    /**
     * Holds the last AlbumListEntity for all categories; nowPageEntity reads this fragment's page
     * from it.
     */
    private var mDatas: AlbumListEntity? = null
    fun getSubTitle(): String {
        return title
    }

    private var mPlayVideoCallBack: PlayVideoCallBack? = null
    fun setPlayVideoCallBack(playVideoCallBack: PlayVideoCallBack) {
        mPlayVideoCallBack = playVideoCallBack
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAlbumBinding {
        val binding = FragmentAlbumBinding.inflate(inflater, container, false)
        binding.myRecyclerview.setRefreshListener(this@AlbumFragment)
        return binding
    }


    /**
     * One-shot callback: every path that answers it also sets it to null, so later pages never
     * call it again.
     */
    private var mFirstRequestListCallBack: NormalViewInterface<Any>? = null
    fun requestData(callBack: NormalViewInterface<Any>?) {
        mFirstRequestListCallBack = callBack
        // If the grid already has images, no request is made and the callback is answered at once,
        // so returning to a loaded tab does not reload it.
        if (viewBinding?.imgGridview?.getImageList().isNullOrEmpty()) {
            getAlbumList(
                pageNum = 1, pageSize = 20, type = currPhotoType
            )
        } else {
            mFirstRequestListCallBack?.onSuccess(null, "")
            mFirstRequestListCallBack = null
        }

    }


    abstract fun getAlbumList(pageNum: Int = 1, pageSize: Int = 20, type: Int = 0)


    override fun setListener() {
        viewBinding.let {
            it?.imgGridview?.setItemClickListener(object :
                ItemClickListener<Any> {
                override fun onItemClickListener2(
                    type: String?,
                    pos: Int,
                    itemData: Any
                ) {
                    // ADD does nothing here. DEL casts the item to AlbumItemEntity and passes its
                    // id. Any other type, including null, opens the item at pos.
                    when (type) {
                        NormalImageGridView.ItemType.ADD.value -> {
                        }

                        NormalImageGridView.ItemType.DEL.value -> {
                            deleteOrgAlbumItem((itemData as AlbumItemEntity).id)
                        }

                        else -> {
                            toZoom(pos)
                        }
                    }
                }
            })

        }
    }


    private fun updateRecyclerViewData(data: ArrayList<AlbumItemEntity>?, currPhotoType: Int) {
        viewBinding?.let {
            // Clears the grid only for the first page, so later pages append; the !! throws if
            // mDatas has no page for this type.
            if (nowPageEntity!!.isFirstPage) {
                it?.imgGridview?.clearImageList()
            }
            // For videos (photosType 3), the real URL moves to videlUrl and url becomes a cover
            // image path built from it, so the grid shows a thumbnail while toZoom plays videlUrl.
            data?.forEach { entity ->
                entity.url = (
                    if (entity.photosType == 3) {
                        entity.videlUrl = entity.url
                        "${GetOssVideoCoverImgPathByVideoUrl.getImagePath(entity.url!!)}"
                    } else entity.url
                )
            }
            // On an empty page, the empty view appears only if the grid holds nothing; the
            // callback is still answered, and the load-more state is left as it was.
            if (data.isNullOrEmpty()) {
                if (viewBinding?.imgGridview?.getImageList().isNullOrEmpty()) {
                    setEmptyView()
                }
                mFirstRequestListCallBack?.onSuccess(null, "")
                mFirstRequestListCallBack = null
                return
            }
            it.mEmptyLlc.visibility = View.GONE
            it?.imgGridview?.addImageNetworkPathList(data)
            if (currPhotoType == 3) {
                it?.imgGridview?.setVideo(true)
            } else {
                it?.imgGridview?.setVideo(false)
            }
            // Load-more stays on until the server marks this page as the last.
            viewBinding?.myRecyclerview?.setCanLoadMore(!nowPageEntity!!.isLastPage)
            mFirstRequestListCallBack?.onSuccess(null, "")
            mFirstRequestListCallBack = null
        }

    }

    /**
     * 1 maps to environment, 2 to honor, and any other value to videos.
     */
    private val nowPageEntity: PageCommonEntity<AlbumItemEntity>?
        get() {
            return if (currPhotoType == 1) {
                mDatas?.environment
            } else if (currPhotoType == 2) {
                mDatas?.honor
            } else {
                mDatas?.videos
            }
        }


    abstract fun deleteOrgAlbumItem(id: Any)

    override fun onRefresh() {
        val pageEntity = nowPageEntity
        if (pageEntity == null) {
            // With no page yet, the defaults apply, so this requests page 1 of 20 with type 0
            // rather than currPhotoType.
            getAlbumList()
        } else {
            // Resetting current to 0 makes the request ask for page 1; onLoadMore later asks for
            // current + 1, so after the server reports current 2 it requests page 3.
            pageEntity.current = 0
            getAlbumList(
                pageNum = pageEntity.current + 1, pageSize = 20, type = currPhotoType
            )
        }
    }

    /**
     * Needs a loaded page for this type; before the first setListDatas the !! throws.
     */
    override fun onLoadMore() {
        getAlbumList(
            pageNum = nowPageEntity!!.current + 1, pageSize = 20, type = currPhotoType
        )
    }


    fun setListDatas(data: Any) {
        // The loading state is cleared before the type check, so data of an unexpected type still
        // stops the spinner but is otherwise ignored.
        super.dismissProgressDialog()
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        if (data is AlbumListEntity) {
            mDatas = data
            var list: ArrayList<AlbumItemEntity>? = null
            if (currPhotoType == 1) {
                list = data.environment?.records
            } else if (currPhotoType == 2) {
                list = data.honor?.records
            } else if (currPhotoType == 3) {
                list = data.videos?.records
            }
            updateRecyclerViewData(list, currPhotoType)


        }
    }

    /**
     * Set by callers; it takes effect only when setDel is called.
     */
    var isDel: Boolean = false

    // Applies the current delete mode to the grid and the list
    fun setDel() {
        viewBinding?.imgGridview?.setDel(isDel)
        // Disables the list while deleting and blocks load-more; on exit, load-more returns only
        // when a page is known and is not the last (a null page gives false).
        viewBinding?.myRecyclerview?.isEnabled = !isDel
        if (isDel) {
            viewBinding?.myRecyclerview?.canLoadMoreInfo = false

        } else {
            viewBinding?.myRecyclerview?.canLoadMoreInfo = nowPageEntity?.isLastPage == false

        }
    }


    /**
     * Open so that subclasses can extend it; type is not used here.
     */
    open fun onError(error: String, type: String) {
        super.dismissProgressDialog()
        viewBinding?.myRecyclerview?.setNowIsLoading(false)
        ToastUtil.showToast(requireActivity(), error)
    }


    private fun setEmptyView() {
        viewBinding?.mEmptyLlc?.visibility = View.VISIBLE
        // Leaves delete mode so that an empty grid is not stuck in it.
        viewBinding?.imgGridview?.setDel(false)
        if (currPhotoType == 1) {
            viewBinding?.mEmptyTitle?.text = "暂无图片"
        } else if (currPhotoType == 2) {
            viewBinding?.mEmptyTitle?.text = "暂无图片"
        } else if (currPhotoType == 3) {
            viewBinding?.mEmptyTitle?.text = "暂无视频"
        }

    }


    abstract fun toAddActivity(activity: AlbumActivity, currType: Int)

    private fun toZoom(currPos: Int) {
        // Assumes the grid is bound and currPos is inside its list.
        val list = viewBinding?.imgGridview?.getImageList()!!
        if (currPhotoType == 3) {

            // videlUrl was filled in by updateRecyclerViewData when the item was loaded.
            val videlUrl = list[currPos].videlUrl!!
            if (mPlayVideoCallBack != null) {
                mPlayVideoCallBack?.toPlayActivity(requireActivity(), arrayListOf(videlUrl))
            }
        } else {
            // Looks up the on-screen cell for the zoom view; if the cell is off screen, img is
            // null and is passed on as null.
            val img = viewBinding?.imgGridview?.getLayoutManager()
                ?.findViewByPosition(currPos)?.findViewById<RatioImageView>(R.id.imageview)
            img?.setScaleType(ImageView.ScaleType.CENTER_CROP)
            (requireActivity() as BaseActivity<*>).toZoom(
                img,
                currPos,
                viewBinding?.imgGridview?.imgEntityList2urlList(list)!!
            )
        }
    }

    /**
     * Meant to be called after a delete; it shows the empty view once the grid has no items left.
     */
    fun deleteSuccess() {
        if (viewBinding?.imgGridview?.getImageList().isNullOrEmpty()) {
            setEmptyView()
        }
    }


}
