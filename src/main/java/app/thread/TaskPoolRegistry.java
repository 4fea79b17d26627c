/*
 * Maps names to lazily created ThreadPool objects, each built with arguments 1, 1 and 5L.
 * getSinglePool is getPool called with a fixed key.
 */
package app.thread;

import java.util.HashMap;
import java.util.Map;

public class TaskPoolRegistry {

    public static String singlePoolKey = "mSinglePoolName";

    public static Map<String, ThreadPool> pools = new HashMap<>();

    public static Object poolLock = new Object();

    public static ThreadPool getSinglePool() {
        return getPool(singlePoolKey);
    }

    public static ThreadPool getPool(String name) {
        // Holding poolLock across the lookup and the insert means callers racing on one name get
        // the same pool.
        synchronized (poolLock) {
            ThreadPool pool = pools.get(name);
            if (pool == null) {
                pool = new ThreadPool(1, 1, 5L);
                pools.put(name, pool);
            }
            return pool;
        }
    }

}
