/*
 * Runs the screen where a store enters its enterprise certification details, photographs its
 * business license and storefront, and submits them for review. loadData reads a status from the
 * arguments. For any non-zero status it fetches the saved record and fills the form through
 * showExamineInfo; for status 0 or 3 it also builds the province/city/district lists on a
 * background thread for the area picker. Text watchers, pickers and both upload callbacks write
 * into the shared examineInfo bean, which submitCertification validates before posting.
 * photoSource must be set before any camera or gallery is opened, because onActivityResult routes
 * results by it, not by request code.
 */
package com.garviro.plus.project.boss.fragment.login;

import org.greenrobot.eventbus.EventBus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSON;
import com.b.a.f.b;
import com.example.lixiang.imageload.ImageLoader;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.FragmentEnterpriseCertificationBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusRefreshExamineStatusBean;
import com.garviro.plus.project.boss.bean.otherbean.JsonBean;
import com.garviro.plus.project.boss.bean.urlbean.BusinessLicenseInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.ExamineInfoBean;
import com.garviro.plus.project.boss.bean.urlbean.LoginBean;
import com.garviro.plus.project.boss.bean.urlbean.UploadFileBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.FXBean;
import com.garviro.plus.project.boss.fragment.openorder.beans.QuickGetBean;
import com.garviro.plus.project.boss.listener.ResultCallback;
import com.garviro.plus.project_base_config.app.PermissionHelper;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.AssetReader;
import com.garviro.plus.project_base_config.utill.EmailUtil;
import com.garviro.plus.project_base_config.utill.FileUtil;
import com.garviro.plus.project_base_config.utill.ImagePickHelper;
import com.garviro.plus.project_base_config.utill.ImageUploader;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.SimpleTextWatcher;
import com.garviro.plus.project_base_config.widget.dialog.ImageInfoDialog2;
import com.garviro.plus.project_base_config.widget.dialog.InfoDialog;
import com.garviro.plus.project_base_config.widget.dialog.TwoOptionsDialog;
import com.garviro.plus.project_base_config.widget.time.OptionPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

import win.smartown.android.library.certificateCamera.CameraActivity;

public class EnterpriseCertificationFragment extends BaseFragment {
	
	
	FragmentEnterpriseCertificationBinding binding;
	/**
	 * Local path of the latest photo to upload. The license camera result and the storefront
	 * picker both write it, both upload methods read it, and deleteCachedImages deletes the file
	 * it names.
	 */
	private String licensePath;
	/**
	 * URL returned by the license upload; it is also copied into examineInfo as the license value
	 * that submitCertification requires.
	 */
	private String licenseUrl;
	/**
	 * Created lazily in showPhotoChooser and reused afterwards; onActivityResult forwards results
	 * to it only when photoSource is 2.
	 */
	private ImagePickHelper photoPicker;
	/**
	 * Storefront URL from the last successful upload; uploadDoorhead shows it again when a newly
	 * picked file is missing or empty.
	 */
	private String doorheadUrl;
	/**
	 * Set only when the arguments carry "datas". When pageMode is non-zero, its presence decides
	 * whether the submitted dialog leaves the page.
	 */
	private QuickGetBean.DataBean.ListBean quickGetItem;
	/**
	 * A new instance is built on every showAreaPicker call; needsLayoutRefresh only consults it
	 * once it exists.
	 */
	private b areaPicker;
	/**
	 * Volatile so that the write made on the loader thread is visible to the main-thread checks in
	 * loadData and showAreaPicker.
	 */
	private volatile boolean areaDataLoaded;//地区数据是否加载完成
	private String rejectReason;
	/**
	 * Passed to CameraActivity as the "type" extra; openCamera resets it to 4 before each launch.
	 */
	private int cameraType = 4;
	/**
	 * Value 2 marks a storefront photo and is set by requestDoorheadPhoto; any other value makes
	 * onActivityResult ignore the result.
	 */
	private int photoSource = 1;//1代表营业执照的图片
	/**
	 * The default of 3 only survives when the fragment has no arguments; otherwise
	 * Integer.parseInt replaces it and throws NumberFormatException on a missing or non-numeric
	 * "status".
	 */
	private int examineStatus = 3;//0未认证 1 审核中 2通过 3驳回
	/**
	 * Starts empty so the watchers and pickers have a target before any fetch;
	 * handleExamineResponse replaces it wholesale with the fetched record.
	 */
	private ExamineInfoBean.DataBean examineInfo = new ExamineInfoBean.DataBean();
	
	/**
	 * Three parallel lists indexed the same way: cityList.get(i) holds the city names of province
	 * i, and areaList.get(i).get(c) holds the districts of city c in province i. This lets the
	 * picker's three indices be used directly.
	 */
	private ArrayList<JsonBean> provinceList = new ArrayList<>();
	private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
	private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();
	
