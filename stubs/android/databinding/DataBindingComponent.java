// Stands for android.databinding.DataBindingComponent of the Android data binding library (not
// served by any registry): the component handed to every binding; the app defines no adapters, so
// it has no members and is always null here.
package android.databinding;

public interface DataBindingComponent {
}
