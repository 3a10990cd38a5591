/*
 * Declares three hooks with the same signature, each receiving an Activity and a list of path
 * strings, so the caller picks the destination by which method it calls.
 */
package com.alberia.lib_alberia.interfaces

import android.app.Activity

import java.util.ArrayList

interface PosOrLessCallBack {
    fun toOrgDetail(activity:Activity,pathList:ArrayList<String>)

    fun toPosPre(activity:Activity,pathList:ArrayList<String>)

    fun toLessPre(activity:Activity,pathList:ArrayList<String>)

}
