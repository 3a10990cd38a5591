/*
 * Defines two abstract hooks through which a hosting screen hands picked dictionary items or wheel
 * items to a fragment, each tagged by a type string.
 */
package com.alberia.teacher.personal.fragment.complete

import androidx.viewbinding.ViewBinding

import com.alberia.common.base.BaseFragment
import com.alberia.lib_alberia.entity.BaseWheelTipItemEntity
import com.alberia.lib_alberia.entity.DicItemEntity

abstract class CompleteUserinfoBaseFragment<T : ViewBinding> : BaseFragment<T>() {
    abstract fun dispatchChoosedDataFromDoubleLayerActivity(parentItemEntity: DicItemEntity?, childItemEntity: DicItemEntity?, type: String)
    abstract fun dispatchChoosedDataFromSelectDialog(type: String?, data : ArrayList<BaseWheelTipItemEntity>?)
}
