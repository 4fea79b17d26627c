/*
 * Marker interface that declares no methods and gives implementers no behaviour.
 */
package app.dialog.contract;

public interface MarkerContract {
}
