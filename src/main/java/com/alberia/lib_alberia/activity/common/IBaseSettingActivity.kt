/*
 * Empty abstract BaseActivity subtype, generic over its view binding, that adds no members.
 */
package com.alberia.lib_alberia.activity.common

import androidx.viewbinding.ViewBinding
import com.alberia.common.base.BaseActivity

abstract class IBaseSettingActivity<T : ViewBinding> : BaseActivity<T>() {

}
