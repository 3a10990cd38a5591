/*
 * Presenter that loads the current user's details and a Tencent IM user signature, and reports
 * both to one view. Each result is tagged with DETAILS or TENCENT_USERSIG. A successful details
 * response is first stored in the application's cache. It then triggers a TUILogin user-info
 * request when IM is logged in, and only after that does the view get notified.
 */
package com.alberia.lib_alberia.mvp.p

import androidx.lifecycle.Lifecycle
import com.tencent.qcloud.tuicore.TUILogin
import com.alberia.common.extensions.replaceNull
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.entity.BaseHttpEntity
import com.alberia.lib_alberia.mvp.m.entity.userinfo.BaseUserInfo
import com.alberia.lib_alberia.mvp.m.retrofit.CommonRetrofitHttpClient
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

/**
 * 获取用户信息接口
 * */
class GetUserDetailsInfoPresenter(
    dataClient: CommonRetrofitHttpClient?,
    viewInterface: NormalViewInterface<Any>,
    lifecycle: Lifecycle
) : BaseDataPresenter<NormalViewInterface<Any>, CommonRetrofitHttpClient>(
    viewInterface,
    dataClient,
    lifecycle
) {
    /**
     * isSimpleInfo is passed to the client unchanged and defaults to 0.
     */
    fun getUserDetailsInfo(isSimpleInfo: Int = 0) {
        dataClient?.getUserDetailsInfo(
            objId, isSimpleInfo,
            object :
                ResponseCallback<BaseUserInfo> {
                override fun onFailureWithData(entity: BaseHttpEntity<BaseUserInfo>?) {
                    super.onFailureWithData(entity)
                }

                override fun onSuccess(entity: BaseUserInfo?) {
                    // The cache is updated before the view callback, so code reacting to onSuccess
                    // already sees the new user info. A null entity skips caching.
                    entity?.let {
                        MyApplication.instance.getAppCacheInfo().initUserInfo(it)
                    }
                    // The IM id is taken from organUserInfo first, then teacherInfo, else 0. For
                    // example, a null organUserInfo with teacherInfo.txId 42 gives "42", and both
                    // missing gives "0".
                    val userId = (entity?.organUserInfo?.txId ?: entity?.teacherInfo?.txId) ?: 0
                    // The IM lookup runs only while TUILogin reports a logged-in user. Otherwise
                    // it is skipped without affecting the view callback.
                    if ( TUILogin.isUserLogined()) {
                        TUILogin.getUserInfo(userId.toString())
                    }
                    // The view still receives the entity, even when it is null.
                    viewInterface?.onSuccess(entity, DETAILS)
                }

                override fun onFailure(e: Throwable?) {
                    // A missing throwable or message falls back to the fixed failure text.
                    val message = e?.message ?: "获取数据失败"
                    viewInterface?.onError(message, DETAILS)
                }
            })
    }

    /**
     * newSig is forwarded as-is and defaults to 1. The signature string goes to the view under
     * TENCENT_USERSIG.
     */
    fun getTencentUserSig(newSig: Int = 1) {
        dataClient?.getTencentIMUserSig(objId, newSig, object : ResponseCallback<String> {
            override fun onFailureWithData(entity: BaseHttpEntity<String>?) {
                super.onFailureWithData(entity)
            }

            override fun onSuccess(entity: String?) {
                viewInterface?.onSuccess(entity, TENCENT_USERSIG)
            }

            override fun onFailure(e: Throwable?) {
                viewInterface?.onError(e?.message.replaceNull(), TENCENT_USERSIG)
            }
        })
    }

    /**
     * These tags are the second argument to onSuccess and onError, letting a view shared by both
     * requests tell them apart.
     */
    companion object {
        const val DETAILS = "DETAILS"
        const val TENCENT_USERSIG = "TENCENT_USERSIG"
    }

}
