/*
 * Overlays a lazily built EmptyReloadTipView on this rounded frame layout to show an empty or
 * error state, and removes it once there is content. One tip view instance and one reload listener
 * are kept for the layout's life, and showOrHideEmptyView chooses between showing and removing
 * from an item count.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.alberia.common.extensions.replaceNull
import com.alberia.common.view.EmptyReloadTipView
import com.alberia.common.view.RoundFrameLayout

open class MyCustomFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RoundFrameLayout(context, attrs, defStyleAttr) {

    private var emptyReloadTipView: EmptyReloadTipView? = null
    /**
     * Kept across calls, so later shows without a listener reuse the last one given.
     */
    private var emptyReloadTipViewListener: EmptyReloadTipView.ReloadListener? = null

    /**
     * 显示空布局
     *
     * @param reloadListener
     * @param tip
     */
    fun showEmptyView(reloadListener: EmptyReloadTipView.ReloadListener? = null, isEmpty: Boolean = true, tip: String = "", resId: Int = -1) {
        // A null argument leaves the stored listener as it is rather than clearing it.
        if (reloadListener != null) {
            emptyReloadTipViewListener = reloadListener
        }
        if (emptyReloadTipView == null) {
            emptyReloadTipView = EmptyReloadTipView(context)
        }
        emptyReloadTipView?.setTipImg(resId)
        // isEmpty true shows the empty state and false shows the error state, both with the same
        // tip text.
        if(isEmpty) {
            emptyReloadTipView?.showEmpty(tip)
        } else {
            emptyReloadTipView?.showError(tip)
        }

        emptyReloadTipView?.let {
            it.setReloadListener(emptyReloadTipViewListener)
            it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // The double check stops the same view from being added twice when this runs
            // repeatedly.
            if (it.parent == null) {
                if (indexOfChild(it) == -1) {
                    this@MyCustomFrameLayout.addView(it)
                }
            }
        }
    }

    /**
     * 去除空布局
     */
    fun removeEmptyView() {
        // Only detaches the view; the instance and the listener stay for the next show.
        emptyReloadTipView?.run {
            if (parent != null) {
                this@MyCustomFrameLayout.removeView(this)
            }
        }
    }

    fun setEmptyReloadListener(listener: EmptyReloadTipView.ReloadListener) {
        emptyReloadTipViewListener = listener
    }

    fun <T : RecyclerView> showOrHideEmptyViewByRecyclerView(recyclerView: T? = null) {
        showOrHideEmptyView(recyclerView?.adapter?.itemCount.replaceNull())
    }

    /**
     * 是否显示空布局
     *
     * @param size
     */
    fun showOrHideEmptyView(size: Int? = 0, isEmpty: Boolean = true, tip: String = "", resId: Int = -1) {
        // A null or non-positive size shows the tip: a size of 0 shows it, and a size of 3 removes
        // it.
        if(size != null && size > 0) {
            removeEmptyView()
        } else {
            showEmptyView(emptyReloadTipViewListener, isEmpty, tip, resId)
        }
    }

}
