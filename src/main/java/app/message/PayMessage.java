/*
 * Pairs a payment type code with a result code. toString prints both, for example
 * PayMessage{payType=1, payResult=0}.
 */
package app.message;

public class PayMessage {
    public int payType;
    public int payResult;

    public PayMessage(int payType, int payResult) {
        this.payType = payType;
        this.payResult = payResult;
    }

    @Override
    public String toString() {
        return "PayMessage{" +
                "payType=" + payType +
                ", payResult=" + payResult +
                '}';
    }
}
