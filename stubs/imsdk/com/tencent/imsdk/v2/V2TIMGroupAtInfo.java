// Stand-in for the Tencent IM SDK's V2TIMGroupAtInfo (com.tencent.imsdk.v2): the app only casts an intent extra to a
// list of it; the chat server has no groups.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupAtInfo implements Serializable {
}
