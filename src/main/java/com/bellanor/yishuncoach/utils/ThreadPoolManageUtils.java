/*
 * Runs background work on one shared pool of five threads, created eagerly with the class.
 * runOnAsync hands each Runnable to it; when all five threads are busy, further tasks wait in the
 * pool's unbounded queue.
 */
package com.bellanor.yishuncoach.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * desc:  Java线程池
 * 提交任务给线程池,让线程池管理统筹
 */
public class ThreadPoolManageUtils {
    private static final String TAG = ThreadPoolManageUtils.class.getSimpleName();
    private static final ThreadPoolManageUtils instance = new ThreadPoolManageUtils();
    private final Executor executor = Executors.newFixedThreadPool(5); //Java 创建线程池的方式

    private ThreadPoolManageUtils() { }

    /**
     * 运行在子线程中
     */
    public static void runOnAsync(Runnable runnable) {
        instance.executor.execute(runnable);
    }
}
