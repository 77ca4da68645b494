// Stand-in for Android-PickerView's OnOptionsSelectListener: told the three picked indexes
// (first level, second level within it, third level within that) when "确定" is tapped.
package com.b.a.d;

import android.view.View;

public interface d {
    void a(int options1, int options2, int options3, View v);
}
