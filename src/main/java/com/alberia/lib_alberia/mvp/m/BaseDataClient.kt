/*
 * Contract for a data source: setup, teardown, and cancelling pending work by tag or all at once.
 */
package com.alberia.lib_alberia.mvp.m

interface BaseDataClient {
    fun initClient()

    fun destroyClient()

    fun cancel(tag: String)

    fun cancelAll()
}
