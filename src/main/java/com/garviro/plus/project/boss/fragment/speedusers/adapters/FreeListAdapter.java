/*
 * Binds editable price rows for give-service or gift items, each with a name, a price field and a
 * check toggle; items of any other type only get their old watcher removed. Both branches keep the
 * same rules: the stored price is shown with two decimals, tapping the check area flips the item's
 * checked flag and rebinds the row, and a text watcher trims the input and writes it back as the
 * item's price. The watcher is kept in the field's tag, and each bind removes the previous one
 * before touching the text, so a recycled field never writes into the item it showed before.
 */
package com.garviro.plus.project.boss.fragment.speedusers.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.speedusers.beans.ActivityDetailBean;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class FreeListAdapter<T> extends BaseQuickAdapter<T> {

    /**
     * US symbols keep the separator a dot whatever the device locale, matching the watcher's dot
     * checks and Double.parseDouble.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));


    public FreeListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item1) {
        // Final so the watcher and click listener below act on this row's field.
        final EditText text = (EditText) helper.getView(R.id.edtPrice);

        //移除复用视图上旧的监听
        if (text.getTag() instanceof SimpleTextWatcher)
            text.removeTextChangedListener((TextWatcher) text.getTag());

        if (item1 instanceof ActivityDetailBean.DataBean.ContentBean.GiveServiceBean) {
            final ActivityDetailBean.DataBean.ContentBean.GiveServiceBean item = (ActivityDetailBean.DataBean.ContentBean.GiveServiceBean) item1;
            helper.setText(R.id.tvName, item.getName());
            if (!TextUtils.isEmpty(item.getPrice())) {
                // Runs after the old watcher is gone and before the new one is added, so
                // formatting, e.g. "12.5" to "12.50", triggers neither watcher.
                helper.setText(R.id.edtPrice, priceFormat.format(Double.parseDouble(item.getPrice())));
            } else {
                helper.setText(R.id.edtPrice, "");
            }
            helper.b(R.id.checkView, item.isChecked());
            helper.setOnClickListener(R.id.rlCheck, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.setChecked(!item.isChecked());
                    // The position is read at click time; rebinding redraws the check view from
                    // the flipped flag.
                    FreeListAdapter.this.notifyItemChanged(helper.getLayoutPosition());
                }
            });
            SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        String temp = s.toString();
                        //禁止0.直接打点
                        if (temp.startsWith(".")) {
                            // For example ".5" clears the field; the early return skips the
                            // decimal check on this pass.
                            text.setText("");
                            int selectEndIndex = "".length();
                            text.setSelection(selectEndIndex);
                            return;
                        }
                        if (temp.contains(".")) {
                            //小数点后有数字限制
                            if (temp.indexOf(".") < temp.length() - 3) {
                                String newText = temp.substring(0, temp.length() - 1);
                                text.setText(newText);
                                text.setSelection(newText.length());
                                return;
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the field rather than the Editable and trims it; a cleared field
                    // stores an empty price, which the next bind shows as an empty field.
                    String newText = text.getText().toString().trim();
                    item.setPrice(newText);
                }
            };
            text.addTextChangedListener(simpleTextWatcher);
            // Saved as the tag so the next bind of this recycled view can remove it.
            text.setTag(simpleTextWatcher);
        } else if (item1 instanceof ActivityDetailBean.DataBean.ContentBean.GiftBean) {
            // Same rules as the service branch above, applied to a gift item.
            final ActivityDetailBean.DataBean.ContentBean.GiftBean item = (ActivityDetailBean.DataBean.ContentBean.GiftBean) item1;
            helper.setText(R.id.tvName, item.getName());
            if (!TextUtils.isEmpty(item.getPrice())) {
                helper.setText(R.id.edtPrice, priceFormat.format(Double.parseDouble(item.getPrice())));
            } else {
                helper.setText(R.id.edtPrice, "");
            }
            helper.b(R.id.checkView, item.isChecked());
            helper.setOnClickListener(R.id.rlCheck, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.setChecked(!item.isChecked());
                    FreeListAdapter.this.notifyItemChanged(helper.getLayoutPosition());
                }
            });
            SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        String temp = s.toString();
                        //禁止0.直接打点
                        if (temp.startsWith(".")) {
                            text.setText("");
                            int selectEndIndex = "".length();
                            text.setSelection(selectEndIndex);
                            return;
                        }
                        if (temp.contains(".")) {
                            //小数点后有数字限制
                            if (temp.indexOf(".") < temp.length() - 3) {
                                String newText = temp.substring(0, temp.length() - 1);
                                text.setText(newText);
                                text.setSelection(newText.length());
                                return;
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String newText = text.getText().toString().trim();
                    item.setPrice(newText);
                }
            };
            text.addTextChangedListener(simpleTextWatcher);
            text.setTag(simpleTextWatcher);
        }
    }


}
