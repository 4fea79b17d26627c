/*
 * Callback that receives an integer message code together with an untyped data payload.
 */
package app.dialog.event;

public interface EventListener2 {

    void onEvent(int msg, Object data);

}
