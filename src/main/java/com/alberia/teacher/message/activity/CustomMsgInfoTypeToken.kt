/*
 * Gson type token for CustomMsgInfo with any type argument.
 */
package com.alberia.teacher.message.activity

import com.google.gson.reflect.TypeToken
import com.tencent.qcloud.tuicore.custom_msg.CustomMsgInfo

class CustomMsgInfoTypeToken : TypeToken<CustomMsgInfo<*>>() {}
