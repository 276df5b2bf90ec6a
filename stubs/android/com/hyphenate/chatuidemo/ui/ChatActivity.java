// Stand-in for the Hyphenate chat demo's chat screen (not served): one conversation with the peer in the "userId" extra, where the signed-in user types and sends text.
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellanor.yishuncoach.R;
import com.hyphenate.easeui.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天页：extra "userId" 是对方的聊天账号。列出与对方的消息，输入文字点"发送"，消息加到会话里。
 */
public class ChatActivity extends AppCompatActivity implements View.OnClickListener {

    private String mUserId;
    private EditText mEtInput;
    private ListView mLvMessages;
    private MessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_activity_chat);
        PreferenceUtils.init(this);

        mUserId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(mUserId)) {
            Toast.makeText(this, "没有聊天对象", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        ((TextView) findViewById(R.id.hx_tv_title)).setText(displayName(mUserId));
        mEtInput = (EditText) findViewById(R.id.hx_et_input);
        mLvMessages = (ListView) findViewById(R.id.hx_lv_messages);
        mLvMessages.setEmptyView(findViewById(R.id.hx_tv_empty));
        mAdapter = new MessageAdapter();
        mLvMessages.setAdapter(mAdapter);

        findViewById(R.id.hx_tv_back).setOnClickListener(this);
        findViewById(R.id.hx_btn_send).setOnClickListener(this);
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hx_tv_back:
                finish();
                break;
            case R.id.hx_btn_send:
                send();
                break;
            default:
                break;
        }
    }

    /**
     * 发送输入框里的文字：空白不发，未登录聊天服务不发（文字留在输入框）
     */
    private void send() {
        String text = mEtInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            Toast.makeText(this, "消息内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ImService.getCurrentUser() == null) {
            Toast.makeText(this, "未登录聊天服务，无法发送", Toast.LENGTH_SHORT).show();
            return;
        }
        // In this stub, sending only appends to ImService's in-memory store in this process.
        // Nothing reaches a chat server, unlike the Hyphenate SDK, and the message is lost when
        // the process ends.
        ImService.sendText(mUserId, text);
        mEtInput.setText("");
        refresh();
    }

    /**
     * The list is read again only when the screen opens and after a send. No listener brings in
     * new messages while the screen is open, unlike the Hyphenate chat screen.
     */
    private void refresh() {
        mAdapter.setMessages(ImService.getMessages(mUserId));
        if (mAdapter.getCount() > 0) {
            mLvMessages.setSelection(mAdapter.getCount() - 1);
        }
    }

    /**
     * 对方的昵称（StudentInfoActivity 存在 "<hx>userNick" 下），没有就用聊天账号
     */
    static String displayName(String hx) {
        String nick = PreferenceUtils.getString(hx + "userNick", null);
        return TextUtils.isEmpty(nick) ? hx : nick;
    }

    static String formatTime(long time) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    private class MessageAdapter extends BaseAdapter {

        private List<ImService.Message> mMessages = new ArrayList<>();

        void setMessages(List<ImService.Message> messages) {
            mMessages = messages;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public ImService.Message getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) (convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.hx_item_message, parent, false));
            ImService.Message message = getItem(position);
            boolean mine = TextUtils.equals(message.getFrom(), ImService.getCurrentUser());
            String sender = mine ? "我" : displayName(message.getFrom());

            row.setGravity(mine ? Gravity.END : Gravity.START);
            ((TextView) row.findViewById(R.id.hx_tv_sender)).setText(sender + "  " + formatTime(message.getTime()));
            TextView content = (TextView) row.findViewById(R.id.hx_tv_content);
            content.setText(message.getText());
            content.setBackgroundColor(mine ? 0xFFA0E75A : 0xFFFFFFFF);
            return row;
        }
    }
}
