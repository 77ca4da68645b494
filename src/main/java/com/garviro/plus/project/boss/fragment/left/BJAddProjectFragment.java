/*
 * Searches repair projects by name and returns the tapped one to the previous screen. Every edit
 * of editContents calls searchProjects, which sends subject_name with a fixed type and an empty
 * extra to "/order/search_subject". Gson parses the reply into projectResult, which fills a
 * three-column grid. An empty result gets the typed text appended as a zero-priced candidate. A
 * tap posts a sticky EventsBJAddProjectBean holding a new SubBean built from the item's name, id,
 * hour and fee, then pops back.
 */
package com.garviro.plus.project.boss.fragment.left;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.FragmentBjAddProjectBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.BJAddProjectAdapter;
import com.garviro.plus.project.boss.bean.eventbusbean.EventsBJAddProjectBean;
import com.garviro.plus.project.boss.bean.urlbean.BJAddProjectBean;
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

public class BJAddProjectFragment extends BaseFragment {

	private FragmentBjAddProjectBinding binding;
	/**
	 * Set once from the field's text at inflation and used only by the first search in loadData.
	 */
	private String searchText;
	/**
	 * Item clicks index into its data by adapter position, so it must hold the list the adapter
	 * shows.
	 */
	private BJAddProjectBean projectResult;
	private BJAddProjectAdapter adapter;
	
	@Override
	public void loadData() {
		searchProjects(searchText);
	}

	/**
	 * This single list instance is passed into every SubBean built on click, so all of them share
	 * it.
	 */
	List<CreateRepairBean.SubBean.PartsBean> selectedParts = new ArrayList<>();
	
	@Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bj_add_project, container, false);
        bindClicks();
        setupViews();
        return binding.getRoot();
    }

	private void setupViews() {
		searchText = binding.editContents.getText().toString();
		binding.editContents.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Each edit sends a request, including edits from clearSearch and voice input.
				searchProjects(charSequence.toString());
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
		binding.contents.setLayoutManager(gridLayoutManager);
		adapter = new BJAddProjectAdapter(R.layout.item_add_project,null);
		adapter.setOnItemClickListener((view, position) -> {
			// The item's fee is passed twice, followed by the shared selectedParts list. The
			// receiver gets the sticky event even if it subscribes after popBack.
			EventsBJAddProjectBean mss = new EventsBJAddProjectBean(1, new CreateRepairBean.SubBean(projectResult.getData().get(position).getName(), projectResult.getData().get(position).getSubject_id(),projectResult.getData().get(position).getHour(), projectResult.getData().get(position).getFee(), projectResult.getData().get(position).getFee(), 0, selectedParts, false));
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
		RxView.clicks(binding.backButton).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> popBack());
		RxView.clicks(binding.passImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> clearSearch());
		// Each button passes at most one tap per second, handled on the main thread.
		RxView.clicks(binding.yuImage).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> showVoiceInput());
	}

	private void showVoiceInput() {
		permissionHelper.requestStorageAndAudio(this::showVoiceInputDialog);
	}

	private void showVoiceInputDialog() {
		final PressVoiceDialog dialog = new PressVoiceDialog(mainActivity);
		dialog.setResultListener(new PressVoiceDialog.VoiceInputDialogListener() {

			@Override
			public void onVoiceResult(String result) {
				dialog.dismiss();
				// Punctuation is removed before setText, which then triggers a search with the
				// spoken text.
				String text = result.replaceAll("[，。？！,.?!]", "");
				binding.editContents.setText(text);
			}
		});
		dialog.show();
		dialog.setDisplayText("按住说出你想要添加的配件名称");
		Window window = dialog.getWindow();
		// Shows the dialog at the bottom of the screen at full width.
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	private void clearSearch() {
		binding.editContents.setText("");
	}


	public void searchProjects(String name)
	{
		com.alibaba.cloudapi.sdk.b.c.c().a(this);
		HashMap<String, String> parameters = new HashMap<>();
		parameters.put("subject_name",name);
		// "type" is always "7" and "extra" is always empty; only subject_name varies.
		parameters.put("type","7");
		parameters.put("extra","");
		com.alibaba.cloudapi.sdk.b.c.c().d().a(this).b(parameters).a("api.service.example")
				.b("/order/search_subject").a(new com.alibaba.cloudapi.sdk.d.a() {
			@Override
			public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
				e.printStackTrace();
				// Failures only toast; the grid keeps its previous content.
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
			// Gson parses the reply; a missing code makes getCode null, and the resulting
			// exception is caught and printed below.
			BJAddProjectBean result =	new Gson().fromJson(searchResultString,BJAddProjectBean.class);
			if (!result.getCode().equals("200")) {
				ToastUtil2.showToast(getActivity(), result.getMsg());
			}else {
				projectResult = result;
				// 无搜索结果时，以输入的文字作为候选项
				if (projectResult.getData().size()==0){
					BJAddProjectBean.DataBean dataBean = new BJAddProjectBean.DataBean();
					dataBean.setName(binding.editContents.getText().toString().trim());
					// The string fields are filled with "0" so the click handler has a fee, hour
					// and id to read. For example, typing "喷漆" with no matches shows one "喷漆" item
					// with fee "0".
					dataBean.setFee("0");
					dataBean.setHour("0");
					dataBean.setSubject_id("0");
					// Appended to the parsed list in place, so position 0 in the click handler
					// reads this item.
					projectResult.getData().add(dataBean);
				}
				adapter.setNewData(projectResult.getData());
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
