// Stand-in for TPNS's XGIOperateCallback (com.tencent.android.tpush): the answer to a push operation (data is the token).
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
