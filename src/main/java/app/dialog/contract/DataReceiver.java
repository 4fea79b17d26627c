/*
 * Callback pair that receives an object and then untyped data updates.
 */
package app.dialog.contract;

public interface DataReceiver {
    void onReceive(Object object);

    void onUpdate(Object data);
}
