/*
 * Thin wrappers over android.util.Log and stdout, each gated by the mutable showLog flag, so
 * setting it to false silences every method.
 */
package com.alberia.common.utils

import android.util.ArrayMap
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

object LogUtil {

    var showLog = true
    //默认的TAG
    private const val DEFAULT_TAG = "LOG_UTIL"

    fun error(msg : String, tag : String = DEFAULT_TAG){
        if (showLog) Log.e(tag,msg)
    }

    /**
     * A call with only a message resolves to this overload, because Kotlin prefers the candidate
     * that needs no default arguments.
     */
    fun error(msg : String){
        if (showLog) Log.e(DEFAULT_TAG,msg)
    }



    fun errorJsonParam(msg : ArrayMap<String,Any?>){
        val keys : Set<String> = msg.keys
        val jsonArray = JSONArray()
        for (key in keys){
            // Each entry becomes its own one-key object, so a=1 and b=null log as {"a":1} and {},
            // because JSONObject.put with a null value removes the key.
            val jsonObject = JSONObject().put(key,msg[key])
            jsonArray.put(jsonObject)
        }
        if (showLog) Log.e(DEFAULT_TAG,jsonArray.toString())
    }

    fun warn(msg : String, tag : String = DEFAULT_TAG){
        if (showLog) Log.w(tag,msg)
    }

    fun debug(msg : String, tag : String = DEFAULT_TAG){
        if (showLog) Log.d(tag,msg)
    }

    fun info(msg : String, tag : String = DEFAULT_TAG){
        if (showLog)Log.i(tag,msg)
    }
    fun verbose(msg : String, tag : String = DEFAULT_TAG){
        if (showLog)Log.v(tag,msg)
    }

    fun syso(msg : String, tag : String = DEFAULT_TAG){
        if (showLog) println("$tag===$msg")
    }
}
