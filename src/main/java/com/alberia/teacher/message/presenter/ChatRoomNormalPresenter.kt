/*
 * Sends a teacher's chat room actions for a view: room setup info, a job change, not-interested
 * marking, and the requests for and answers to resume and phone-number exchanges. Each method
 * makes one asynchronous call on the HTTP client, passing the base presenter's objId first. Its
 * callback reports back through the view's onSuccess or onError, with a Type name as the tag. The
 * two answering methods hand back the caller's MessageInfo instead of the response, and they pick
 * the tag from the state they sent, so the view knows which message to update and whether it was
 * an acceptance or a refusal. Nothing is stored between calls.
 */
package com.alberia.teacher.message.presenter

import android.util.ArrayMap

import androidx.lifecycle.Lifecycle

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.message.entity.ChatRoomInitInfoEntity

class ChatRoomNormalPresenter constructor(
    viewInterface: NormalViewInterface<Any>? = null,
    lifecycle: Lifecycle,
    dataClient:TeacherBaseHttpClient = MyTeacherApplication.instance.teacherHttpClient
) : BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(viewInterface, dataClient, lifecycle) {

    /**
     * msgInfo is not sent to the server; the callback only captures it and returns it to the view
     * on success.
     */
    fun putOrgExchangePhoneNumStatus(chatId:Any,state:String,msgInfo: MessageInfo?){
        dataClient?.putOrgExchangePhoneNumStatus(objId,chatId,state,
            object : ResponseCallback<Any>{
                override fun onSuccess(entity: Any?) {
                    // state "1" is the accepted exchange, anything else the refused one
                    if (state == "1") {
                        viewInterface?.onSuccess(msgInfo,Type.EXCHANGE_PHONE.name)
                    } else {
                        viewInterface?.onSuccess(msgInfo,Type.EXCHANGE_PHONE_NO.name)
                    }
                }

                // The failure tag follows the same state split as success, so a failed refusal is
                // reported under EXCHANGE_PHONE_NO with the error message rather than msgInfo.
                override fun onFailure(e: Throwable?) {
                    if (state == "1") {
                        viewInterface?.onError(e?.message.replaceNull(),Type.EXCHANGE_PHONE.name)
                    } else {
                        viewInterface?.onError(e?.message.replaceNull(),Type.EXCHANGE_PHONE_NO.name)
                    }
                }

                override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                    super.onFailureWithData(entity)
                }
            })
    }

    /**
     * Unlike the answering methods, success hands the server's response entity to the view rather
     * than a message.
     */
    fun applyExchangePhone2Org(organUserChatId:Any){
        dataClient?.applyExchangePhone2Org(objId,organUserChatId,object : ResponseCallback<Any>{
            override fun onSuccess(entity: Any?) {
                viewInterface?.onSuccess(entity,Type.APPLY_EXCHANGE_PHONE.name)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(),Type.APPLY_EXCHANGE_PHONE.name)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                super.onFailureWithData(entity)
            }
        })
    }

    fun putOrgNotInterestedStatus(chatId:Any){
        dataClient?.putOrgNotInterestedStatus(objId,chatId,object : ResponseCallback<Any>{
            override fun onSuccess(entity: Any?) {
                viewInterface?.onSuccess(entity,Type.NOT_INTERESTED.name)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(),Type.NOT_INTERESTED.name)
            }

            override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                super.onFailureWithData(entity)
            }
        })
    }

    /**
     * Reports the parsed ChatRoomInitInfoEntity, which may be null, under CHAT_ROOM_INIT_INFO.
     */
    fun getChatRoomInitInfo(chatId: Any) {
        dataClient?.getChatRoomInitInfo(
            objId,
            chatId,
            object : ResponseCallback<ChatRoomInitInfoEntity> {
                override fun onSuccess(entity: ChatRoomInitInfoEntity?) {
                    viewInterface?.onSuccess(entity, Type.CHAT_ROOM_INIT_INFO.name)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message.replaceNull(), Type.CHAT_ROOM_INIT_INFO.name)
                }

                override fun onFailureWithData(entity: BaseHttpEntity<ChatRoomInitInfoEntity>?) {
                    super.onFailureWithData(entity)
                }
            }
        )
    }

    /**
     * Both ids are passed to the client as given, with no parsing, unlike organUserId in
     * changeChatJob.
     */
    fun sendPersonalResumeToOrganization(
        organUserId:String,
        resumeId:String,
    ) {
        dataClient?.sendPersonalResumeToOrganization(
            objId,
            organUserId,
            resumeId,
            object : ResponseCallback<Any> {
                override fun onSuccess(entity: Any?) {
                    viewInterface?.onSuccess(entity, Type.SEND_RESUME_APPLE.name)
                }

                override fun onFailure(e: Throwable?) {
                    viewInterface?.onError(e?.message.replaceNull(), Type.SEND_RESUME_APPLE.name)
                }

                override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                    super.onFailureWithData(entity)
                }
            }
        )
    }

    /**
     * resumeId may be null and is passed through unchanged; as with the phone exchange, the view
     * gets msgInfo back and the tag depends on state, so "1" yields SEND_RESUME_AGREE and, for
     * example, "2" yields SEND_RESUME_AGREE_NO, on both success and failure.
     */
    fun sendPersonalResumeAgree(
        organUserId:String,
        resumeId:String?,
        state:String,
        msgInfo: MessageInfo?
    ) {
        dataClient?.sendPersonalResumeAgree(objId,organUserId,resumeId,state,
            object : ResponseCallback<Any> {
                override fun onSuccess(entity: Any?) {
                    // state "1" is the agreement, anything else the refusal
                    if (state == "1") {
                        viewInterface?.onSuccess(msgInfo, Type.SEND_RESUME_AGREE.name)
                    } else {
                        viewInterface?.onSuccess(msgInfo, Type.SEND_RESUME_AGREE_NO.name)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    if (state == "1") {
                        viewInterface?.onError(e?.message.replaceNull(), Type.SEND_RESUME_AGREE.name)
                    } else {
                        viewInterface?.onError(e?.message.replaceNull(), Type.SEND_RESUME_AGREE_NO.name)
                    }
                }

                override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                    super.onFailureWithData(entity)
                }
            })
    }

    fun changeChatJob(jobId:Int,jobType:Int,organUserId:String){
        // organUserId must parse as a decimal Int: "42" is sent as the number 42, while a
        // non-numeric string makes toInt() throw NumberFormatException before any request is made,
        // so no view callback runs.
        val map = ArrayMap<String,Any>().apply {
            put("jobId",jobId)
            put("jobType",jobType)
            put("organUserId",organUserId.toInt())
        }
        dataClient?.changeChatJob(objId,map,object : ResponseCallback<Any> {
            override fun onSuccess(entity: Any?) {
                viewInterface?.onSuccess(entity, Type.CHANGE_CHAT_JOB.name)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(), Type.CHANGE_CHAT_JOB.name)
            }

            // Only forwards to the default ResponseCallback handling; no view callback is made
            // from here.
            override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                super.onFailureWithData(entity)
            }
        })
    }

    /**
     * Each constant's name is the tag string the view receives; the _NO variants mark the refusal
     * branch of the two state-driven answering methods.
     */
    enum class Type {
        CHAT_ROOM_INIT_INFO,
        CHANGE_CHAT_JOB,
        NOT_INTERESTED,
        SEND_RESUME_APPLE,
        SEND_RESUME_AGREE,
        SEND_RESUME_AGREE_NO,
        APPLY_EXCHANGE_PHONE,
        EXCHANGE_PHONE,
        EXCHANGE_PHONE_NO,
    }
}
