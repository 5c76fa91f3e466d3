// Stand-in for AndroidX data binding's DataBindingComponent: the (here empty) holder of binding
// adapters that generated bindings receive; the project only passes it along.
package androidx.databinding;

public interface DataBindingComponent {
}
