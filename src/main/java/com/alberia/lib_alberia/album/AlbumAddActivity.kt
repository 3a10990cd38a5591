/*
 * Abstract screen for publishing an album entry of one of three types, where type "3" takes videos
 * and types "1" and "2" take pictures. The chosen type is held both in mCurrType and as a
 * DicItemEntity tag on chooseTypeView, and most methods read it back from that tag. Media picked
 * through the bottom dialog returns in onActivityResult and is added to the grid as local URIs. On
 * save, these are queued and uploaded one at a time; each success swaps a local URI for the
 * returned URL and starts the next upload. Once the queue is empty, saveMethod(false) hands the
 * binding to the subclass's addOrganizationPhotoItem.
 */
package com.alberia.lib_alberia.album

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.alberia.common.R
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.isNull
import com.alberia.common.extensions.isTeacher
import com.alberia.common.extensions.setLimitText
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.utils.fileutils.VideoUtils
import com.alberia.common.view.NormalImageGridView
import com.alberia.common.view.RatioImageView
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.databinding.ActivityOrgAddAlbumBinding
import com.alberia.lib_alberia.dialog.BottomChooseDictionaryItemDialog
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.enums.OSSUploadType
import com.alberia.lib_alberia.interfaces.PlayVideoCallBack
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.UploadFileToOssPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

/**
 * Desc:发布相册
 */
abstract class AlbumAddActivity : BaseActivity<ActivityOrgAddAlbumBinding>(), ItemClickListener<Any> {
    /**
     * Created in activityOnCreate with uploadFileCallback; while it is null, startUploadFileToOss
     * dismisses the progress dialog instead of uploading.
     */
    private var uploadFileToOssPresenter: UploadFileToOssPresenter? = null
    /**
     * Queue of local URIs still to upload; index 0 is the file being sent, and it is removed only
     * after its upload succeeds.
     */
    private val needUploadFileList by lazy { ArrayList<String>() }
    private var bottomChoosePicDialog: BottomChoosePicDialog? = null

    /**
     * Type code 1 to 3, also used as a one-based index into mTypeList; the tag on chooseTypeView
     * carries the same type as a string.
     */
    var mCurrType: Int = 1 //选择的相册类型
    var mTypeList = ArrayList<DicItemEntity>()

    private var bottomDicItemDialog: BottomChooseDictionaryItemDialog? = null
    private var mPlayVideoCallBack: PlayVideoCallBack? = null

    override fun activityOnCreate() {
        super.activityOnCreate()
        uploadFileToOssPresenter = UploadFileToOssPresenter(
            this,
            MyApplication.instance.commonRetrofitHttpClient,
            this.uploadFileCallback,
            lifecycle
        )
        // A missing extra falls back to type 1; a value outside 1 to 3 makes the lookup in
        // iniTypeDatas throw.
        mCurrType = intent.getIntExtra("currType", 1)
        iniTypeDatas()
    }

    private fun iniTypeDatas() {
        mTypeList.add(DicItemEntity("1", getItemValue1()))
        mTypeList.add(DicItemEntity("2", getItemValue2()))
        mTypeList.add(DicItemEntity("3", getItemValue3()))

        // Example: currType 2 reads index 1, the entity with type "2" and the second type name.
        val entity = mTypeList[mCurrType - 1]

        getViewBinding() ?. let {
            it.chooseTypeView.text = entity.value
            // Save, upload, preview and the tip all read the type from this tag, so it must be set
            // together with the text.
            it.chooseTypeView.setTagById(entity)
            setUploadTip()
        }
    }

    /**
     * 相册类型名称
     */
    abstract fun getItemValue1(): String

    abstract fun getItemValue2(): String

    abstract fun getItemValue3(): String

    /**
     * 更新图片
     */
    fun updateItem(newValue: String?, oldValue: String?, position: Int = -1) {
        // A null URL leaves the grid unchanged.
        newValue ?. let {
            getViewBinding() ?. let {
                // When called from uploadFileCallback, oldValue is the local URI that was just
                // uploaded and position stays at the default -1.
                it.imgGridview?.updateItem(newValue, oldValue, position)
            }
        }
    }

