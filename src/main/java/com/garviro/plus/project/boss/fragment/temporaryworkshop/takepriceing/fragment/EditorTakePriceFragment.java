/*
 * Shows the list of parts in a price-taking quote for one vehicle and lets the user edit them,
 * attach photos and continue to a confirmation screen. loadData copies the arguments bundle into
 * fields and fills the vehicle header. In mode "1" it also restores the parts from a JSON "result"
 * argument before setupAdapter shows them in a non-editable list. Parts are added or replaced
 * through EventBus messages and edited in a PartEditDialog, whose photo picks come back through
 * onActivityResult. The next button serializes the list to JSON for TakePriceSureFragment, and a
 * car-model event rewrites the vehicle fields and the header.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.fragment;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lixiang.imageload.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garviro.plus.FragmentEditorTakePriceBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.CloseCarModelsFragmentBean;
import com.garviro.plus.project.boss.fragment.customer.CarBrandFragment;
import com.garviro.plus.project.boss.fragment.openorder.listener.PhotoListener;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.picture.PictureHelper;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean.EventBusListBean;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment.SureAcInfoFragment;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.fragment.PartEditDialog;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.adapter.EditTakePriceAdapter;
import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakePriceDetailsBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.ClearEditText;
import com.garviro.plus.project_base_config.widget.dialog.BigPicDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class EditorTakePriceFragment extends
        BaseFragment{

    private FragmentEditorTakePriceBinding binding;
    private PartEditDialog partDialog;
    /**
     * brandId comes from the "brandid" argument and is forwarded under the key "id". tid is
     * overwritten when a car-model event arrives.
     */
    private String brandId,tid;
    private String type;
    private String vin;
    private String imageUrl;
    /**
     * Read from the "one" argument. loadData, loadParts and setupAdapter call equals on it, so the
     * argument must be present.
     */
    private String mode;  // 1 is finish edit mode, we cannot edit it.
    private String carId,carType,carSpec;
    private String status;

    private EditTakePriceAdapter adapter;

    /**
     * Backing list for the adapter. It starts empty, is replaced by the decoded JSON in mode "1",
     * changes through events and deletions, and is serialized by the next button.
     */
    private List<TakePriceDetailsBean.DataBean.PartsBean> parts= new ArrayList<>();

    /**返回提示框**/
    private View backDialogView;
    private PopupWindow backPopup;

    //edit popup items
    private PopupWindow editPopup;
    private View popView;
    private TextView nameView;    // 输入名称
    private TextView minusView;   // 一加一减  个数
    private EditText feeEdit;
    private TextView plusView;
    private TextView selectText;  //选择原厂件，品牌件，无需求
    private ClearEditText oeEdit;
    private RecyclerView imageGrid;  // 显示相片
    private TextView editOption;  // 原厂件
    private TextView userOption;  // 品牌件
    private TextView vvbOption;   //无需求
    private RelativeLayout topLayout;
    private ClearEditText remarkEdit;
    private TextView sureView;
    private RelativeLayout threeLayout;
    private ImageView passImage;
    /**
     * Compared with "1" after a car model is chosen, to decide whether to open a fresh editor for
     * the new vehicle.
     */
    private String quoteType = "2";
    /**
     * Holds the adapter index of the part being edited; -1 until onEdit runs.
     */
    private int selectedIndex = -1;
    private String typeCategory;
    BigPicDialog imagePreviewDialog;
    /**
     * Reused for each picker result. It is cleared before it is refilled, so it holds only the
     * latest compressed picks, and this same list instance is handed to the dialog.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();
    private boolean editing = false;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_editortakeprice,container,false);
        // bindClicks runs before initViews. This works because its handlers touch backPopup only
        // when clicked, after initViews has created it.
        bindClicks();
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        // initEditPopup must run before bindCountClicks, which subscribes to views that
        // initEditPopup looks up. In the other order those fields would still be null.
        initBackDialog();
        initEditPopup();
        bindCountClicks();
    }

    private void initEditPopup() {
        popView = View.inflate(getActivity(), R.layout.pop_item, null);
        nameView = (TextView) popView.findViewById(R.id.name_value);
        minusView = (TextView) popView.findViewById(R.id.tvMinus);
        feeEdit = (EditText) popView.findViewById(R.id.edtFee);
        plusView = (TextView) popView.findViewById(R.id.tvPlus);
        selectText = (TextView) popView.findViewById(R.id.select_text);
        oeEdit = (ClearEditText) popView.findViewById(R.id.re_one);
        imageGrid = (RecyclerView) popView.findViewById(R.id.image_grid);
        editOption = (TextView) popView.findViewById(R.id.pop_edit);
        userOption = (TextView) popView.findViewById(R.id.pop_user);
        vvbOption = (TextView) popView.findViewById(R.id.vvb);
        topLayout = (RelativeLayout) popView.findViewById(R.id.re_top);
        remarkEdit = (ClearEditText) popView.findViewById(R.id.re_two);
        sureView = (TextView) popView.findViewById(R.id.pop_sure);
        threeLayout = (RelativeLayout) popView.findViewById(R.id.re_three);
        passImage = (ImageView) popView.findViewById(R.id.pass);

        // The popup spans the full width and wraps its height. It is focusable so that the text
        // fields inside it can take keyboard input.
        editPopup = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        editPopup.setFocusable(true);
        editPopup.setTouchable(true);
        editPopup.setOutsideTouchable(false);
        editPopup.setBackgroundDrawable(new BitmapDrawable());
        // Sets the activity window back to fully opaque however the popup is closed.
        editPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        // throttleFirst drops any further taps within one second of the first, so the close action
        // cannot fire repeatedly.
        RxView.clicks(passImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    editPopup.dismiss();
                });
    }

    private void initBackDialog() {
        // The back prompt offers two choices: one only closes the prompt, the other closes it and
        // leaves this screen.
        backDialogView = View.inflate(getActivity(), R.layout.dialog_wei_back, null);
        backPopup = new PopupWindow(backDialogView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        TextView changeVin = (TextView) backDialogView.findViewById(R.id.dia_select_order);
        TextView back = (TextView) backDialogView.findViewById(R.id.dia_back);

        backPopup.setBackgroundDrawable(new BitmapDrawable());
        backPopup.setFocusable(false); //设置PopupWindow不获得焦点
        backPopup.setOutsideTouchable(false);
        backPopup.setTouchable(true); //设置PopupWindow可触摸
        backPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });

        // Closes the prompt and keeps the user on this screen.
        RxView.clicks(changeVin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    backPopup.dismiss();
                });

        RxView.clicks(back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Dismisses the prompt first, so its dismiss listener restores the window
                    // alpha before the fragment is popped.
                    backPopup.dismiss();
                    popBack();
                });

    }

    /**
     * Changes the alpha of the whole activity window. The back prompt uses 0.6 to dim what lies
     * behind it, and the dismiss listeners reset it to 1.0.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void loadData() {
        // Every value comes from the arguments bundle, which must exist; getString gives null for
        // a missing key.
        brandId=getArguments().getString("brandid");
        tid = getArguments().getString("tid");
        vin = getArguments().getString("vin");
        type=getArguments().getString("type");
        mode = getArguments().getString("one");
        carId = getArguments().getString("car_id");
        carType = getArguments().getString("car_type");
        carSpec = getArguments().getString("car_spec");
        status = getArguments().getString("status");
        typeCategory = getArguments().getString("leixing");

        // In mode "1" the car-model row is hidden with INVISIBLE, which keeps its space in the
        // layout, so the vehicle cannot be changed.
        if (mode.equals("1")){
            binding.reVi.setVisibility(View.INVISIBLE);
        }else {
            binding.reVi.setVisibility(View.VISIBLE);
        }
        binding.textVin.setText("VIN：" + vin);

        imageUrl = getArguments().getString("img");
        // The header image is loaded only when a URL was passed, and the previous drawable stays
        // otherwise.
        if(!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl,binding.imageChe,true);
        }
        binding.textCheName.setText(type);
        if (!TextUtils.isEmpty(brandId)) onBrandChanged();
        loadParts();
    }

    private void loadParts() {
        // Only mode "1" restores parts from the JSON "result" argument. In any other mode the list
        // stays empty until EventBus messages fill it.
        if (mode.equals("1")){
            Gson gson = new Gson();
            parts = gson.fromJson(getArguments().getString("result"),new TypeToken<List<TakePriceDetailsBean.DataBean.PartsBean>>(){}.getType());
        }

        setupAdapter();
    }

    /**
     * Called on load and after every parts event. The adapter is created only on the first call,
     * with no data, and its editability is fixed then from mode.
     */
    private void setupAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.contentList.setLayoutManager(layoutManager);
            adapter = new EditTakePriceAdapter(R.layout.item_edit_take_price, null);
            adapter.setEditable(mode.equals("1") ? false : true);
            binding.contentList.setAdapter(adapter);
        }
        // An empty list hides the RecyclerView without calling setNewData, so the adapter keeps
        // its old rows while hidden.
        if (parts.size() > 0) {
            binding.contentList.setVisibility(View.VISIBLE);
            adapter.setNewData(parts);
        } else {
            binding.contentList.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on each call. The callbacks read the fields parts,
        // mode and partDialog, so they always see the current values.
        adapter.setListener(new EditTakePriceAdapter.EditActionListener() {
            @Override
            public void onPreview(TakePriceDetailsBean.DataBean.PartsBean bean, boolean isDisplay) {
                // Preview opens only when the adapter passes isDisplay and the screen is not in
                // mode "1".
                if (isDisplay && !TextUtils.equals(mode, "1")){
                    ArrayList<LocalMedia> images = bean.getmPicList();
                    // A trailing entry whose compress path is "1" is removed from the bean's own
                    // list before previewing, so the bean itself changes too.
                    if (TextUtils.equals(images.get(images.size() - 1).getCompressPath(), "1")) {
                        images.remove(images.size() - 1);
                    }
                    PictureSelector.create(EditorTakePriceFragment.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(0, images);
                }
            }

            @Override
            public void onDelete(TakePriceDetailsBean.DataBean.PartsBean bean) {
                // Removes the matching bean from the shared list and pushes the same list back
                // into the adapter.
                parts.remove(bean);
                adapter.setNewData(parts);
            }

            @Override
            public void onEdit(TakePriceDetailsBean.DataBean.PartsBean bean, int index) {

                // Copies the bean's count, name, OE number and remark into the popup fields, then
                // opens a PartEditDialog for the same bean.
                editing = true;
                selectedIndex = index;       //   选择第几条
                feeEdit.setText(bean.getNum());
                nameView.setText(bean.getName());
                oeEdit.setText(bean.getOe());
                remarkEdit.setText(bean.getRemark());
                // Quality codes map to labels: "1" gives 原厂件, "2" gives 品牌件 and "3" gives 无需求. Any
                // other code leaves the label from the previous edit.
                if (bean.getQuality().equals("1")){
                    selectText.setText("原厂件");
                }else if (bean.getQuality().equals("2")){
                    selectText.setText("品牌件");
                }else if (bean.getQuality().equals("3")){
                    selectText.setText("无需求");
                }

                // A new dialog is built for each edit and kept in partDialog, so
                // onPicturesSelected can hand picked photos to it later.
                partDialog = new PartEditDialog(EditorTakePriceFragment.this,getContext(),
                        bean,new PhotoListener() {
                    @Override
                    public void onPositionChanged(int pos) {
                        // The value from the dialog is passed straight to the picker as its limit
                        // argument.
                        openPicker(pos);
                    }
                    @Override
                    public void onMediaSelected(LocalMedia media) {
                    }

                    @Override
                    public void onMediaRemoved(LocalMedia media) {
                        // Media with num 1001 is shown by its compress path in the full-screen
                        // BigPicDialog. For other media, the dialog's list is searched for an
                        // entry with the same compress path, and the preview opens at that index.
                        // If nothing matches, nothing opens.
                        if (media != null) {
                            if (media.getNum() == 1001) {
                                showLoading(media.getCompressPath());
                            } else {
                                ArrayList<LocalMedia> list = partDialog.getPicList();
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getCompressPath().equals(media.getCompressPath())) {
                                        PictureSelector.create(EditorTakePriceFragment.this)
                                                .themeStyle(R.style.picture_default_style)
                                                .openExternalPreview(i, list);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                },1);

                // The window is adjusted after show(). The cleared focus flags let the soft
                // keyboard attach, and SOFT_INPUT_STATE_VISIBLE asks for it to appear.
                partDialog.show();
                Window window = partDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);  // 底部对其
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                partDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                partDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        });

    }

    /**
     * The BigPicDialog is created once and sized to the full display on first use. Later calls
     * only swap the URL and show it again, keeping the earlier size.
     */
    private void showLoading(String picUrl) {
        if (imagePreviewDialog == null) {
            imagePreviewDialog = new BigPicDialog(mainActivity,picUrl);
            imagePreviewDialog.setAnimated(false);
            imagePreviewDialog.show();
            Window window = imagePreviewDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Display displayMetrics = window.getWindowManager().getDefaultDisplay();
            lp.width = displayMetrics.getWidth();
            lp.height = displayMetrics.getHeight();
            imagePreviewDialog.getWindow().setAttributes(lp);
        } else {
            imagePreviewDialog.setImageUrl(picUrl);
            imagePreviewDialog.show();
        }
    }

    private void bindCountClicks() {
        // Tapping threeLayout reveals the quality option row. Each option then copies its own
        // label into selectText and hides the row again.
        RxView.clicks(threeLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    topLayout.setVisibility(View.VISIBLE);
                });

        RxView.clicks(editOption)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    String name = editOption.getText().toString();
                    selectText.setText(name);
                    topLayout.setVisibility(View.INVISIBLE);
                });

        RxView.clicks(userOption)
            .throttleFirst(1,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(v -> {
                String name = userOption.getText().toString();
                selectText.setText(name);
                topLayout.setVisibility(View.INVISIBLE);
            });

        RxView.clicks(vvbOption)
            .throttleFirst(1,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(v -> {
                String name = vvbOption.getText().toString();
                selectText.setText(name);
                topLayout.setVisibility(View.INVISIBLE);
            });

        // The count is parsed from feeEdit, incremented and written back, so "3" becomes "4".
        RxView.clicks(plusView)
            .throttleFirst(1,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(v -> {
                int count = Integer.parseInt(feeEdit.getText().toString());
                count ++;
                feeEdit.setText(count+"");
            });

        RxView.clicks(minusView)
            .throttleFirst(1,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(v -> {
                // The count cannot go below 1. At "1" a toast is shown and the value stays, while
                // "4" becomes "3".
                int count = Integer.parseInt(feeEdit.getText().toString());
                if (count == 1){
                    ToastUtil2.showToast(getActivity(),"商品数量不能少于一");
                } else {
                    count -- ;
                    feeEdit.setText(count+"");
                }
            });

    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    private void bindClicks() {
        // The parts JSON is built before the emptiness check, but only a non-empty list opens
        // TakePriceSureFragment. An empty list shows a toast instead.
        RxView.clicks(binding.nextText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("status",status);
                    bundle.putString("id", brandId);
                    bundle.putString("one",mode);
                    bundle.putString("type", type);
                    bundle.putString("vin", vin);
                    bundle.putString("car_id",carId);
                    bundle.putString("leixing",typeCategory);
                    bundle.putString("car_type",carType);
                    bundle.putString("car_spec",carSpec);
                    Gson gson = new Gson();
                    String str = gson.toJson(parts);
                    bundle.putString("result",str);
                    if (parts.size() == 0) {
                        ToastUtil2.showToast(getActivity(),"请添加配件信息");
                    } else {
                        addFragment(new TakePriceSureFragment(), bundle);
                    }
                });

        RxView.clicks(binding.backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> popBack());

        // Opens SureAcInfoFragment with the VIN, vehicle type and image URL.
        RxView.clicks(binding.reNei)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("vin", vin);
                    bundle.putString("type", type);
                    bundle.putString("img", imageUrl);
                    addFragment(new SureAcInfoFragment(), bundle);
                });

        // This is a second subscriber on backButton, so a tap also runs the popBack handler above.
        // This one dims the window to 0.6 and centers the back prompt.
        RxView.clicks(binding.backButton)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    setWindowAlpha(0.6f);
                    backPopup.showAtLocation(backDialogView, Gravity.CENTER, 0, 0);
                    backPopup.update();
                });

        // 选择车型
        RxView.clicks(binding.reVi)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // Opens the brand list with no arguments. When a car-model event with msg "0"
                    // arrives, the handler below updates the header.
                    addFragment(new CarBrandFragment(),null);
                });
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // Both popups are dismissed before the result of the base class is returned, so neither
        // stays attached across the refresh.
        if(backPopup != null) backPopup.dismiss();
        if(editPopup != null) editPopup.dismiss();
        return super.needsLayoutRefresh();
    }

    public void onBrandChanged() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusListBean item){
        // "parts" appends the message's part. "partsTow" replaces every entry whose flag equals
        // the message's flag. Any other status changes nothing, but the list is still refreshed.
        if (item.getStatus().equals("parts")){
            System.out.println("XXXX" + new Gson().toJson(item.getMessage().getmPicList()));
            parts.add(item.getMessage());
        }else if (item.getStatus().equals("partsTow")){
            for (int i = 0; i<parts.size();i++){
                if (parts.get(i).getFlag() == item.getMessage().getFlag()){
                    parts.set(i,item.getMessage());
                }
            }
        }
        setupAdapter();
    }

    /**
     * The limit is passed unchanged to PictureHelper, which starts the picker for this fragment.
     */
    private void openPicker(int limit) {
        PictureHelper.openImagePicker(this,limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful CHOOSE_REQUEST result is handled. The base class receives every result
        // in all cases.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    onPicturesSelected(images);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps only compressed media. For example, three picks with two compressed send two items to
     * the open dialog. If no dialog has been created yet, the picks stay in mediaList and are not
     * delivered.
     */
    private void onPicturesSelected(List<LocalMedia> images) {
        mediaList.clear();
        for (LocalMedia media : images) {
            if (media.isCompressed()) {
                String path = media.getCompressPath();
                mediaList.add(media);
            }
        }
        if (mediaList != null && partDialog != null){
            partDialog.setPicList(mediaList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CloseCarModelsFragmentBean model) {
        // Only msg "0" is handled. It overwrites the vehicle fields, reloads the header image when
        // a URL is present and sets the name.
        if (TextUtils.equals(model.getMsg(), "0")) {
            imageUrl = model.getBrand_img();
            type = model.getCar_brand();
            tid = model.getTid();
            carId = model.getSpec_id();
            carType = model.getCar_type();
            carSpec = model.getCars_spec();
            if(!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.getInstance().loadImage(imageUrl,binding.imageChe,true);
            }
            binding.textCheName.setText(type);
            // When quoteType is "1", a new editor opens for the new vehicle in mode "2", starting
            // with an empty parts list.
            if (quoteType.equals("1")){
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("img", imageUrl);
                bundle.putString("car_id",carId);
                bundle.putString("car_type",carType);
                bundle.putString("car_spec",carSpec);
                bundle.putString("tid",tid);
                bundle.putString("one","2");
                bundle.putString("vin", vin);
                addFragment(new EditorTakePriceFragment(), bundle);
            }
        }
    }
}
