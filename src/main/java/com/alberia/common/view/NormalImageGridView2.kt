/*
 * A RecyclerView that shows a grid of image entries and lets callers add, update, read and flag
 * them, passing every change to a NormalImageGridViewAdapter2 built in the constructor. XML
 * attributes set the maximum count, whether an add tile is offered and a width-to-height ratio.
 * These are read once and handed to the adapter, so the adapter, not this view, holds the list.
 * Adapter clicks come back through this view's ItemClickListener methods and go on to the listener
 * set by setItemClickListener. The read methods copy the adapter's entries into new lists,
 * filtered by add flag, empty url or content scheme.
 */
package com.alberia.common.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alberia.common.AlbumItemEntity
import com.alberia.common.R
import com.alberia.common.adapter.imggridview.NormalImageGridViewAdapter2
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.interfaces.ItemClickListener

/**
 * common image grid view
 */
class NormalImageGridView2 : RecyclerView, ItemClickListener<Any> {

    private lateinit var mAdapter: NormalImageGridViewAdapter2

    private var maxItemCount = Int.MAX_VALUE// max number of pictures

    private var showAddItem: Boolean = false// ADD icon

    /**
     * Filled from the w_h_ratio attribute by splitting on ":", so "16:9" becomes [16, 9]; a part
     * that is not a number makes toInt throw during inflation.
     */
    private var ratioArray: Array<Int> = arrayOf(3,2)


    enum class ItemType(val value: String) {
        ADD("ADD"), ITEM("ITEM"),  DEL("DEL")
    }

