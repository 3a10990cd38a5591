// Stand-in for TPNS's XGPushClickedResult (com.tencent.android.tpush): a notification the user opened. The stand-in
// hands its notifications to the receiver without a tray entry, so none is ever made; the type exists for the callback.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
