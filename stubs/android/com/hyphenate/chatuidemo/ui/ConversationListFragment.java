// Stand-in for the Hyphenate chat demo's conversation list (not served): the signed-in user's conversations; a row opens ChatActivity with its "userId".
package com.hyphenate.chatuidemo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellanor.yishuncoach.R;
import com.hyphenate.easeui.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：每行是对方和最后一条消息，最近的在上面；点一行进入与对方的聊天页。
 * 每次回到这一页（onResume、重新显示）都重新读取。
 */
public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener {

    private TextView mTvEmpty;
    private ConversationAdapter mAdapter;

    public ConversationListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hx_fragment_conversation_list, container, false);
        PreferenceUtils.init(inflater.getContext());
        ListView listView = (ListView) view.findViewById(R.id.hx_lv_conversations);
        mTvEmpty = (TextView) view.findViewById(R.id.hx_tv_empty);
        listView.setEmptyView(mTvEmpty);
        mAdapter = new ConversationAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mAdapter != null) {
            refresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", mAdapter.getItem(position).getPeer());
        startActivity(intent);
    }

    /**
     * In this stub, rows come from ImService's in-memory conversations and are read again only on
     * resume or when shown again. EaseUI's conversation list loads them from the Hyphenate chat
     * manager and also refreshes when messages arrive.
     */
    private void refresh() {
        mTvEmpty.setText(ImService.getCurrentUser() == null ? "未登录聊天服务" : "暂无会话");
        mAdapter.setConversations(ImService.getConversations());
    }

    private static class ConversationAdapter extends BaseAdapter {

        private List<ImService.Conversation> mConversations = new ArrayList<>();

        void setConversations(List<ImService.Conversation> conversations) {
            mConversations = conversations;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mConversations.size();
        }

        @Override
        public ImService.Conversation getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A row shows only the name, time and last text. The unread count that ImService keeps for
         * each conversation is not shown, though EaseUI's list shows it on each row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.hx_item_conversation, parent, false);
            ImService.Conversation conversation = getItem(position);
            ImService.Message last = conversation.getLastMessage();
            ((TextView) row.findViewById(R.id.hx_tv_name)).setText(ChatActivity.displayName(conversation.getPeer()));
            ((TextView) row.findViewById(R.id.hx_tv_time)).setText(ChatActivity.formatTime(last.getTime()));
            ((TextView) row.findViewById(R.id.hx_tv_last_message)).setText(last.getText());
            return row;
        }
    }
}
