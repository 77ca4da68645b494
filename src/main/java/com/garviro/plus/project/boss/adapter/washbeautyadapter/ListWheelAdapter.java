/*
 * Exposes a list's items by index and its item count through the two a methods, for any element
 * type.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import com.contrarywind.a.a;

import java.util.List;

/**
 * 通用 WheelPicker 适配器
 */
public class ListWheelAdapter<T> implements a {
    private List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object a(int index) {
        // An index below zero or at or past the size returns an empty string instead of throwing;
        // with three items, index 3 gives "".
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    @Override
    public int a() {
        return items.size();
    }
}
