/*
 * Lets the user type a part name, sends it as a search request, and shows the matches in a
 * three-column grid. Picking a match dismisses the dialog and reports that match to
 * SearchPartsListener. A non-empty keyword from the constructor is placed in the field and
 * searched as soon as the content view is built. An empty keyword instead raises the soft keyboard
 * 200 ms after show. The shared LoadingDialog is shown before each request and dismissed in both
 * callback branches, and every dismiss hides the keyboard first.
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
import com.garviro.plus.project.boss.adapter.washbeautyadapter.SearchPartsAdapter;
import com.garviro.plus.project.boss.bean.washbeautybean.SearchPartsBean;
import com.garviro.plus.project_base_config.utill.DebugLog;
import com.garviro.plus.project_base_config.widget.base.AnimatedDialog;

import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Dialog for searching and selecting parts/items by name
 */
public class SearchPartsDialog extends AnimatedDialog {
    private Context context;
    /**
     * Must be non-null, because createContentView calls keyword.length() on it directly.
     */
    private String keyword = "";
    /**
     * Holds the last list parsed from a search response; when that list is empty, it also receives
     * a placeholder entry. updateResultView reads it.
     */
    private List<SearchPartsBean.DataBean> results;
    private SearchPartsAdapter adapter;
    private SearchPartsListener listener;
    /**
     * searchParts calls show on it directly, so it must be non-null whenever a search runs. The
     * callbacks check it for null before dismissing it.
     */
    private LoadingDialog loadingDialog;
    private DialogJscSearchPartsBinding binding;
    /**
     * Used only by the layout listener to measure the window, so it must be set before that
     * listener fires.
     */
    private Activity activity;
    
    // Interface for dialog callbacks
    public interface SearchPartsListener {
        /**
         * Called with the tapped grid item after the dialog has been dismissed.
         */
        void onPartSelected(SearchPartsBean.DataBean part);
        /**
         * Called by the voice button after dismissal; no data is passed with it.
         */
        void onConfirm();
    }

    /**
     * Leaves context, activity and loadingDialog unset. The four-argument constructor delegates
     * here with the bottom style and then fills them in.
     */
    public SearchPartsDialog(Context context, int theme) {
        super(context, theme);
    }

    public SearchPartsDialog(Context context, LoadingDialog loadingDialog, Activity activity, String keyword) {
        this(context, R.style.dialog_bottom);
        this.activity = activity;
        this.context = context;
        this.loadingDialog = loadingDialog;
        this.keyword = keyword;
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
        binding.etSubName.setHint("请输入配件名称");
        // Example: keyword "filter" puts the cursor after its 6 characters and starts a search at
        // once. With "" the field stays empty, showing only the hint.
        if (keyword.length() > 0) {
            binding.etSubName.setSelection(keyword.length());
            searchParts();
        }

        return binding.getRoot();
    }

    @Override
    public void show() {
        super.show();
        
        // A prefilled keyword already triggered a search in createContentView, so the keyboard is
        // raised only when the field starts empty.
        if (!TextUtils.isEmpty(keyword)) {
            return;
        }

        // Show keyboard with delay
        new Handler().postDelayed(() -> {
            // Runs 200 ms after show, on the thread that created the Handler, and forces the
            // keyboard up for etSubName.
            InputMethodManager inputMethodManager = (InputMethodManager) binding.etSubName.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(binding.etSubName, InputMethodManager.SHOW_FORCED);
        }, 200);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the field's window is still attached.
        hideKeyboard();
        super.dismiss();
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) binding.etSubName.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether any view is active for the input method.
        // Only then is the hide request sent, using the field's window token.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(binding.etSubName.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Each click stream keeps only the first tap per second and delivers it on the main thread.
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

        // Search on keyboard search button
        binding.etSubName.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a search. Returning false leaves the
            // default handling of that action in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                searchParts();
            }
            return false;
        });

        // Log keyboard height
        binding.etSubName.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Fires on every global layout of the field's view tree. heightDifference is the root
            // height minus the visible frame's bottom, for example 1920 − 1180 = 740 px with the
            // keyboard up, and smaller when it is down. The value is only logged.
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
            int heightDifference = screenHeight - r.bottom;
            
            DebugLog.logInfo("dev", "Keyboard Size---> " + heightDifference);
        });
    }

    /**
     * Search for parts based on input name
     */
    private void searchParts() {
        // Shown here and dismissed in whichever callback below runs.
        loadingDialog.show();
        
        HashMap<String, String> map = new HashMap<>();
        // The typed text is sent untrimmed; only the placeholder built for an empty result is
        // trimmed.
        map.put("name", binding.etSubName.getText().toString());
        
        // The chain receives this dialog, the two strings and the name map, and ends with an
        // anonymous callback. One of its two a overloads takes an Exception, the other a response.
        com.alibaba.cloudapi.sdk.b.c.c().d().a(this)
                .a("api.service.example")
                .b("/order/search_commodity")
                .b(map)
                .a(new com.alibaba.cloudapi.sdk.d.a() {
                    @Override
                    public void a(com.alibaba.cloudapi.sdk.d.c request, Exception e) {
                        // Failure branch: prints the exception and closes the loader. results and
                        // the grid keep their earlier state.
                        e.printStackTrace();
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
     * Handle the search response
     */
    private void handleSearchResponse(d response) {
        try {
            // The byte array from response.a() is decoded into a String with the given charset
            // constant. response.c() is the status that is compared with 200 below.
            String responseBody = new String(response.a(), com.alibaba.cloudapi.sdk.c.a.a);
            int statusCode = response.c();
            
            // Two gates apply: the status must be 200 with a non-empty body, and the JSON field
            // "code" must equal the string "200". Failing either leaves the view unchanged. A
            // missing "code" makes getString throw, and the catch below absorbs it.
            if (statusCode == 200 && !TextUtils.isEmpty(responseBody)) {
                JSONObject jsonObject = new JSONObject(responseBody);
                if (jsonObject.getString("code").equals("200")) {
                    SearchPartsBean searchResult = new Gson().fromJson(responseBody, SearchPartsBean.class);
                    results = searchResult.getData();
                    
                    // If no results, add current input as an option
                    if (results.size() == 0) {
                        // Example: searching "  brake pad " with no matches yields one entry named
                        // "brake pad". The grid therefore still shows after a successful empty
                        // search, and tapping that entry reports the typed name.
                        SearchPartsBean.DataBean dataBean = new SearchPartsBean.DataBean();
                        dataBean.setName(binding.etSubName.getText().toString().trim());
                        results.add(dataBean);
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
        if (results.size() > 0) {
            binding.recyclerViewSub.setVisibility(View.VISIBLE);
            
            // The first non-empty result builds the adapter, the grid layout and the item listener
            // once. Later results only replace the adapter's data.
            if (adapter == null) {
                // Created with null data; setNewData below fills it.
                adapter = new SearchPartsAdapter(R.layout.item_jsc_search_parts, null);
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                binding.recyclerViewSub.setLayoutManager(manager);
                binding.recyclerViewSub.setHasFixedSize(true);
                adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                binding.recyclerViewSub.setAdapter(adapter);
                adapter.setNewData(results);
                
                // A tap dismisses the dialog before onPartSelected runs; with no listener set, the
                // tap does nothing.
                adapter.setListener(data -> {
                    if (listener != null) {
                        dismiss();
                        listener.onPartSelected(data);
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
    public void setListener(SearchPartsListener listener) {
        // Each callback reads this field at tap time, so it can be set before or after show.
        this.listener = listener;
    }
}
