package com.garviro.plus.project.boss.adapter;

import com.garviro.plus.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SimpleProjectAdapter extends BaseQuickAdapter<String> {

    public SimpleProjectAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder vh, String result) {
        // When mData holds a single item, the project shows without a number. Otherwise each row
        // gets a 1-based prefix, e.g. the second row reads "2、" followed by the name.
        if(mData.size()==1){
            vh.setText(R.id.tvProject, result);
        }else{
            vh.setText(R.id.tvProject, (vh.getLayoutPosition()+1)+"、"+result);
        }
    }
}
