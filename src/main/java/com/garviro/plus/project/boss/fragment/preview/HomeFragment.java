/*
 * Hosts the app's main screen: a drawer whose navigation header shows the signed-in staff profile
 * and menu rows, a bottom radio group that switches four tab fragments inside realcontentHome, and
 * an open-order button. That button leads through a type dialog, a permission request and the
 * plate-recognition camera to InputPlateFragment. Profile text, the admin-only staff row and the
 * certification label all come from the string stored under LoginInfo/Info, parsed with Gson into
 * LoginBean. EventBus subscriber methods let other screens open the drawer or order dialog,
 * refresh profile or status, jump to the board tab, open push-message pages or return to
 * LoginFragment. The drawerOpened flag, kept by the drawer listener, lets needsLayoutRefresh close
 * the drawer first.
 */
package com.garviro.plus.project.boss.fragment.preview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lixiang.imageload.ImageLoader;
import com.example.lixiang.okhttputil.utils.ToastUtil;
import com.google.gson.Gson;
import com.garviro.plus.HomeBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusJumpLoginBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusOpenDrawearBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPushMsgBean;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshExamineStatusBean;
import com.garviro.plus.project.boss.bean.eventbusbean.RefreshUserInfoBean;
import com.garviro.plus.project.boss.bean.eventbusbean.ToWorkBenchBean;
import com.garviro.plus.project.boss.bean.otherbean.OrderBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.fragment.find.LiveShowFragment;
import com.garviro.plus.project.boss.fragment.left.StaffManShowZYFragment;
import com.garviro.plus.project.boss.fragment.left.StoreLeftInfoFragment;
import com.garviro.plus.project.boss.fragment.left.SubscribeListFragment;
import com.garviro.plus.project.boss.fragment.left.UserSettingFragment;
import com.garviro.plus.project.boss.fragment.left.setting.AppSettingFragment;
import com.garviro.plus.project.boss.fragment.login.EnterpriseCertificationFragment;
import com.garviro.plus.project.boss.fragment.login.LoginFragment;
import com.garviro.plus.project.boss.fragment.message.BusinessMsgFragment;
import com.garviro.plus.project.boss.fragment.message.MessageFragment;
import com.garviro.plus.project.boss.fragment.message.SystemMsgListFragment;
import com.garviro.plus.project.boss.fragment.openorder.InputPlateFragment;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXTowBean;
import com.garviro.plus.project.boss.fragment.openorder.fragments.OpenOrderTypeDialog;
import com.garviro.plus.project.boss.fragment.wallets.fragments.MyRightsFragment;
import com.garviro.plus.project.boss.fragment.wallets.fragments.PurseFragment;
import com.garviro.plus.project.boss.fragment.wallets.tools.DialogActionListener;
import com.garviro.plus.project.boss.fragment.wallets.tools.WalletDialog;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.base.BaseFragmentHelp;
import com.garviro.plus.project_base_config.base.GlobalDataStore;
import com.garviro.plus.project_base_config.utill.FileUtil;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.kernal.plateid.MemoryCameraActivity;
import com.kernal.plateid.RecogService;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 这个是首页
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in createContentView and read by nearly every other method, so no view method may run
     * before createContentView has inflated the layout.
     */
    private HomeBinding binding;

    /**
     * Tab fragments indexed by bottom radio button: 0 board (WorkStationNewFragment), 1 data
     * (MessageFragment), 2 find (FindFragment), 3 user (CustomerFragment); a null slot means that
     * tab has not been opened yet.
     */
    private LinkedList<android.support.v4.app.Fragment> fragments;

    /**
     * Set true in onDrawerOpened and false in onDrawerClosed; needsLayoutRefresh reads it to
     * decide whether to close the drawer.
     */
    private boolean drawerOpened;
    private ImageView avatarView;
    private TextView nameView;
    private TextView storeNameView;
    private TextView statusView;
    private TextView callServiceView;

    /**
     * 传给车牌扫描页的来源类型
     */
    public int source;

    /**
     * 车牌信息
     */
    private OrderBean order;
    /**
     * Kept so onActivityResult can dismiss the type dialog once the camera activity returns;
     * replaced by a new instance each time showPlateDialog runs.
     */
    private OpenOrderTypeDialog plateDialog;
    /**
     * Staff row of the drawer header; it stays null until initHeader runs, which is why
     * updateStaffVisibility checks it before use.
     */
    private RelativeLayout staffLayout;
    private HomeWatcherReceiver watcherReceiver = null;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the root view is returned to the
        // base class instead.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        setupViews();
        fragments = new LinkedList<>();
        fragments.add(new WorkStationNewFragment());
        // Slots 1 to 3 start null so their fragments are built only on first selection in
        // switchTab; the list still needs four entries so get and set at indexes 1 to 3 do not
        // throw.
        fragments.add(null);//先加入空对象，遇到再加载
        fragments.add(null);//先加入空对象，遇到再加载
        fragments.add(null);
        // Only the board tab is committed now, as a child fragment of this one and not on the back
        // stack, so it is the visible tab when the home screen first appears.
        getFragmentBean()
                .setFrameID(R.id.realcontentHome)
                .setFragment(fragments.get(0))
                .setAddToBackStack(false)
                .setChildFragment(true)
                .setParentFragment(this)
                .commit();
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // Loading the screen only fills the drawer header from the stored login string.
        refreshUserInfo();
    }

    /**
     * Reloads the header and the staff row, then calls reload on every tab created so far; null
     * slots are skipped, and the cast requires each tab to extend BaseFragment.
     */
    public void refresh() {
        //刷新用户信息
        refreshUserInfo();
        updateStaffVisibility();
        for (int i = 0; i < fragments.size(); i++) {
            android.support.v4.app.Fragment fragment = fragments.get(i);
            if (fragment != null) {
                ((BaseFragment) fragment).reload();
            }
        }
    }

    @Override
    protected boolean needsLayoutRefresh() {
        // While the drawer is open, this closes it and returns true instead of deferring to the
        // base class.
        if (drawerOpened) {
            LogStub.logInfo("****", "isDrawerLayoutOpen----" + drawerOpened);
            closeDrawer();
            return true;
        }
        return super.needsLayoutRefresh();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fresh OrderBean is put into GlobalDataStore under "order_bean" for every result,
        // replacing the earlier one; the fields below are filled through the same reference.
        order = new OrderBean();
        GlobalDataStore.getInstance().put("order_bean", order);
        LogStub.logInfo("HomeFragmentcamera666 onActivityResult", "come2 requestCode:" + requestCode + " resultCode:" + resultCode);
        Bundle bundle = new Bundle();
        // The source picked in showPlateDialog is passed on to InputPlateFragment as well as to
        // the camera.
        bundle.putInt("source", source);
        // Only resultCode is examined, not requestCode: 200 needs a non-empty "number" extra to
        // proceed, 210 is handled as manual entry with scan set false, and other codes just
        // dismiss the dialog.
        if (resultCode == 200) {
            if (data == null || TextUtils.isEmpty(data.getCharSequenceExtra("number"))) {
                ToastUtil.showToast(mainActivity, "扫描失败,请重试...");
            } else {
                LogStub.logInfo("onActivityResult 200", data.getCharSequenceExtra("number") + "");
                LogStub.logInfo("onActivityResult 200", data.getCharSequenceExtra("path") + "");
                LogStub.logInfo("onActivityResult 200", data.getCharSequenceExtra("color") + "");
                LogStub.logInfo("onActivityResult 200", data.getCharSequenceExtra("bodyColorCode") + "");
                // Only "number" was checked above; the "path" and "color" extras are converted
                // with toString as well, so they are expected to be present whenever a number is.
                order.setCar_number(data.getCharSequenceExtra("number").toString());
                order.setPlate_images_local(data.getCharSequenceExtra("path").toString());
                order.setPlate_color(data.getCharSequenceExtra("color").toString());
                order.setScan(true);
                addFragment(new InputPlateFragment(), bundle);
            }
            // Runs for every 200 result, even a failed scan; in that case the order's local path
            // is still empty, so only the wtimage folder is removed.
            deleteTempPhotos();
        } else if (resultCode == 210) {
            order.setScan(false);//不扫描的
            addFragment(new InputPlateFragment(), bundle);
        }
        // Closing the type dialog whatever the result keeps it from staying open behind the next
        // page.
        if (plateDialog != null && plateDialog.isShowing()) {
            plateDialog.dismiss();
        }
    }

    private void setupViews() {
        fragmentHelp.setEdgeOrientation2(BaseFragmentHelp.EdgeOrientation.STATE_IDLE);
        getFragmentHelp().setEnterAnimationEnabled(false).setExitAnimationEnabled(false);
        // The listener only logs and keeps drawerOpened in step with the drawer state.
        binding.drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                LogStub.logInfo("****", "slideOffset" + slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                LogStub.logInfo("****", "open");
                drawerOpened = true;

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                LogStub.logInfo("****", "close");
                drawerOpened = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                LogStub.logInfo("****", "newState" + newState);
            }
        });
        setupRadioListener();
        initHeader();
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap does not open two dialogs.
        RxView.clicks(binding.openOrderLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    showPlateDialog();
                });
    }

    private void showPlateDialog() {
        plateDialog = new OpenOrderTypeDialog(mainActivity);
        plateDialog.setListener(new OpenOrderTypeDialog.OnTypeSelectListener() {
            @Override
            public void onSelected(int type) {
                // Type 0 gives source 0 and any other type gives source 1; the value stays in the
                // field for the camera intent and the later InputPlateFragment bundle.
                if (type == 0) {
                    source = 0;
                } else {
                    source = 1;
                }
                startCamera();
            }
        });
        // The window is adjusted after show; its width becomes 94% of the display, so a
        // 1080-pixel-wide screen gives (int) 1015.2 = 1015 pixels, anchored to the bottom.
        plateDialog.show();
        Window dialogWindow = plateDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.94);    //宽度为屏幕的0.94
        plateDialog.getWindow().setAttributes(p);     //设置生效
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMess(FXTowBean bean) {
        // Only code "110" is acted on, starting the camera with whatever source was last set;
        // other codes are ignored.
        switch (bean.getCode()) {
            case "110":
                startCamera();
                break;
        }
    }

    private void startCamera() {
        // The camera activity is launched only from the all-granted callback of the camera,
        // storage and phone permission request.
        permissionHelper.requestCameraStorageAndPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                launchCamera();
            }
        });
    }

    private void launchCamera() {
        Intent openCameraIntent = new Intent();
        RecogService.recogModel = true;
        openCameraIntent.putExtra("source", source);//扫描类型
        openCameraIntent.putExtra("camera", true);
        openCameraIntent.putExtra("isShowInput", true);
        openCameraIntent.setClass(mainActivity.getApplicationContext(), MemoryCameraActivity.class);
        // Request code 200 is sent, though onActivityResult branches on the result code alone.
        startActivityForResult(openCameraIntent, 200);
    }

    private void setupRadioListener() {
        binding.bottomRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Every check change on the bottom bar goes straight to switchTab with the checked
                // button's ID.
                switchTab(checkId);
            }
        });
    }

    private void initHeader() {
        // The drawer rows live in the navigation view's first header view, not in the fragment
        // layout itself.
        View headerView = binding.navigationView.getHeaderView(0);
        avatarView = (ImageView) headerView.findViewById(R.id.imageHeader);
        nameView = (TextView) headerView.findViewById(R.id.tvName);
        storeNameView = (TextView) headerView.findViewById(R.id.tvStoreName);
        statusView = (TextView) headerView.findViewById(R.id.tvStatus);
        callServiceView = (TextView) headerView.findViewById(R.id.tvCallService);
        RelativeLayout llLeftQY = (RelativeLayout) headerView.findViewById(R.id.llLeftQY);
        RelativeLayout rlHeather = (RelativeLayout) headerView.findViewById(R.id.rlHeather);
        RelativeLayout LeftQB = (RelativeLayout) headerView.findViewById(R.id.llLeftQB);
        staffLayout = (RelativeLayout) headerView.findViewById(R.id.llLeftYG);
        RelativeLayout LeftTC = (RelativeLayout) headerView.findViewById(R.id.llLeftTC);
        RelativeLayout LeftDY = (RelativeLayout) headerView.findViewById(R.id.llLeftDY);
        RelativeLayout LeftSetting = (RelativeLayout) headerView.findViewById(R.id.llLeftSetting);
        // Called only after staffLayout is assigned above; called earlier, the null check would
        // make it do nothing.
        updateStaffVisibility();
        // All drawer rows share this fragment as their click listener, and onClick dispatches on
        // the view ID.
        rlHeather.setOnClickListener(this);
        callServiceView.setOnClickListener(this);
        llLeftQY.setOnClickListener(this);
        LeftQB.setOnClickListener(this);
        staffLayout.setOnClickListener(this);
        LeftTC.setOnClickListener(this);
        LeftDY.setOnClickListener(this);
        LeftSetting.setOnClickListener(this);
    }

    private void updateStaffVisibility() {
        // A null or empty stored string makes Gson return null, so the row keeps its layout
        // visibility; otherwise it is shown only when is_admin equals "1", and data and staff_info
        // must be present.
        String s = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", null);
        Gson gson = new Gson();
        LoginBean bean = gson.fromJson(s, LoginBean.class);
        if (bean != null) {
            if (staffLayout != null) {
                if (bean.getData().getStaff_info().getIs_admin().equals("1")) {
                    staffLayout.setVisibility(View.VISIBLE);
                } else {
                    staffLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Tabs 1 to 3 are created and committed into realcontentHome on first selection, then shown
     * through switchFragment; later selections reuse the same instance.
     */
    private void switchTab(int checkId) {
        switch (checkId) {
            case R.id.rbBoard:
                fragmentController.switchFragment(fragments.get(0), null, true, this);
                break;
            case R.id.rbData:
                if (fragments.get(1) == null) {
                    fragments.set(1, new MessageFragment());
                    getFragmentBean().setFrameID(R.id.realcontentHome)
                            .setFragment(fragments.get(1))
                            .setAddToBackStack(false)
                            .setChildFragment(true)
                            .setParentFragment(this)
                            .commit();
                }
                fragmentController.switchFragment(fragments.get(1), null, true, this);
                break;
            case R.id.rbFind:
                if (fragments.get(2) == null) {
                    fragments.set(2, new FindFragment());
                    getFragmentBean().setFrameID(R.id.realcontentHome)
                            .setFragment(fragments.get(2))
                            .setAddToBackStack(false)
                            .setChildFragment(true)
                            .setParentFragment(this)
                            .commit();
                }
                fragmentController.switchFragment(fragments.get(2), null, true, this);
                break;
            case R.id.rbUser:
                if (fragments.get(3) == null) {
                    fragments.set(3, new CustomerFragment());
                    getFragmentBean().setFrameID(R.id.realcontentHome)
                            .setFragment(fragments.get(3))
                            .setAddToBackStack(false)
                            .setChildFragment(true)
                            .setParentFragment(this)
                            .commit();
                }
                fragmentController.switchFragment(fragments.get(3), null, true, this);
                break;
        }
    }

    //左侧导航菜单点击事件
    @Override
    public void onClick(View v) {
        // Each drawer entry opens a new fragment instance; the wallet is gated by isCertified and
        // the service row first asks for the call permission.
        switch (v.getId()) {
            case R.id.llLeftDY://订阅
                openFragment(new SubscribeListFragment());
                break;
            case R.id.llLeftQB://钱包
                if (isCertified()) {
                    openFragment(new PurseFragment());
                }
                break;
            case R.id.llLeftQY://企业
                openFragment(new StoreLeftInfoFragment());
                break;
            case R.id.llLeftSetting://设置
                openFragment(new AppSettingFragment());
                break;
            case R.id.llLeftTC://套餐
                openFragment(new MyRightsFragment());
                break;
            case R.id.llLeftYG://左侧员工
                openFragment(new StaffManShowZYFragment());
                break;
            case R.id.rlHeather: //头像事件
                openFragment(new UserSettingFragment());
                break;
            case R.id.tvCallService:
                requestCallPermission();
                break;
        }
    }

    /**
     * 检查当前钱包是否是认证用户
     */
    public boolean isCertified() {

        // An empty stored string also parses to null here, so a user with no saved login is
        // treated as not certified without any dialog.
        String loginInfo = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", "");
        LoginBean loginBean = new Gson().fromJson(loginInfo, LoginBean.class);
        if (loginBean == null) {
            return false;
        }
        // Status 0 (awaiting certification) shows WalletDialog type 13 and returns false;
        // confirming it opens EnterpriseCertificationFragment with status "0". Statuses 1, 2 and 3
        // all return true.
        if (loginBean.getData().getExamine_status() == 0) {
            //当前用户未认证
            WalletDialog walletDialog = new WalletDialog(getContext(), 13, new DialogActionListener() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "0");
                    addFragment(new EnterpriseCertificationFragment(), bundle);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onSelect(HashMap hashMap) {

                }
            });
            walletDialog.show();
            return false;
        }
        return true;
    }

    private void openFragment(android.support.v4.app.Fragment fragment) {
        // The drawer is closed first, then the page is added to the outer realcontent frame on the
        // back stack, so Back returns to this home screen; the bundle passed is empty.
        closeDrawer();
        Bundle bundle = new Bundle();
        getFragmentBean()
                .setFrameID(R.id.realcontent)
                .setFragment(fragment)
                .setBundle(bundle)
                .setAddToBackStack(true)
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusRefreshExamineStatusBean bean) {
        // Message "0" sets the under-review label directly, "1" re-reads the stored login string
        // and shows its status, and any other value is ignored.
        if ("0".equals(bean.getMsg())) {
            statusView.setText("(审核中)");
        } else if ("1".equals(bean.getMsg())) {
            showExamineStatus(new Gson().fromJson(org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", ""), LoginBean.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusOpenDrawearBean bean) {
        // Only message "0" opens the drawer; other values do nothing.
        if (TextUtils.equals(bean.getMsg(), "0"))
            openDrawer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(String bean) {
        // The plain string event "kaidan" (open order) opens the same dialog as the open-order
        // button.
        if (bean.equals("kaidan"))//开单
            showPlateDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusJumpLoginBean bean) {
        // Acts only when msg is 0 and the string under LoginInfo/Info is non-empty; it shows the
        // event's info text, makes the calls below, then returns to LoginFragment.
        if (bean.getMsg() == 0) {
            LogStub.logInfo("HomeFragment", "LoginInfo:    " + org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", ""));
            if (!TextUtils.isEmpty(org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", ""))) {
                Toast.makeText(mainActivity, bean.getInfo(), Toast.LENGTH_LONG).show();
                org.kymjs.kjframe.a.c.a(mainActivity, "LoginInfo", "Info");
                org.kymjs.kjframe.a.c.a(mainActivity, "ImToken", "ImToken");
                com.alibaba.cloudapi.sdk.b.c.c().b();
                // Popping to the root first means LoginFragment is committed over the root
                // fragment alone, not over any pages opened from here.
                fragmentController.popToRootFragment();
                getFragmentBean()
                        .setFragment(new LoginFragment())
                        .commit();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RefreshUserInfoBean bean) {
        // Refresh values 0 and 1 both reload the header; any other value is ignored.
        if (bean.getIs_refresh() == 0 || bean.getIs_refresh() == 1) {
            refreshUserInfo();
        }
    }

    /**
     * 跳转到首页的工作台
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(final ToWorkBenchBean toWorkBenchBean) {
        // Only message "0" counts; the switch is posted to the main looper, and setChecked also
        // fires the radio listener, which calls switchTab with rbBoard again when the checked
        // button actually changes.
        if (TextUtils.equals("0", toWorkBenchBean.getMsg())) {
            SystemClock.sleep(405);
            final Handler mHandler = new Handler(mainActivity.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (binding.bottomRadioGroup != null) {
                        switchTab(R.id.rbBoard);
                        binding.boardRadio.setChecked(true);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusPushMsgBean bean) {
        // Type 1 opens business messages, 2 the live show, 3 the staff page for admins only, 4
        // system messages, and 9 switches to the message tab; unknown types are ignored.
        switch (bean.getType()) {
            case "1":
                addFragment(new BusinessMsgFragment(), null);
                break;
            case "2":
                addFragment(new LiveShowFragment(), new Bundle());
                break;
            case "3":
                String s = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", null);
                Gson gson = new Gson();
                LoginBean loginBean = gson.fromJson(s, LoginBean.class);
                if (loginBean != null) {
                    if (loginBean.getData().getStaff_info().getIs_admin().equals("1")) {
                        addFragment(new StaffManShowZYFragment(), null);
                    }
                }
                break;
            case "4":
                addFragment(new SystemMsgListFragment(), null);
                break;
            case "9":
                switchTab(R.id.rbData);
                break;
        }
    }

    /**
     * Uses the same stored login string; when it is missing nothing in the header changes.
     */
    private void refreshUserInfo() {

        String s = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", null);
        Gson gson = new Gson();
        LoginBean bean = gson.fromJson(s, LoginBean.class);
        if (bean != null) {

            String avatar = bean.getData().getStaff_info().getAvatar();

            nameView.setText(bean.getData().getStaff_info().getReal_name());
            storeNameView.setText(bean.getData().getStaff_info().getStore_name());
            // An empty avatar URL shows the bundled default avatar instead of calling the image
            // loader.
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.getInstance().loadImage(
                        avatar,
                        avatarView,
                        true);
            } else {
                avatarView.setImageResource(R.drawable.ic_default_avatar);
            }

            showExamineStatus(bean);
        }
    }

    /**
     * status   int    是  企业认证状态 0:待认证 1：审核中 2：已认证 3：未通过
     */
    private void showExamineStatus(LoginBean loginBean) {
        // Codes 0 to 3 map to awaiting, under review, certified and rejected labels; any other
        // code leaves the previous text in place.
        int examine_status = loginBean.getData().getExamine_status();
        if (examine_status == 0) {
            statusView.setText("(待认证)");
        } else if (examine_status == 1) {
            statusView.setText("(审核中)");
        } else if (examine_status == 2) {
            statusView.setText("(已认证)");
        } else if (examine_status == 3) {
            statusView.setText("(未通过)");
        }
    }

    public void closeDrawer() {
        // The binding check guards calls that arrive through events or needsLayoutRefresh.
        if (binding.drawerLayout != null) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        }
    }

    public void openDrawer() {
        if (binding.drawerLayout != null) {
            binding.drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * 删除临时照片
     */
    private void deleteTempPhotos() {
        // File deletion runs on a new thread to keep it off the main thread; order is read when
        // the thread runs, not when it is started.
        new Thread(() -> {
            if (!TextUtils.isEmpty(order.getPlate_images_local())) {
                FileUtil.deleteFile(new File(order.getPlate_images_local()));
            }
            // The whole wtimage folder under external storage is removed along with the scanned
            // plate photo.
            String filePath = Environment.getExternalStorageDirectory() + File.separator + "wtimage";
            FileUtil.deleteFile(new File(filePath));
            LogStub.logInfo("HomeFragment", "删除了照片");
        }).start();
    }

    private void requestCallPermission() {
        // The confirmation dialog is built only after the call permission is granted.
        permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
            @Override
            public void onAllGranted() {
                callService();
            }
        });
    }

    private void callService() {
        // The drawer is closed before the dialog so the dialog is not shown over the open menu.
        closeDrawer();
        if (TextUtils.isEmpty("400-000-0000")) {
            ToastUtil2.showToast(mainActivity, "联系方式为空");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setTitle("拨打电话");
            builder.setMessage("400-000-0000");
            builder.setCancelable(true);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // ACTION_CALL dials at once instead of opening the dialer, which is why the
                    // call permission was requested first.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + "400-000-0000");
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
}
