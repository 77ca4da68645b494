// Stand-in for the Android-PickerView WheelAdapter: a() the item count, a(index) one item.
package com.contrarywind.a;

public interface a<T> {
    int a();

    T a(int index);
}