    override fun initViewBinding(): ActivityOrgAddAlbumBinding {
        val organizationPersonPhotoPublishBinding: ActivityOrgAddAlbumBinding =
            ActivityOrgAddAlbumBinding.inflate(layoutInflater)
        organizationPersonPhotoPublishBinding.imgGridview.isNestedScrollingEnabled = false
        // Starts with an empty list so imageList and getImgCount work before anything is picked.
        organizationPersonPhotoPublishBinding.imgGridview.setImgItems(ArrayList<String>())
        if (this.isTeacher()) {
            organizationPersonPhotoPublishBinding.saveButton.setBackgroundResource(R.drawable.login_bg)
        } else {
            organizationPersonPhotoPublishBinding.saveButton.setBackgroundResource(R.drawable.login_org_bg)
        }
        return organizationPersonPhotoPublishBinding
    }

    override fun setListener() {
        getViewBinding() ?. let { viewBinding ->
            viewBinding.saveButton.setOnClickListener { saveMethod() }
            viewBinding.chooseTypeLayout.setOnClickListener {
                getBottomChooseDicItemDialog().showDialog(mTypeList, bottomChooseDicItemListener)
            }

            viewBinding.imgGridview.setItemClickListener(object : ItemClickListener<Any> {
                override fun onItemClickListener2(type: String?, position: Int, itemData: Any) {
                    // Adding needs a chosen type first, because type "3" opens the picker for
                    // video and every other type opens it for pictures.
                    if (type == NormalImageGridView.ItemType.ADD.value) {
                        var text = viewBinding.chooseTypeView.getText()

                        if (text.isNullOrEmpty()) {
                            ToastUtil.showToast(this@AlbumAddActivity, "请先选择您的相簿类型")
                        } else {
                            val typeEntity =
                                viewBinding.chooseTypeView.getTagById2() as DicItemEntity?

                            if (typeEntity ?. type.equals("3")) {
                                getBottomChoosePicDialog().showDialog(false, true)
                            } else {
                                getBottomChoosePicDialog().showDialog(isPicture = true)
                            }
                        }
                    } else if (type == NormalImageGridView.ItemType.DEL.value) {
                        setUploadTip()
                        viewBinding.imgGridview.setDel(true)
                    } else {
                        // Any other item type opens the preview for the tapped position.
                        toZoom1(position)
                    }
                }
            })

            // Limits the remark field to 40 characters, with the counter shown in mLimit.
            viewBinding.mLimit.setLimitText(viewBinding.remarkView, 40)
        }
    }

    /**
     * 提交
     */
    private fun saveMethod(isGetLocalFile: Boolean = true) {
        // true comes from the user's tap and validates before uploading; false is the second
        // phase, reached once no upload is pending, and submits directly.
        if (isGetLocalFile) {
            val imgList = getViewBinding() ?. imgGridview ?. imageList
            if (imgList.isNullOrEmpty()) {
                // With no images, the prompt names the chosen type; without a type tag, a generic
                // picture-or-video prompt is shown.
                val typeEntity = getViewBinding() ?. chooseTypeView ?. getTagById2() as DicItemEntity?

                typeEntity ?. let {
                    when (it.type) {
                        "1" -> ToastUtil.showToast(this@AlbumAddActivity, "请上传${getItemValue1()}图片")
                        "2" -> ToastUtil.showToast(this@AlbumAddActivity, "请上传${getItemValue2()}图片")
                        "3" -> ToastUtil.showToast(this@AlbumAddActivity, "请上传${getItemValue3()}")
                    }
                } ?: ToastUtil.showToast(this@AlbumAddActivity, "请您上传图片或视频")
            } else {
                val remarkString = getViewBinding() ?. remarkView?.text
                if (remarkString.isNullOrEmpty()) {
                    ToastUtil.showToast(this@AlbumAddActivity, "请填写您的简要说明")
                } else {
                    showProgressDialog(
                        true,
                        message = if (mCurrType == 1 || mCurrType == 2) "图片上传中..." else "视频上传中..."
                    )
                    startUploadFileToOss(true)
                }
            }
        } else {
            showProgressDialog(true, message = "提交中")
            // Submission belongs to the subclass, which receives the binding so it can read the
            // remark, the type and the uploaded URLs.
            addOrganizationPhotoItem(getViewBinding()!!)
        }
    }

