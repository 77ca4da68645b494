// Stands for the data binding library's DataBindingUtil under the obfuscated name some screens
// use (android.databinding.e): a thin alias of DataBindingUtil.
package android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class e {
    private e() {
    }

    /** DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent) */
    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
