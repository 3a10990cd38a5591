/*
 * Full-screen popup built on the pop_about layout that shows the image passed as imgResId.
 */
package com.alberia.lib_alberia.customview

import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.singleClikcListener
import com.alberia.lib_alberia.R

class AboutDrawerPop<T : ViewBinding>(
    var mActivity: BaseActivity<T>,
    var imgResId: Int
) : FullScreenPopupView(mActivity) {

    override fun getImplLayoutId(): Int = R.layout.pop_about

    /**
     * Tapping the mAboutRoot view dismisses the popup; the image resource is applied each time the
     * popup is created.
     */
    override fun onCreate() {
        findViewById<ImageView>(R.id.mAboutRoot).singleClikcListener { dismiss() }
        findViewById<ImageView>(R.id.mImg).setImageResource(imgResId)
    }
}
