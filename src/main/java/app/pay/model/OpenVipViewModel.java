/*
 * Holds observable strings for the VIP purchase screen: price, original price, validity and user
 * id. Each stays null until set.
 */
package app.pay.model;

import androidx.databinding.ObservableField;

public class OpenVipViewModel {

    public ObservableField<String> priceText = new ObservableField<>();
    public ObservableField<String> originalPriceText = new ObservableField<>();
    public ObservableField<String> validityText = new ObservableField<>();
    public ObservableField<String> userId = new ObservableField<>();

}
