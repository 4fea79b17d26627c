/*
 * Builds its executors when getInstance first constructs the singleton. These are a single-thread
 * executor and a three-thread fixed pool, and both name their threads through NamedThreadFactory.
 * The constructor also creates a main-thread executor and a scheduled executor with five core
 * threads that aborts rejected tasks.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPools {

    public final Executor singleExecutor;

    public final Executor fixedExecutor;

    public static ThreadPools instance;

    public static Object instanceLock = new Object();

    public ThreadPools() {
        singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
        fixedExecutor = Executors.newFixedThreadPool(3, new NamedThreadFactory("fixed"));
        new MainThreadExecutor(null);
        new ScheduledThreadPoolExecutor(5, new NamedThreadFactory("sc"),
                new ThreadPoolExecutor.AbortPolicy());
    }

    public static ThreadPools getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ThreadPools();
                }
            }
        }
        return instance;
    }

    public void wrapCallable(Runnable action) {
        Executors.callable(action);
    }

    /**
     * Runs each command on the main thread by posting it to a Handler bound to the main Looper.
     */
    private static class MainThreadExecutor implements Executor {

        public Handler handler;

        public MainThreadExecutor(EmptyArg arg) {
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }

    /**
     * Names threads prefix-count-Thread, so the fixed pool's first two threads are fixed-1-Thread
     * and fixed-2-Thread.
     */
    class NamedThreadFactory implements ThreadFactory {

        public int count = 0;
        public final String name;

        public NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Incremented before the name is built, so numbering starts at 1.
            count++;
            return new Thread(r, new StringBuilder().append(name).append("-")
                    .append(count).append("-Thread").toString());
        }

    }

}
