package com.alberia.lib_alberia.enums

/**
 * No values are attached. Ordinals follow declaration order, so reordering changes ordinal and
 * compareTo.
 */
enum class KeMu2Enums {
    KEMU_XUEQIAN,//学前
    KEMU_CHUGAOZHONG,//初高中
    KEMU_DAXUE,//大学
    KEMU_YISHU,//艺术
    KEMU_TIYU//体育
}
