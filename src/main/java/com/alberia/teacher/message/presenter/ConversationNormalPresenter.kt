/*
 * Fetches extra data for the message conversation list through the teacher HTTP client and hands
 * each result to one view. Each public method builds its request, passes the presenter's objId and
 * an anonymous ResponseCallback, and that callback forwards success to viewInterface.onSuccess or
 * failure to viewInterface.onError along with a Type name. Every result reaches the same two view
 * methods, so the Type name string is the only thing that tells the view which request answered.
 * No state is kept between calls in this class.
 */
package com.alberia.teacher.message.presenter

import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.entity.PageCommonEntity
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.p.BaseDataPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import com.alberia.teacher.MyTeacherApplication
import com.alberia.teacher.http.TeacherBaseHttpClient
import com.alberia.teacher.message.entity.ConversationItemOtherInfoEntity
import com.alberia.teacher.message.entity.MsgChatListGreetItemEntity

/**
 * viewInterface may be null, and then every result is dropped by the safe calls; dataClient
 * defaults to the application's shared teacherHttpClient.
 */
class ConversationNormalPresenter constructor(
    viewInterface: NormalViewInterface<Any>? = null,
    lifecycle: Lifecycle,
    dataClient: TeacherBaseHttpClient = MyTeacherApplication.instance.teacherHttpClient
) : BaseDataPresenter<NormalViewInterface<Any>, TeacherBaseHttpClient>(viewInterface, dataClient, lifecycle) {

    /**
     * Each constant's name is the tag string the view receives, so renaming a constant changes
     * what the view must match on.
     */
    enum class Type {
        /** 消息聊天列表内容获取: 普通请求获取列表方式 **/
        CONVERSATION_ITEM_OTHER_INFO,
        /** 消息聊天列表内容获取: 列表新增方式 **/
        CONVERSATION_ITEM_OTHER_INFO_INSERT,
        /** 消息聊天列表运营列表获取: 普通请求获取列表方式 **/
        CONVERSATION_RUNNING_ITEM_OTHER_INFO,
        /** 消息聊天列表运营列表回复 **/
        REPLY_TO_RUNNING,
        /** 消息聊天列表打招呼列表 **/
        GREET_LIST
    }

    /** 消息聊天列表内容获取: 普通请求获取列表方式 **/
    fun getConversationItemOtherInfoByID(idArray: List<String>) {
        // The ids go to the server as one list under the chatIdList key; an empty idArray is still
        // sent.
        val param = ArrayMap<String, Any>().apply {
            this["chatIdList"] = idArray
        }
        // If dataClient is null the request is skipped, and the view gets neither onSuccess nor
        // onError.
        dataClient?.getConversationItemsOtherInfoByIds(objId, param, object : ResponseCallback<ArrayList<ConversationItemOtherInfoEntity>> {
            // Only runs the inherited handling; this override sends nothing to the view itself.
            override fun onFailureWithData(entity: BaseHttpEntity<ArrayList<ConversationItemOtherInfoEntity>>?) {
                super.onFailureWithData(entity)
            }

            // entity may be null and is passed on unchanged, so the view must cope with a null
            // list.
            override fun onSuccess(entity: ArrayList<ConversationItemOtherInfoEntity>?) {
                viewInterface?.onSuccess(entity, Type.CONVERSATION_ITEM_OTHER_INFO.name)
            }

            // Both e and its message can be null, hence the safe call before replaceNull.
            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(), Type.CONVERSATION_ITEM_OTHER_INFO.name)
            }
        })
    }

    /** 消息聊天列表内容获取: 列表新增方式 **/
    fun getConversationItemOtherInfoOfInsertByID(idArray: List<String>) {
        // Same endpoint and payload as getConversationItemOtherInfoByID; only the INSERT tag
        // differs, and that tag is how the view tells the two apart.
        val param = ArrayMap<String, Any>().apply {
            this["chatIdList"] = idArray
        }
        dataClient?.getConversationItemsOtherInfoByIds(objId, param, object : ResponseCallback<ArrayList<ConversationItemOtherInfoEntity>> {
            override fun onFailureWithData(entity: BaseHttpEntity<ArrayList<ConversationItemOtherInfoEntity>>?) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: ArrayList<ConversationItemOtherInfoEntity>?) {
                viewInterface?.onSuccess(entity, Type.CONVERSATION_ITEM_OTHER_INFO_INSERT.name)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(), Type.CONVERSATION_ITEM_OTHER_INFO_INSERT.name)
            }
        })
    }

    /** 消息聊天列表运营列表获取: 列表新增方式 **/
    fun getRunningItemsOtherInfoOfInsertByID(idArray: List<String>) {
        val param = ArrayMap<String, Any>().apply {
            this["chatIdList"] = idArray
        }
        dataClient?.getMessageConversationOfRunningItemOtherInfoByID(objId, param, object : ResponseCallback<ArrayList<ConversationItemOtherInfoEntity>> {
            override fun onFailureWithData(entity: BaseHttpEntity<ArrayList<ConversationItemOtherInfoEntity>>?) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: ArrayList<ConversationItemOtherInfoEntity>?) {
                // This result uses the running-list endpoint but is tagged
                // CONVERSATION_ITEM_OTHER_INFO_INSERT, the same tag as
                // getConversationItemOtherInfoOfInsertByID, so the view gets both under one name.
                viewInterface?.onSuccess(entity, Type.CONVERSATION_ITEM_OTHER_INFO_INSERT.name)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(), Type.CONVERSATION_ITEM_OTHER_INFO_INSERT.name)
            }
        })
    }

    /** 消息聊天列表运营列表获取: 普通请求获取列表方式 **/
    fun getRunningItemsOtherInfoByID(idArray: List<String>) {
        val param = ArrayMap<String, Any>().apply {
            this["chatIdList"] = idArray
        }
        dataClient?.getMessageConversationOfRunningItemOtherInfoByID(objId, param, object : ResponseCallback<ArrayList<ConversationItemOtherInfoEntity>> {
            override fun onFailureWithData(entity: BaseHttpEntity<ArrayList<ConversationItemOtherInfoEntity>>?) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: ArrayList<ConversationItemOtherInfoEntity>?) {
                // Unlike the insert variant above, this running-list result carries its own
                // CONVERSATION_RUNNING_ITEM_OTHER_INFO tag.
                viewInterface?.onSuccess(entity, Type.CONVERSATION_RUNNING_ITEM_OTHER_INFO.name)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(), Type.CONVERSATION_RUNNING_ITEM_OTHER_INFO.name)
            }
        })
    }

    /** 消息聊天列表运营列表获取回复 **/
    fun putConversationReplyState(orgTxId: Any) {
        // orgTxId is passed through untyped as Any; the response, whatever its shape, reaches the
        // view tagged REPLY_TO_RUNNING.
        dataClient?.putConversationReplyState(objId, orgTxId, object : ResponseCallback<Any> {
            override fun onFailureWithData(entity: BaseHttpEntity<Any>?) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: Any?) {
                viewInterface?.onSuccess(entity, Type.REPLY_TO_RUNNING.name)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(), Type.REPLY_TO_RUNNING.name)
            }
        })
    }

    /** 消息聊天列表打招呼列表请求 **/
    fun getConversationGreetList() {
        // Takes no parameters besides objId; success delivers a PageCommonEntity of greet items
        // under GREET_LIST.
        dataClient?.getConversationGreetList(objId, object : ResponseCallback<PageCommonEntity<MsgChatListGreetItemEntity>> {
            override fun onFailureWithData(entity: BaseHttpEntity<PageCommonEntity<MsgChatListGreetItemEntity>>?) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: PageCommonEntity<MsgChatListGreetItemEntity>?) {
                viewInterface?.onSuccess(entity, Type.GREET_LIST.name)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(), Type.GREET_LIST.name)
            }
        })
    }
}
