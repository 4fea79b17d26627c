/*
 * String-building helper: of, newBuilder and create all start an instance from a head string,
 * append chains any value's string form, and toString returns the text so far; build and join
 * combine strings without an instance.
 */
package app.text;

/**
 * 日志文本拼接
 */
public class LogBuilder {

    private final StringBuilder builder;

    private LogBuilder(String head) {
        builder = new StringBuilder(head);
    }

    public static LogBuilder of(String head) {
        return new LogBuilder(head);
    }

    public static LogBuilder newBuilder(String head) {
        return new LogBuilder(head);
    }

    public static LogBuilder create(String head) {
        return new LogBuilder(head);
    }

    public LogBuilder append(Object value) {
        builder.append(value);
        return this;
    }

    /**
     * 在已拼好的内容后依次接上middle与tail
     */
    public static String build(StringBuilder head, String middle, String tail) {
        // Appends into the caller's StringBuilder, so that builder is changed as well.
        return head.append(middle).append(tail).toString();
    }

    public static String join(String head, String tail) {
        return head + tail;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
