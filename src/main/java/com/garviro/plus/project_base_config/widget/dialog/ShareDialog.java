/*
 * Offers three fixed share entries in a non-scrolling three-column grid inside a bottom-styled
 * animated dialog. createContentView sets up the adapter before loadShares fills it. A tap reports
 * only the entry's position to ShareListener and then dismisses. Positions 0, 1 and 2 follow the
 * order in which loadShares adds the entries.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.garviro.plus.DialogShareBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.ShareAdapter;
import com.garviro.plus.project.boss.bean.otherbean.ShareBean;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for sharing options selection
 */
public class ShareDialog extends AnimatedDialog {
    DialogShareBinding binding;
    private ShareAdapter adapter;
    private List<ShareBean> shares;
    /**
     * Package-private and may be null; a tap then only dismisses.
     */
    ShareListener listener;
    
    // Interface for dialog callbacks
    public interface ShareListener {
        void onShareSelected(int position);
    }

    public ShareDialog(Context context) {
        this(context, R.style.dialog_bottom);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.dialog_share,
                null,
                false);

        listenHideAnimation();
        // Must run before loadShares, which writes into the adapter created here.
        setupAdapter();
        loadShares();

        return binding.getRoot();
    }

    private void listenHideAnimation() {
    }

    private void setupAdapter() {
        adapter = new ShareAdapter(R.layout.item_share, null);
        // Vertical scrolling is turned off; the three entries fill exactly one row of three.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.b() {
            @Override
            public void a(View view, int position) {
                // The listener gets the position before the dialog is dismissed; without a
                // listener the tap still dismisses.
                if (listener != null) {
                    listener.onShareSelected(position);
                }
                dismiss();
            }
        });

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadShares() {
        // Rebuilt on each createContentView. Entry order sets the reported positions, so the entry
        // with ic_local_save is position 2.
        shares = new ArrayList<>();
        shares.add(new ShareBean("微信好友", R.drawable.ic_wx_share));
        shares.add(new ShareBean("微信朋友圈", R.drawable.ic_wxf_share));
        shares.add(new ShareBean("保存到相册", R.drawable.ic_local_save));
        
        adapter.setNewData(shares);
    }

    /**
     * Set listener for dialog callbacks
     */
    public void setListener(ShareListener listener) {
        // Read at tap time, so it can be set before or after show.
        this.listener = listener;
    }
}
