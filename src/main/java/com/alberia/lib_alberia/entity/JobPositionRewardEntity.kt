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
    override fun getShowName(): String {
        return value
    }

    /**
     * The key is shown as its decimal text, so 500 becomes "500".
     */
    override fun getShowKey(): String {
        return key.toString()
    }

    override fun getShowType(): String {
        return type.toString()
    }

    /**
     * Every reward item returns the same ID, 0.
     */
    override fun getID(): Int = 0
}
