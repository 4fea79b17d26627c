/*
 * Empty base class shared by the screen presenters.
 */
package app.ui.common;

public abstract class BaseViewModel {

    public BaseViewModel() {
    }
}
