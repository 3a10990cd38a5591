/*
 * An object of Int constants rather than an enum, so codes compare directly with plain Int values.
 */
package com.alberia.teacher.enums

object UserIdentityTypeEnum {

    // 教师
    const val TEACHER = 1;
    // 机构负责人
    const val OTHER = 2;
}
