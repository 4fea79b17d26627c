/*
 * Holds one observable flag, false until set, that bound layouts can watch.
 */
package app.home.click;

import androidx.databinding.ObservableBoolean;

public class HomeViewModel {

    public ObservableBoolean isVipVisible = new ObservableBoolean();
}