	@Override
	public Object getRequestTag() {
		return this;
	}
	
	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding= DataBindingUtil.inflate(inflater, R.layout.fragment_enterprise_certification, container, false);
		// Arguments are read here, before bindListeners, so quickGetItem is already known when the
		// submitted dialog later checks it.
		if(this.getArguments().containsKey("datas")){
			quickGetItem = (QuickGetBean.DataBean.ListBean) this.getArguments().getSerializable("datas");
		}
		bindListeners();
		return binding.getRoot();
	}
	
	@Override
	protected boolean needsLayoutRefresh() {
		// When a picker has been built and its e() check passes, f() is called on it and the event
		// counts as handled, so the base class is skipped.
		if (areaPicker != null && areaPicker.e()) {
			areaPicker.f();
			return true;
		}
		return super.needsLayoutRefresh();
	}
	
	@Override
	public void loadData() {
		Bundle arguments = getArguments();
		if(arguments!=null){
			// Example: status "3" with reason "A,B" fetches the record, keeps the reason for
			// showRejectReasons and loads area data. Status "2" only fetches the record, so
			// showAreaPicker later returns without doing anything.
			examineStatus = Integer.parseInt(arguments.getString("status"));
			if(examineStatus==3){//被驳回，需要显示驳回的原因
				rejectReason = arguments.getString("reason");
			}
		}
		if(examineStatus!=0){
			loadExamineInfo();
		}
		// Area lists are needed only while the form is editable (status 0 or 3); once a load has
		// finished, the flag skips rebuilding them.
		if ((examineStatus==0||examineStatus==3)&& !areaDataLoaded) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					loadProvinceData();
				}
			}).start();
		}
	}
	
	/**
	 * Reads the bundled province.json, parses it, and flattens each province into one row of
	 * cityList and one row of areaList. Example: a province whose two cities have districts [x,y]
	 * and none gives the city row [c1,c2] and the area row [[x,y],[""]].
	 */
	private void loadProvinceData() {
		AssetReader reader = new AssetReader();
		String provinceJson = reader.readAssetText(mainActivity, "province.json");
		provinceList=parseProvinceJson(provinceJson);
		for (int i = 0; i < provinceList.size(); i++) {//遍历省份
			ArrayList<String> cityList_first = new ArrayList<>();//该省的城市列表（第二级）
			ArrayList<ArrayList<String>> area_second = new ArrayList<>();//该省各城市的区县列表（第三级）
			for (int c = 0; c < provinceList.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
				String cityName = provinceList.get(i).getCityList().get(c).getName();
				cityList_first.add(cityName);//添加城市
				ArrayList<String> city_area_second = new ArrayList<>();//该城市的所有地区列表
				//无地区数据时添加空字符串
				if(provinceList.get(i).getCityList().get(c).getArea()==null||provinceList.get(i).getCityList().get(c).getArea().size()==0){
					// The empty entry gives the picker callback a district at index 0, so
					// areaList.get(p).get(c).get(0) returns "" instead of throwing.
					city_area_second.add("");
				}else{
					for (int d = 0; d < provinceList.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
						String areaName = provinceList.get(i).getCityList().get(c).getArea().get(d);
						city_area_second.add(areaName);//添加该城市所有地区数据
					}
				}
				area_second.add(city_area_second);//添加该省所有地区数据
			}
			/**
			 * 添加城市数据
			 */
			cityList.add(cityList_first);
			/**
			 * 添加地区数据
			 */
			areaList.add(area_second);
		}
		// Set only after every row is appended, so a true value means all three lists are
		// complete.
		areaDataLoaded = true;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogStub.logInfo("EnterpriseCertificationFragmentcamera666 onActivityResult", "come2 requestCode:" + requestCode+" resultCode:"+resultCode);
		LogStub.logInfo("EnterpriseCertificationFragment","mPhotoType:   "+photoSource);
		// Routing depends on photoSource alone; requestCode and resultCode are only logged here,
		// and the photo branches pass them on without checking them.
		if (photoSource==1) {
			if (data == null) {
				return;
			}
			// The path taken from the returned intent becomes licensePath; a non-empty path is
			// uploaded, and the reply fills the form through parseLicenseInfo.
			String path = CameraActivity.a(data);
			LogStub.logInfo("EnterpriseCertificationFragment","path======="+path);
			licensePath = path;
			if(!TextUtils.isEmpty(licensePath)){
				uploadLicensePhoto();
			}
			
		} else if(photoSource==2){
			// The picker passes the chosen path to the callback set in showPhotoChooser, which
			// calls uploadDoorhead.
			photoPicker.onActivityResult(requestCode,resultCode,data);
		}
	}
	
	/**
	 * Every click stream keeps only the first click in each one-second window and runs its handler
	 * on the main thread, so a fast double tap opens one dialog or sends one submit. The text
	 * watchers store trimmed text into examineInfo. They also fire on the setText calls made by
	 * showExamineInfo and parseLicenseInfo, so filled-in values reach the bean too.
	 */
	private void bindListeners() {
		//点击返回
		com.jakewharton.rxbinding.view.RxView.clicks(binding.imageBack).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
			popBack();
		});
		
		//点击营业执照或者，照片重新拍摄
		com.jakewharton.rxbinding.view.RxView.clicks(binding.rlTakePhotoLicense).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
			requestLicensePhoto();
		});
		//点击选择等级
		com.jakewharton.rxbinding.view.RxView.clicks(binding.llLevels).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
			showBusinessLevelPicker();
		});
		//点击选择经营类别
		com.jakewharton.rxbinding.view.RxView.clicks(binding.llBusinessType).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
			showBusinessTypePicker();
		});
		//选择省市区
		com.jakewharton.rxbinding.view.RxView.clicks(binding.llCompanyProvince).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
			showAreaPicker();
		});
		//图片展示
		com.jakewharton.rxbinding.view.RxView.clicks(binding.imageNotice).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
			showUploadNotice();
		});
		//门头照上传
		com.jakewharton.rxbinding.view.RxView.clicks(binding.rlPhotoInner).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
			requestDoorheadPhoto();
		});
		//功能服务区域，调用客服中心
		com.jakewharton.rxbinding.view.RxView.clicks(binding.llService).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
			requestCall();
		});
		//提交
		com.jakewharton.rxbinding.view.RxView.clicks(binding.tvCommit).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
			submitCertification();
		});
		
		// Each watcher writes the current examineInfo field at the moment of the edit, so after
		// the fetch replaces the bean, edits go into the fetched record.
		binding.edtCompanyName.addTextChangedListener(
				new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						String newString = s.toString().trim();
						examineInfo.setCompany(newString);
					}
				}
		);
		
		binding.edtLegalPerson.addTextChangedListener(
				new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						String newString = s.toString().trim();
						examineInfo.setLegalname(newString);
					}
				}
		);
		
		binding.edtLegalPersonID.addTextChangedListener(//身份证ID
				new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						String newString = s.toString().trim();
						examineInfo.setLegalidcard(newString);
					}
				}
		);
		
		binding.edtOrgnumber.addTextChangedListener(//企业信用代码
				new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						String newString = s.toString().trim();
						examineInfo.setOrgnumber(newString);
					}
				}
		);
		
		binding.edtCompanyAddress.addTextChangedListener(//详细地址
				new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						String newString = s.toString().trim();
						examineInfo.setAddress(newString);
					}
				}
		);
		
		binding.edtEmail.addTextChangedListener(//邮箱地址
				new SimpleTextWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						String newString = s.toString().trim();
						examineInfo.setEmails(newString);
					}
				}
		);
	}
	
	/**
	 * 显示业务类别选项
	 */
	private void showBusinessLevelPicker() {
		final ArrayList<String> options=new ArrayList<>();
		options.add("一类");
		options.add("二类");
		options.add("三类");
		OptionPicker.showOptions(mainActivity, options, new OptionPicker.ItemSelectListener() {
			@Override
			public void onItemSelected(View view, int position) {
				// The chosen label itself is stored as levels, with no code mapping, unlike the
				// business type.
				examineInfo.setLevels(options.get(position));
				binding.tvLevels.setText(options.get(position));
			}
		});
	}
	
	/**
	 * 显示经营类别选项
	 */
	private void showBusinessTypePicker() {
		final ArrayList<String> options=new ArrayList<>();
		options.add("4S店");
		options.add("快修");
		options.add("专修");
		options.add("综合");
		options.add("其他");
		OptionPicker.showOptions(mainActivity, options, new OptionPicker.ItemSelectListener() {
			@Override
			public void onItemSelected(View view, int position) {
				// The label goes through setBusinessType to become a numeric code; the text view
				// shows the label.
				setBusinessType(options.get(position));
				binding.tvBusinessType.setText(options.get(position));
			}
		});
	}
	
	/**
	 * Works in two directions. A label chosen in the picker sets if_s to its code ("4S店"→"1",
	 * "快修"→"2", "专修"→"3", "综合"→"4", "其他"→"99"). A code from the server only sets the label text
	 * and leaves if_s as fetched. Any other non-null value does nothing, and a null value makes
	 * the string switch throw NullPointerException.
	 */
	private void setBusinessType(String options) {
		switch (options) {
			case "4S店":
				examineInfo.setIf_s("1");
				break;
			case "快修":
				examineInfo.setIf_s("2");
				break;
			case "专修":
				examineInfo.setIf_s("3");
				break;
			case "综合":
				examineInfo.setIf_s("4");
				break;
			case "其他":
				examineInfo.setIf_s("99");
				break;
			/**
			 * 兼容接口返回
			 */
			case "1":
				binding.tvBusinessType.setText("4S店");
				break;
			case "2":
				binding.tvBusinessType.setText("快修");
				break;
			case "3":
				binding.tvBusinessType.setText("专修");
				break;
			case "4":
				binding.tvBusinessType.setText("综合");
				break;
			case "99":
				binding.tvBusinessType.setText("其他");
				break;
		}
	}
	
	/**
	 * 申请门头照
	 */
	private void requestDoorheadPhoto() {
		// Set before the permission request so the picker's result is routed to photoPicker and
		// not to the license handler.
		photoSource=2;
		permissionHelper.requestCameraAndStorage(new PermissionHelper.OnAllGrantedListener() {
			@Override
			public void onAllGranted() {
				showPhotoChooser();
			}
		});
	}
	
	private void showUploadNotice() {
		/**
		 * 显示上传须知及示例图片
		 */
		ImageInfoDialog2 imageInfoDialog2 = new ImageInfoDialog2(mainActivity, getString(R.string.upload_notice), "知道了");
		// Shows the upload notice text with the bundled license sample image and not a remote one.
		imageInfoDialog2.setUseLocalImage(true);
		imageInfoDialog2.setImageResId(R.drawable.ic_business_license);
		imageInfoDialog2.show();
	}
	
	/**
	 * Option 0 opens the camera and option 1 the gallery. Both share one lazily created picker and
	 * replace its callback, which stores the path in licensePath, the field uploadDoorheadPhoto
	 * reads, and calls uploadDoorhead.
	 */
	private void showPhotoChooser() {
		TwoOptionsDialog dialog = new TwoOptionsDialog(mainActivity, "拍照", "相册选择");
		dialog.setListener(new TwoOptionsDialog.OptionSelectListener() {
			@Override
			public void onOption(int option) {
				if (option == 0) {
					if (photoPicker == null) {
						photoPicker = new ImagePickHelper(mainActivity, mainActivity, EnterpriseCertificationFragment.this);
					}
					photoPicker.setCallback(new ImagePickHelper.ImagePickCallback() {
						@Override
						public void onImageSelected(String path) {
							licensePath = path;
							uploadDoorhead(path);
						}
					});
					photoPicker.openCamera();
				} else if (option == 1) {
					if (photoPicker == null) {
						photoPicker = new ImagePickHelper(mainActivity, mainActivity, EnterpriseCertificationFragment.this);
					}
					photoPicker.setCallback(new ImagePickHelper.ImagePickCallback() {
						@Override
						public void onImageSelected(String path) {
							Log.i("qwyeiuwq", "onPhotoResult: " + path);
							licensePath = path;
							uploadDoorhead(path);
						}
					});
					photoPicker.openGallery();
				}
			}
		});
		dialog.show();
		Window win = dialog.getWindow();
		win.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = win.getAttributes();
		// The dialog is pinned to the bottom at 94% of the display width. For example, a
		// 1080-pixel display gives (int)(1080 × 0.94) = 1015 pixels.
		int width = (int) (win.getWindowManager().getDefaultDisplay().getWidth() * 0.94);
		lp.width = width;
		dialog.getWindow().setAttributes(lp);
	}
	
	private void uploadDoorhead(String path) {
		File file = new File(path);
		// A missing or zero-byte file keeps the earlier storefront image, if any, and shows a
		// toast; no upload starts.
		if (!file.exists() || FileUtil.getFileSize(path) == 0) {
			loadImageUrl(doorheadUrl,true);
			ToastUtil2.showToast(mainActivity, "文件不存在");
		} else {
			licensePath = path;
			uploadDoorheadPhoto();
		}
	}
	
	/**
	 * 提交认证信息
	 */
	private void submitCertification() {
		if(TextUtils.isEmpty(examineInfo.getCompany())){
			ToastUtil2.showToast(mainActivity,"请填写企业名称");
			return;
		}
		if(TextUtils.isEmpty(examineInfo.getOrgnumber())){
			ToastUtil2.showToast(mainActivity,"请填写统一社会信用代码");
			return;
		}
		if(examineInfo.getOrgnumber().length()!=15&&examineInfo.getOrgnumber().length()!=18){
			ToastUtil2.showToast(mainActivity,"统一社会信用代码不正确");
			return;
		}
		if(TextUtils.isEmpty(examineInfo.getLegalname())){
			ToastUtil2.showToast(mainActivity,"请填写法人姓名");
			return;
		}
		if(TextUtils.isEmpty(examineInfo.getLegalidcard())){
			ToastUtil2.showToast(mainActivity,"请填写法人身份证");
			return;
		}
		if(examineInfo.getLegalidcard().length()!=18){
			ToastUtil2.showToast(mainActivity,"法人身份证号码不正确");
			return;
		}
		if(TextUtils.isEmpty(examineInfo.getProvince())){
			ToastUtil2.showToast(mainActivity,"请选择所在地区");
			return;
		}
		if(TextUtils.isEmpty(examineInfo.getAddress())){
			ToastUtil2.showToast(mainActivity,"请填写详细地址");
			return;
		}
		if(TextUtils.isEmpty(examineInfo.getEmails())){
			ToastUtil2.showToast(mainActivity,"请填写邮箱地址");
			return;
		}
		if(!EmailUtil.isValidEmail(examineInfo.getEmails())){
			ToastUtil2.showToast(mainActivity,"请填写正确的邮箱地址");
			return;
		}
		if(TextUtils.isEmpty(examineInfo.getLevels())){
			ToastUtil2.showToast(mainActivity,"请选择业务类别");
			return;
		}
		if(TextUtils.isEmpty(examineInfo.getIf_s())){
			ToastUtil2.showToast(mainActivity,"请选择经营类别");
			return;
		}
		if(TextUtils.isEmpty(examineInfo.getDoorhead())){
			ToastUtil2.showToast(mainActivity,"请拍摄门头照片");
			return;
		}
		if(TextUtils.isEmpty(examineInfo.getLicense())){
			ToastUtil2.showToast(mainActivity,"请拍摄营业执照");
			return;
		}
		submitExamineInfo();
	}
	
	/**
	 * 加载认证信息
	 */
	private void loadExamineInfo() {
		// The loading state stays until one of the callbacks switches to the content or error
		// state.
		stateLayout.show(StateLayout.StateLayoutType.LoadingState);
		HashMap<String, String> map = new HashMap<>();
		// Sends the request with an empty parameter map. A failure callback and any exception
		// thrown while handling the reply both end in the error state.
		com.alibaba.cloudapi.sdk.b.c.c().e().a(this)
				.a("api.service.example")
				.b("/staff/store/get_examine_info")
				.a(map)
				.a(
						new com.alibaba.cloudapi.sdk.d.a() {
							@Override
							public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
								e.printStackTrace();
								stateLayout.show(StateLayout.StateLayoutType.ErrorState);
								System.out.println("e  AAA  : " + request.toString());
							}
							
							@Override
							public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
								try {
									LogStub.logInfo("EnterpriseCertificationFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
									handleExamineResponse(response);
								} catch (Exception ex) {
									ex.printStackTrace();
									stateLayout.show(StateLayout.StateLayoutType.ErrorState);
								}
							}
						});
		
	}
	
	/**
	 * 提交认证信息
	 */
	private void submitExamineInfo() {
		// The loading dialog is dismissed in both callbacks before the reply is handled.
		loadingDialog.show();
		HashMap<String, String> map = new HashMap<>();
		// The form's fields are copied out of examineInfo under the keys the update request sends.
		putNonNull(map,"license",examineInfo.getLicense());
		putNonNull(map,"doorhead",examineInfo.getDoorhead());
		putNonNull(map,"company",examineInfo.getCompany());
		putNonNull(map,"orgnumber",examineInfo.getOrgnumber());
		putNonNull(map,"legalname",examineInfo.getLegalname());
		putNonNull(map,"legalidcard",examineInfo.getLegalidcard());
		putNonNull(map,"province",examineInfo.getProvince());
		putNonNull(map,"area",examineInfo.getArea());
		putNonNull(map,"ssarea",examineInfo.getSsarea());
		putNonNull(map,"address",examineInfo.getAddress());
		putNonNull(map,"emails",examineInfo.getEmails());
		putNonNull(map,"levels",examineInfo.getLevels());
		putNonNull(map,"if_s",examineInfo.getIf_s());
		com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
				.a("api.service.example")
				.b("/staff/store/update_examine_info")
				.b(map)
				.a(
						new com.alibaba.cloudapi.sdk.d.a() {
							@Override
							public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
								e.printStackTrace();
								loadingDialog.dismiss();
								showErrorDialog("网络错误,请重新请求");
								System.out.println("e  AAA  : " + request.toString());
							}
							
							@Override
							public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
								try {
									loadingDialog.dismiss();
									LogStub.logInfo("EnterpriseCertificationFragment", new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a));
									handleSubmitResponse(response);
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
						});
		
	}
	
	private void handleExamineResponse(d response) {
		LogStub.logInfo("EnterpriseCertificationFragment", "response.getCode():" + response.c());
		// Success needs both HTTP 200 and a body code of "200". A body missing "code" or "msg"
		// throws JSONException, which is logged and shows the error state.
		if (response.c() == 200) {
			String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
			LogStub.logInfo("EnterpriseCertificationFragment", string);
			if (string != null) {
				JSONObject json;
				try {
					json = new JSONObject(string);
					String code = json.getString("code");
					String msg = json.getString("msg");
					if ("200".equals(code)) {
						// The fetched data replaces examineInfo, so later edits and the submit
						// work on the saved record. showExamineInfo then refills the form, and its
						// setText calls run the watchers again.
						ExamineInfoBean bean = JSON.parseObject(string, ExamineInfoBean.class);
						examineInfo = bean.getData();
						showExamineInfo();
						stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
					} else {
						stateLayout.show(StateLayout.StateLayoutType.ErrorState);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					stateLayout.show(StateLayout.StateLayoutType.ErrorState);
				}
				
			}
		} else {
			stateLayout.show(StateLayout.StateLayoutType.ErrorState);
		}
	}
	
	/**
	 * Success needs both HTTP 200 and a body code of "200". A body with another code shows the
	 * server's msg, any other HTTP code shows a generic retry message, and a body missing "code"
	 * or "msg" is only logged, with no dialog. The success dialog is shown before the login data
	 * is updated.
	 */
	private void handleSubmitResponse(d response) {
		LogStub.logInfo("EnterpriseCertificationFragment", "response.getCode():" + response.c());
		if (response.c() == 200) {
			String string = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
			LogStub.logInfo("EnterpriseCertificationFragment", string);
			if (string != null) {
				JSONObject json;
				try {
					json = new JSONObject(string);
					String code=json.getString("code");
					String msg=json.getString("msg");
					if(TextUtils.equals("200",code)){
						showSubmittedDialog();
						updateLoginInfo();//更新登录信息
					}else {
						showErrorDialog(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		} else {
			showErrorDialog("提交失败,请重新提交");
		}
	}
	
	private void updateLoginInfo() {
		// The login JSON obtained under "LoginInfo"/"Info" is parsed with Gson, given
		// examine_status 1 (the under-review value of examineStatus), serialized again and passed
		// back under the same keys.
		String userInfo = org.kymjs.kjframe.a.c.b(mainActivity, "LoginInfo", "Info", "");
		LoginBean loginBean = new Gson().fromJson(userInfo,LoginBean.class);
		loginBean.getData().setExamine_status(1);
		userInfo = new Gson().toJson(loginBean);
		org.kymjs.kjframe.a.c.a(mainActivity, "LoginInfo", "Info",userInfo);
		// Posted sticky, so a subscriber that registers later still receives the latest value.
		EventBus.getDefault().postSticky(new EventBusRefreshExamineStatusBean("0"));
	}
	
	/**
	 * 显示认证信息
	 */
	private void showExamineInfo() {
		// Images are loaded only for non-empty URLs, so a record without photos keeps the
		// placeholder views.
		if(!TextUtils.isEmpty(examineInfo.getLicense())){
			ImageLoader.getInstance().loadImage(examineInfo.getLicense(), binding.imagePhotoLicense,true);
		}
		if(!TextUtils.isEmpty(examineInfo.getDoorhead())){
			ImageLoader.getInstance().loadImage(examineInfo.getDoorhead(), binding.imagePhoto,true);
		}
		binding.edtCompanyName.setText(examineInfo.getCompany());
		binding.edtOrgnumber.setText(examineInfo.getOrgnumber());
		binding.edtLegalPerson.setText(examineInfo.getLegalname());
		binding.edtLegalPersonID.setText(examineInfo.getLegalidcard());
		binding.tvCompanyProvince.setText(examineInfo.getProvince()+examineInfo.getArea()+examineInfo.getSsarea());
		binding.edtCompanyAddress.setText(examineInfo.getAddress());
		binding.edtEmail.setText(examineInfo.getEmails());
		binding.tvLevels.setText(examineInfo.getLevels());
		// The fetched if_s holds a code, so this call only sets the label and keeps the code in
		// the bean.
		setBusinessType(examineInfo.getIf_s());
		
		// Status 1 locks the form and the submit button. Status 2 also strips field backgrounds
		// and hides the submit button, the notice icon and the picker arrows. Status 3 stays
		// editable and shows the reasons.
		if(examineStatus==1){//审核中，禁止编辑操作
			binding.tvNotice.setVisibility(View.VISIBLE);
			binding.tvCommit.setText("审核中...");
			binding.tvCommit.setEnabled(false);
			disableFields();
		}
		if(examineStatus==2){//已认证
			clearFieldBackgrounds();
			disableFields();
			binding.tvLicenseNotice.setText("已认证信息如下所示：");
			binding.tvCommit.setVisibility(View.GONE);
			binding.imageNotice.setVisibility(View.GONE);
			binding.imageArrowLevels.setVisibility(View.GONE);
			binding.imageArrowProvince.setVisibility(View.GONE);
			binding.imageArrowType.setVisibility(View.GONE);
		}
		if(examineStatus==3){//被驳回，显示驳回原因
			showRejectReasons();
		}
	}
	
	/**
	 * Called only for the certified status, so the locked fields show as plain text and not as
	 * input boxes.
	 */
	private void clearFieldBackgrounds() {
		binding.edtCompanyName.setBackground(null);
		binding.llOrgnumber.setBackground(null);
		binding.edtOrgnumber.setBackground(null);
		binding.edtLegalPerson.setBackground(null);
		binding.edtLegalPersonID.setBackground(null);
		binding.llCompanyProvince.setBackground(null);
		binding.edtCompanyAddress.setBackground(null);
		binding.edtEmail.setBackground(null);
		binding.llLevels.setBackground(null);
		binding.llBusinessType.setBackground(null);
	}
	
	/**
	 * Disables the inputs, both pickers and both photo areas, so no photo can be retaken. The back
	 * button and the service row stay active.
	 */
	private void disableFields() {
		binding.edtCompanyName.setEnabled(false);
		binding.llOrgnumber.setEnabled(false);
		binding.edtOrgnumber.setEnabled(false);
		binding.edtLegalPerson.setEnabled(false);
		binding.edtLegalPersonID.setEnabled(false);
		binding.llCompanyProvince.setEnabled(false);
		binding.edtCompanyAddress.setEnabled(false);
		binding.edtEmail.setEnabled(false);
		binding.llLevels.setEnabled(false);
		binding.llBusinessType.setEnabled(false);
		binding.rlTakePhotoLicense.setEnabled(false);
		binding.rlPhotoInner.setEnabled(false);
	}
	
	private void showErrorDialog(String content) {
		InfoDialog infoDialog = new InfoDialog(mainActivity,content, "确定");
		infoDialog.show();
	}
	
	private void showSubmittedDialog() {
		InfoDialog infoDialog = new InfoDialog(mainActivity, "资料已提交\n\n优修宝会在3个工作日内进行审核完成！", "确定");
		// Not cancelable, so the dialog can only be closed by one of its buttons.
		infoDialog.setCancelable(false);
		infoDialog.setListener(new InfoDialog.InfoDialogListener() {
			@Override
			public void onPrimaryClick() {
				// Both buttons do the same thing. With pageMode 0, "1001" is posted and the page
				// pops. Otherwise the page pops with "199" only when quickGetItem was passed in;
				// without it, nothing here leaves the page.
				if(mainActivity.pageMode==0){
					FXBean fxBean=new FXBean("1001");
					EventBus.getDefault().post(fxBean);
					popBack();
				}else {
					if (quickGetItem!=null){
						FXBean fxBean=new FXBean("199");
						EventBus.getDefault().post(fxBean);
						popBack();
					}
				}
			}
			
			@Override
			public void onSecondaryClick() {
				if(mainActivity.pageMode==0){
					FXBean fxBean=new FXBean("1001");
					EventBus.getDefault().post(fxBean);
					popBack();
				}else {
					if (quickGetItem!=null){
						FXBean fxBean=new FXBean("199");
						EventBus.getDefault().post(fxBean);
						popBack();
					}
				}
			}
		});
		infoDialog.show();
	}
	
	
	/**
	 * 点击拍摄营业执照，此时需要先申请照相和读写权限
	 */
	private void requestLicensePhoto() {
		// Set before the permission request so onActivityResult sends the camera result to the
		// license branch.
		photoSource=1;//1代表营业执照的图片
		permissionHelper.requestPhoneCameraStorage(() -> openCamera());
	}
	
	private void openCamera() {
		cameraType = 4;
		Intent intent = new Intent();
		intent.putExtra("type", cameraType);
		intent.setClass(mainActivity.getApplicationContext(), CameraActivity.class);
		// Request code 17 is not checked on return; routing relies on photoSource alone.
		startActivityForResult(intent, 17);
	}
	
	/**
	 * 上传门头照
	 */
	private void uploadDoorheadPhoto() {
		// The storefront photo is uploaded uncompressed to "store_info". A callback code of 1
		// means the result is a message to show. Any other code parses the result as
		// UploadFileBean, and its fileurl becomes both doorheadUrl and the bean's doorhead value.
		loadingDialog.show();
		ImageUploader imageUploader = new ImageUploader(mainActivity);
		imageUploader.setCompressEnabled(false);
		imageUploader.setCallback(new ResultCallback() {
			@Override
			public void onResult(int code, String result) {
				loadingDialog.dismiss();
				if (code == 1) {
					if (!TextUtils.isEmpty(result)) {
						ToastUtil2.showToast(mainActivity, result);
					}
				} else {
					UploadFileBean uploadFileBean = JSON.parseObject(result, UploadFileBean.class);
					doorheadUrl = uploadFileBean.getData().getFileurl();
					examineInfo.setDoorhead(doorheadUrl);//用于提交信息的时候传递
					if (!TextUtils.isEmpty(doorheadUrl)) {
						loadImageUrl(doorheadUrl,true);
					}
				}
			}
		});
		imageUploader.upload("store_info", licensePath);
	}
	
	/**
	 * Empty paths are ignored, and the target is always the storefront image view, never the
	 * license view.
	 */
	private void loadImageUrl(final String path, final boolean isUrl) {
		if(!TextUtils.isEmpty(path)) {
			ImageLoader.getInstance().loadImage(path, binding.imagePhoto,isUrl);
		}
	}
	
	/**
	 * 上传营业执照照片
	 */
	private void uploadLicensePhoto() {
		// Compression is left at the uploader's default and the folder argument is empty. The
		// callback starts the cache deletion before checking the code, so the local photo is
		// removed whether or not the upload succeeded.
		loadingDialog.show();
		ImageUploader imageUploader = new ImageUploader(mainActivity);
		imageUploader.setCallback(new ResultCallback() {
			@Override
			public void onResult(int code, String result) {
				//删除下载的图片和临时拍摄图片
				deleteCachedImages();
				loadingDialog.dismiss();
				if (code == 1) {
					if (!TextUtils.isEmpty(result)) {
						ToastUtil2.showToast(mainActivity, result);
					}
				} else {
					parseLicenseInfo(result);
				}
			}
		});
		imageUploader.upload("", licensePath);
	}
	
	/**
	 * 解析营业执照信息
	 */
	private void parseLicenseInfo(String result) {
		BusinessLicenseInfoBean businessLicenseInfoBean = JSON.parseObject(result,BusinessLicenseInfoBean.class);
		BusinessLicenseInfoBean.DataBean dataBean=businessLicenseInfoBean.getData();
		List<BusinessLicenseInfoBean.DataBean.ItemsBean> itemsBeanList=dataBean.getItems();
		licenseUrl = dataBean.getFileurl();
		examineInfo.setLicense(licenseUrl);//用于提交信息的时候传递
		if (!TextUtils.isEmpty(licenseUrl)) {
			ImageLoader.getInstance().loadImage(licenseUrl, binding.imagePhotoLicense,true);
		}
		for (BusinessLicenseInfoBean.DataBean.ItemsBean itemsBean:itemsBeanList){
			if("注册号".equals(itemsBean.getItem())){
				binding.edtOrgnumber.setText(itemsBean.getItemstring());
			}else if("公司名称".equals(itemsBean.getItem())){
				binding.edtCompanyName.setText(itemsBean.getItemstring());
			}else if("地址".equals(itemsBean.getItem())){
				binding.edtCompanyAddress.setText(itemsBean.getItemstring());
			}else if("法定代表人".equals(itemsBean.getItem())){
				binding.edtLegalPerson.setText(itemsBean.getItemstring());
			}
		}
	}
	
	/**
	 * 删除缓存的照片，包括营业执照识别的缓存图片以及拍摄的照片
	 */
	private void deleteCachedImages() {
		// Runs on a background thread and reads licensePath when the thread runs, not when it is
		// created. It removes the fixed license-scan cache directory and the current photo file.
		new Thread(() -> {
			FileUtil.deleteFile(new File("/storage/emulated/0/Android/data/com.garviro.plus/cache/HxyImageLoader/ScanLicenseImageAndInfo"));
			if (!TextUtils.isEmpty(licensePath)) {
				FileUtil.deleteFile(new File(licensePath));
			}
			LogStub.logInfo("EnterpriseCertificationFragment", "删除了照片");
		}).start();
	}
	
	/**
	 * 显示城市选择
	 */
	private void showAreaPicker() {
		// Returns silently until loadProvinceData has finished; for status 1 or 2 the lists are
		// never loaded, so the picker never opens.
		if (!areaDataLoaded) {
			return;
		}
		// The picker is rebuilt each time. Its callback uses the three indices directly on the
		// parallel lists: the selection (2,0,1) gives province 2's name, that province's first
		// city and that city's second district, and the three are shown joined together.
		hideKeyboard(mainActivity);
		areaPicker = new com.b.a.b.a(mainActivity, new com.b.a.d.d() {
			@Override
			public void a(int options1, int option2, int options3, View v) {
				examineInfo.setProvince(provinceList.get(options1).getPickerViewText());
				examineInfo.setArea(cityList.get(options1).get(option2));
				examineInfo.setSsarea(areaList.get(options1).get(option2).get(options3));
				binding.tvCompanyProvince.setText(examineInfo.getProvince()+examineInfo.getArea()+examineInfo.getSsarea());
			}
		})
				.b(Color.BLACK)
				.c(Color.BLACK)
				.a(20)
				.a();
		areaPicker.a(provinceList, cityList, areaList);
		areaPicker.d();
	}
	
	/**
	 * Each array element is converted to a JsonBean with Gson. Any exception is printed and the
	 * entries parsed before it are returned, so invalid or null input gives a shorter or empty
	 * list instead of an error.
	 */
	public ArrayList<JsonBean> parseProvinceJson(String provinceJsonStr) {
		ArrayList<JsonBean> detail = new ArrayList<>();
		try {
			JSONArray data = new JSONArray(provinceJsonStr);
			Gson gson = new Gson();
			for (int i = 0; i < data.length(); i++) {
				JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
				detail.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return detail;
	}
	
	private void showRejectReasons() {
		// All spaces are removed, including those inside a reason, and the text is split on ASCII
		// commas. Example: "A, B" becomes ["A","B"] and produces the header followed by "1、A", a
		// newline and "2、B", with no newline after the last item.
		List<String> rejectReasons = Arrays.asList(rejectReason.replace(" ","").split(","));
		String resultReasons="企业认证失败原因如下所示,请修改信息后提交!\n";
		for (int i = 0;i<rejectReasons.size();i++){
			if(i==rejectReasons.size()-1){
				resultReasons=resultReasons+(i+1)+"、"+rejectReasons.get(i);
			}else {
				resultReasons=resultReasons+(i+1)+"、"+rejectReasons.get(i)+"\n";
			}
		}
		binding.tvLicenseNotice.setTextColor(Color.parseColor("#FF383D"));
		binding.tvLicenseNotice.setText(resultReasons);
	}
	
	/**
	 * 打电话
	 */
	private void requestCall() {
		// The call permission is requested first because dialContact starts ACTION_CALL, which
		// dials without further confirmation from the system dialer.
		permissionHelper.requestCallPhone(new PermissionHelper.OnAllGrantedListener() {
			@Override
			public void onAllGranted() {
				dialContact();
			}
		});
	}
	
	private void dialContact() {
		// The number is read from the service number view at click time; an empty value shows a
		// toast and no dialog.
		String phone = binding.tvServiceNum.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil2.showToast(mainActivity, "联系方式为空");
			return;
		}
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(mainActivity);
		mBuilder.setTitle("拨打电话");
		mBuilder.setMessage(phone);
		mBuilder.setCancelable(true);
		mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				//在开发的时候，需要注意权限问题
				Intent intent = new Intent(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:" + phone));
				startActivity(intent);
				dialog.dismiss();
			}
		});
		
		mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alertDialog = mBuilder.create();
		alertDialog.show();
	}
}
