/*
 * Searches parts by name and lets the user fill in the details of one chosen part before sending
 * it back. loadData reads vin, name, type and img from the arguments, puts the name in the search
 * box and calls requestPartData with the full-screen state layout. Later debounced edits to that
 * box call it again with the loading dialog. Tapping edit on a listed part fills the popup fields
 * and opens a PartEditDialog, whose picture list is rebuilt from picker results in
 * onActivityResult. The confirm button validates the popup fields, fills partBean, posts it on
 * EventBus and pops back through SureAcInfoFragment.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.cloudapi.sdk.d.d;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentEditPriceNeedBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.fragment.openorder.listener.PhotoListener;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.picture.PictureHelper;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.adapter.SurePartsAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.EventBusListBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.SurePartsBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceDetailsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.FragmentController;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.ClearEditText;
import com.garviro.plus.project_base_config.widget.dialog.BigPicDialog;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class EditTakePriceNeedFragment extends BaseFragment {


    private FragmentEditPriceNeedBinding binding;
    private RelativeLayout topLayout;
    private RelativeLayout threeLayout;
    private TextView selectText;
    private TextView popUser;
    private ImageView passButton;
    private PartEditDialog partDialog;
    private TextView vvbText;
    private TextView popEdit;
    private ClearEditText remarkInput;
    private View popupView;
    private PopupWindow popupWindow;
    private ClearEditText oeInput;
    private TextView nameText;
    private TextView minusView;
    private EditText numInput;
    private TextView plusView;
    private TextView sureView;
    private RecyclerView imageGrid;
    /**
     * Used as the part id on confirm; while it is empty, confirm uses the current time in
     * milliseconds instead.
     */
    private String partArea = "";
    /**
     * One shared instance that each confirm refills in place before posting it, so fields set by
     * an earlier confirm stay set unless they are overwritten.
     */
    TakePriceDetailsBean.DataBean.PartsBean partBean = new TakePriceDetailsBean.DataBean.PartsBean();

    private SurePartsAdapter adapter;
    private String vin;
    private boolean hasSelected = false;
    private String type;
    private SurePartsBean partData;
    private String img;
    private String picPath = "";
    /**
     * Guards the search watcher so that its first debounced event does not repeat the request that
     * loadData already makes with the initial name.
     */
    private boolean firstInput = true;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_editpriceneed, container, false);
        bindTopButtons();
        initViews();
        return binding.getRoot();
    }

    /**
     * The popup must be built first because bindClickEvents subscribes to views found in it.
     * initRecyclerView must run before setAdapterListener because it creates the adapter.
     */
    private void initViews() {
        initPopupWindow();
        bindClickEvents();
        initRecyclerView();
        setAdapterListener();
        initInputWatcher();

    }

    private void setAdapterListener() {

        adapter.setListener(new SurePartsAdapter.OnPartsActionListener() {
            @Override
            public void onEdit(SurePartsBean.DataBean bean) {
                // Copies the tapped part into the popup fields and keeps its partArea as the id
                // for the next confirm, then opens the edit dialog for that part.
                hasSelected = true;
                partArea = bean.getPartArea();
                nameText.setText(bean.getPartCode());
                picPath = bean.getPicPath();
                oeInput.setText(bean.getPartCode());

                partDialog = new PartEditDialog(EditTakePriceNeedFragment.this, getContext(), bean, bean.getPicPath(), new PhotoListener() {
                    @Override
                    public void onPositionChanged(int position) {

                        // The picker result comes back through onActivityResult, which rebuilds
                        // this dialog's picture list.
                        openPicker(position);

                    }

                    @Override
                    public void onMediaSelected(LocalMedia media) {

                    }

                    @Override
                    public void onMediaRemoved(LocalMedia media) {
                        // Previews the tapped picture; nothing is taken out of the list here.
                        if (media != null) {

                            // media numbered 1001 is shown in the single picture dialog
                            if (media.getNum() == 1001) {
                                showImagePreview(media.getCompressPath());
                            } else {
                                // Looks up the tapped media by compress path so the external
                                // preview opens at its index. The first match wins and returns at
                                // once; if nothing matches, no preview opens.
                                ArrayList<LocalMedia> list = partDialog.getPicList();
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getCompressPath().equals(media.getCompressPath())) {
                                        PictureSelector.create(EditTakePriceNeedFragment.this)
                                                .themeStyle(R.style.picture_default_style)
                                                .openExternalPreview(i, list);
                                        return;
                                    }

                                }
                            }

                        }

                    }
                },0);

                // The window is adjusted after show(). The values -1 and -2 are MATCH_PARENT and
                // WRAP_CONTENT, which give a full-width dialog docked at the bottom.
                partDialog.show();
                Window window = partDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(-1, -2);
                // Clearing these two flags lets the dialog's text fields take focus and keyboard
                // input. The soft-input mode then opens the keyboard together with the dialog.
                partDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                partDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            }

            @Override
            public void onDelete(SurePartsBean.DataBean bean) {
                showImagePreview(bean.getPicPath());
            }
        });
    }

    /**
     * Creates one BigPicDialog on first use and sizes it to the whole display. Later calls reuse
     * it and only swap the URL, so the size is set just once.
     */
    private void showImagePreview(String url) {
        if (imagePreviewDialog == null) {
            imagePreviewDialog = new BigPicDialog(mainActivity, url);
            imagePreviewDialog.setAnimated(false);
            imagePreviewDialog.show();
            Window window = imagePreviewDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Display display = window.getWindowManager().getDefaultDisplay();
            layoutParams.width = display.getWidth();
            layoutParams.height = display.getHeight();
            imagePreviewDialog.getWindow().setAttributes(layoutParams);
        } else {
            imagePreviewDialog.setImageUrl(url);
            imagePreviewDialog.show();
        }
    }

    BigPicDialog imagePreviewDialog;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contentsList.setLayoutManager(layoutManager);
        // Starts with no data; parsePartResponse later fills it through setNewData.
        adapter = new SurePartsAdapter(R.layout.item_sureinfo, null);
        binding.contentsList.setAdapter(adapter);
        binding.contentsList.setHasFixedSize(true);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
    }

    private void initInputWatcher() {
        // Each text change waits for 500 ms without further changes before it fires, so typing a
        // word sends one request rather than one per character.
        untilViewDestroyed(com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.editContents).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Example: after loadData sets the name, the first event is skipped and only
                    // clears firstInput. Typing afterwards calls requestPartData(true, text),
                    // which shows the loading dialog instead of the state layout.
                    if (!firstInput) {
                        requestPartData(true, binding.editContents.getText().toString());
                    }
                    firstInput = false;

                }));
    }

    /**
     * Most buttons use throttleFirst, so repeat taps within one second are dropped. The plus and
     * minus buttons are not throttled, so every tap changes the quantity.
     */
    private void bindClickEvents() {
        RxView.clicks(passButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popupWindow.dismiss();

        });
        // Tapping this row opens the quality menu. Each of the three option labels below copies
        // its own text into selectText and hides the menu; confirm later maps that text to a code.
        RxView.clicks(threeLayout).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> topLayout.setVisibility(View.VISIBLE));
        RxView.clicks(popEdit).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            String qualityLabel = popEdit.getText().toString();
            selectText.setText(qualityLabel);
            topLayout.setVisibility(View.INVISIBLE);
        });
        RxView.clicks(popUser).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            String qualityLabel = popUser.getText().toString();
            selectText.setText(qualityLabel);
            topLayout.setVisibility(View.INVISIBLE);
        });
        RxView.clicks(vvbText).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            String qualityLabel = vvbText.getText().toString();
            selectText.setText(qualityLabel);
            topLayout.setVisibility(View.INVISIBLE);
        });
        RxView.clicks(plusView).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // Empty or non-integer text in numInput counts as 0.
            int num = 1 + parseQuantity(numInput.getText().toString(), 0);
            // Example: "4" becomes 5, and "" or "x" becomes 1.
            numInput.setText(num + "");
        });
        RxView.clicks(minusView).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // Text that cannot be parsed falls back to 1 and hits the floor check, so the toast
            // shows and the text stays as it is; "3" becomes 2.
            int num = parseQuantity(numInput.getText().toString(), 1);
            // Quantity stops at 1: decrementing from 1 or less shows a toast instead.
            if (num <= 1) {
                ToastUtil2.showToast(getActivity(), "商品数量不能少于一");
            } else {
                num--;

                numInput.setText(num + "");

            }
        });
        RxView.clicks(sureView).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // The id and name are written before validation, so a rejected confirm still leaves
            // them changed on partBean.
            partBean.setId(TextUtils.isEmpty(partArea) ? System.currentTimeMillis() + "" : partArea);
            partBean.setName(nameText.getText().toString());
            // The remark is checked before the OE number; an empty field shows its own toast and
            // stops the confirm.
            if (TextUtils.isEmpty(remarkInput.getText().toString())) {
                ToastUtil2.showToast(getActivity(), "请填写备注信息");
            } else {
                partBean.setRemark(remarkInput.getText().toString());
                if (TextUtils.isEmpty(oeInput.getText().toString())) {
                    ToastUtil2.showToast(getActivity(), "请填写OE号");
                } else {
                    partBean.setOe(oeInput.getText().toString());
                    String qualityLabel = selectText.getText().toString();
                    // The three labels map to quality codes "1", "2" and "3". Any other text
                    // leaves the quality from the previous confirm in place.
                    if (qualityLabel.equals("原厂件")) {
                        partBean.setQuality("1");
                    } else if (qualityLabel.equals("品牌件")) {
                        partBean.setQuality("2");
                    } else if (qualityLabel.equals("无需求")) {
                        partBean.setQuality("3");
                    }
                    String imgs;
                    // Reads from partDialog, so a part must have been opened through onEdit before
                    // confirming.
                    ArrayList<LocalMedia> list = partDialog.getPicList();
                    StringBuilder s = new StringBuilder();
                    // Joins every picture path except the "1" placeholder with commas, then drops
                    // the trailing comma. For example, ["a.jpg", "b.jpg", "1"] gives
                    // "a.jpg,b.jpg", and a list holding only the placeholder gives "".
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtils.equals(list.get(i).getCompressPath(), "1")) {
                            s.append(list.get(i).getCompressPath());
                            s.append(",");
                        }
                    }
                    imgs = s.toString();
                    if (s.toString().endsWith(",")) {
                        imgs = s.toString().substring(0, s.toString().length() - 1);
                    }

                    partBean.setImage(imgs);
                    // The quantity is stored as the raw text, without the parsing that the plus
                    // and minus buttons apply.
                    partBean.setNum(numInput.getText().toString());
                    popupWindow.dismiss();
                    // The event carries the filled part plus vin, type and img from the arguments.
                    // popToTag is then asked to pop back to SureAcInfoFragment, including that
                    // fragment.
                    EventBus.getDefault().post(new EventBusListBean(partBean, "parts", "2", "1", vin, type, img));
                    popToTag(SureAcInfoFragment.class.getName(), FragmentController.popType.INCLUDING_YOURSELF);
                }
            }
        });
    }

    /**
     * Returns the fallback for any text that Integer.parseInt rejects: empty text, non-digits, or
     * values beyond int range such as "3000000000".
     */
    private int parseQuantity(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Inflates pop_item and looks up the popup controls that bindClickEvents and onEdit use. The
     * window spans the full width and wraps its content height.
     */
    private void initPopupWindow() {
        popupView = View.inflate(getActivity(), R.layout.pop_item, null);
        nameText = (TextView) popupView.findViewById(R.id.name_value);
        minusView = (TextView) popupView.findViewById(R.id.tvMinus);
        numInput = (EditText) popupView.findViewById(R.id.edtFee);
        plusView = (TextView) popupView.findViewById(R.id.tvPlus);
        selectText = (TextView) popupView.findViewById(R.id.select_text);
        oeInput = (ClearEditText) popupView.findViewById(R.id.re_one);
        imageGrid = (RecyclerView) popupView.findViewById(R.id.image_grid);
        popEdit = (TextView) popupView.findViewById(R.id.pop_edit);
        popUser = (TextView) popupView.findViewById(R.id.pop_user);
        vvbText = (TextView) popupView.findViewById(R.id.vvb);
        remarkInput = (ClearEditText) popupView.findViewById(R.id.re_two);
        sureView = (TextView) popupView.findViewById(R.id.pop_sure);
        topLayout = (RelativeLayout) popupView.findViewById(R.id.re_top);
        threeLayout = (RelativeLayout) popupView.findViewById(R.id.re_three);
        passButton = (ImageView) popupView.findViewById(R.id.pass);
        popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal, whether from the close button or from confirm, sets the activity window
        // back to fully opaque.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);

            }
        });
        RxView.clicks(passButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            popupWindow.dismiss();
        });
    }

    private void openPicker(int position) {
        // Passes this fragment and the slot position; the selections come back as CHOOSE_REQUEST
        // in onActivityResult.
        PictureHelper.openImagePicker(this,position);
    }

    @Override
    public void loadData() {
        // Assumes arguments were supplied, as SureAcInfoFragment does with name, vin and type.
        vin = getArguments().getString("vin");
        String name = getArguments().getString("name");
        type = getArguments().getString("type");
        img = getArguments().getString("img");
        // Setting this text also reaches the search watcher, which skips its first event through
        // firstInput, so the call below makes the only initial request.
        binding.editContents.setText(name);
        // Passing false selects the state layout's loading, error and content views instead of the
        // loading dialog.
        requestPartData(false, name);

    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindTopButtons() {
        RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
        // Clearing the search text fires the watcher, but requestPartData ignores an empty name,
        // so no request is sent and the current list stays.
        RxView.clicks(binding.imagePass).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            binding.editContents.setText("");
        });

        RxView.clicks(binding.imageYu).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            requestVoiceInput();
        });
    }

    private void requestVoiceInput() {
        permissionHelper.requestPermission(() -> {
            showVoiceDialog();
        });
    }

    private void showVoiceDialog() {
        final PressVoiceDialog voiceDialog = new PressVoiceDialog(mainActivity);
        voiceDialog.setResultListener(new PressVoiceDialog.VoiceInputDialogListener() {
            @Override
            public void onVoiceResult(String text) {


                voiceDialog.dismiss();
                applyRecognizedText(text);

            }
        });

        voiceDialog.show();
        voiceDialog.setDisplayText("按住说出你想要添加的故障描述");
        Window window = voiceDialog.getWindow();

        // Docks the voice dialog at the bottom at full width, after show() has created its window.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void applyRecognizedText(String text) {
        // Strips full-width and ASCII commas, periods, question marks and exclamation marks, e.g.
        // "brake pad." becomes "brake pad". The new text then passes through the debounced
        // watcher, like typed text.
        String str = text.replaceAll("[，。？！,.?!]", "");
        binding.editContents.setText(str);
    }

    /**
     * 请求配件数据
     */
    public void requestPartData(boolean showDialog, String partName) {
        // An empty name returns without sending a request or showing any loading indicator.
        if (!TextUtils.isEmpty(partName)) {
            if (showDialog) {
                loadingDialog.show();
            } else {
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("part_name", partName);
            // A null vin is sent as an empty string.
            params.put("vin", vin != null ? vin : "");
            com.alibaba.cloudapi.sdk.b.c.c().d().a(this).a("stock-api.partshop.example").b("/inquiry/inquiry/get_part_data").b(params).a(new com.alibaba.cloudapi.sdk.d.a() {
                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c call, Exception e) {
                    // The failure callback clears whichever indicator was shown: it dismisses the
                    // dialog or switches the state layout to its error view.
                    if (showDialog) {
                        loadingDialog.dismiss();
                    } else {
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }
                    e.printStackTrace();
                }

                @Override
                public void a(com.alibaba.cloudapi.sdk.d.c call, d response) {
                    try {
                        // Success clears the indicator before parsing, so a parse error caught
                        // below still takes the screen out of its loading state.
                        if (showDialog) {
                            loadingDialog.dismiss();
                        } else {
                            stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        }
                        parsePartResponse(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    private void parsePartResponse(d response) throws Exception {
        // Reads the body only when c() returns 200; otherwise nothing on screen changes.
        if (response.c() == 200) {
            String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (string != null) {
                JSONObject json = new JSONObject(string);
                // If the code or msg key is missing, getString throws, and the caller's catch only
                // prints the error.
                String code = json.getString("code");
                String msg = json.getString("msg");
                // The code is compared as the string "200". Any other code shows msg in a toast
                // and keeps the current list.
                if (TextUtils.equals("200", code)) {
                    partData = new Gson().fromJson(string, SurePartsBean.class);
                    // A non-null data list is shown even when it is empty, and reVivi is hidden.
                    // Only a null data field shows reVivi instead of the list.
                    if (partData.getData() != null) {
                        binding.contentsList.setVisibility(View.VISIBLE);
                        binding.reVivi.setVisibility(View.INVISIBLE);
                        adapter.setNewData(partData.getData());
                        hideKeyboard(getActivity());

                    } else {

                        binding.contentsList.setVisibility(View.INVISIBLE);
                        binding.reVivi.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtil2.showToast(getActivity(), msg);
                }

            }
        }
    }

    /**
     * Keeps only compressed media, then adds the "1" placeholder when fewer than three remain. For
     * example, two pictures give three entries, while three pictures give three entries and no
     * placeholder.
     */
    private void updateImageList(List<LocalMedia> media) {
        List<LocalMedia> list = new ArrayList<>();
        for (LocalMedia localMedia : media) {
            if (localMedia.isCompressed()) {
                String path = localMedia.getCompressPath();
                list.add(localMedia);
            }

        }
        // an entry with compress path "1" stands for the add-picture slot
        if (list.size() < 3) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath("1");
            list.add(localMedia);
        }
        // When no part dialog is open, the list is dropped.
        if (partDialog != null) {
            partDialog.setPicList(list);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful CHOOSE_REQUEST results are handled, and super is called for every result
        // afterwards.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    updateImageList(localMedias);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
