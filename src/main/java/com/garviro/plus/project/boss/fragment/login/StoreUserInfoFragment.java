/*
 * Collects a store's name, the owner's real name, an avatar and a region plus street address, then
 * registers the store with a remote service. loadData shows a loading state, fetches staff info to
 * prefill the name and avatar, and on first use parses province.json on a worker thread into three
 * index-aligned lists for the region picker. A chosen photo is size-checked, compressed and
 * re-read on a worker thread, then uploaded as Base64 on the UI thread, and the returned URL
 * becomes avatarUrl. Region fields come from the picker or from an EventBus map event. On submit,
 * a "201" reply stores the returned token info and opens StoreApproveFragment.
 */
package com.garviro.plus.project.boss.fragment.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.d.d;
import com.b.a.f.b;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentStoreUserBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusMapBean;
import com.garviro.plus.project.boss.bean.otherbean.JsonBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.urlbean.StoreUserBean;
import com.garviro.plus.project.boss.bean.urlbean.UploadFileBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.AssetReader;
import com.garviro.plus.project_base_config.utill.FileUtil;
import com.garviro.plus.project_base_config.utill.ImagePickHelper;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.PhotoDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import net.bither.util.NativeUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @description: 门店及老板基本信息页面
 **/
public class StoreUserInfoFragment extends BaseFragment {
    private FragmentStoreUserBinding binding;
    /**
     * Starts empty and is replaced only by a non-empty avatar from staff info or by a successful
     * upload's URL; rejected picks redisplay it, and submit sends it as "avatar".
     */
    private String avatarUrl = "";
    private ImagePickHelper photoPicker;
    private String imagePath;
    /**
     * Filled by the region picker callback or onMainEventBus; until then province, city and
     * district are null when submit builds its parameters.
     */
    private String province, city, district, address;
    private b pickerView;
    private LoginBean loginBean;
    /**
     * provinceList, cityList and areaList are parallel by index: cityList.get(p) holds the city
     * names of province p and areaList.get(p).get(c) the area names of city c.
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();
    /**
     * Written last by loadAddressData on a worker thread; being volatile, a UI-thread read that
     * sees true also sees the three lists filled before it.
     */
    private volatile boolean cityDataReady;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_user, container, false);
        initListeners();
        return binding.getRoot();
    }


    @Override
    public void loadData() {
        super.loadData();
        // The staff info request and the address parsing run concurrently; the picker stays inert
        // until the flag flips, whatever the request's outcome.
        fetchStaffWxInfo();
        // 在子线程中异步加载地址数据
        if (!cityDataReady) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadAddressData(); // 耗时操作
                }
            }).start();
        }
    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    @Override
    protected boolean needsLayoutRefresh() {
        // Returns true to the caller only while pickerView exists and its e() check passes, after
        // calling its f(); otherwise the base fragment decides.
        if (pickerView != null && pickerView.e()) {
            pickerView.f();
            return true;
        }
        return super.needsLayoutRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results so the helper can call the onImageSelected callback
        // set in showPhotoPicker.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化所有监听事件
     */
    private void initListeners() {
        // Releasing the back key on the loading dialog dismisses it, cancels OkHttp requests tagged
        // with this fragment and pops the page. Returning false leaves the event unconsumed. The
        // click listeners below pass only the first click in each one-second window, so a double
        // tap does not submit twice or open two dialogs.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (loadingDialog != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
                        && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    loadingDialog.dismiss();
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                    popBack();
                }
                return false;
            }
        });
        // 返回
        RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(unused -> popBack());
        // 提交
        RxView.clicks(binding.submitUser).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(unused -> onSubmitClicked());
        // 头像
        RxView.clicks(binding.userPhoto).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(unused -> requestPhotoPermission());
        // 地区
        RxView.clicks(binding.storeAddress1).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(unused -> showCityPicker());
        // 详细地址跳转地图
        RxView.clicks(binding.selectAddressImage).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(unused -> openLocationPage());
    }

    private void showCityPicker() {
        hideKeyboard(mainActivity);
        // 检查数据是否加载完成
        if (cityDataReady) {
            hideKeyboard(mainActivity);
            // 填充数据逻辑
            pickerView = new com.b.a.b.a(mainActivity, new d() {
                @Override
                public void a(int options1, int option2, int options3, View v) {
                    // 返回的分别是三个级别的选中位置
                    province = provinceList.get(options1).getPickerViewText();
                    city = cityList.get(options1).get(option2);
                    district = areaList.get(options1).get(option2).get(options3);

                    // A province name containing "市" is left out of the display: with province
                    // "A市", city "B" and district "C" the field reads "BC", otherwise "ABC".
                    if (province.contains("市")) {
                        binding.storeAddress1.setText(city + district);
                    } else {
                        binding.storeAddress1.setText(province + city + district);
                    }
                }
            })
                    .b(Color.BLACK)
                    .c(Color.BLACK)
                    .a(20)
                    .a();

            // A new picker is built on every click, so it always shows the lists as parsed, with
            // no earlier selection carried over.
            pickerView.a(provinceList, cityList, areaList); // 设置三级联动数据
            pickerView.d();
        }
    }

    private void openLocationPage() {
        permissionHelper.requestLocationPermission(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                addFragment(new MapFragment(), new Bundle());
            }
        });
    }

    /**
     * The camera permission is requested before the dialog opens, so the gallery path also needs
     * it to be granted.
     */
    private void requestPhotoPermission() {
        permissionHelper.requestCameraPermission(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showPhotoPicker();
            }
        });
    }

    /**
     * Confirm opens the camera and cancel opens the gallery; both create the shared helper lazily,
     * reuse it afterwards and replace its callback so the latest choice decides where the result
     * goes.
     */
    private void showPhotoPicker() {
        PhotoDialog dialog = new PhotoDialog(mainActivity);
        dialog.setListener(new PhotoDialog.PhotoDialogListener() {
            @Override
            public void onConfirm() {
                if (photoPicker == null) {
                    photoPicker = new ImagePickHelper(mainActivity, mainActivity, StoreUserInfoFragment.this);
                }
                photoPicker.setCallback(new ImagePickHelper.ImagePickCallback() {
                    @Override
                    public void onImageSelected(String path) {
                        imagePath = path;
                        handleImagePath(path);
                    }
                });
                photoPicker.openCamera();
            }

            @Override
            public void onCancel() {
                if (photoPicker == null) {
                    photoPicker = new ImagePickHelper(mainActivity, mainActivity, StoreUserInfoFragment.this);
                }
                photoPicker.setCallback(new ImagePickHelper.ImagePickCallback() {
                    @Override
                    public void onImageSelected(String path) {
                        Log.i("qwyeiuwq", "onPhotoResult: " + path);
                        imagePath = path;
                        handleImagePath(path);
                    }
                });
                photoPicker.openGallery();
            }
        });
        dialog.show();
    }

    /**
     * 图片有效性校验與网络请求
     */
    private void handleImagePath(String path) {
        // Checks run in order: a missing or zero-size file, then one over the limit; either way
        // the previous avatarUrl is shown again and nothing is uploaded.
        File file = new File(path);
        if (!file.exists() || FileUtil.getFileSize(path) == 0) {
            loadAvatar(avatarUrl, false);
            ToastUtil2.showToast(mainActivity, "文件不存在");
            return;
        }

        // The limit is 1024 * 1024 = 1,048,576 in the units FileUtil.getFileSize reports; a file
        // reported as 1,048,577 is rejected, one at exactly 1,048,576 passes.
        if (FileUtil.getFileSize(path) > 1024 * 1024) {
            loadAvatar(avatarUrl, false);
            ToastUtil2.showToast(mainActivity, "文件过大");
            return;
        }
        imagePath = path;
        // Reads imagePath on a worker thread, so the field must be set before this call.
        compressImage();    //拿到的是路径需要转成文件
    }

    /**
     * An empty value falls back to the bundled default avatar instead of asking the loader for an
     * empty address.
     */
    private void loadAvatar(String avatar, boolean isUserSet) {
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.getInstance().loadImage(avatar, binding.userPhoto, isUserSet);
        } else {
            binding.userPhoto.setImageResource(R.drawable.ic_default_avatar);
        }
    }

    private void onSubmitClicked() {
        validateAndSubmit();
    }

    /**
     * Fields are checked top to bottom and trimmed first, so a whitespace-only entry counts as
     * empty and only the first missing field's toast is shown.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(binding.storeName.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请输入门店名称");
            return;
        }

        if (TextUtils.isEmpty(binding.storeUserName.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请输入客户姓名");
            return;
        }

        if (TextUtils.isEmpty(binding.storeAddress1.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请输入所在地区");
            return;
        }

        if (TextUtils.isEmpty(binding.storeAddress2.getText().toString().trim())) {
            ToastUtil2.showToast(mainActivity, "请输入详细地址");
            return;
        }

        // The dialog is dismissed by whichever callback overload runs; the back-key listener on it
        // can also cancel requests tagged with this fragment.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        putNonNull(params, "temp_id", mainActivity.currentType);
        putNonNull(params, "avatar", avatarUrl);
        putNonNull(params, "real_name", binding.storeUserName.getText().toString().trim());
        putNonNull(params, "store_name", binding.storeName.getText().toString().trim());
        putNonNull(params, "province", province);
        // The server keys differ from the field names: "area" carries the city and "ssarea"
        // carries the district.
        putNonNull(params, "area", city);
        putNonNull(params, "ssarea", district);
        putNonNull(params, "address", binding.storeAddress2.getText().toString().trim());

        // Both overloads of the callback close the dialog: the one receiving an Exception only
        // prints it, the other decodes the body and passes it to handleAddStoreResult.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(StoreUserInfoFragment.this)
                .b(params).a("api.garage-service.example")
                .b("/staff/register/add_new_store")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                        if (loadingDialog != null) loadingDialog.dismiss();
                        try {
                            // Any exception thrown while decoding or handling the reply, including
                            // ones from handleAddStoreResult outside its JSONException catch, ends
                            // here and is only printed.
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleAddStoreResult(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void fetchStaffWxInfo() {
        // The layout leaves the loading state either for an error state, in the overload receiving
        // an Exception, or for the content state before the body is parsed.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);
        HashMap<String, String> params = new HashMap<>();
        params.put("temp_id", mainActivity.currentType);

        com.alibaba.cloudapi.sdk.b.c.c().e().a(StoreUserInfoFragment.this)
                .a(params).a("api.garage-service.example")
                .b("/staff/register/get_staff_wx_info")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c cRequest, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            // A missing code or data in the reply throws inside handleStaffInfo
                            // and is caught below, leaving the fields empty.
                            handleStaffInfo(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 处理添加店铺结果
     */
    private void handleAddStoreResult(String result) {
        // Success here is the string code "201", not "200"; any other code shows the server's msg,
        // and a reply lacking "code" or "msg" throws JSONException and shows nothing.
        if (result != null) {
            try {
                JSONObject job = new JSONObject(result);
                String statusCode = job.getString("code");
                String msg = job.getString("msg");
                if (TextUtils.equals("201", statusCode)) {
                    mainActivity.initGson();
                    // The same reply is parsed twice: org.json for the status check and Gson for
                    // the full LoginBean holding the token, salt and staff ids.
                    loginBean = new Gson().fromJson(result, LoginBean.class);
                    LoginBean.DataBean.TokenInfoBean tokenInfo = loginBean.getData().getToken_info();
                    com.alibaba.cloudapi.sdk.b.c.c().b(tokenInfo.getToken());
                    com.alibaba.cloudapi.sdk.b.c.c().a(tokenInfo.getSalt());

                    // Token info is stored before navigation, so the next page's requests run with
                    // the new credentials.
                    saveLoginInfo(loginBean);

                    Bundle bundle = new Bundle();
                    bundle.putString("store_id", "" + loginBean.getData().getStaff_info().getStore_id());
                    bundle.putString("store_name", binding.storeName.getText().toString().trim());
                    bundle.putString("store_image", avatarUrl);
                    bundle.putString("staff_id", "" + loginBean.getData().getStaff_info().getStaff_id());
                    addFragment(new StoreApproveFragment(), null);
                } else {
                    ToastUtil2.showToast(mainActivity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleStaffInfo(String result) {
        StoreUserBean userBean = com.alibaba.fastjson.JSON.parseObject(result, StoreUserBean.class);
        // Only a "200" reply prefills the form; the name is always overwritten, while avatarUrl
        // changes only when the avatar is non-empty, keeping its earlier value otherwise.
        if (userBean.getCode().equals("200")) {
            binding.storeUserName.setText(userBean.getData().getReal_name());
            if (!TextUtils.isEmpty(userBean.getData().getAvatar())) {
                ImageLoader.getInstance().loadImage(userBean.getData().getAvatar(), binding.userPhoto, true);
                avatarUrl = userBean.getData().getAvatar();
            }
        } else {
            ToastUtil2.showToast(mainActivity, userBean.getMsg());
        }
    }

    /**
     * Runs on the main thread, so it can write to the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusMapBean bean) {
        // Events whose is_refresh is not 1 are ignored and leave the region and address untouched.
        if (bean.getIs_refresh() == 1) {
            province = bean.getProvince();
            city = bean.getCity();
            district = bean.getDistrict();
            address = bean.getAddress();
            // Uses the same "市" rule as the picker, so both sources format the region field alike;
            // the street address also fills the second field, overwriting what the user typed.
            if (province.contains("市")) {
                binding.storeAddress1.setText(city + district);
            } else {
                binding.storeAddress1.setText(province + city + district);
            }
            binding.storeAddress2.setText(address);
        }
    }

    /**
     * 压缩图片并上传图片
     */
    private void compressImage() {
        // The dialog stays up until onCompressFailed or the upload's callback dismisses it.
        loadingDialog.show();
        if (imagePath != null) {
            //压缩图片
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Decoding and compressing run off the UI thread; the file is then read
                        // again from imagePath, so the upload sends the bytes on disk after
                        // compressBitmap returns.
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                        NativeUtil.compressBitmap(bitmap, 40, imagePath, true);
                        File file = new File(imagePath);
                        //读取文件后在主线程上传
                        byte[] bytes = FileUtil.readBytes(new FileInputStream(file));
                        // Only the bytes cross back to the UI thread, where the upload request and
                        // the views are touched.
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadAvatar(bytes);
                            }
                        });
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        onCompressFailed();
                    } catch (IOException e) {
                        e.printStackTrace();
                        onCompressFailed();
                    }

                }
            }).start();
        }
    }

    /**
     * Both catch branches come here, so file errors close the dialog and show one toast on the UI
     * thread.
     */
    private void onCompressFailed() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) loadingDialog.dismiss();
                ToastUtil2.showToast(mainActivity, "图片处理失败");
            }
        });
    }

    private void uploadAvatar(byte[] byteCode) {
        HashMap<String, String> body = new HashMap<>();
        body.put("dir", "avatar");
        // Base64.DEFAULT inserts line breaks, and encoding grows the data by a third: 3 bytes
        // become 4 characters, and 1,000,000 bytes give 1,333,336 characters before the breaks.
        body.put("base64", Base64.encodeToString(byteCode, Base64.DEFAULT));
        com.alibaba.cloudapi.sdk.b.c.c().d().a(StoreUserInfoFragment.this).a("api.garage-service.example").b("/upload/upload_file_base64")
                .b(body).a(new com.alibaba.cloudapi.sdk.d.a() {
            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c cRequest, Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void a(com.alibaba.cloudapi.sdk.d.c request, com.alibaba.cloudapi.sdk.d.d response) {
                // The dialog is dismissed before parsing, so a parse failure still clears it;
                // handleUploadResponse dismisses it a second time.
                try {
                    loadingDialog.dismiss();
                    handleUploadResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解析上传响应并更新头像
     */
    private void handleUploadResponse(com.alibaba.cloudapi.sdk.d.d response) {
        // Nothing happens unless response.c() equals 200; then the JSON code must also be "200",
        // otherwise the server's msg is toasted.
        if (response.c() == 200) {
            String result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (result != null) {
                try {
                    loadingDialog.dismiss();
                    JSONObject job = new JSONObject(result);
                    String statusCode = job.getString("code");
                    String msg = job.getString("msg");
                    if (TextUtils.equals("200", statusCode)) {
                        UploadFileBean uploadFileBean = com.alibaba.fastjson.JSON.parseObject(result, UploadFileBean.class);
                        // avatarUrl is overwritten even when the returned URL is empty; only the
                        // reload is skipped, so a later submit sends the empty value.
                        avatarUrl = uploadFileBean.getData().getFileurl();

                        if (!TextUtils.isEmpty(avatarUrl)) {
                            ImageLoader.getInstance().loadImage(avatarUrl, binding.userPhoto, true);
                        }

                    } else {
                        ToastUtil2.showToast(mainActivity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 加载地址数据
     */
    private void loadAddressData() {
        // Runs on a worker thread from loadData; the province list is published first, and the
        // nested lists are appended to in place.
        AssetReader reader = new AssetReader();
        String data = reader.readAssetText(mainActivity, "province.json");
        ArrayList<JsonBean> tempList = parseProvinces(data);
        provinceList = tempList;

        // 初始化数据结构
        for (int i = 0; i < tempList.size(); i++) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> cityAreas = new ArrayList<>();

            for (int j = 0; j < tempList.get(i).getCityList().size(); j++) {
                cityNames.add(tempList.get(i).getCityList().get(j).getName());
                ArrayList<String> areaNames = new ArrayList<>();

                // A city without areas gets one empty entry so every city's area list has an index
                // 0 for the third picker column; a province with cities X and Y, Y having none,
                // gives cityList ["X","Y"] and areaList [[areas of X], [""]].
                if (tempList.get(i).getCityList().get(j).getArea() == null
                        || tempList.get(i).getCityList().get(j).getArea().size() == 0) {
                    areaNames.add("");
                } else {
                    for (int d = 0; d < tempList.get(i).getCityList().get(j).getArea().size(); d++) {
                        areaNames.add(tempList.get(i).getCityList().get(j).getArea().get(d));
                    }
                }
                cityAreas.add(areaNames);
            }

            cityList.add(cityNames);
            areaList.add(cityAreas);
        }

        // Set after all lists are built; showCityPicker checks it before reading any of them.
        cityDataReady = true; // 标记数据加载完成
    }

    /**
     * A parse error stops the loop and returns the entries read so far, possibly none; a
     * non-object element makes optJSONObject return null, which also lands in the catch.
     */
    public ArrayList<JsonBean> parseProvinces(String data) {
        ArrayList<JsonBean> dataList = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(data);
            Gson gson = new Gson();
            for (int i = 0; i < arr.length(); i++) {
                JsonBean entity = gson.fromJson(arr.optJSONObject(i).toString(), JsonBean.class);
                dataList.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     * 保存登录信息到本地
     */
    private void saveLoginInfo(LoginBean loginBean) {
        // The full LoginBean is serialized with Gson and stored under "LoginInfo" and "Info", then
        // the token and salt are handed to the cloud API client singleton.
        org.kymjs.kjframe.a.c.a(mainActivity, "LoginInfo", "Info", new Gson().toJson(loginBean));
        LoginBean.DataBean.TokenInfoBean tokenInfo = loginBean.getData().getToken_info();
        com.alibaba.cloudapi.sdk.b.c.c().b(tokenInfo.getToken());
        com.alibaba.cloudapi.sdk.b.c.c().a(tokenInfo.getSalt());
    }
}
