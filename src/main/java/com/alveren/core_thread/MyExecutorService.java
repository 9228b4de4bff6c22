/*
 * Lazily creates one process-wide fixed thread pool and hands submitted runnables to it.
 */
package com.alveren.core_thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyExecutorService {

    private static final String LOCK = "MyExecutorService";
    private final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Clamps one less than the processor count into the range 2 to 4: 8 cores give 4, 4 give 3,
     * and 1 or 2 give 2.
     */
    private final static int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    private ExecutorService mExecutorService;
    private static MyExecutorService mMyExecutorService = null;

    public static MyExecutorService getInstance() {
        if (mMyExecutorService == null) {
            synchronized (LOCK) {
                if (mMyExecutorService == null) {
                    mMyExecutorService = new MyExecutorService();
                }
            }
        }
        return mMyExecutorService;
    }

    private MyExecutorService() {
        mExecutorService = Executors.newFixedThreadPool(CORE_POOL_SIZE);
    }

    public void submit(Runnable runnable) {
        // The returned Future is not kept, so callers cannot wait for or cancel the task.
        mExecutorService.submit(runnable);
    }
}
