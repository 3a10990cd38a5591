// Stand-in for the Tencent IM SDK's BaseManager (com.tencent.imsdk.manager): whether the SDK was initialised.
package com.tencent.imsdk.manager;

import com.tencent.imsdk.v2.V2TIMManager;

public class BaseManager {
    private static final BaseManager instance = new BaseManager();

    public static BaseManager getInstance() {
        return instance;
    }

    public boolean isInited() {
        return V2TIMManager.getInstance().isInited();
    }
}
