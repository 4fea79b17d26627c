/*
 * Behaves as StartupCountCallback; only the logged class name differs.
 */
package core.common.base;

/**
 * 活跃统计回调
 */
public class ActiveCountCallback extends StartupCountCallback {

    public ActiveCountCallback(String url) {
        super(url);
    }
}
