/*
 * A RecyclerView that shows a grid of image items (strings, Uris or other objects) held by a
 * NormalImageGridViewAdapter, which the constructor builds from XML attributes. Most public
 * methods find that adapter by type through getAdapterByType and forward to it, so they do nothing
 * if another adapter was set. The view passes itself to the adapter and implements
 * ItemClickListener, relaying both callbacks to the listener given in setItemClickListener. The
 * edit and video mode methods change the item views now on screen, then pass the flag to the
 * adapter, always posting that work to the UI thread.
 */
package com.alberia.common.view

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.R
import com.alberia.common.adapter.imggridview.NormalImageGridViewAdapter
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.interfaces.ItemClickListener

/**
 * 展示图片多选的View
 * 方法调用时需要注意在主线程中使用
 */
class NormalImageGridView : RecyclerView, ItemClickListener<Any> {
    /**
     * Int.MAX_VALUE means no cap unless max_item_count is set; it is read only once, when the
     * adapter is built.
     */
    private var maxItemCount = Int.MAX_VALUE // 设置要显示item的最大数量
    /**
     * Changed in place by the w_h_ratio attribute, so "4:3" gives [4, 3]; the adapter receives
     * this same array instance.
     */
    private val ratioArray = arrayOf(3, 2) // item 宽高比例默认3:2
    private var showAddItem = false

    /**
     * When null, both click callbacks are dropped.
     */
    private var itemClickListener: ItemClickListener<Any>? = null
    /**
     * Set at the end of the main constructor; the mode methods use it directly instead of looking
     * up the adapter.
     */
    private lateinit var mAdapter: NormalImageGridViewAdapter

    override fun onItemClickListener(type: String?, itemData: Any?) {
        itemClickListener?.onItemClickListener(type, itemData)
    }

    override fun onItemClickListener2(type: String?, pos: Int, itemData: Any) {
        itemClickListener?.onItemClickListener2(type, pos, itemData)
    }

    fun setItemClickListener(listener: ItemClickListener<Any>?) {
        itemClickListener = listener
    }

    enum class ItemType(val value: String) {
        ADD("ADD"),
        ITEM("ITEM"),
        DEL("DEL")
    }

    /**
     * Both shorter constructors delegate here, so the adapter is always created; attributes are
     * read only when attrs is non-null.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalImageGridView)
            // The hasValue checks keep the field defaults when an attribute is absent.
            if (typedArray.hasValue(R.styleable.NormalImageGridView_max_item_count)) {
                maxItemCount = typedArray.getInt(
                    R.styleable.NormalImageGridView_max_item_count,
                    Int.MAX_VALUE
                )
            }
            if (typedArray.hasValue(R.styleable.NormalImageGridView_show_add_item)) {
                showAddItem = typedArray.getBoolean(R.styleable.NormalImageGridView_show_add_item, false)
            }
            if (typedArray.hasValue(R.styleable.NormalImageGridView_w_h_ratio)) {
                val ratio = typedArray.getString(R.styleable.NormalImageGridView_w_h_ratio)
                // A value without a colon keeps 3:2. Only the first two parts are used, so "1:2:3"
                // gives [1, 2]. A part that is not an integer makes toInt throw during
                // construction.
                if (ratio != null && ratio.contains(":")) {
                    ratioArray[0] = ratio.split(":")[0].toInt()
                    ratioArray[1] = ratio.split(":")[1].toInt()
                }
            }
            // Recycled only after all three attributes have been read.
            typedArray.recycle()
        }
        // 准备适配器
        mAdapter = NormalImageGridViewAdapter(this, showAddItem, maxItemCount, ratioArray)
        // The adapter gets the flags as they stand now, so showAddItem and the ratio cannot be
        // changed after construction through this class.
        this.adapter = mAdapter
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Updates the adapter's value only; the maxItemCount field here stays as parsed.
     */
    fun setMaxItemCount(count: Int) {
        this.getAdapterByType<NormalImageGridViewAdapter>()?.maxItemCount = count
    }

