/*
 * Exposes a reward's label as showName and its key and type as strings for the wheel item base; ID
 * is always 0.
 */
package com.alberia.lib_alberia.entity

/**
 * <p>
 * 奖励金枚举
 * </p>
 *
 */
data class JobPositionRewardEntity(
    var key: Long,
    var value: String,
    var type: Int = 1
) : BaseWheelTipItemEntity() {
    override val showName: String get() {
        return value
    }

    override val showKey: String get() {
        return key.toString()
    }

    override val showType: String get() {
        return type.toString()
    }

    override val ID: Int get() = 0
}
