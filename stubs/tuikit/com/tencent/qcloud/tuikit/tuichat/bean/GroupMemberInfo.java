// Stand-in for TUIKit's GroupMemberInfo (com.tencent.qcloud.tuikit.tuichat.bean): the app only names the type (the
// chat server has no groups).
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class GroupMemberInfo implements Serializable {
}
