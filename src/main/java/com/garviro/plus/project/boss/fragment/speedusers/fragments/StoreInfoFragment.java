/*
 * Edits a store record passed in the fragment arguments under "store_info". loadData snapshots its
 * four fields and fills the four inputs. Each text change writes the trimmed input straight into
 * the same storeInfo object. Back restores the snapshot before popping, while confirm pops and
 * leaves the edits in storeInfo.
 */
package com.garviro.plus.project.boss.fragment.speedusers.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.R;
import com.garviro.plus.StoreInfoBinding;
import com.garviro.plus.project.boss.fragment.speedusers.beans.ActivityDetailBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 修改店铺资料
 */
public class StoreInfoFragment extends BaseFragment {

    private StoreInfoBinding binding;
    /**
     * The object that every edit is written into; it is read from the arguments in loadData.
     */
    private ActivityDetailBean.DataBean.StoreInfoBean storeInfo;
    /**
     * The four originals are copied in loadData and written back by restoreStoreInfo when the user
     * goes back.
     */
    private String originalStoreName;
    private String originalAddress;
    private String originalLinkName;
    private String originalLinkMobile;

    @Override
    public View createContentView(LayoutInflater inflater,
                                  ViewGroup container,
                                  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_store_info,
                container,
                false);

        bindEvents();
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void loadData() {
        // The arguments must hold a StoreInfoBean under "store_info"; the cast and the getter
        // calls below depend on it.
        storeInfo = (ActivityDetailBean.DataBean.StoreInfoBean) getArguments().getSerializable("store_info");
        originalStoreName = storeInfo.getStore_name();
        originalAddress = storeInfo.getAddress();
        originalLinkName = storeInfo.getLink_name();
        originalLinkMobile = storeInfo.getLink_mobile();
        // Each setText in fillViews fires its field's text-change subscription, which writes back
        // a trimmed value. A stored name " Shop " becomes "Shop" in storeInfo, while
        // originalStoreName keeps " Shop " for a restore.
        fillViews();
    }

    private void restoreStoreInfo() {
        // storeInfo is null until loadData runs, and then there is nothing to restore.
        if (storeInfo == null) {
            return;
        }
        storeInfo.setStore_name(originalStoreName);
        storeInfo.setAddress(originalAddress);
        storeInfo.setLink_name(originalLinkName);
        storeInfo.setLink_mobile(originalLinkMobile);
    }

    private void fillViews() {
        binding.edtStoreNameInput.setText(storeInfo.getStore_name());
        binding.edtStoreAddressInput.setText(storeInfo.getAddress());
        binding.edtNameInput.setText(storeInfo.getLink_name());
        binding.edtPhoneInput.setText(storeInfo.getLink_mobile());
    }

    private void bindEvents() {
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Restore runs before popBack, so leaving by back undoes every edit made on
                    // this screen.
                    restoreStoreInfo();
                    popBack();
                });

        // Each of the four subscriptions copies its field into storeInfo on every change, trimmed,
        // with no validation.
        RxTextView.textChanges(binding.edtStoreNameInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> storeInfo.setStore_name(binding.edtStoreNameInput.getText().toString().trim()));

        RxTextView.textChanges(binding.edtStoreAddressInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> storeInfo.setAddress(binding.edtStoreAddressInput.getText().toString().trim()));

        RxTextView.textChanges(binding.edtNameInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> storeInfo.setLink_name(binding.edtNameInput.getText().toString().trim()));

        RxTextView.textChanges(binding.edtPhoneInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> storeInfo.setLink_mobile(binding.edtPhoneInput.getText().toString().trim()));

        // Confirm pops without restoring, so the edited values stay in storeInfo.
        RxView.clicks(binding.confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());
    }
}