    /**
     * 添加到指定的位置
     */
    fun addImgItem(imgPath: Any?, position: Int = -1) {
        this.getAdapterByType<NormalImageGridViewAdapter>()?.apply {
            // The default -1 means append instead of inserting at a position.
            if (position == -1)
                addItem(imgPath)
            else
                addItem(imgPath, position)
        }
    }

    /**
     * 添加到指定的位置
     */
    fun addImgItems(imgPath: List<Any>?, position: Int = -1) {
        this.getAdapterByType<NormalImageGridViewAdapter>()?.apply {
            if (position == -1)
                addItems(imgPath)
            else
                addItems(imgPath, position)
        }
    }

    /**
     * 覆盖
     */
    fun setImgItems(imgPath: List<Any>?) {
        this.getAdapterByType<NormalImageGridViewAdapter>()?.apply {
            setItems(imgPath)
        }
    }

    /**
     * 修改
     */
    fun updateItem(newValue: Any?, oldValue: Any?, position: Int = 0) {
        this.getAdapterByType<NormalImageGridViewAdapter>()?.apply {
            updateItem(newValue, oldValue, position)
        }
    }

    /**
     * 获取当前选择图片的网络路径
     */
    fun getImageNetworkPathList(): Array<String>? {
        if (this.adapter != null && this.adapter is NormalImageGridViewAdapter) {
            return (this.adapter as NormalImageGridViewAdapter).imageList.filterIsInstance<String>()
                .filter { it.startsWith("http") }.toTypedArray()
        }
        return null
    }

    /**
     * 设置图片的网络路径到显示list里面
     */
    fun setImageNetworkPathList(photos: Array<String>?) {
        this.getAdapterByType<NormalImageGridViewAdapter>()?.setImageList(photos)
    }

    fun addImageNetworkPathList(photos: Array<String>?) {
        this.getAdapterByType<NormalImageGridViewAdapter>()?.addImageList(photos)
    }

    fun addImageNetworkPathList(photos: List<String>?) {
        this.getAdapterByType<NormalImageGridViewAdapter>()?.addImageList(photos?.toTypedArray())
    }

    fun clearImageNetworkPathList() {
        this.getAdapterByType<NormalImageGridViewAdapter>()?.clearImageList()
    }

    /**
     * Does the same as clearImageNetworkPathList.
     */
    fun clearImagList() {
        this.getAdapterByType<NormalImageGridViewAdapter>()?.clearImageList()
    }

    fun setImageNetworkPathList(photos: List<String>?) {
        this.getAdapterByType<NormalImageGridViewAdapter>()?.setImageList(photos?.toTypedArray())
    }

    /**
     * 获取图片的Uri列表
     */
    fun getImageUriList(): ArrayList<Uri>? {
        // Collects Uri items in list order and skips everything else, so a list with no Uris gives
        // an empty list, not null.
        return if (this.adapter != null && this.adapter is NormalImageGridViewAdapter) {
            val value = (this.adapter as NormalImageGridViewAdapter).imageList
            val rltList = ArrayList<Uri>()
            for (i in value) {
                if (i is Uri) {
                    rltList.add(i)
                }
            }
            rltList
        } else null
    }

    /**
     * 获取image list
     */
    @get:JvmName("imageListOf")
    val imageList: ArrayList<Any>?
        get() = getImageList()

    /**
     * The imageList property's getter is renamed imageListOf on the JVM so its signature does not
     * clash with this method's. This reads imageArrayList from the adapter, not the adapter's
     * imageList used by the two path getters above.
     */
    fun getImageList(): ArrayList<Any>? {
        return if(this.adapter != null && this.adapter is NormalImageGridViewAdapter) {
            (this.adapter as NormalImageGridViewAdapter).imageArrayList
        } else null
    }