    // listener
    private var itemClickListener: ItemClickListener<Any>? = null


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)  : super(context, attrs, defStyleAttr) {

        attrs?.run {
            // The TypedArray has to be recycled once all values are read, which happens at the end
            // of this block.
            val ta = context.obtainStyledAttributes(this, R.styleable.NormalImageGridView)

            if (ta.hasValue(R.styleable.NormalImageGridView_max_item_count)) {
                maxItemCount = ta.getInt(R.styleable.NormalImageGridView_max_item_count, Int.MAX_VALUE)
            }
            if (ta.hasValue(R.styleable.NormalImageGridView_show_add_item)) {
                showAddItem = ta.getBoolean(R.styleable.NormalImageGridView_show_add_item, false)
            }
            if (ta.hasValue(R.styleable.NormalImageGridView_w_h_ratio)) {
                val s = ta.getString(R.styleable.NormalImageGridView_w_h_ratio)
                if (s != null && s.contains(":")) {
                    ratioArray[0] = s.split(":")[0].toInt()
                    ratioArray[1] = s.split(":")[1].toInt()
                }
            }

            ta.recycle()
        }

        // With every duration at zero and change animations off, adds, removes and rebinds in the
        // grid show at once, with no fade or slide.
        itemAnimator?.addDuration = 0
        itemAnimator?.changeDuration = 0
        itemAnimator?.moveDuration = 0
        itemAnimator?.removeDuration = 0
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Built only after the attributes are parsed, because the parsed values are passed in
        // here; later changes to these fields do not reach the adapter.
        mAdapter = NormalImageGridViewAdapter2(this, showAddItem,  maxItemCount, ratioArray)
        // Set before the adapter is attached, since RecyclerView rejects setHasStableIds once the
        // adapter has observers.
        mAdapter.setHasStableIds(true)
        adapter = mAdapter

    }

    /**
     * Both shorter constructors end in the three-argument one, so the attributes and the adapter
     * are set up on every path.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context) : this(context, null)


    // ------------ ItemClickListener ------------

    override fun onItemClickListener(type: String?, itemData: Any?) {
        // Adapter clicks are passed on unchanged; with no listener set they are dropped.
        itemClickListener?.onItemClickListener(type, itemData)
    }

    override fun onItemClickListener2(type: String?, pos: Int, itemData: Any) {
        itemClickListener?.onItemClickListener2(type, pos, itemData)
    }

    fun setItemClickListener(listener: ItemClickListener<Any>?) {
        itemClickListener = listener
    }


    fun setMaxItemCount(count : Int){
        // Changes the adapter's limit only; the view's own maxItemCount keeps its XML value.
        getAdapterByType<NormalImageGridViewAdapter2>()?.maxItemCount = count
    }

    private fun addImgItem(entity: AlbumItemEntity, position : Int = -1) {
        getAdapterByType<NormalImageGridViewAdapter2>()?.run {
            // -1 means "no position", so the entity is appended; any other value inserts it at
            // that index.
            if(position == -1){
                this.addItem(entity)
            }else {
                this.addItem(entity, position)
            }
        }
    }

    fun getImgCount() : Int{
        // Returns 0 when no NormalImageGridViewAdapter2 is attached.
        return (getAdapterByType<NormalImageGridViewAdapter2>()?:return 0).getImgCount()
    }

    fun addImgItem(imgPath: Uri?, position: Int = -1) {
        // A null Uri becomes the string "null", because Kotlin's toString on a null receiver
        // returns that text.
        addImgItem(AlbumItemEntity(url = imgPath.toString()), position)
    }

    // the position is stored in the entity, the item itself is appended
    fun addImgItem(imgPath: Uri?, isDel : Boolean, position: Int = -1) {
        addImgItem(AlbumItemEntity("", 0, "", imgPath.toString(), null, false, false, false, position))
        // Applies the delete flag to every non-add entry, not only the one just added.
        setDel(isDel)
    }

    fun updateItem(newValue: AlbumItemEntity, oldValue: AlbumItemEntity, position : Int = 0) {
        getAdapterByType<NormalImageGridViewAdapter2>()?.let {
            it.updateItem(newValue, oldValue, position)
        }
    }

    fun updateItem(newValue: String?, oldValue: String?, position : Int = 0) {
        updateItem(AlbumItemEntity(url = newValue),AlbumItemEntity(url = oldValue),position)
    }

    fun updateItem(newValue: Uri?, oldValue: Uri?, position : Int = 0) {
        updateItem(AlbumItemEntity(url = newValue.toString()),AlbumItemEntity(url = oldValue.toString()),position)
    }

    fun addImageNetworkPathList(photos: ArrayList<AlbumItemEntity>?) {
        getAdapterByType<NormalImageGridViewAdapter2>()?.let { it.addImageList(photos) }
    }

    fun clearImageList() {
        getAdapterByType<NormalImageGridViewAdapter2>()?.let { it.clearImageList()}
    }

    @get:JvmName("imageListOf")
    val imageList: ArrayList<AlbumItemEntity>?
        get() = getImageList()

    fun getImageList(): ArrayList<AlbumItemEntity>? {
        // Returns null when the attached adapter is missing or of another type; otherwise a new
        // list holding every AlbumItemEntity, add tile included.
        return if(adapter!=null && adapter is NormalImageGridViewAdapter2){
            adapter?.let {
                it as NormalImageGridViewAdapter2
                val list = arrayListOf<AlbumItemEntity>()
                for(entity in it.getImageList()){
                    if(entity is AlbumItemEntity){
                        list.add(entity)
                    }
                }
                list
            }
        }else null
    }

    fun getImageNetworkEntityList(): ArrayList<AlbumItemEntity>? {
        return if(adapter!=null && adapter is NormalImageGridViewAdapter2){
            adapter?.let {
                it as NormalImageGridViewAdapter2
                val list = arrayListOf<AlbumItemEntity>()
                for(entity in it.getImageList()){
                    if(entity is AlbumItemEntity){
                        list.add(entity)
                    }
                }
                list
            }
        }else null
    }

    /**
     * Never null: entries whose url is null or empty are skipped, and with no adapter the list is
     * empty.
     */
    fun getImageNetworkPathList(): List<String> {
        val list = arrayListOf<String>()
        getImageNetworkEntityList()?.let {
            for (entity in it){
                if(entity.url.isNotNullOrEmpty()){
                    list.add(entity.url!!)
                }
            }
        }
        return list
    }

    fun addAddButton(){
        // Adds the add tile only when show_add_item was set in XML and the adapter reports none,
        // so repeated calls do not add a second one.
        if(showAddItem && !mAdapter.isContentAdd()){
            addImgItem(AlbumItemEntity(isAdd = true))
        }
    }

    fun imgEntityList2urlList(urlList: ArrayList<AlbumItemEntity>): ArrayList<String> {
        val list = arrayListOf<String>()
        urlList.forEach {
            // Add tiles are left out; a non-add entry with a null url throws on the !! below.
            if(!it.isAdd){
                list.add(it.url!!)
            }
        }
        return list
    }

    fun getNeedUploadUrlList(urlList: ArrayList<AlbumItemEntity>) : ArrayList<String>{
        val list = arrayListOf<String>()
        urlList.forEach {
            if(!it.isAdd && it.url?.startsWith("content://")==true){
                list.add(it.url!!)
            }
        }
        return list
    }

    fun setImgItems(imgPath: List<String>?) {
        // The current entries are copied first, so the new paths are appended after them and the
        // whole list is handed to setItems; when there is no adapter, nothing is added.
        val imageList = getImageList()
        imgPath?.forEach {
            imageList?.add(AlbumItemEntity(url = it))
        }
        getAdapterByType<NormalImageGridViewAdapter2>()?.let {
            it.setItems(imageList)
        }
    }

    fun setImgItemsArray(imgPath: Array<String>?) {
        setImgItems(imgPath?.toList())
    }

    fun getImageUriList(): ArrayList<Uri>? {
        return if(adapter!=null && adapter is NormalImageGridViewAdapter2){
            adapter?.let {
                it as NormalImageGridViewAdapter2
                it.getImageList()
                val list = arrayListOf<Uri>()
                for(entity in it.getImageList()){
                    if(entity is AlbumItemEntity && !entity.isAdd){
                        list.add(Uri.parse(entity.url))
                    }
                }
                list
            }
        }else null
    }

    /**
     * Sets the flag on each non-add entry returned by getImageList, then notifyDataSetChanged
     * makes the grid rebind every row; setVideo does the same for the video flag.
     */
    fun setDel(isDel: Boolean){
        this.getImageList()?.let {
            for(entity in it){
                if(!entity.isAdd){
                    entity.isDel = isDel
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    fun setVideo(isVideo: Boolean){
        this.getImageList()?.let {
            for(entity in it){
                if(!entity.isAdd){
                    entity.isVideo = isVideo
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }
}
