/*
 * Searches parts by name and returns the tapped one to the previous screen. Every edit of
 * editContents calls searchParts, which sends the text as "name" to "/order/search_commodity".
 * handleSearchResponse stores the reply in partsResult and fills a three-column grid. If a
 * non-blank search returns nothing, the typed text becomes the only candidate. A tap posts a
 * sticky EventsBJAddPartsBean carrying the "pos" argument and a new PartsBean named after the
 * item, then pops back. Voice input and the clear button write into the same field, so they go
 * through the same search.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.cloudapi.sdk.d.d;
import com.alibaba.fastjson.JSONObject;
import com.garviro.plus.FragmentBjAddPartsBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.BJAddPartsAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddPartsBean;
import com.garviro.plus.project.boss.bean.urlbean.BJAddPartsBean;
import com.garviro.plus.project.boss.bean.urlbean.CreateRepairBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.dialog.PressVoiceDialog;
import com.jakewharton.rxbinding.view.RxView;

import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class BJAddPartsFragment extends BaseFragment {

	private FragmentBjAddPartsBinding binding;
	/**
	 * Set once in setupViews from the field's text at inflation and used only by loadData; typing
	 * does not update it.
	 */
	private String searchText;
	/**
	 * Item clicks index into this bean's data, so it must hold exactly what the adapter shows.
	 * That is why the single-item fallback replaces it.
	 */
	private BJAddPartsBean partsResult;
	private BJAddPartsAdapter adapter;
	
	@Override
	public void loadData() {
		// Runs the first search with the text captured in setupViews.
		searchParts(searchText);
	}

	List<CreateRepairBean.SubBean.PartsBean> selectedParts = new ArrayList<>();
	
	@Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bj_add_parts, container, false);
        bindClicks();
        // Both methods read views from binding, so they run after inflation.
        setupViews();
        return binding.getRoot();
    }

	private void setupViews() {
		// Captured before the watcher is added, so this read triggers no search.
		searchText = binding.editContents.getText().toString();
		binding.editContents.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Every change triggers a new request, including the ones made by clearSearch and
				// voice input.
				searchParts(charSequence.toString());
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
		binding.contents.setLayoutManager(gridLayoutManager);
		adapter = new BJAddPartsAdapter(R.layout.item_add_project,null);
		adapter.setOnItemClickListener((view, position) -> {
			// The fragment must be created with arguments holding an int "pos"; Bundle.getInt
			// returns 0 if the key is missing. Only the item's name is taken from the search
			// result.
			EventsBJAddPartsBean mss = new EventsBJAddPartsBean(1, getArguments().getInt("pos"),new CreateRepairBean.SubBean.PartsBean("0", "1", partsResult.getData().get(position).getName(), null, null, false));
			// A sticky event stays in EventBus and is also delivered to subscribers that register
			// after this post, such as a screen that resumes after popBack.
			EventBus.getDefault().postSticky(mss);
			popBack();
		});
		binding.contents.setHasFixedSize(true);
		adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
		binding.contents.setAdapter(adapter);
	}

    @Override
    public Object getRequestTag() {
        return this;
    }

	private void bindClicks() {
		// Each button passes at most one tap per second, handled on the main thread.
		RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
		RxView.clicks(binding.passImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> clearSearch());
		RxView.clicks(binding.yuImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> showVoiceInput());
	}

	private void showVoiceInput() {
		// showVoiceInputDialog is passed as the callback for the storage and audio permission
		// request.
		permissionHelper.requestStorageAndAudio(this::showVoiceInputDialog);
	}

	private void showVoiceInputDialog() {
		final PressVoiceDialog dialog = new PressVoiceDialog(mainActivity);
		dialog.setResultListener(new PressVoiceDialog.VoiceInputDialogListener() {

			@Override
			public void onVoiceResult(String result) {
				dialog.dismiss();
				// Removes Chinese and ASCII punctuation, so "刹车片。" becomes "刹车片". setText then
				// fires onTextChanged, which runs the search.
				String text = result.replaceAll("[，。？！,.?!]", "");
				binding.editContents.setText(text);
			}
		});
		dialog.show();
		dialog.setDisplayText("按住说出你想要添加的项目名称");
		Window window = dialog.getWindow();
		// Places the dialog at the bottom of the screen, full width and only as tall as its
		// content.
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	private void clearSearch() {
		// Clearing also fires onTextChanged, so a search with an empty name runs; with blank text
		// the server's reply is shown as is.
		binding.editContents.setText("");
	}


	public void searchParts(String name)
	{
		com.alibaba.cloudapi.sdk.b.c.c().a(this);
		HashMap<String, String> parameters = new HashMap<>();
		parameters.put("name",name);
		com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(parameters).a("api.service.example")
				.b("/order/search_commodity").a(new com.alibaba.cloudapi.sdk.d.a() {
			@Override
			public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
				e.printStackTrace();
				// On failure only a toast appears; the grid keeps its previous results.
				ToastUtil2.showToast(getActivity(), "网络错误,请重试...");
			}

			@Override
			public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
				try {
					handleSearchResponse(response);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void handleSearchResponse(d response) {
		try{
			String searchResultString = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
			BJAddPartsBean result =	JSONObject.parseObject(searchResultString, BJAddPartsBean.class);
			// getCode returning null would throw here; the catch below only prints it. Codes other
			// than "200" keep the previous partsResult and grid.
			if (!result.getCode().equals("200")) {
				ToastUtil2.showToast(getActivity(), result.getMsg());
			}else {
				partsResult = result;
				Log.i("添加配件", "getResultString: "+partsResult.getData());
				if (partsResult.getData()==null||partsResult.getData().size()==0){
					// When the trimmed field is blank, the empty or null server data is shown,
					// which empties the grid.
					if (binding.editContents.getText().toString().trim().equals("")){
						adapter.setNewData(partsResult.getData());
					}else {
						// 无搜索结果时，以输入的文字作为唯一候选项
						BJAddPartsBean temptProjectBean = new BJAddPartsBean();
						List<BJAddPartsBean.DataBean> list = new ArrayList<>();
						BJAddPartsBean.DataBean dataBean = new BJAddPartsBean.DataBean();
						dataBean.setName(binding.editContents.getText().toString().trim());
						list.add(dataBean);
						temptProjectBean.setMsg(partsResult.getMsg());
						temptProjectBean.setCode(partsResult.getCode());
						temptProjectBean.setData(list);
						// Replacing partsResult makes position 0 in the click handler resolve to
						// this item.
						partsResult = temptProjectBean;
						Log.i("添加配件", "getResultString: "+partsResult.getData().size());
						adapter.setNewData(partsResult.getData());
					}

				}else {
					// A non-empty result is shown as returned.
					adapter.setNewData(partsResult.getData());
				}

			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