    /**
     * 上传文件
     */
    private fun startUploadFileToOss(isGetLocalFile: Boolean = false) {
        // Only the first call rebuilds the queue; calls from uploadFileCallback keep the default
        // false so the remaining entries are not refilled.
        if (isGetLocalFile) {
            val imgList = getViewBinding()?.imgGridview?.imageList

            imgList ?. let { list ->
                needUploadFileList.clear()
                val urlList = getViewBinding()?.imgGridview?.getNeedUploadUrlList(list)
                needUploadFileList.addAll(urlList!!)
            }
        }

        // If the grid yields nothing to upload, the progress dialog is closed; when the grid still
        // holds uploaded items the album is submitted, otherwise the prompt for the current type
        // is shown.
        if (needUploadFileList.isEmpty()) {
            dismissProgressDialog()
            // Example: when the grid returns nothing to upload but still holds items, the album is
            // submitted without any upload.
            if ((getViewBinding()?.imgGridview?.getImgCount() ?: 0) > 0) {
                saveMethod(false)
                return
            }
            when (mCurrType) {
                1 -> ToastUtil.showToast(this@AlbumAddActivity, "请上传${getItemValue1()}图片")
                2 -> ToastUtil.showToast(this@AlbumAddActivity, "请上传${getItemValue2()}图片")
                3 -> ToastUtil.showToast(this@AlbumAddActivity, "请上传${getItemValue3()}")
            }
            return
        }

        // Only the head of the queue is sent, with extension "mp4" for type "3" and "jpg"
        // otherwise; the next file starts from onSuccess.
        uploadFileToOssPresenter ?. let {
            val typeEntity = getViewBinding() ?. chooseTypeView ?. getTagById2() as DicItemEntity?

            it.uploadFile(
                Uri.parse(needUploadFileList[0]),
                if (typeEntity ?. type.equals("3")) "mp4" else "jpg",
                OSSUploadType.TEACHER_ALBUM.value.toString()
            )
        } ?: dismissProgressDialog()
    }

    /**
     * 上传文件回调
     */
    private val uploadFileCallback: NormalViewInterface<String> =
        object : NormalViewInterface<String> {
            // Example with two queued files a and b: a succeeds, its grid item becomes the URL, a
            // is removed and b is uploaded; after b the queue is empty and saveMethod(false)
            // submits.
            override fun onSuccess(url: String?, type: String) {
                if (!needUploadFileList.isEmpty()) {
                    updateItem(url, needUploadFileList[0])
                    // setVideo forwards the flag only for type "3", so for picture types this call
                    // just enables deletion.
                    setVideo(true)
                    needUploadFileList.remove(needUploadFileList[0])

                    if (!needUploadFileList.isEmpty()) {
                        startUploadFileToOss()
                        return
                    }
                }
                // Reached when the queue becomes empty, including when a success arrives with
                // nothing queued.
                saveMethod(false)
            }

            override fun onError(baseHttpEntity: BaseHttpEntity<String>, url: String) {
                super.onError(baseHttpEntity, url)
            }

            // The failed file stays at the head of the queue; the next save clears the queue and
            // rebuilds it from the grid.
            override fun onError(error: String, type: String) {
                dismissProgressDialog()
                ToastUtil.showToast(this@AlbumAddActivity, "文件上传失败")
            }
        }

