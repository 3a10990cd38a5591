// Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener (com.tencent.imsdk.v2): new messages from the chat
// server, delivered on the main thread.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
