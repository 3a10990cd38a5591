// Stand-in for the Tencent IM SDK's V2TIMUserStatus (com.tencent.imsdk.v2): the app only names the type in its
// listener; the chat server reports no user status, so no instance is ever made.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
}
