// Stand-in for TUIKit's IConversationListAdapter (com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces): a list
// that shows conversations and is told how they changed.
package com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public interface IConversationListAdapter {
    void onDataSourceChanged(List<ConversationInfo> dataSource);

    void onViewNeedRefresh();

    void onItemInserted(int position);

    void onItemRemoved(int position);

    void onItemChanged(int position);

    void onItemRangeChanged(int startPosition, int count);
}
