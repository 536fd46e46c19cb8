package com.obmemex.nowsports.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads for short local work (e.g. PopUtil's fades).
 */
public class ThreadManager {

    private static ExecutorService localPool;

    /**
     * One pool for the whole process, created on first use; its idle threads are reused.
     */
    public static synchronized ExecutorService getLocalPool() {
        if (localPool == null) {
            localPool = Executors.newCachedThreadPool();
        }
        return localPool;
    }
}
