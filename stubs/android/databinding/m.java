// Stands for the data binding library's ViewDataBinding under the obfuscated names the bindings
// use (android.databinding.m): a thin alias of ViewDataBinding, each member passing to the real one.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;

public abstract class m extends ViewDataBinding {

    /** ViewDataBinding.IncludedLayouts. */
    public static class b extends IncludedLayouts {
    }

    protected m(d bindingComponent, View root, int localFieldCount) {
        super((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    /** hasPendingBindings() */
    public abstract boolean c();

    /** executeBindings() */
    protected abstract void b();

    @Override
    public boolean hasPendingBindings() {
        return c();
    }

    @Override
    protected void executeBindings() {
        b();
    }

    /** mapBindings(component, root, numBindings, includes, viewsWithIds) */
    protected static Object[] a(d bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings((DataBindingComponent) bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** setRootTag(view) */
    protected void a(View view) {
        setRootTag(view);
    }

    /** requestRebind() */
    protected void e() {
        requestRebind();
    }
}
