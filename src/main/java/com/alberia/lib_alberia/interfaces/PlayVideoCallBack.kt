/*
 * Declares one hook that receives an Activity and a list of path strings.
 */
package com.alberia.lib_alberia.interfaces

import android.app.Activity

import java.util.ArrayList

interface PlayVideoCallBack {
    fun toPlayActivity(activity:Activity,pathList:ArrayList<String>)
}
