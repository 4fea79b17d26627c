// Stand-in for androidx.databinding's ObservableLong: set() notifies the bindings that observe it.
package androidx.databinding;

public class ObservableLong extends BaseObservable {
    private long value;

    public ObservableLong() {
    }

    public ObservableLong(long value) {
        this.value = value;
    }

    public long get() {
        return value;
    }

    public void set(long value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
