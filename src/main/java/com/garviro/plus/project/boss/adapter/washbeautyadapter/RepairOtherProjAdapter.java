/*
 * Binds editable other-project rows: each row shows an index, an editable name and a fee, and
 * writes name edits straight back into its SubjectBean. Fee taps and delete taps are passed to
 * OtherProjListener; the adapter does not change its own list.
 */
package com.garviro.plus.project.boss.adapter.washbeautyadapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.washbeautybean.OrderDetailBean;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class RepairOtherProjAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.SubjectBean> {

    public OtherProjListener listener;

    public RepairOtherProjAdapter(int layoutResId, List<OrderDetailBean.DataBean.SubjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailBean.DataBean.SubjectBean item) {

        final EditText mEdtName = helper.getView(R.id.tvProjName);
        final TextView mTvMoney = helper.getView(R.id.tvOtherMoney);

        // A recycled EditText still carries the previous row's watcher in its tag; detaching it
        // before setText keeps the new text from being written into the old item.
        if (mEdtName.getTag() instanceof TextWatcher){
            mEdtName.removeTextChangedListener((TextWatcher) mEdtName.getTag());
        }

        mEdtName.setText(item.getSubject());

        helper.setText(R.id.tvProjectIndex,(helper.getLayoutPosition()+1)+"、");
        //添加写死的显示内容
        mTvMoney.setText(String.format("￥%s",item.getFee()));
        mTvMoney.setVisibility(View.VISIBLE);
        helper.getView(R.id.llTwo).setVisibility(View.GONE);
        helper.getView(R.id.tvProjCode).setVisibility(View.GONE);
        helper.getView(R.id.imgBottomArrow).setVisibility(View.VISIBLE);
        //删除按钮
        ImageView mImgDel = helper.getView(R.id.imgDelProj);

        // Only non-empty text is copied, so clearing the field leaves the bean's last non-empty
        // subject in place.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mEdtName.getText().toString())){
                    item.setSubject(mEdtName.getText().toString());
                }
            }
        };

        mEdtName.addTextChangedListener(textWatcher);
        // The tag holds this watcher so the next bind of this view can detach it.
        mEdtName.setTag(textWatcher);

        mTvMoney.setOnClickListener(v -> {
            // Fee taps report flag 0; the shown amount is not changed here.
            if (listener != null) listener.onAction(item,0);
        });

        mImgDel.setOnClickListener( v -> {
            // Deletion is left to the listener, which must remove the item and refresh the
            // adapter.
            if (listener != null) listener.onDelete(item);
        });
    }

    public void setListener(OtherProjListener listener) {
        this.listener = listener;
    }

    public interface OtherProjListener{
        void onDelete(OrderDetailBean.DataBean.SubjectBean bean);
        void onAction(OrderDetailBean.DataBean.SubjectBean bean,int flag);
    }

}
