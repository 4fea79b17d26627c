/*
 * Memberless type; MainThreadExecutor takes one as an ignored constructor argument.
 */
package app.thread;

public class EmptyArg {
}
