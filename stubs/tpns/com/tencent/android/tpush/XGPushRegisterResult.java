// Stand-in for TPNS's XGPushRegisterResult (com.tencent.android.tpush): the outcome of a registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;
    private final long accessId;

    XGPushRegisterResult(String token, long accessId) {
        this.token = token;
        this.accessId = accessId;
    }
}
