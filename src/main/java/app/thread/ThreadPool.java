/*
 * ThreadPoolExecutor that takes its keep-alive in seconds and queues tasks in an unbounded
 * LinkedBlockingQueue.
 */
package app.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池：核心线程数、最大线程数与空闲保活秒数，可移除尚未执行的任务
 */
public class ThreadPool extends ThreadPoolExecutor {

    public ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveSeconds) {
        // Because this queue never fills, a pool with corePoolSize above zero never starts more
        // threads than that, whatever maximumPoolSize is.
        super(corePoolSize, maximumPoolSize, keepAliveSeconds, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }
}