    /**
     * Created once and kept, because onActivityResult reads contentUri from this same instance
     * after a camera capture; it is registered as a lifecycle observer of this activity.
     */
    fun getBottomChoosePicDialog(): BottomChoosePicDialog {
        if (null == this.bottomChoosePicDialog) {
            this.bottomChoosePicDialog = BottomChoosePicDialog(this)
            lifecycle.addObserver(this.bottomChoosePicDialog!!)
        }
        return this.bottomChoosePicDialog!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results add nothing and leave the tip unchanged.
        if (resultCode == Activity.RESULT_OK) {
            var localFileUri: Uri? = null
            // Camera codes take the URI the dialog prepared; gallery codes take it from the
            // returned Intent.
            if (requestCode == IntentConstants.REQUEST_TAKE_PICTURE_CODE) {
                localFileUri = this.bottomChoosePicDialog?.contentUri
                localFileUri ?. let {
                    getViewBinding() ?. imgGridview ?. addImgItem(it)
                    setVideo(false)
                }
            } else if (requestCode == IntentConstants.REQUEST_TAKE_VIDEO_CODE) {
                localFileUri = this.bottomChoosePicDialog?.contentUri
                localFileUri ?. let {
                    // A video that fails the size check returns early, so it is neither added nor
                    // counted in the tip.
                    if (!VideoUtils.checkVideoSizeIsOK(localFileUri, this)) {
                        return
                    }

                    getViewBinding() ?. imgGridview ?. addImgItem(it)
                    setVideo(true)
                }
            } else if (requestCode == IntentConstants.REQUEST_PIC_LIST_CODE) {
                localFileUri = data?.getData()
                localFileUri ?. let {
                    getViewBinding() ?. imgGridview ?. addImgItem(it)
                    setVideo(false)
                }
            } else if (requestCode == IntentConstants.REQUEST_VIDEO_LIST_CODE) {
                localFileUri = data?.getData()
                localFileUri ?. let {
                    if (!VideoUtils.checkVideoSizeIsOK(localFileUri, this)) {
                        return
                    }

                    getViewBinding() ?. imgGridview ?. addImgItem(it)
                    setVideo(true)
                }
            }

            // Runs for every accepted result so the counter follows the grid.
            setUploadTip()
        }
    }

    /**
     * 设置视频状态
     */
    fun setVideo (isVideo: Boolean) {
        // Every call re-enables deletion in the grid; the video flag is forwarded only when the
        // chosen type is "3".
        getViewBinding() ?. imgGridview ?. setDel(true)
        val typeEntity = getViewBinding() ?. chooseTypeView ?. getTagById2() as DicItemEntity?
        if (typeEntity.isNull().not()) {
            if (typeEntity ?. type.equals("3")) {
                getViewBinding() ?. imgGridview ?. setVideo(isVideo)
            }
        }
    }

    /**
     * 添加相册资源成功
     */
    open fun onAddSuccess() {
        dismissProgressDialog()
        // The dialog cannot be closed by touching outside or pressing back, so the button is the
        // only exit; it returns the refresh code and closes the screen.
        getMyOneButtonTipDialog(listener = object : DialogClickListener<Any, Any> {
            override fun onDialogClick(type: Any?, data: Any?) {
                val intent = Intent()
                getViewBinding() ?. let {
                    val itemEntity = it.chooseTypeView.getTagById()
                    if (itemEntity != null && itemEntity is DicItemEntity) {

                        // The caller receives the chosen type as an Int, for example 3 for a video
                        // album.
                        intent.putExtra(
                            IntentConstants.TYPE_KEY,
                            itemEntity.type.toInt()
                        )
                    }
                }

                setResult(IntentConstants.RESPONSE_REFRESH_CODE, intent)
                finish()
            }
        })?.let {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.showDialog(if (mCurrType == 1 || mCurrType == 2) "图片上传成功" else "视频上传成功")
        }
    }

    /**
     * Called from saveMethod(false) with the binding after the upload queue has emptied.
     */
    abstract fun addOrganizationPhotoItem(organizationPersonPhotoPublishBinding: ActivityOrgAddAlbumBinding)

    abstract fun getBusinessType(): String

    /**
     * 添加失败
     */
    open fun onError(error: String, type: String) {
        dismissProgressDialog()
        ToastUtil.showToast(this@AlbumAddActivity, error)
    }

    open override fun onItemClickListener(item: String?, data: Any?) {
        super<ItemClickListener>.onItemClickListener(item, data)
    }

    override fun onItemClickListener2(item: String?, position: Int, data: Any) {
        super.onItemClickListener2(item, position, data)
    }

