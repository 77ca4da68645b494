// Stands for the data binding library's DataBindingComponent under the obfuscated name the
// bindings use (android.databinding.d); DataBindingComponent extends it, so either can be passed.
package android.databinding;

public interface d {
}
