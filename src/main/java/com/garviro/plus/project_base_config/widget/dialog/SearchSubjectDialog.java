/*
 * Lets the user pick a subject in one of two modes that share the parts-search layout. In search
 * mode (showSearch true), a prefilled keyword is searched at once, the keyboard's search action
 * searches again, and an empty result becomes one entry built from the typed text. In list mode,
 * confirm replaces the voice button and the grid comes from a passed SearchSubBean or, failing
 * that, a second request. Confirm turns the typed text into a new subject. Each choice dismisses
 * the dialog, which hides the keyboard, and then calls SearchSubjectListener.
 */
package com.garviro.plus.project_base_config.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.cloudapi.sdk.d.d;
import com.google.gson.Gson;
import com.garviro.plus.DialogJscSearchPartsBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.adapter.washbeautyadapter.SearchSubjectAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.SearchSubBean;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;

import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Dialog for searching and selecting subjects/projects by name
 */
public class SearchSubjectDialog extends AnimatedDialog {
    private Context context;
    /**
     * Must be non-null, because createContentView calls keyword.length() on it without a check.
     */
    private String keyword = "";
    /**
     * Set from a passed SearchSubBean, the list request or a search, and read by updateResultView.
     */
    private List<SearchSubBean.DataBean> results;
    private SearchSubjectAdapter adapter;
    private SearchSubjectListener listener;
    private LoadingDialog loadingDialog;
    private DialogJscSearchPartsBinding binding;
    private Activity activity;
    /**
     * Sent as the "type" field of each search request, as its decimal string.
     */
    private int type;
    /**
     * Preloaded data for list mode; handleSubjectResponse also stores the list request's parsed
     * result here.
     */
    private SearchSubBean searchResult;
    /**
     * true, the default and the value used by the five-argument constructor, means search mode;
     * false means list mode.
     */
    private boolean showSearch = true;
    
    // Interface for dialog callbacks
    public interface SearchSubjectListener {
        /**
         * Receives either a tapped grid item or a bean that createSubjectBean built from the typed
         * text.
         */
        void onSubjectSelected(SearchSubBean.DataBean subject);
        /**
         * Fired by the voice button after dismissal, with no data.
         */
        void onConfirm();
    }
    
    public SearchSubjectDialog(Context context, int theme) {
        super(context, theme);
    }

    public SearchSubjectDialog(Context context, LoadingDialog loadingDialog, Activity activity, String keyword, int type) {
        this(context, R.style.dialog_bottom);
        this.activity = activity;
        this.context = context;
        this.loadingDialog = loadingDialog;
        this.keyword = keyword;
        this.type = type;
    }

    /**
     * With showSearch false and searchResult null, the grid is filled by loadOtherSubjects.
     */
    public SearchSubjectDialog(Context context, LoadingDialog loadingDialog, Activity activity, String keyword, int type, boolean showSearch, SearchSubBean searchResult) {
        this(context, R.style.dialog_bottom);
        this.activity = activity;
        this.context = context;
        this.loadingDialog = loadingDialog;
        this.keyword = keyword;
        this.type = type;
        this.showSearch = showSearch;
        this.searchResult = searchResult;
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.dialog_jsc_search_parts,
                null,
                false);

        bindListeners();

        binding.etSubName.setText(keyword);
        // The cursor is always placed at the end, so keyword "" gives selection 0.
        binding.etSubName.setSelection(keyword.length());

        // Example: keyword "wash" with showSearch true is searched at once. The same keyword in
        // list mode only fills the field.
        if (showSearch && !TextUtils.isEmpty(keyword)) {
            searchSubject();
        }

        // Search mode shows the voice button and hides confirm; list mode does the opposite.
        binding.tvConfirm.setVisibility(showSearch ? View.GONE : View.VISIBLE);
        binding.imgVoice.setVisibility(showSearch ? View.VISIBLE : View.GONE);

        if (!showSearch) {
            // The keyboard shows Done, and the editor listener, which reacts only to
            // IME_ACTION_SEARCH, no longer searches.
            binding.etSubName.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // A preloaded result is shown directly, with no request and no loading dialog. Its
            // list is used as is, without the empty-result placeholder.
            if (searchResult != null) {
                results = searchResult.getData();
                updateResultView();
            } else {
                // This request does not show or dismiss loadingDialog.
                loadOtherSubjects();
            }
        }

