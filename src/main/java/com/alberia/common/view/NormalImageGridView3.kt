/*
 * A RecyclerView that shows a grid of url entries, passing all list changes to a
 * NormalImageGridViewAdapter3 built in its constructor. XML attributes set the maximum count,
 * whether an add tile and delete tips are shown, whether items count as video, and a
 * width-to-height ratio; all of these are fixed once the adapter is created. Callers fill the grid
 * with url strings, which are wrapped in AlbumItemEntity objects, and read them back as strings or
 * as the adapter's entity list. Adapter clicks come back through this view's ItemClickListener
 * methods and go on to the listener set by setItemClickListener.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alberia.common.AlbumItemEntity
import com.alberia.common.R
import com.alberia.common.adapter.imggridview.NormalImageGridViewAdapter3
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.interfaces.ItemClickListener

/**
 * common image grid view3
 */
class NormalImageGridView3 : RecyclerView, ItemClickListener<Any> {

    private lateinit var mAdapter: NormalImageGridViewAdapter3

    private var maxItemCount = Int.MAX_VALUE// max number of pictures

    private var showDel: Boolean = false    // del icon

    private var showAddItem: Boolean = false// ADD icon

    /**
     * Filled from w_h_ratio by splitting on ":", so "4:3" becomes [4, 3]; a part that is not a
     * number makes toInt throw during inflation.
     */
    private var ratioArray: Array<Int> = arrayOf(3,2)

    private var isVideo: Boolean = false


    enum class ItemType(val value: String) {
        ADD("ADD"), ITEM("ITEM"),  DEL("DEL")
    }

    // listener
    private var itemClickListener: ItemClickListener<Any>? = null


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)  : super(context, attrs, defStyleAttr) {

        attrs?.run {
            val ta = context.obtainStyledAttributes(this, R.styleable.NormalImageGridView)

            if (ta.hasValue(R.styleable.NormalImageGridView_max_item_count)) {
                maxItemCount = ta.getInt(R.styleable.NormalImageGridView_max_item_count, Int.MAX_VALUE)
            }
            if (ta.hasValue(R.styleable.NormalImageGridView_show_add_item)) {
                showAddItem = ta.getBoolean(R.styleable.NormalImageGridView_show_add_item, false)
            }
            if (ta.hasValue(R.styleable.NormalImageGridView_show_del_tip)) {
                showDel = ta.getBoolean(R.styleable.NormalImageGridView_show_del_tip, false)
            }
            if (ta.hasValue(R.styleable.NormalImageGridView_img_is_video)) {
                isVideo = ta.getBoolean(R.styleable.NormalImageGridView_img_is_video, false)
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

        // With zero durations and change animations off, list updates appear at once, with no
        // fade.
        itemAnimator?.addDuration = 0
        itemAnimator?.changeDuration = 0
        itemAnimator?.moveDuration = 0
        itemAnimator?.removeDuration = 0
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Created after all attributes are parsed, because they are fixed here and the fields are
        // not read again; stable ids are set before the adapter is attached, as RecyclerView
        // requires.
        mAdapter = NormalImageGridViewAdapter3(this, showAddItem, showDel, isVideo,  maxItemCount, ratioArray)
        mAdapter.setHasStableIds(true)
        adapter = mAdapter

        // The add tile is put in the list once, at construction, and only when show_add_item is
        // true.
        if(showAddItem) {
            mAdapter.addAddItem()
        }
    }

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



    private fun addImgItem(album: AlbumItemEntity) {
        getAdapterByType<NormalImageGridViewAdapter3>()?.run {
            this.addItem(album)
        }
    }

    fun addItemList(albumList: List<String>?) {
        getAdapterByType<NormalImageGridViewAdapter3>()?.run {
            // Each url is wrapped in its own entity and added in list order; a null list adds
            // nothing.
            albumList?.forEach {
                this.addItem(AlbumItemEntity(url = it))
            }
        }
    }

    fun addItem(url: String?) {
        getAdapterByType<NormalImageGridViewAdapter3>()?.run {
            this.addItem(AlbumItemEntity(url = url))
        }
    }

    fun setItemList(album: ArrayList<String>?) {
        getAdapterByType<NormalImageGridViewAdapter3>()?.let {
            // Clears the adapter's list, then adds the urls through addItemList, so the call
            // replaces the old contents instead of appending.
            it.clearItemList()
            addItemList(album)
        }
    }

    fun update(url: String?, oldValue: AlbumItemEntity) {
        getAdapterByType<NormalImageGridViewAdapter3>()?.let {
            it.updateItem(url, oldValue)
        }
    }

    private fun delete(pos: Int) {
        getAdapterByType<NormalImageGridViewAdapter3>()?.let {
            it.deleteItem(pos)
        }
    }


    /**
     * Returns null unless a NormalImageGridViewAdapter3 is attached; add tiles are skipped, and a
     * non-add entry with a null url throws on the !!.
     */
    fun getImageList(): ArrayList<String>? {
        if(adapter!=null && adapter is NormalImageGridViewAdapter3){
            adapter?.let {
                it as NormalImageGridViewAdapter3
                val list = arrayListOf<String>()
                for(entity in it.getItemList()){
                    if(!entity.isAdd){
                        list.add(entity.url!!)
                    }
                }
                return list
            }
        }
        return null
    }

    fun getUriList(): ArrayList<AlbumItemEntity>? {
        if(adapter!=null && adapter is NormalImageGridViewAdapter3){
            adapter?.let {
                it as NormalImageGridViewAdapter3
                // Returns whatever the adapter's getUriList gives, without filtering the add tile.
                return it.getUriList()
            }
        }
        return null
    }

}
