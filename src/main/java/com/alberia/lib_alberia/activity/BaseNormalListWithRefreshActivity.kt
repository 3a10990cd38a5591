/*
 * Base for list screens sharing one recyclerview layout.
 */
package com.alberia.lib_alberia.activity

import com.alberia.common.base.BaseActivity
import com.alberia.lib_alberia.databinding.ActivityNormalListWithRefreshLayoutBinding

abstract class BaseNormalListWithRefreshActivity : BaseActivity<ActivityNormalListWithRefreshLayoutBinding>() {

    /**
     * Passes the adapter's item count, or null without an adapter, to the layout's empty-view
     * toggle.
     */
    protected fun showOrHideEmptyView() {
        getViewBinding()?.let {
            it.recyclerviewLayout.showOrHideEmptyView(it.recyclerview.adapter?.itemCount)
        }
    }
}
