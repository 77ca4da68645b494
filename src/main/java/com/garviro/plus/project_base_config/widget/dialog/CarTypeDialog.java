/*
 * Shows a bottom dialog listing four fixed car types in a grid of four columns, and reports the
 * type the user confirms. createContentView wires the confirm and cancel buttons, builds the
 * adapter, fills it with the beans, and then applies the caller's initial type. selectedIndex and
 * the beans' checked flags together hold the selection: the first type starts checked at index 0,
 * and selectItem moves the check between rows. Confirm dismisses the dialog and passes the bean at
 * selectedIndex to the listener.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.garviro.plus.DialogChooseCarTypeBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.CarTypeAdapter;
import com.garviro.plus.project.boss.bean.otherbean.CarTypeBean;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarTypeDialog extends AnimatedDialog {
    OnCarTypeSelectListener selectListener;
    DialogChooseCarTypeBinding binding;
    private List<CarTypeBean> carTypes;
    /**
     * Starts at 0 to match the first bean, which is created checked. The value -1 is treated as no
     * selection by confirm and by selectItem.
     */
    private int selectedIndex = 0;
    /**
     * May hold either a numeric code or a display name; selectByType maps both.
     */
    private String initialType;
    private CarTypeAdapter adapter;

    public CarTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CarTypeDialog(Context context, String carType) {
        this(context, R.style.dialog_bottom);
        this.initialType = carType;
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_choose_car_type, null, false);
        // Order matters: setUpList creates the adapter that loadCarTypes fills, and
        // selectByType needs carTypes loaded.
        bindClicks();
        setUpList();
        loadCarTypes();
        if (!TextUtils.isEmpty(initialType)) {
            selectByType(initialType);
        }
        return binding.getRoot();
    }

    private void bindClicks() {
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. The listener is skipped when none is set or when
                // selectedIndex is -1.
                dismiss();
                if (null != selectListener && selectedIndex != -1) {
                    selectListener.onCarTypeSelected(carTypes.get(selectedIndex));
                }
            }
        });
        binding.imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setUpList() {
        adapter = new CarTypeAdapter(R.layout.item_type_car, null);
        // Four columns fit all four types in one row, and vertical scrolling is turned off for
        // this grid.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The override receives the tapped position and passes it to selectItem.
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                selectItem(position);
            }
        });
        binding.recyclerViewCarType.setLayoutManager(layoutManager);
        binding.recyclerViewCarType.setHasFixedSize(true);
        binding.recyclerViewCarType.setAdapter(adapter);
    }

    private void selectItem(int position) {
        // Tapping the item already selected does nothing, so clicks can move the selection but
        // never clear it.
        if (selectedIndex != position) {
            if (selectedIndex == -1) {
                selectedIndex = position;
                carTypes.get(selectedIndex).setChecked(true);
                adapter.notifyItemChanged(selectedIndex);
            } else {
                // The old bean is unchecked and its row refreshed before the index moves, so both
                // rows redraw. Moving from 0 to 2 refreshes rows 0 and 2.
                carTypes.get(selectedIndex).setChecked(false);
                adapter.notifyItemChanged(selectedIndex);
                selectedIndex = position;
                carTypes.get(selectedIndex).setChecked(true);
                adapter.notifyItemChanged(selectedIndex);
            }
        }
    }

    private void loadCarTypes() {
        carTypes = new ArrayList<>();
        // The order of these beans defines the indices 0 to 3 used by selectedIndex and
        // selectByType.
        carTypes.add(new CarTypeBean("小型车", R.drawable.ic_car_blue, true));
        carTypes.add(new CarTypeBean("大中型客车", R.drawable.ic_bus_blue, false));
        carTypes.add(new CarTypeBean("大型货车", R.drawable.ic_truck_blue, false));
        carTypes.add(new CarTypeBean("其他", R.drawable.ic_other_blue, false));
        adapter.setNewData(carTypes);
    }

    private void selectByType(String type) {
        // The codes "2", "3" and "9", or the matching names, select rows 1, 2 and 3. Any other
        // value, including the first type's name, keeps the default row 0.
        switch (type) {
            case "2":
            case "大中型客车":
                selectItem(1);
                break;
            case "3":
            case "大型货车":
                selectItem(2);
                break;
            case "9":
            case "其他":
                selectItem(3);
                break;
            default:
                break;
        }
    }

    public void setOnCarTypeSelectListener(OnCarTypeSelectListener onCarTypeSelectListener) {
        this.selectListener = onCarTypeSelectListener;
    }

    public interface OnCarTypeSelectListener {
        void onCarTypeSelected(CarTypeBean type);
    }
}
