/*
 * A bottom-sheet dialog that edits one part's name, OE code, remark, quantity, quality grade and
 * photos, then posts the edited part on EventBus and pops back to SureAcInfoFragment. Mode 0
 * starts from a SurePartsBean.DataBean with a fresh PartsBean. Any other mode edits the PartsBean
 * it was given. The photo list picList is shared by the grid adapter, setPicList and the confirm
 * handler. While it holds fewer than three photos, it keeps one placeholder entry with compress
 * path "1" at its end. createContentView fills the fields, wires the clicks and then builds the
 * grid, so setPicList can only be called after the content view exists, because it needs
 * gridAdapter.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.garviro.plus.DialogYyItemBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.listener.PhotoListener;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.EventBusListBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.SurePartsBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.GridViewAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceDetailsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class PartEditDialog extends AnimatedDialog {

    private DialogYyItemBinding binding;

    private Context context;
    private PhotoListener listener;
    /**
     * Source of the prefilled name and OE code, and of the image path sent by the
     * selectZhuangpeiText click, only in mode 0.
     */
    private SurePartsBean.DataBean partData;
    private BaseFragment fragment;
    private GridViewAdapter gridAdapter;
    private ArrayList<LocalMedia> picList = new ArrayList<>();
    /**
     * Starts as an empty bean for the mode-0 constructor. The second constructor replaces it with
     * the caller's bean, which the confirm handler then fills in place, so the caller's object
     * itself changes.
     */
    private TakePriceDetailsBean.DataBean.PartsBean part = new TakePriceDetailsBean.DataBean.PartsBean();
    /**
     * 0 selects partData for prefill and the "parts" event key. Any other value reads from part
     * and posts "partsTow".
     */
    private int mode = 0;
    /**
     * Set only by the first constructor. On confirm it overwrites the part's icon only when
     * non-empty.
     */
    private String iconPath;
    /**
     * 0 means the quality dropdown reTop is hidden, 1 means it is shown.
     */
    private int dropdownState = 0;
    /**
     * Scratch buffer for setPicList, holding only the real photos of the incoming list.
     */
    private ArrayList<LocalMedia> newPics = new ArrayList<>();

    public PartEditDialog(BaseFragment basefragment, Context context, SurePartsBean.DataBean data, String path, PhotoListener resultcallback, int mode) {
        super(context, R.style.dialog_bottom);
        fragment = basefragment;
        this.context = context;
        listener = resultcallback;
        this.partData = data;
        this.mode = mode;
        iconPath = path;
    }

    public PartEditDialog(BaseFragment basefragment, Context context, TakePriceDetailsBean.DataBean.PartsBean part,  PhotoListener resultcallback, int mode) {
        super(context, R.style.dialog_bottom);
        fragment = basefragment;
        this.context = context;
        listener = resultcallback;
        this.part = part;
        this.mode = mode;
    }

    /**
     * Returns the live list, not a copy, after dropping the first placeholder. The grid shares
     * this list, so the grid also loses its add slot. Breaking right after the remove keeps the
     * for-each loop from hitting a ConcurrentModificationException.
     */
    public ArrayList<LocalMedia> getPicList() {
        for (LocalMedia localMedia : picList) {
            if (localMedia.getCompressPath().equals("1")) {
                picList.remove(localMedia);
                break;
            }
        }
        return picList;
    }

    /**
     * Appends the picked photos to the existing ones and re-adds the placeholder at the end.
     * Example: picList [A, placeholder] and pictureList [B, placeholder] give [A], then [A, B],
     * then size 2 < 3 adds a placeholder, ending as [A, B, placeholder]. With three or more photos
     * no placeholder is added.
     */
    public void setPicList(List<LocalMedia> pictureList) {
        if (picList != null) {
            for (LocalMedia localMedia : picList) {
                if (localMedia.getCompressPath().equals("1")) {
                    picList.remove(localMedia);
                    break;
                }
            }

            // Cleared first so photos from an earlier call are not appended a second time.
            newPics.clear();
            for (LocalMedia localMedia : pictureList) {
                if (!localMedia.getCompressPath().equals("1")) {
                    newPics.add(localMedia);
                }
            }

            picList.addAll(newPics);

            if (picList.size() < 3) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath("1");
                picList.add(localMedia);
            }
            // gridAdapter exists only after initPicGrid has run from createContentView.
            gridAdapter.setNewData(picList);
        }
    }

    @Override
    protected View createContentView() {

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_yy_item, null, false);

        // In non-zero modes picList is then replaced by a copy of the part's own list, so photo
        // edits reach that part only on confirm.
        if (picList != null) picList.clear();

        // Mode 0 prefills only name and OE code. Remark, quantity and the quality label keep their
        // layout defaults.
        if(mode == 0){
            binding.nameValueText.setText(TextUtils.isEmpty(partData.getPartName()) ? "" : partData.getPartName());
            binding.reOne.setText(TextUtils.isEmpty(partData.getPartCode()) ? "" : partData.getPartCode());
        }else{
            binding.nameValueText.setText(TextUtils.isEmpty(part.getName()) ? "" : part.getName());
            binding.reOne.setText(TextUtils.isEmpty(part.getOe()) ? "" : part.getOe());
            binding.reTwo.setText(TextUtils.isEmpty(part.getRemark()) ? "" : part.getRemark());
            // An empty quantity shows as "0".
            binding.editFee.setText(TextUtils.isEmpty(part.getNum()) ? "0" : part.getNum());

            // An empty quality is treated as "1", and unknown codes fall to the same label as "1"
            // in the default branch.
            String quality = TextUtils.isEmpty(part.getQuality()) ? "1" : part.getQuality();
            switch (quality) {
                case "1":
                    binding.selectText.setText("\u539f\u5382\u4ef6");
                    break;
                case "2":
                    binding.selectText.setText("\u54c1\u724c\u4ef6");
                    break;
                case "3":
                    binding.selectText.setText("\u65e0\u9700\u6c42");
                    break;
                default:
                    binding.selectText.setText("\u539f\u5382\u4ef6");
                    break;
            }
            picList = new ArrayList<>(part.getmPicList());

        }
        // Puts the cursor at the end of the prefilled OE code.
        binding.reOne.setSelection(binding.reOne.getText().toString().length());

        bindClicks();

        // Creates gridAdapter and normalises the placeholder in picList. It must run after picList
        // has its final contents above.
        initPicGrid();

        return binding.getRoot();
    }

    private void bindClicks() {

        // Builds a marker LocalMedia with num 1001 and the current part image path: partData's pic
        // path in mode 0, otherwise part's icon. It passes the marker to the caller through
        // onMediaRemoved.
        RxView.clicks(binding.selectZhuangpeiText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {

                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setNum(1001);
                    if(mode == 0){
                        if(partData!=null) localMedia.setCompressPath(partData.getPicPath());
                    }else {
                        if(part!=null) localMedia.setCompressPath(part.getIcon());
                    }
                    listener.onMediaRemoved(localMedia);

                });

        // The close button ignores extra taps within one second.
        RxView.clicks(binding.passImage).
                throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    dismiss();
                });

        // Toggles the quality dropdown. INVISIBLE hides it but keeps its layout space.
        RxView.clicks(binding.reThree)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    if (dropdownState == 0) {
                        dropdownState = 1;
                        binding.reTop.setVisibility(View.VISIBLE);
                    } else if (dropdownState == 1) {
                        dropdownState = 0;
                        binding.reTop.setVisibility(View.INVISIBLE);
                    }
                });

        // Each of the three dropdown options copies its own visible label into selectText and
        // closes the dropdown. On confirm, that label is mapped back to a quality code.
        RxView.clicks(binding.popEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    String qualityLabel = binding.popEdit.getText().toString();
                    binding.selectText.setText(qualityLabel);
                    dropdownState = 0;
                    binding.reTop.setVisibility(View.INVISIBLE);
                });

        RxView.clicks(binding.popUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    String qualityLabel = binding.popUser.getText().toString();
                    binding.selectText.setText(qualityLabel);
                    dropdownState = 0;
                    binding.reTop.setVisibility(View.INVISIBLE);
                });

        RxView.clicks(binding.vvbText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    String qualityLabel = binding.vvbText.getText().toString();
                    binding.selectText.setText(qualityLabel);
                    dropdownState = 0;
                    binding.reTop.setVisibility(View.INVISIBLE);
                });

        RxView.clicks(binding.tvPlus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    String plusText = binding.editFee.getText().toString();
                    // An empty field counts as 0, so the first plus gives 1.
                    int quantity = (TextUtils.isEmpty(plusText) ? 0 : Integer.parseInt(plusText)) + 1;
                    binding.editFee.setText(quantity + "");
                });

        RxView.clicks(binding.tvMinus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    String minusText = binding.editFee.getText().toString();
                    int quantity = TextUtils.isEmpty(minusText) ? 0 : Integer.parseInt(minusText);
                    // Minus never takes the quantity below 1. At 1 or less, minus shows a toast instead.
                    if (quantity <= 1) {
                        ToastUtil2.showToast(context, "\u5546\u54c1\u6570\u91cf\u4e0d\u80fd\u5c11\u4e8e\u4e00");
                    } else {
                        quantity = quantity - 1;
                        binding.editFee.setText(quantity + "");
                    }
                });

        // Confirm, throttled to one tap per second. Nothing is saved or posted unless the OE field
        // is non-empty.
        RxView.clicks(binding.popSure)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {

                    if (null == part) {
                        part = new TakePriceDetailsBean.DataBean.PartsBean();
                    }

                    if (TextUtils.isEmpty(binding.reOne.getText().toString())) {
                        ToastUtil2.showToast(context, "\u8bf7\u586b\u5199OE\u53f7");
                    } else {

                        // Joins the real photo paths with commas and skips placeholders. Example:
                        // [a.jpg, b.jpg, placeholder] builds "a.jpg,b.jpg,", which is trimmed to
                        // "a.jpg,b.jpg". With no photos the image becomes "".
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < picList.size(); i++) {
                            if (TextUtils.equals(picList.get(i).getCompressPath(), "1"))
                                continue;
                            builder.append(picList.get(i).getCompressPath()).append(",");
                        }

                        String str = builder.toString();
                        if (builder.toString().endsWith(",")) {
                            str = builder.toString().substring(0, builder.toString().length() - 1);
                        }

                        part.setImage(str);

                        String qualityLabel = binding.selectText.getText().toString().trim();
                        // This empty check is followed by the chain below, whose final else also
                        // sets "1". So empty and unrecognised labels both end as "1".
                        if (TextUtils.isEmpty(qualityLabel)) {
                            part.setQuality("1");
                        }

                        if (qualityLabel.equals("\u539f\u5382\u4ef6")) {
                            part.setQuality("1");
                        } else if (qualityLabel.equals("\u54c1\u724c\u4ef6")) {
                            part.setQuality("2");
                        } else if (qualityLabel.equals("\u65e0\u9700\u6c42")) {
                            part.setQuality("3");
                        } else {
                            part.setQuality("1");
                        }

                        // The id is replaced with the current time in milliseconds on every
                        // confirm, including re-edits of an existing part.
                        part.setId(String.valueOf(System.currentTimeMillis()));
                        part.setNum(binding.editFee.getText().toString());
                        part.setOe(binding.reOne.getText().toString());
                        part.setRemark(binding.reTwo.getText().toString());
                        part.setName(binding.nameValueText.getText().toString().trim());
                        // Stores the dialog's own list, so the part keeps any trailing placeholder
                        // entry.
                        part.setmPicList(picList);
                        if (!TextUtils.isEmpty(iconPath)) {
                            part.setIcon(iconPath);
                        }
                        // Dismissing first does not stop this handler, so the event post and the
                        // fragment pop below still run.
                        dismiss();

                        // Mode 0 also stamps flag with the current time. The two branches differ
                        // only in that stamp and in the event key, "parts" or "partsTow".
                        if(mode == 0){
                            part.setFlag(System.currentTimeMillis());
                            System.out.println("\u9009\u62e9\u7684\u914d\u4ef6A\uff1a" + new Gson().toJson(part));
                            EventBus.getDefault().post(new EventBusListBean(part, "parts", "2", "1", "", "", ""));
                        } else {
                            System.out.println("\u9009\u62e9\u7684\u914d\u4ef6V\uff1a" + new Gson().toJson(part));
                            EventBus.getDefault().post(new EventBusListBean(part, "partsTow", "2", "1", "", "", ""));
                        }
                        // Pops back to SureAcInfoFragment and removes that fragment itself as well
                        // (INCLUDING_YOURSELF).
                        fragment.popToTag(SureAcInfoFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Strips any placeholder, then appends one if fewer than three entries remain. A list arriving
     * with a placeholder in the middle thus ends with it only at the tail.
     */
    private void initPicGrid() {

        // an entry whose compress path is "1" is the placeholder slot kept at the end of the grid
        for (LocalMedia localMedia : picList) {
            if (localMedia.getCompressPath().equals("1")) {
                picList.remove(localMedia);
                break;
            }
        }

        if (picList.size() < 3) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath("1");
            picList.add(localMedia);
        }

        gridAdapter = new GridViewAdapter(R.layout.grid_item, picList, new PhotoListener() {
            @Override
            public void onPositionChanged(int i) {
                // Ignores the index it is given and reports 3 - (size - 1). Example: two photos
                // plus placeholder give size 3, so 3 - 2 = 1.
                listener.onPositionChanged(3 - (picList.size() - 1));
            }

            @Override
            public void onMediaSelected(LocalMedia localMedia) {
                // Removes the chosen entry. If fewer than three remain, it moves or creates the
                // placeholder at the end. Example: [A, B, C] minus B gives [A, C], which has no
                // placeholder to strip, so it becomes [A, C, placeholder].
                picList.remove(localMedia);

                if (picList.size() < 3) {
                    for (LocalMedia localMedia1 : picList) {
                        if (localMedia1.getCompressPath().equals("1")) {
                            picList.remove(localMedia1);
                            break;
                        }
                    }

                    LocalMedia placeholder = new LocalMedia();
                    placeholder.setCompressPath("1");
                    picList.add(placeholder);
                }

                gridAdapter.setNewData(picList);
            }

            @Override
            public void onMediaRemoved(LocalMedia localMedia) {
                // Passes the grid's removal straight through to the caller's listener.
                listener.onMediaRemoved(localMedia);
            }
        });

        // Photos are laid out four per row, and nested scrolling is off so the grid does not
        // scroll on its own inside the dialog.
        GridLayoutManager manager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        binding.imageGrid.setLayoutManager(manager);
        binding.imageGrid.setHasFixedSize(true);
        binding.imageGrid.setNestedScrollingEnabled(false);
        binding.imageGrid.setAdapter(gridAdapter);
    }
}
