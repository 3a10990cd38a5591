/*
 * Shows a full-screen, centred image viewer that pages through a list with ViewPager2. showDialog
 * calls create() so the binding and adapter exist, copies the list into imageList, shows the
 * dialog, then gives the non-null entries to the adapter and jumps to the requested page. The left
 * and right buttons move one page at a time through changeCurrentPage.
 */
package com.alberia.lib_alberia.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.alberia.common.base.BaseDialog
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.adapter.DisplayImageItemAdapter
import com.alberia.lib_alberia.databinding.DialogDisplayImageBinding

/**
 * @describe 展示图片dialog
 */
class DisplayImageDialog constructor(context: Context) : BaseDialog<DialogDisplayImageBinding>(context) {

    /**
     * Start page requested by showDialog. It is applied after the adapter has its data.
     */
    private var nowIndex = 0
    private val imageList = arrayListOf<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogDisplayImageBinding.inflate(layoutInflater)
        viewBinding?.let {
            it.viewpager.offscreenPageLimit = 1
            it.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            it.viewpager.adapter = DisplayImageItemAdapter()
            it.leftView.setOnClickListener {
                //切换到上一页
                changeCurrentPage(false)
            }
            it.rightView.setOnClickListener {
                //切换到下一页
                changeCurrentPage(true)
            }
            it.closeView.setOnClickListener { dismiss() }
            //窗口居中显示
            val params = window?.attributes
            params?.gravity = Gravity.CENTER

            val layoutparams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutparams.width = ScreenUtil.getScreenWidth(context)
            layoutparams.height = ScreenUtil.getScreenHeight(context)
            setContentView(it.root, layoutparams)
        }
    }

    /**
     * 滑动viewpager
     */
    private fun changeCurrentPage(isPlus: Boolean) {
        viewBinding?.let {
            val itemCount = it.viewpager.adapter?.itemCount ?: 0
            // Reads the pager's live position, not the field. This local shadows the field of the
            // same name.
            var nowIndex = it.viewpager.currentItem
            //下一页
            if (isPlus && nowIndex < itemCount) {
                it.viewpager.currentItem = nowIndex + 1
            }
            //上一页
            if (!isPlus && nowIndex > 0) {
                it.viewpager.currentItem = nowIndex - 1
            }
        }
    }

    /**
     * 设置数据
     */
    fun showDialog(list: ArrayList<*>, nowIndex: Int) {
        // create() runs onCreate, so viewBinding and the adapter exist before the data is set
        // below.
        create()
        imageList.clear()
        imageList.addAll(list)
        this.nowIndex = nowIndex
        show()
        viewBinding?.viewpager?.adapter?.let {
            if (it is DisplayImageItemAdapter) {
                it.setData(imageList.filterNotNull() as ArrayList<Any>)
                // This is set after setData so the pager already has pages to move to.
                viewBinding?.viewpager?.currentItem = this.nowIndex
            }
        }
    }
}
