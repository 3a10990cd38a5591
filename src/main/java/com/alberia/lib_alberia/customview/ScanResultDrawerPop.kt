/*
 * Full-screen popup that reports the user's choice through popupCallback as a code: 1 for the OK
 * view, 2 for cancel and 3 for a back press, after which the default back handling still runs.
 * onCreate pushes the title below the status bar and binds the two buttons.
 */
package com.alberia.lib_alberia.customview

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import com.alberia.common.base.BaseActivity
import com.alberia.common.utils.NavigationBarUtil
import com.alberia.lib_alberia.R

class ScanResultDrawerPop<T : ViewBinding>(var mActivity: BaseActivity<T>, var popupCallback: ((Int) -> Unit)?) :
    FullScreenPopupView(
        mActivity
    ) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_scan_result
    }

    protected override fun onCreate() {
        // The title's top margin is set to the status bar height.
        val statusBarResId = mActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The height is looked up as a platform dimen resource, and if the identifier is not found
        // the margin becomes 0.
        val statusBarHeight: Int =
            if (statusBarResId > 0) mActivity.resources.getDimensionPixelSize(statusBarResId) else 0
        val mLayoutParams = findViewById<TextView>(R.id.title_view)
            .layoutParams as MarginLayoutParams
        mLayoutParams.topMargin = statusBarHeight
        findViewById<View>(R.id.mOk).setOnClickListener {
            popupCallback?.invoke(1)
        }
        findViewById<View>(R.id.mCancel).setOnClickListener {
            popupCallback?.invoke(2)
        }
    }

    protected override fun doAfterShow() {
        super.doAfterShow()
    }

    protected override fun onBackPressed(): Boolean {
        popupCallback?.invoke(3)
        return super.onBackPressed()
    }
}
