// Stand-in for the Tencent IM SDK's V2TIMSDKConfig (com.tencent.imsdk.v2): the SDK's log level.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    // 0 none, 1 verbose, 2 debug, 3 info, 4 warn, 5 error: messages below this level are not logged
    private int logLevel = 3;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
