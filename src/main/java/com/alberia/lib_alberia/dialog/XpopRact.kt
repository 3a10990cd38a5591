package com.alberia.lib_alberia.dialog

/**
 * 弹窗内容的内边距（px）
 */
data class XpopRact(val left: Int, val top: Int, val right: Int, val bottom: Int)
