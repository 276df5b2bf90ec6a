/*
 * Gives pages a main-thread Handler whose only link to its listener is a WeakReference. Queued or
 * delayed messages therefore do not keep an Activity alive. Once the listener has been collected,
 * arriving messages are dropped. A page implements OnReceiveMessageListener and passes itself to
 * HandlerHolder.
 */
package com.bellanor.yishuncoach.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * desc: 防止内存泄漏的 Handler
 * 用弱引用持有监听（一般是 Activity），消息在主线程处理
 */
public class HandlerUtils {

    public static class HandlerHolder extends Handler {
        private final WeakReference<OnReceiveMessageListener> mListenerWeakReference;

        /**
         * @param listener 收到消息时的回调，被弱引用持有
         */
        public HandlerHolder(OnReceiveMessageListener listener) {
            // Binding to the main looper makes messages arrive on the main thread even when the
            // holder is built on a background thread.
            super(Looper.getMainLooper());
            mListenerWeakReference = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            // The listener must be held strongly elsewhere, usually by being the Activity itself.
            // A listener referenced only here, such as an anonymous class, can be collected and
            // silently stop receiving.
            OnReceiveMessageListener listener = mListenerWeakReference.get();
            if (listener != null) {
                listener.handlerMessage(msg);
            }
        }
    }

    /**
     * 收到消息的回调
     */
    public interface OnReceiveMessageListener {
        void handlerMessage(Message msg);
    }
}
