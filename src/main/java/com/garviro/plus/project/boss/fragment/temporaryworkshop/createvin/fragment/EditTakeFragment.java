/*
 * Shows a VIN, a car model and a parts list that the user edits before finishing the VIN order.
 * createContentView reads the "data" and "vin" arguments once; initPartsList then binds them and
 * sets up the adapter, and initListeners wires the three buttons. Parts arrive only through
 * onMainEventBus(EventBusListBean), which appends or replaces entries in partsList. An edit tap
 * opens PartEditDialog, and picture results arriving as Intent events are added to that dialog
 * while isPreviewing is set.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.lixiang.imageload.ImageLoader;
import com.garviro.plus.FragmentEditorTakePriceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.fragment.customer.CarBrandFragment;
import com.garviro.plus.project.boss.fragment.openorder.listener.PhotoListener;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.EventBusListBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.EditTakePriceAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceDetailsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class EditTakeFragment extends BaseFragment {

    private FragmentEditorTakePriceBinding binding;
    private boolean isDirty = false;
    private CloseCarModelsFragmentBean carModel;
    private EditTakePriceAdapter partsAdapter;
    private PartEditDialog partsDialog;
    private String vin;
    /**
     * Collects every compressed image returned by the picker; the whole list is handed to the
     * dialog on each call to appendPictures.
     */
    private ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * This one list object is what every setNewData call here passes to the adapter; adds,
     * replacements and removals are applied to it first.
     */
    private List<TakePriceDetailsBean.DataBean.PartsBean> partsList = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_editortakeprice, container, false);


        // Turns off enter and exit animations for this fragment through its helper.
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);

        // getArguments is dereferenced directly, so this fragment must be created with an
        // arguments Bundle; either key may be absent, which leaves carModel or vin null.
        if (getArguments().containsKey("data")) {
            carModel = (CloseCarModelsFragmentBean) getArguments().getSerializable("data");
        }
        if (getArguments().containsKey("vin")) {
            vin = getArguments().getString("vin");
        }


        initPartsList();

        initListeners();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // Shows a fixed toast each time data loading runs; nothing is fetched here.
        ToastUtil2.showToast(getContext(),"测试页面");


    }

    private void initPartsList() {
        // With no "vin" argument this shows "VIN：null".
        binding.textVin.setText("VIN：" + vin);
        if (carModel != null) {
            ImageLoader.getInstance().loadImage(carModel.getBrand_img(), binding.imageChe, true);
            binding.textCheName.setText(carModel.getModel_name());
        }

        // Starts empty. Rows appear only after the first EventBus event reaches onMainEventBus.
        partsAdapter = new EditTakePriceAdapter(R.layout.item_edit_take_price, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        binding.contentList.setLayoutManager(linearLayoutManager);
        binding.contentList.setHasFixedSize(true);
        binding.contentList.setNestedScrollingEnabled(false);
        binding.contentList.setAdapter(partsAdapter);

        partsAdapter.setListener(new EditTakePriceAdapter.EditActionListener() {
            @Override
            public void onEdit(TakePriceDetailsBean.DataBean.PartsBean item, int position) {
                // A new PartEditDialog is built for each edit tap and replaces the previous
                // reference, so later picture results go to this latest dialog.
                partsDialog = new PartEditDialog(EditTakeFragment.this, getContext(), item, new PhotoListener() {
                    @Override
                    public void onMediaSelected(LocalMedia media) {

                    }

                    @Override
                    public void onPositionChanged(int position) {
                        onPictureRemoved(position);
                    }

                    // This callback opens a full-screen preview: it finds the media in the
                    // dialog's picture list by compressed path and opens PictureSelector's
                    // external preview at that index, stopping at the first match.
                    @Override
                    public void onMediaRemoved(LocalMedia media) {
                        if (media != null) {
                            ArrayList<LocalMedia> previewImages = partsDialog.getPicList();

                            for (int i = 0; i < previewImages.size(); i++) {

                                if (previewImages.get(i).getCompressPath().equals(media.getCompressPath())) {
                                    PictureSelector.create(EditTakeFragment.this)
                                            .themeStyle(R.style.picture_default_style)
                                            .openExternalPreview(i, previewImages);
                                    return;
                                }
                            }
                        }
                    }
                }, 1);

                // Set before showing so that picker results delivered as Intent events are routed
                // into appendPictures.
                isPreviewing = true;
                partsDialog.show();

                Window dialogWindow = partsDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                // Clearing these two flags lets the dialog's fields take focus and the soft
                // keyboard; SOFT_INPUT_STATE_VISIBLE then asks for the keyboard to show.
                partsDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                partsDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }

            @Override
            public void onDelete(TakePriceDetailsBean.DataBean.PartsBean item) {
                // remove drops the first element equal to item, and the same list object is passed
                // back to the adapter to refresh the rows.
                partsList.remove(item);
                partsAdapter.setNewData(partsList);
            }

            @Override
            public void onPreview(TakePriceDetailsBean.DataBean.PartsBean item, boolean isDirty) {
            }

        });

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    // ======================== 点击事件处理 ========================

    private void initListeners() {

        //返回按钮
        RxView.clicks(binding.tvTitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(avoid -> {
                    popBack();
                });

        //重新报价按钮
        RxView.clicks(binding.reVi)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(avoid -> {
                    // Leaves this screen first, then opens CarBrandFragment to start the quote
                    // again.
                    popBack();
                    CarBrandFragment brandFragment = new CarBrandFragment();
                    addFragment(brandFragment, null);
                });

        // 完成创建VIN单按钮
        RxView.clicks(binding.reNei)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(avoid -> {
                    // SureAcInfoFragment always gets "vin"; "type" and "img" are added only when a
                    // car model argument was supplied.
                    Bundle bundle = new Bundle();
                    bundle.putString("vin", vin);
                    if (carModel != null) {
                        bundle.putString("type", carModel.getCar_type());
                        bundle.putString("img", carModel.getBrand_img());
                    }
                    addFragment(new SureAcInfoFragment(), bundle);
                });
    }

    //通信
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusListBean bean) {
        // "parts" appends the message as a new row. "partsTow" replaces every entry whose flag
        // equals the message's flag: with flags [1, 2], a message flagged 2 replaces the second
        // row, and if no flag matches the update is dropped. Any other status leaves the list as
        // it is but still shows and refreshes it.
        if (bean.getStatus().equals("parts")) {
            partsList.add(bean.getMessage());
        } else if (bean.getStatus().equals("partsTow")) {
            for (int i = 0; i < partsList.size(); i++) {
                if (partsList.get(i).getFlag() == bean.getMessage().getFlag()) {
                    partsList.set(i, bean.getMessage());
                }
            }
        }
        binding.contentList.setVisibility(View.VISIBLE);
        partsAdapter.setNewData(partsList);
    }

    // 选图
    private boolean isPreviewing = false;

    private void onPictureRemoved(int position) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(Intent mIntent) {
        // Intent events are ignored until an edit dialog has been opened.
        if (isPreviewing) {
            appendPictures(PictureSelector.obtainMultipleResult(mIntent));
        }
    }



    private void appendPictures(List<LocalMedia> medias) {
        for (LocalMedia media : medias) {
            // Only compressed items are kept; the others are dropped without notice.
            if (media.isCompressed()) {
                String path = media.getCompressPath();
                selectedMedia.add(media);
            }
        }
        // The dialog is updated only when one has been created; otherwise the images stay in
        // selectedMedia and go to a dialog on a later call.
        if (selectedMedia != null && partsDialog != null) {
            partsDialog.setPicList(selectedMedia);
        }

    }

}
