// Stand-in for androidx.databinding's DataBindingComponent (no custom adapters are used).
package androidx.databinding;

public interface DataBindingComponent {
}