    /**
     * A new dialog is built each time it opens; the field keeps the latest one so
     * bottomChooseDicItemListener can dismiss it.
     */
    private fun getBottomChooseDicItemDialog(): BottomChooseDictionaryItemDialog {
        bottomDicItemDialog = BottomChooseDictionaryItemDialog(this)
        return bottomDicItemDialog!!
    }

    /**
     * The dialog is dismissed before the tapped view is checked, so any tap closes it.
     */
    private val bottomChooseDicItemListener = View.OnClickListener { view ->
        bottomDicItemDialog?.dismiss()

        view ?:return@OnClickListener
        val item = view.getTagById()
        if (item is DicItemEntity) {
            var binding = getViewBinding()
            // A "dismiss" item returns before the grid, the current type and its label are changed.
            if (binding == null || item.type == "dismiss") {
                return@OnClickListener
            }

            // Switching type empties the grid. Example: with current type 1, picking "3" clears
            // all pictures, while picking "1" again keeps them.
            if (mCurrType.toString() != item.type) {
                getViewBinding() ?. imgGridview ?. clearImageList()
                getViewBinding() ?. imgGridview ?. setImgItems(ArrayList<String>())
            }

            binding.let {
                // mCurrType, the label and the tag are updated together so later reads agree.
                mCurrType = item.type.toInt()
                it.chooseTypeView.text = item.value
                it.chooseTypeView.setTagById(item)
                setUploadTip()
            }
        }
    }

    /**
     * 设置视频播放回调
     */
    open fun setPlayVideoCallBack(playVideoCallBack: PlayVideoCallBack) {
        mPlayVideoCallBack = playVideoCallBack
    }

    /**
     * 点击查看图片
     * @param position 图片索引
     */
    fun toZoom1(position: Int) {
        val view: RatioImageView?
        val typeEntity = getViewBinding() ?. chooseTypeView ?. getTagById2() as DicItemEntity?
        val imgList = getViewBinding() ?. imgGridview ?. imageList
        // Type "3" plays the tapped video through mPlayVideoCallBack, and nothing happens if no
        // callback was set; other types open the image zoom.
        if (typeEntity.isNull().not()) {
            if (typeEntity ?. type.equals("3")) {
                if (imgList.isNullOrEmpty()) {
                    return
                }
                val entity = imgList.get(position)

                mPlayVideoCallBack ?. toPlayActivity(this@AlbumAddActivity, arrayListOf(entity.url!!))
                return
            }
        }

        val list = getViewBinding() ?. imgGridview ?. imgEntityList2urlList(imgList!!)
        val gridLayoutManager = getViewBinding() ?. imgGridview ?. getLayoutManager()
        // findViewByPosition returns null for an item that is not currently laid out; view then
        // stays null and toZoom gets no source view.
        val childView = gridLayoutManager?.findViewByPosition(position)
        view = childView?.findViewById(R.id.imageview)
        view?.scaleType = ImageView.ScaleType.CENTER_CROP
        toZoom(view, position, list!!)
    }

    /**
     * Called after every change to the grid or the type so the counter stays current.
     */
    fun setUploadTip() {
        getViewBinding() ?.let {
            val itemEntity = it.chooseTypeView.getTagById2() as DicItemEntity?
            val imgCount = getViewBinding() ?. imgGridview ?. getImgCount()
            // The limit shown is always 20. Example: three pictures give "添加图片（3/20）".
            it.mUploadTip.text = "添加图片（" + imgCount + "/" + 20 + "）"

            itemEntity ?. let { item ->
                when (item.type) {
                    "1" -> {
                        getViewBinding() ?. mUploadTip ?. text = "添加图片（" + imgCount + "/" + 20 + "）"
                    }
                    "2" -> {
                        getViewBinding() ?. mUploadTip ?. text = "添加图片（" + imgCount + "/" + 20 + "）"
                    }
                    "3" -> {
                        // Type "3" changes only the wording to video; the count and the limit stay
                        // the same.
                        getViewBinding() ?. mUploadTip ?. text = "添加视频（" + imgCount + "/" + 20 + "）"
                    }
                }
            }
        }
    }
}
