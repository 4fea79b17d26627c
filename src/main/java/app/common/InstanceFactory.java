package app.common;

/**
 * 实例工厂
 */
public interface InstanceFactory<T> {
}
