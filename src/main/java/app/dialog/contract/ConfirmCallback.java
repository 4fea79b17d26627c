/*
 * Single-method callback that hands the entered new name back to its caller.
 */
package app.dialog.contract;

public interface ConfirmCallback {
    void confirm(String newName);
}
