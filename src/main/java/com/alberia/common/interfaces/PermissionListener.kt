/*
 * Permission result callback where agree is required and refuse defaults to doing nothing.
 */
package com.alberia.common.interfaces

interface PermissionListener {

    /**
     * 同意
     */
    fun agree()

    /**
     * 拒绝
     */
    fun refuse() {}
}
