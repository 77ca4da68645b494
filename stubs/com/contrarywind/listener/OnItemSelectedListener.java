// Stand-in for the Android-PickerView wheel listener: told the index a wheel stopped at.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
