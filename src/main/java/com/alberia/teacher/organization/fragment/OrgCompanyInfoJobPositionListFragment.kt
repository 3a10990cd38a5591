/*
 * Shows an organization's job positions in a vertical list and passes page requests to a host. The
 * host supplies the item click listener and the load-more receiver. The scroll listener is given
 * this fragment as its load-more interface. The host then sends each page back through
 * setJobPositionList.
 */
package com.alberia.teacher.organization.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alberia.common.base.BaseFragment
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.LoadMoreInterface
import com.alberia.lib_alberia.databinding.LayoutNormalRecyclerviewBinding
import com.alberia.lib_alberia.interfaces.RecyclerViewLoadMoreInterface
import com.alberia.lib_alberia.listener.RecyclerviewOnScrollListener
import com.alberia.teacher.job_position.adapter.HomeJobPositionItemAdapter
import com.alberia.teacher.job_position.entity.JobPositionItemEntity

class OrgCompanyInfoJobPositionListFragment(
    itemClickListener: ItemClickListener<Any>,
    private val loadMoreInterface: LoadMoreInterface?
) : BaseFragment<LayoutNormalRecyclerviewBinding>(), RecyclerViewLoadMoreInterface {

    /**
     * Built with the fragment instance, not with the view, so the same adapter and its rows are
     * reattached if the view is inflated again.
     */
    private val adapter = HomeJobPositionItemAdapter(itemClickListener, HomeJobPositionItemAdapter.FROM_ORG_COMPANY_INFO_JOB_POSITION)

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutNormalRecyclerviewBinding {
        return LayoutNormalRecyclerviewBinding.inflate(inflater, container, false).apply {
            myRecyclerview.layoutManager = LinearLayoutManager(context)
            myRecyclerview.adapter = adapter
            myRecyclerview.addOnScrollListener(RecyclerviewOnScrollListener(this@OrgCompanyInfoJobPositionListFragment))
        }
    }

    override fun setListener() {

    }

    /**
     * A first page goes to initData, and every later page goes to addData, so the caller decides
     * through firstPage whether a result starts the list over.
     */
    fun setJobPositionList(firstPage: Boolean, data: ArrayList<JobPositionItemEntity>) {
        if (firstPage) {
            adapter.initData(data)
        } else {
            adapter.addData(data)
        }
    }

    /**
     * Tags the request with this class's simple name. If no loadMoreInterface was given, nothing
     * happens.
     */
    override fun loadMore() {
        loadMoreInterface?.loadMore(javaClass.simpleName)
    }

}
