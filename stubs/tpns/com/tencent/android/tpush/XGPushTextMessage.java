// Stand-in for TPNS's XGPushTextMessage (com.tencent.android.tpush): a pass-through (non-notification) message. The
// stand-in's channel carries notifications only, so none is ever made; the type exists for the receiver's callback.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
