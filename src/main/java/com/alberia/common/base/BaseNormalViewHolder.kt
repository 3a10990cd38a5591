/*
 * Fixes BaseViewHolder's item type to Any, leaving only the binding.
 */
package com.alberia.common.base

import androidx.viewbinding.ViewBinding

abstract class BaseNormalViewHolder(binding: ViewBinding) : BaseViewHolder<Any>(binding)
