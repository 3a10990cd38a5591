/*
 * Supplies the interaction page of HomeMsgFragment by inflating its layout. requestDatas and
 * refreshAllDatas, which HomeMsgFragment calls, have empty bodies, so those calls change nothing.
 */
package com.alberia.teacher.message.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.alberia.common.base.BaseFragment
import com.alberia.teacher.databinding.FragmentInteractListLayoutBinding

class HomeMsgInteractListFragment() : BaseFragment<FragmentInteractListLayoutBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInteractListLayoutBinding {
        return FragmentInteractListLayoutBinding.inflate(inflater, container, false)
    }

    override fun setListener() {
    }

    fun requestDatas() {
        viewBinding?.let {
        }
    }

    fun refreshAllDatas() {
        viewBinding?.let {
        }
    }

    private fun replaceFragment(id: Int) {
    }
}
