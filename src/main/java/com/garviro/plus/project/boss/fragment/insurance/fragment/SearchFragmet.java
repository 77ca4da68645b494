/*
 * Searches the quotes that are still waiting and lists them page by page. Typing in the box, after
 * a 500 ms pause, or a plate returned by the camera screen sends the trimmed text to
 * /insurance/get_wait_quote_list. currentPage, totalPages, loadMode and listData are shared state:
 * onSearchTextChanged resets to page 1 and mode 0, c() moves to the next page in mode 2, and
 * handleListResponse, updateListView and handleLoadError read loadMode to decide how results or
 * failures are shown. Tapping an item opens RenewalDetailsFragment with type "3", status "1" and
 * the item's ins_id.
 */
package com.garviro.plus.project.boss.fragment.insurance.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.cloudapi.sdk.d.c;
import com.alibaba.cloudapi.sdk.d.d;
import com.baidu.speech.audio.MicrophoneServer;
import com.example.lixiang.imageload.utils.Logs;
import com.example.lixiang.okhttputil.utils.ToastUtil;
import com.example.statelayout.allstate.StateLayout;
import com.google.gson.Gson;
import com.garviro.plus.R;
import com.garviro.plus.SearchInFragmentBinding;
import com.garviro.plus.project.boss.fragment.insurance.adapter.NotTakeAdapter;
import com.garviro.plus.project.boss.fragment.insurance.bean.NotOkTakePriceBean;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.kernal.plateid.MemoryCameraActivity;
import com.kernal.plateid.RecogService;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class SearchFragmet extends BaseFragment implements BaseQuickAdapter.d {

    private SearchInFragmentBinding binding;

    private NotTakeAdapter adapter;

    private int currentPage = 1;   //当前加载的页数
    private int pageSize = 10;     //每页条数
    /**
     * Set only when a page-1 response arrives, from all_page; it is 0 before that.
     */
    private int totalPages;        // 总页数，接口返回
    /**
     * onSearchTextChanged sets 0 and c() sets 2; every branch on it runs in the UI callbacks of
     * the request.
     */
    private int loadMode = 0;      // 加载方式,0-初始加载,1-刷新加载,2-底部加载
    /**
     * Cleared when page 1 arrives and extended by each non-empty page.
     */
    private List<NotOkTakePriceBean.DataBean.ListBean> listData = new ArrayList<>();

    private String carType;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (SearchInFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_in, container, false);

        bindClickListeners();
        initRecyclerView();

        return binding.getRoot();
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.contents.setLayoutManager(layoutManager);

        adapter = new NotTakeAdapter(R.layout.item_insurance_home, listData);
        adapter.a(this);
        binding.contents.setAdapter(adapter);

        // Type "3" makes RenewalDetailsFragment look the record up by id, and status "1" makes its
        // quote button branch on the record's status.
        adapter.setItemListener(new NotTakeAdapter.NotTakeItemListener() {
            @Override
            public void onItemSelected(NotOkTakePriceBean.DataBean.ListBean listBean) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                bundle.putString("status", "1");
                bundle.putString("id", listBean.getIns_id());
                bundle.putString("carType",carType);
                addFragment(new RenewalDetailsFragment(), bundle);
            }
        });
    }

    @Override
    public void loadData() {
        // carType is kept only to pass on to the details screen.
        carType = getArguments().getString("carType");
        // Focusing the box means the keyboard toggled in onCreateView types straight into the
        // search.
        binding.editContents.setFocusable(true);
        binding.editContents.setFocusableInTouchMode(true);
        binding.editContents.requestFocus();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        // 添加自定义摄像头返回的车牌号数据
        super.onActivityResult(requestCode, resultCode, mIntent);
        LogStub.logInfo("AuthServicecamera666 onActivityResult", "come2 requestCode:" + requestCode
                + " resultCode:" + resultCode);
        // Only resultCode 200 is handled, matching what the scanner started in startScanner
        // returns; other results are ignored.
        if (resultCode == 200) {
            if (mIntent == null || TextUtils.isEmpty((CharSequence)
                    mIntent.getCharSequenceExtra("number"))) {
                ToastUtil.showToast(mainActivity, "扫描失败,请重试...");
            } else {
                LogStub.logInfo("onActivityResult 200", "" + mIntent.getCharSequenceExtra("number"));
                LogStub.logInfo("onActivityResult 200", "" + mIntent.getCharSequenceExtra("path"));
                LogStub.logInfo("onActivityResult 200", "" + mIntent.getCharSequenceExtra("color"));
                LogStub.logInfo("onActivityResult 200", "" + mIntent.getCharSequenceExtra("bodyColorCode"));
                // setText fires the text-change stream, so a scanned plate starts a search after
                // the same 500 ms debounce as typing.
                String sbNumber = mIntent.getCharSequenceExtra("number").toString();//车牌号码
                //设置扫描好的车牌号
                binding.editContents.setText(sbNumber);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Toggles the soft keyboard before the base class builds the view.
        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void bindClickListeners() {

        RxView.clicks(binding.back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> popBack());

        // debounce emits only after 500 ms without a change, e.g. typing "ABC" quickly gives one
        // search; observeOn moves the handler to the main thread, where it reads the EditText.
        untilViewDestroyed(RxTextView.textChanges(binding.editContents)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> onSearchTextChanged()));

        RxView.clicks(binding.imageSao)
                .throttleFirst(1,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openScanner());
    }

    public void onSearchTextChanged() {

        String search_char = binding.editContents.getText().toString().trim();

        // Blank or whitespace-only text sends nothing, so the previous results stay on screen.
        if (!TextUtils.isEmpty(search_char)) {
            currentPage = 1;
            loadMode = 0;
            loadWaitQuoteList();
        }
    }

    private void openScanner() {

        // 权限请求
        permissionHelper.requestCamera(() -> startScanner());
    }

    private void startScanner() {

        Intent mIntent = new Intent();
        RecogService.recogModel = true;
        mIntent.putExtra("camera", true);
        mIntent.putExtra("isShowInput",true);
        mIntent.setClass(mainActivity.getApplicationContext(),
                MemoryCameraActivity.class);
        // The scanner is started with request code 200; onActivityResult checks only the result
        // code.
        startActivityForResult(mIntent, 200);
    }

    /**
     * Shows the full loading state only in mode 0, asks for page 1 in mode 1 and currentPage
     * otherwise, and sends the request only while the box holds non-blank text. E.g. after c()
     * moves from page 2 to 3, the map holds page "3" and pagesize "10".
     */
    public void loadWaitQuoteList() {

        // 开始加载
        showLoadingIfFirstPage();

        HashMap<String, String> map = new HashMap<>();
        if (loadMode == 1) {
            putNonNull(map, "page", String.valueOf(1));
        } else {
            putNonNull(map, "page", String.valueOf(currentPage));
        }
        putNonNull(map, "pagesize", String.valueOf(pageSize));

        String api = "/insurance/get_wait_quote_list";

        String search_char = binding.editContents.getText().toString().trim();
        if (!TextUtils.isEmpty(search_char)){
            map.put("search", search_char);

            com.alibaba.cloudapi.sdk.b.c.c()
                    .d()
                    .a(this)
                    .a("quotes.example")
                    .b(api)
                    .b(map)
                    .a(new com.alibaba.cloudapi.sdk.d.a() {
                        @Override
                        public void a(c request, Exception e) {
                            // A network failure prints the stack trace and is handled like a
                            // load error.
                            e.printStackTrace();
                            handleLoadError();
                        }

                        @Override
                        public void a(c request, d response) {
                            try {
                                handleListResponse(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    /**
     * Acts only when response.c() returns 200. When currentPage is 1, it records totalPages and
     * clears listData before appending, so a new search replaces the old rows; a body code other
     * than "200" goes to handleLoadError.
     */
    private void handleListResponse(d response) {
        if (response.c() == 200) {
            String result = null;
            String code = null;
            String msg = null;
            result = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            Logs.Log(MicrophoneServer.TAG, result);
            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    code = object.getString("code");
                    msg = object.getString("msg");
                    if (TextUtils.equals("200", code)) {
                        NotOkTakePriceBean bean = new Gson().fromJson(result, NotOkTakePriceBean.class);
                        if (currentPage == 1) {
                            // E.g. all_page "4" makes c() keep loading until page 5 has been
                            // requested.
                            totalPages = Integer.parseInt(bean.getData().getAll_page());
                            listData.clear();
                        }
                        //新增数据加载
                        List<NotOkTakePriceBean.DataBean.ListBean> newData = bean.getData().getList();
                        // An empty page adds nothing and leaves the keyboard open.
                        if (newData != null && newData.size() > 0) {

                            if (loadMode == 1) {
                                currentPage = 1;
                                listData.clear();
                            }
                            listData.addAll(newData);
                            hideKeyboard(getActivity());
                        }
                        // Receives only the newly loaded page, not the full listData.
                        updateListView(newData);
                    } else {
                        handleLoadError();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Modes 0 and 1 replace the adapter contents with the page; mode 2 compares currentPage with
     * totalPages. E.g. with totalPages 3, page 2 calls adapter.a(data, true), page 3 calls
     * adapter.a(data, false) and adds the finish footer, and page 4 only adds the footer.
     */
    private void updateListView(List<NotOkTakePriceBean.DataBean.ListBean> data) {
        switch (loadMode) {
            case 0:      //初次加载
            case 1:    //刷新
                // Because page 1 clears listData first, an empty first page ends on the empty
                // state rather than content.
                if (data == null || data.size() == 0) {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);
                    if (listData.size() == 0) {
                        //数据为空
                        stateLayout.show(StateLayout.StateLayoutType.EmptyState);
                    }
                } else {
                    stateLayout.show(StateLayout.StateLayoutType.ShowContentState);

                    adapter.setNewData(data);

                    // A single page gets the finish footer at once, since c() would otherwise ask
                    // for page 2.
                    if (totalPages == 1) {
                        // 只有一页
                        showLoadFinishFooter();
                    } else {
                        adapter.a(pageSize, true);
                    }
                }
                break;

            case 2:   //加载更多
                if (currentPage < totalPages) {
                    adapter.a(data, true);
                } else if (currentPage == totalPages) {
                    adapter.a(data, false);
                    // 显示加载到底了
                    showLoadFinishFooter();
                } else {
                    // 显示加载到底了
                    showLoadFinishFooter();
                }
                break;
        }
    }

    /**
     * Calls adapter.c(false), then inflates the finish layout and adds it as a footer; any
     * exception is only printed.
     */
    private void showLoadFinishFooter() {

        try {

            adapter.c(false);

            View footer = View.inflate(mainActivity, R.layout.progress_load_finish, null);
            adapter.addFooterView(footer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first load in mode 0 covers the screen with the loading state; modes 1 and 2 show
     * nothing here.
     */
    private void showLoadingIfFirstPage() {

        switch (loadMode) {
            case 0:
                stateLayout.show(StateLayout.StateLayoutType.LoadingState);
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    /**
     * Runs for a non-200 body code and for network failures.
     */
    private void handleLoadError() {

        // Mode 0 shows the error state, mode 1 a toast, and mode 2 rolls back the page.
        switch (loadMode) {
            case 0:      //初次加载
                stateLayout.show(StateLayout.StateLayoutType.ErrorState);
                break;
            case 1:    //刷新
                ToastUtil2.showToast(mainActivity, "网络错误,请重试...");
                break;

            case 2:   //加载更多
                // Undoes the increment in c(), so the next call asks for the same page again.
                currentPage--;  // 如果加载失败,还原页数
                adapter.b(true);
                break;
        }
    }

    /**
     * Runs only while currentPage is at most totalPages. E.g. with totalPages 3 and currentPage 3
     * it requests page 4, whose response only adds the footer; after that currentPage is 4 and
     * further calls do nothing.
     */
    @Override
    public void c() {
        if (currentPage <= totalPages) {
            loadMode = 2;  // 标志为底部加载
            currentPage++;
            loadWaitQuoteList();
        }
    }
}
