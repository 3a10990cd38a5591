/*
 * Lets the activity's getAreaDatas be passed as a two-argument callback that takes a province code
 * and a city code.
 */
package com.alberia.teacher.personal.activity.complete

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to UpdateStep1UserinfoActivity.getAreaDatas
internal class UpdateStep1AreaDatasReference constructor(receiver: Any) : FunctionReferenceImpl(
    2, receiver, UpdateStep1UserinfoActivity::class.java,
    "getAreaDatas", "getAreaDatas(Ljava/lang/String;Ljava/lang/String;)V", 0
), Function2<String, String, Any?> {
    override fun invoke(provinceCode: String, cityCode: String) {
        // The stored receiver must be an UpdateStep1UserinfoActivity, or this cast throws.
        return (this.receiver as UpdateStep1UserinfoActivity).getAreaDatas(provinceCode, cityCode)
    }
}