        return binding.getRoot();
    }

    @Override
    public void show() {
        super.show();

        // The keyboard is raised only for an empty keyword, whichever mode is active.
        if (!TextUtils.isEmpty(keyword)) {
            return;
        }

        // Show keyboard with delay
        new Handler().postDelayed(() -> {
            // Runs 200 ms after show, on the thread that created the Handler.
            InputMethodManager inputMethodManager = (InputMethodManager) binding.etSubName.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(binding.etSubName, InputMethodManager.SHOW_FORCED);
        }, 200);
    }

    @Override
    public void dismiss() {
        // All choice paths come through here, so the keyboard is hidden while the window is still
        // attached.
        hideKeyboard();
        super.dismiss();
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) binding.etSubName.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request is sent only when the input method reports an active view.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(binding.etSubName.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Every click stream below keeps only the first tap per second and delivers it on the main
     * thread.
     */
    private void bindListeners() {
        // Cancel button
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imageCancel).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> dismiss());

        // Delete text button
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imgDel).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> binding.etSubName.setText(""));

        // Voice input button
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imgVoice).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The tap dismisses the dialog and calls onConfirm when a listener is set;
                    // otherwise it has no effect.
                    if (listener != null) {
                        dismiss();
                        listener.onConfirm();
                    }
                });

        // Voice input button
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imgVoice).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (listener != null) {
                        dismiss();
                        listener.onConfirm();
                    }
                });

        // Confirm button for custom subject
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tvConfirm).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Example: an empty field shows a toast and keeps the dialog open. "  oil "
                    // yields a bean named "oil" with fee "0", hour "1" and subject_id "0". The
                    // check runs on untrimmed text, so "   " passes and yields the name "".
                    if (TextUtils.isEmpty(binding.etSubName.getText().toString())) {
                        ToastUtil2.showToast(context, "请输入项目名称");
                    } else {
                        if (listener != null) {
                            dismiss();
                            listener.onSubjectSelected(createSubjectBean());
                        }
                    }
                });

        // Search on keyboard action
        binding.etSubName.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the default handling of the editor action in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                searchSubject();
            }
            return false;
        });

        // Log keyboard height
        binding.etSubName.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Example: a root height of 1920 with a visible frame bottom of 1180 logs 740; the
            // value is only logged.
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
            int heightDifference = screenHeight - r.bottom;
            
            DebugLog.logInfo("dev", "Keyboard Size---> " + heightDifference);
        });
    }
    
    /**
     * Builds a subject from the trimmed field text with fixed fee "0", hour "1" and subject_id
     * "0". Both the confirm button and the empty-search placeholder use it.
     */
    private SearchSubBean.DataBean createSubjectBean() {
        SearchSubBean.DataBean bean = new SearchSubBean.DataBean();
        bean.setFee("0");
        bean.setHour("1");
        bean.setName(binding.etSubName.getText().toString().trim());
        bean.setSubject_id("0");
        return bean;
    }
    
    /**
     * Search for subjects based on input name
     */
    private void searchSubject() {
        // Must be non-null whenever a search runs; both callbacks below check it before
        // dismissing.
        loadingDialog.show();
        
        HashMap<String, String> map = new HashMap<>();
        // The request carries an empty extra, the untrimmed typed name, and type as a decimal
        // string, so type 2 is sent as "2".
        map.put("extra", "");
        map.put("subject_name", binding.etSubName.getText().toString());
        map.put("type", String.valueOf(type));
        
        // The chain receives this dialog, the two strings and the map, and ends with a callback
        // whose a overloads take an Exception or a response.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.service.example")
                .b("/order/search_subject")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        e.printStackTrace();
                        // Failure branch: prints the exception and closes the loader, leaving
                        // earlier results in place.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        // The loader is closed before parsing, so a body that fails to parse still
                        // leaves no loader on screen.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        handleSearchResponse(response);
                    }
                });
    }
    
    /**
     * Load other subjects when not in search mode
     */
    private void loadOtherSubjects() {
        // Sends only the empty extra; no loader is involved in either callback.
        HashMap<String, String> map = new HashMap<>();
        map.put("extra", "");
        
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.service.example")
                .b("/order/other_sub")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // A failure is only printed, and the grid is left as it was.
                        e.printStackTrace();
                    }

                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, d response) {
                        handleSubjectResponse(response);
                    }
                });
    }
    
    /**
     * Handle the response from subject API
     */
    private void handleSubjectResponse(d response) {
        try {
            String responseBody = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            int statusCode = response.c();
            
            // Uses the same status, body and "code" gates as handleSearchResponse, but keeps an
            // empty list empty, so updateResultView then hides the grid.
            if (statusCode == 200 && !TextUtils.isEmpty(responseBody)) {
                JSONObject jsonObject = new JSONObject(responseBody);
                if (jsonObject.getString("code").equals("200")) {
                    // Written to the field, so the loaded result replaces any earlier stored one.
                    searchResult = new Gson().fromJson(responseBody, SearchSubBean.class);
                    results = searchResult.getData();
                    updateResultView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Handle the response from search API
     */
    private void handleSearchResponse(d response) {
        try {
            String responseBody = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            int statusCode = response.c();
            
            if (statusCode == 200 && !TextUtils.isEmpty(responseBody)) {
                JSONObject jsonObject = new JSONObject(responseBody);
                if (jsonObject.getString("code").equals("200")) {
                    // This local shadows the field, so search results never replace the preloaded
                    // or list-loaded searchResult.
                    SearchSubBean searchResult = new Gson().fromJson(responseBody, SearchSubBean.class);
                    results = searchResult.getData();
                    
                    // If no results, add current input as an option
                    if (results.size() == 0) {
                        // Example: searching "polish" with no matches gives one entry named
                        // "polish" with fee "0"; tapping it reports that bean.
                        results.add(createSubjectBean());
                    }
                    
                    updateResultView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Update the UI with search results
     */
    private void updateResultView() {
        // An empty list, which the list request or a preloaded result can supply, hides the grid.
        if (results.size() > 0) {
            binding.recyclerViewSub.setVisibility(View.VISIBLE);
            
            // The first non-empty list builds the adapter, the three-column grid and the item
            // listener. Later calls only replace the data.
            if (adapter == null) {
                adapter = new SearchSubjectAdapter(R.layout.item_jsc_search_parts, null);
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                binding.recyclerViewSub.setLayoutManager(manager);
                binding.recyclerViewSub.setHasFixedSize(true);
                adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                binding.recyclerViewSub.setAdapter(adapter);
                adapter.setNewData(results);
                
                // A tap dismisses the dialog, then reports the item; with no listener set, the tap
                // does nothing.
                adapter.setListener(data -> {
                    if (listener != null) {
                        dismiss();
                        listener.onSubjectSelected(data);
                    }
                });
            } else {
                adapter.setNewData(results);
                adapter.notifyDataSetChanged();
            }
        } else {
            binding.recyclerViewSub.setVisibility(View.GONE);
        }
    }

    /**
     * Set listener for dialog callbacks
     */
    public void setListener(SearchSubjectListener listener) {
        // Read at tap time, so it can be set any time before a choice is made.
        this.listener = listener;
    }
}
