/*
 * Lets the user pick one entry from a given list of user classes in a non-animated dialog and
 * reports the pick as an index string. The list is shown through UserClassArrayAdapter and
 * preselected from the value passed in. Taps move the adapter's selection, and the confirm button
 * scans the beans' choose flags to build the result. The close icon dismisses without reporting
 * anything.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.SettingUserClassBinding;
import com.garviro.plus.project.boss.adapter.UserClassArrayAdapter;
import com.garviro.plus.project.boss.bean.urlbean.UserSettingClassBean;
import com.garviro.plus.project.boss.ui.MainActivity;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserClassDialog extends AnimatedDialog {
    TextView confirmButton;
    SettingUserClassBinding binding;
    private UserClassArrayAdapter adapter;
    private MainActivity activity;
    private List<UserSettingClassBean.DataBean> classes = new ArrayList<>();
    private UserClassListener listener;
    private String selectedValue;
    /**
     * value must be non-null because setUpList calls equals on it. The list reference is stored as
     * given, so the adapter works on the caller's list.
     */
    public UserClassDialog(Context context, List<UserSettingClassBean.DataBean> dataBeen,String value) {
        super(context);
        this.classes = dataBeen;
        selectedValue = value;
        setAnimated(false);
    }
    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.setting_user_class, null, false);
        confirmButton = binding.btnConfirm;
        setUpList();
        return binding.getRoot();
    }

    private void setUpList() {
        adapter = new UserClassArrayAdapter(R.layout.item_user_class,null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A tap moves the selection and redraws every row.
        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
        binding.rcUserSetting.setLayoutManager(layoutManager);
        binding.rcUserSetting.setHasFixedSize(true);
        binding.rcUserSetting.setAdapter(adapter);
        adapter.setNewData(classes);
        // Only the strings 0 to 3 preselect a row, at the matching index. Any other value leaves
        // the adapter's default selection.
        if (selectedValue.equals("0")) {
            adapter.setSelectedPosition(0);
        }else if (selectedValue.equals("1")) {
            adapter.setSelectedPosition(1);
        }else if (selectedValue.equals("2")) {
            adapter.setSelectedPosition(2);
        }else if (selectedValue.equals("3")) {
            adapter.setSelectedPosition(3);
        }
        adapter.notifyDataSetChanged();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop keeps the last index whose bean reports chosen; flags false, true,
                // false give 1. When nothing is chosen, the result stays -1.
                String value = "-1";
                for (int i = 0; i < classes.size(); i++) {
                    UserSettingClassBean.DataBean entity = classes.get(i);
                    if (entity.getChoose()) {
                        value = i+"";
                    }
                }
                confirmSelection(value);
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The listener runs before dismiss and is skipped when none is set.
     */
    private void confirmSelection(String value) {
        if (listener != null) {
            listener.onResult(value);
        }
        dismiss();
    }
    public void setListener(UserClassListener listener) {
        this.listener = listener;
    }
    public interface UserClassListener {
        void onResult(String value);
    }

}