    /**
     * 是否处于编辑状态
     */
    fun setIsEdit(activity: Activity, isEdit: Boolean) {
        val runnable = Runnable {
            // Unlike the other methods, this requires an adapter to be set. findViewByPosition
            // returns null for rows not laid out, so only visible cells change here, and the rest
            // depend on mAdapter.setIsEdit.
            val itemCount = this.adapter!!.itemCount
            if (isEdit) {
                for (i in 0 until itemCount) {
                    val view = this.layoutManager?.findViewByPosition(i)
                    view?.findViewById<ImageView>(R.id.delete_view)?.visibility = View.VISIBLE
                    // View type 0 is the add cell. In edit mode it is shown without delete or play
                    // icons. Outside edit mode it is INVISIBLE, so it keeps its grid slot.
                    if (mAdapter.getItemViewType(i) == 0) { // 如果添加按钮再不同状态下显示不一样
                        view?.visibility = View.VISIBLE
                        view?.findViewById<ImageView>(R.id.delete_view)?.visibility = View.GONE
                        view?.findViewById<ImageView>(R.id.play)?.visibility = View.GONE
                    }
                }
            } else {
                for (i in 0 until itemCount) {
                    val view = this.layoutManager?.findViewByPosition(i)
                    view?.findViewById<ImageView>(R.id.delete_view)?.visibility = View.GONE
                    if (mAdapter.getItemViewType(i) == 0) { // 如果添加按钮再不同状态下显示不一样
                        view?.visibility = View.INVISIBLE
                        view?.findViewById<ImageView>(R.id.delete_view)?.visibility = View.GONE
                        view?.findViewById<ImageView>(R.id.play)?.visibility = View.GONE
                    }
                }
            }
            mAdapter.setIsEdit(isEdit)
        }
        // The new thread only posts the runnable back to the UI thread, so the change runs after
        // the current main-thread work, not during this call.
        Thread {
            activity.runOnUiThread(runnable)
        }.start()
    }

    /**
     * 是否显示video图标
     */
    fun setIsVideoWithAdd(activity: Activity, isVideo: Boolean) {
        val runnable = Runnable {
            // With no adapter the count is 0 and the loops are skipped, but the adapter flag call
            // still runs.
            val itemCount = this.adapter?.itemCount ?: 0
            if (isVideo) {
                for (i in 0 until itemCount) {
                    val view = this.layoutManager?.findViewByPosition(i)
                    view?.findViewById<ImageView>(R.id.play)?.visibility = View.VISIBLE
                    // The add cell gets the same treatment as in setIsEdit, but here the video
                    // flag decides it.
                    if (mAdapter.getItemViewType(i) == 0) {
                        view?.visibility = View.VISIBLE
                        view?.findViewById<ImageView>(R.id.delete_view)?.visibility = View.GONE
                        view?.findViewById<ImageView>(R.id.play)?.visibility = View.GONE
                    }
                }
            } else {
                for (i in 0 until itemCount) {
                    val view = this.layoutManager?.findViewByPosition(i)
                    view?.findViewById<ImageView>(R.id.play)?.visibility = View.GONE
                    if (mAdapter.getItemViewType(i) == 0) {
                        view?.visibility = View.INVISIBLE
                        view?.findViewById<ImageView>(R.id.delete_view)?.visibility = View.GONE
                        view?.findViewById<ImageView>(R.id.play)?.visibility = View.GONE
                    }
                }
            }
            mAdapter.setIsVideo(isVideo)
        }
        Thread {
            activity.runOnUiThread(runnable)
        }.start()
    }

    /**
     * 是否显示video图标
     */
    fun setIsVideo(activity: Activity, isVideo: Boolean, isEdit: Boolean) {
        // setIsEdit posts its own runnable from a separate thread, so the order of the two posted
        // runnables on the UI thread is not fixed.
        setIsEdit(activity, isEdit)
        val runnable = Runnable {
            val itemCount = this.adapter?.itemCount ?: 0
            if (isVideo) {
                for (i in 0 until itemCount) {
                    val view = this.layoutManager?.findViewByPosition(i)
                    view?.findViewById<ImageView>(R.id.play)?.visibility = View.VISIBLE
                }
            } else {
                for (i in 0 until itemCount) {
                    val view = this.layoutManager?.findViewByPosition(i)
                    view?.findViewById<ImageView>(R.id.play)?.visibility = View.GONE
                }
            }
            // Only the edit flag reaches the adapter here; the video flag changes only the play
            // icons that are currently visible.
            mAdapter.setIsEdit(isEdit)
        }
        Thread {
            activity.runOnUiThread(runnable)
        }.start()
    }
}
