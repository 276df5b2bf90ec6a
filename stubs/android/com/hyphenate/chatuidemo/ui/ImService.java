// Stand-in for the Hyphenate IM service (not served): an in-memory store of the signed-in user and their conversations.
package com.hyphenate.chatuidemo.ui;

import android.text.TextUtils;

import com.bellanor.yishuncoach.utils.EventBusModel;
import com.bellanor.yishuncoach.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天服务：保存当前登录的聊天账号，以及每个账号与各个对方的会话（只在内存里，进程结束即清空）。
 * 没有预置数据：第一次给某人发消息时才有这个会话。
 */
public final class ImService {

    /**
     * 一条文字消息
     */
    public static final class Message {
        private final String from;
        private final String text;
        private final long time;
        private final long seq;

        private Message(String from, String text, long time, long seq) {
            this.from = from;
            this.text = text;
            this.time = time;
            this.seq = seq;
        }

        public String getFrom() {
            return from;
        }

        public String getText() {
            return text;
        }

        public long getTime() {
            return time;
        }
    }

    /**
     * 与一个对方的会话，至少有一条消息
     */
    public static final class Conversation {
        private final String peer;
        private final List<Message> messages = new ArrayList<>();
        /** 对方发来、还没打开会话看过的消息数 */
        private int unread;

        private Conversation(String peer) {
            this.peer = peer;
        }

        public String getPeer() {
            return peer;
        }

        public Message getLastMessage() {
            return messages.get(messages.size() - 1);
        }
    }

    /**
     * 账号 -> (对方 -> 会话)
     */
    private static final Map<String, Map<String, Conversation>> sConversations = new HashMap<>();
    private static String sCurrentUser;
    private static long sSeq;

    private ImService() {
    }

    /**
     * 登录聊天账号；空账号不登录。登录后收到离线时别人发来的消息，未读数随之更新
     */
    public static synchronized void login(String userId) {
        // This stub only records the id: there is no password, no server call and no callback, and
        // login never fails, unlike Hyphenate's login, which runs asynchronously and reports
        // success or an error.
        sCurrentUser = TextUtils.isEmpty(userId) ? null : userId;
        postUnread();
    }

    /**
     * 退出聊天账号，未读数清零；会话仍然保留，下次登录同一账号还在
     */
    public static synchronized void logout() {
        sCurrentUser = null;
        postUnread();
    }

    /**
     * 当前登录的聊天账号，未登录为 null
     */
    public static synchronized String getCurrentUser() {
        return sCurrentUser;
    }

    /**
     * 当前账号的会话，最近有消息的在前；未登录为空列表
     */
    public static synchronized List<Conversation> getConversations() {
        List<Conversation> list = new ArrayList<>();
        if (sCurrentUser != null && sConversations.containsKey(sCurrentUser)) {
            list.addAll(sConversations.get(sCurrentUser).values());
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLastMessage().seq, a.getLastMessage().seq);
            }
        });
        return list;
    }

    /**
     * 当前账号与 peer 的消息，按发送先后；没有会话或未登录为空列表。聊天页打开会话时取，取出即算已读
     */
    public static synchronized List<Message> getMessages(String peer) {
        Conversation conversation = find(peer);
        if (conversation == null) {
            return new ArrayList<>();
        }
        conversation.unread = 0;
        postUnread();
        return new ArrayList<>(conversation.messages);
    }

    /**
     * 以当前账号给 peer 发一条文字消息：加到自己与 peer 的会话里，也加到 peer 与自己的会话里
     * （没有就新建），算 peer 的一条未读，peer 登录后能看到
     *
     * @throws IllegalStateException 未登录时
     */
    public static synchronized Message sendText(String peer, String text) {
        if (sCurrentUser == null) {
            throw new IllegalStateException("未登录聊天服务");
        }
        // Delivery here is a direct write into the peer's conversation in this process's map. The
        // Hyphenate SDK sends through its server, so no other device ever sees these messages.
        Message message = new Message(sCurrentUser, text, System.currentTimeMillis(), ++sSeq);
        conversationOf(sCurrentUser, peer).messages.add(message);
        if (!TextUtils.equals(sCurrentUser, peer)) {
            Conversation received = conversationOf(peer, sCurrentUser);
            received.messages.add(message);
            received.unread++;
        }
        return message;
    }

    /**
     * 当前账号的未读总数记到 MainActivity.count，并用 "refresh_unread_number" 事件通知（我的页的角标）
     */
    private static void postUnread() {
        int count = 0;
        for (Conversation conversation : getConversations()) {
            count += conversation.unread;
        }
        MainActivity.count = count;
        EventBusModel event = new EventBusModel();
        event.setTag("refresh_unread_number");
        event.setMsg(String.valueOf(count));
        EventBusUtils.sendEvent(event);
    }

    private static Conversation conversationOf(String owner, String peer) {
        Map<String, Conversation> conversations = sConversations.get(owner);
        if (conversations == null) {
            conversations = new HashMap<>();
            sConversations.put(owner, conversations);
        }
        Conversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new Conversation(peer);
            conversations.put(peer, conversation);
        }
        return conversation;
    }

    private static Conversation find(String peer) {
        if (sCurrentUser == null || !sConversations.containsKey(sCurrentUser)) {
            return null;
        }
        return sConversations.get(sCurrentUser).get(peer);
    }
}
