/*
 * Shows the signed-in staff member's name, phone and avatar, and lets them change the avatar or
 * move on to screens that edit the name, phone or admin list. loadData starts an account-info
 * request, and its handler fills the views, keeps the parsed result in userInfo and avatarUrl,
 * then brings the stored login JSON into line with the server avatar. A new avatar goes through a
 * permission check, the photo dialog, ImagePickHelper, local recompression, a background read, a
 * base64 upload and an update call; on success the login JSON is rewritten and a
 * RefreshUserInfoBean(0) event is posted. The name and phone actions read userInfo, so they rely
 * on the account-info load having finished first.
 */
package com.garviro.plus.project.boss.fragment.left;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.okhttputil.OkHttpUtils;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentUserSettingBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshUserInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.GetUserInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.urlbean.UploadFileBean;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.FileUtil;
import com.garviro.plus.project_base_config.utill.ImagePickHelper;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.PhotoDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import net.bither.util.NativeUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.kjframe.a.c;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 用户资料设置界面
 */
public class UserSettingFragment extends BaseFragment {

    /**
     * Created in createContentView before initViews runs; every view update in the handlers goes
     * through it.
     */
    private FragmentUserSettingBinding binding;
    /**
     * Set only by handleUserInfoResponse; openUpdateName, openUpdatePhone and
     * requestPhoneVerification dereference its data, so they need a parsed response first.
     */
    private GetUserInfoBean userInfo;
    /**
     * Picked or shot image path; processAvatarFile and uploadAvatarFile may overwrite this same
     * file, and handleUpdateAvatarResponse decodes it to show the new photo.
     */
    private String imagePath;
    /**
     * Built on the first dialog choice and then reused; each choice installs a fresh callback
     * before opening the camera or gallery.
     */
    private ImagePickHelper imagePicker;
    /**
     * Starts as the server avatar, is replaced by the uploaded file URL, and is the value
     * updateLocalLoginInfo writes into the stored login JSON.
     */
    private String avatarUrl;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the layout out of container here; the root is returned to the base
        // class instead.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_setting, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Runs after the base class's own loading so the account info is requested each time data
        // loads.
        loadUserInfo();
    }

    @Override
    public Object getRequestTag() {
        // Cancelling by this tag in the loading dialog's key listener stops OkHttp requests made
        // under this fragment; the same object is passed to each API builder.
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePickHelper needs the camera or gallery result to call the onImageSelected callback
        // set in showAvatarDialog.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    private void initViews() {
        // Gson returns null for a null string, so when nothing is stored under "LoginInfo"/"Info"
        // the admin check is skipped and the row keeps its layout visibility.
        String userInfo = c.b(mainActivity, "LoginInfo", "Info", null);
        LoginBean loginBean = new Gson().fromJson(userInfo,LoginBean.class);
        if (loginBean != null){
            // Only the exact string "1" shows the shop-name row; any other value, including "0",
            // hides it.
            if (loginBean.getData().getStaff_info().getIs_admin().equals("1")){
                binding.rlSetShopName.setVisibility(View.VISIBLE);
            }else {
                binding.rlSetShopName.setVisibility(View.GONE);
            }
        }

        // Any key event on the loading dialog, back included, dismisses it and cancels this
        // fragment's tagged OkHttp requests; returning true consumes the key.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (loadingDialog != null){
                    loadingDialog.dismiss();
                    OkHttpUtils.getInstance().cancelTag(getRequestTag());
                }
                return true;
            }
        });

        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap cannot push two fragments or fire two requests.
        RxView.clicks(binding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> goBack());
        RxView.clicks(binding.rlSetUserPhoto)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> requestAvatarPicker());
        RxView.clicks(binding.rlSetUserName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> openUpdateName());
        // The phone row does not open an editor directly; it first requests a code, and
        // handleSendCodeResponse opens UpdatePhoneFragment only on code "200".
        RxView.clicks(binding.rlSetUserPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> requestPhoneVerification());
        RxView.clicks(binding.rlSetShopName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> openAdminList());
    }

    private void openAdminList(){
        Bundle bundle = new Bundle();
        AdminListFragment adminListFragment = new AdminListFragment();
        addFragment(adminListFragment,bundle);
    }

    private void requestAvatarPicker() {
        // The avatar dialog appears only after camera and storage are both granted.
        permissionHelper.requestCameraAndStorage(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                showAvatarDialog();
            }
        });
    }

    private void openUpdateName() {
        Bundle bundle = new Bundle();
        // Passes the current real name with type "1"; userInfo must already be loaded or getData
        // throws.
        bundle.putString("name",userInfo.getData().getReal_name());
        bundle.putString("type","1");
        UpdateUserFragment updateUserFragment = new UpdateUserFragment();
        addFragment(updateUserFragment,bundle);
    }

    private void openUpdatePhone() {

        Bundle bundle = new Bundle();
        bundle.putString("phone",userInfo.getData().getMobile());
        // Reached only from handleSendCodeResponse after the code request succeeded.
        getFragmentBean().setFragment(new UpdatePhoneFragment()).setBundle(bundle).commit();
    }

    private void goBack(){
        popBack();
    }

    private void loadUserInfo() {
        // The loading state stays until one of the two callbacks switches it to content or error.
        stateLayout.show(StateLayout.StateLayoutType.LoadingState);

        HashMap<String, String> params = new HashMap<>();
        // Account-info call to "/staff/person_info/get_accountinfo" with no parameters; the result
        // arrives in one of the two a overloads below.
        com.alibaba.cloudapi.sdk.b.c.c()
                .e()
                .a(this)
                .a("api.backend.example")
                .b("/staff/person_info/get_accountinfo")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // Content state is set before parsing, so a body that fails to parse still
                        // leaves the loading state; the exception is only printed.
                        stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                        try {
                            // The body bytes are decoded with the SDK's charset constant before
                            // any JSON parsing.
                            String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleUserInfoResponse(string);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void requestPhoneVerification() {
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        // Sends the mobile number from the last account-info response; the loading dialog is
        // dismissed in both callbacks.
        params.put("mobile",userInfo.getData().getMobile());

        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .b(params)
                .a("api.backend.example")
                .b("/common/send_mobile")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        ToastUtil2.showToast(mainActivity,"网络错误,请重试...");
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        try {
                            String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleSendCodeResponse(string);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void uploadAvatar(byte[] bytes) {
        HashMap<String, String> params = new HashMap<>();
        params.put("dir","avatar");
        // Base64.DEFAULT inserts line breaks every 76 output characters; each 3 input bytes become
        // 4 characters, so a 300 KB file is sent as about 400 KB of text.
        params.put("base64", Base64.encodeToString(bytes,Base64.DEFAULT));
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .a("api.backend.example")
                .b("/upload/upload_file_base64")
                .b(params)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        // Closes the dialog shown by uploadAvatarFile.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        try {
                            // The whole response is passed so handleUploadResponse can check c()
                            // before reading the body.
                            handleUploadResponse(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void updateAvatar(String url) {
        // Shown again because handleUploadResponse dismissed it just before calling this.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("avatar",url);
        com.alibaba.cloudapi.sdk.b.c.c()
                .d()
                .a(this)
                .b(params)
                .a("api.backend.example")
                .b("/staff/person_info/update_staff_avatar")
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        if (loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        try {
                            String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
                            handleUpdateAvatarResponse(string);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Codes are compared as strings, so "200" succeeds; getString throws when "code" or "msg" is
     * missing, which is caught and only printed.
     */
    private void handleSendCodeResponse(String response) {
        if (response != null){
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");

                if (TextUtils.equals("200",code)){
                    openUpdatePhone();
                }else {
                    ToastUtil2.showToast(mainActivity,msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleUserInfoResponse(String response) {
        // The body is parsed into userInfo before its code is checked, so userInfo is replaced
        // even when the call reports an error.
        userInfo = new Gson().fromJson(response, GetUserInfoBean.class);
        if ("200".equals(userInfo.getCode())){

            if (!TextUtils.isEmpty(userInfo.getData().getReal_name())){
                binding.tvSetUserName.setText(userInfo.getData().getReal_name());
            }else {
                // Empty or null values are shown as "无" rather than leaving the previous text.
                binding.tvSetUserName.setText("无");
            }

            if (!TextUtils.isEmpty(userInfo.getData().getMobile())){
                binding.tvSetUserPhone.setText(userInfo.getData().getMobile());
            }else {
                binding.tvSetUserPhone.setText("无");
            }

            avatarUrl = userInfo.getData().getAvatar();
            // Loads with a progress indicator, then syncAvatarIfChanged copies this avatar into
            // the stored login data when it differs.
            showAvatar(avatarUrl,true);
            syncAvatarIfChanged();
        }else {
            ToastUtil2.showToast(mainActivity,userInfo.getMsg());
        }
    }

    private void handleUploadResponse(d response) {
        // Only when c() returns 200 is the body read; otherwise the dialog closes and the
        // network-error toast is shown.
        if (response.c() == 200){
            String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            if (string != null){
                try {
                    // Closed before parsing; on success updateAvatar shows it again for the second
                    // request.
                    loadingDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (TextUtils.equals("200",code)){
                        // The body is read twice: JSONObject for code and msg, then fastjson for
                        // the typed data holding fileurl.
                        UploadFileBean uploadFileBean = JSON.parseObject(string,UploadFileBean.class);
                        // avatarUrl takes the uploaded URL before the update call, so
                        // updateLocalLoginInfo later stores this value.
                        avatarUrl = uploadFileBean.getData().getFileurl();
                        updateAvatar(avatarUrl);
                    }else {
                        ToastUtil2.showToast(mainActivity,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else {
            loadingDialog.dismiss();
            ToastUtil2.showToast(mainActivity,"网络错误,请重试...");
        }
    }

    private void handleUpdateAvatarResponse(String response) {
        if (response != null){
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");

                if (TextUtils.equals("200",code)){
                    // On success the stored login JSON is updated and the photo view is filled
                    // from the local file instead of reloading the URL.
                    ToastUtil2.showToast(mainActivity,"修改成功");
                    updateLocalLoginInfo();
                    binding.cUserPhoto.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                }else {
                    ToastUtil2.showToast(mainActivity,msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RefreshUserInfoBean bean){
        // Only is_refresh 1 reloads; updateLocalLoginInfo posts 0, so the event this fragment
        // sends after a load does not start another load.
        if (1 == bean.getIs_refresh()){
            loadUserInfo();
        }
    }

    private void showAvatar(String url, boolean showProgress) {
        // A null or empty URL falls back to the default avatar drawable.
        if (!TextUtils.isEmpty(url)){
            ImageLoader.getInstance().loadImage(url,binding.cUserPhoto,showProgress);
        }else {
            binding.cUserPhoto.setImageResource(R.drawable.ic_default_avatar);
        }
    }

    private void showAvatarDialog() {
        PhotoDialog photoDialog = new PhotoDialog(mainActivity);
        photoDialog.setListener(new PhotoDialog.PhotoDialogListener() {
            @Override
            public void onConfirm() {
                if (imagePicker == null) {
                    // The helper gets the activity twice and this fragment, whose onActivityResult
                    // forwards results back to it.
                    imagePicker = new ImagePickHelper(mainActivity,mainActivity,UserSettingFragment.this);
                }
                imagePicker.setCallback(new ImagePickHelper.ImagePickCallback() {
                    @Override
                    public void onImageSelected(String imgPath) {
                        LogStub.logInfo("****imagePath",imgPath);
                        imagePath = imgPath;
                        processAvatarFile(imagePath);
                    }
                });
                // The dialog's confirm choice opens the camera and its cancel choice opens the
                // gallery; both end in processAvatarFile.
                imagePicker.openCamera();
            }

            @Override
            public void onCancel() {
                if (imagePicker == null) {
                    imagePicker = new ImagePickHelper(mainActivity,mainActivity,UserSettingFragment.this);
                }
                imagePicker.setCallback(new ImagePickHelper.ImagePickCallback() {
                    @Override
                    public void onImageSelected(String imgPath) {
                        imagePath = imgPath;
                        processAvatarFile(imagePath);
                    }
                });
                imagePicker.openGallery();
            }
        });
        photoDialog.show();
    }

    private void processAvatarFile(String path) {
        File file = new File(path);
        // The file must exist and have a nonzero size; otherwise the previous avatar is redrawn
        // without progress and "文件不存在" is shown.
        if (file.exists() && FileUtil.getFileSize(path) != 0){
            // 1048576 bytes is 1 MiB; larger files go through compressBitmap and are rewritten at
            // the same path as JPEG quality 50, smaller ones are uploaded unchanged.
            if (FileUtil.getFileSize(path) > 1048576){
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap = compressBitmap(bitmap);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                    // createNewFile does nothing when the file exists; FileOutputStream then
                    // truncates it, so the old bytes are replaced.
                    file.createNewFile();

                    FileOutputStream outputStream = new FileOutputStream(file);
                    InputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
                    int len;
                    // Copies the recompressed JPEG back in 102400-byte chunks until read returns
                    // -1.
                    byte[] bys = new byte[1024 * 100];
                    while ((len = inputStream.read(bys)) != -1) { //读取图片数据
                        outputStream.write(bys, 0, len);
                    }
                    outputStream.close();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Reached for small files and after recompression, including when recompression threw
            // and was only printed.
            uploadAvatarFile();
        }else {
            showAvatar(avatarUrl,false);
            ToastUtil2.showToast(mainActivity,"文件不存在");
        }
    }

    /**
     * 压缩图片
     */
    public static Bitmap compressBitmap(Bitmap image) {
        //将bitmap放至数组中，意在压缩至指定图片大小
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //将图片以原来的质量保存
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Trace for an oversize image: quality 90 is tried first, options drops by 10 after each
        // try, and after the try at 10 it reaches 0 and the loop breaks, so at most nine
        // re-encodes run and the result can still exceed 1 MiB.
        int options = 90;
        //循环判断压缩后图片是否大于1048576字节,大于继续压缩
        while (baos.toByteArray().length > 1048576) {
            //重置baos即清空baos
            baos.reset();
            //每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            LogStub.logInfo("compress","options:   "+options);
            if (options == 0){
                break;
            }
        }
        // The bytes are decoded back into a Bitmap, so the caller's own compress at quality 50
        // decides the final size.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        //把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * The dialog stays open through the background work and is dismissed by uploadAvatar's
     * callbacks.
     */
    private void uploadAvatarFile() {
        loadingDialog.show();
        if (imagePath != null) {
            // Decoding, native compression and the file read run off the main thread; only the
            // upload call is posted back.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File file = null;
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                        // NativeUtil.compressBitmap gets quality 40 and the same path, and the
                        // bytes sent are then read back from that path.
                        NativeUtil.compressBitmap(bitmap, 40, imagePath, true);

                        file = new File(imagePath);
                        FileInputStream inputStream = new FileInputStream(file);
                        byte[] bytes = FileUtil.readBytes(inputStream);
                        // uploadAvatar touches the loading dialog and views through its callbacks,
                        // so it is started on the UI thread.
                        mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadAvatar(bytes);
                            }
                        });
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    private void updateLocalLoginInfo() {
        // The default here is "", so the empty check returns before Gson parses anything.
        String userInfo = c.b(mainActivity, "LoginInfo", "Info", "");
        if (TextUtils.isEmpty(userInfo)) return;

        Gson gson = new Gson();
        LoginBean loginBean = gson.fromJson(userInfo, LoginBean.class);
        loginBean.getData().getStaff_info().setAvatar(avatarUrl);
        String info = gson.toJson(loginBean);
        // The JSON is written back under the same "LoginInfo"/"Info" keys that initViews and
        // syncAvatarIfChanged read.
        c.a(mainActivity, "LoginInfo", "Info", info);
        // Posts 0 so other subscribers can react; this fragment's own handler ignores it.
        EventBus.getDefault().post(new RefreshUserInfoBean(0));
    }

    private void syncAvatarIfChanged() {
        // An empty server avatar leaves the stored login JSON untouched.
        if (!TextUtils.isEmpty(avatarUrl)){
            Gson gson = new Gson();
            String loginInfo = c.b(mainActivity,"LoginInfo","Info","");
            LoginBean loginBean = gson.fromJson(loginInfo, LoginBean.class);
            String avatar = loginBean.getData().getStaff_info().getAvatar();
            // Writes only on a difference: stored "a.jpg" and server "b.jpg" trigger
            // updateLocalLoginInfo; equal values skip the write and the event.
            if (!avatarUrl.equals(avatar)){
                updateLocalLoginInfo();
            }
        }
    }
}
