/*
 * Looks up place suggestions as the user types and returns the picked one to the map screen.
 * createContentView builds the list and the text watcher, creates suggestionSearch and asks for
 * the keyboard on the search field. Each text change sends a suggestion request; the listener
 * drops incomplete entries before handing them to the adapter. A row tap posts a sticky
 * EventMapBean with is_search 1 and pops back, and suggestionSearch is destroyed in onDestroy.
 */
package com.garviro.plus.project.boss.fragment.login;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.garviro.plus.FragmentMapSearchBinding;
import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventMapBean;
import com.garviro.plus.project.map.adapter.MapSearchAdapter;
import com.garviro.plus.project_base_config.base.BaseFragment;
import com.xcoder.lib.utils.d;
import com.xz.xadapter.XRvPureAdapter;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapSearchFragment extends BaseFragment {
    private FragmentMapSearchBinding binding;
    private RecyclerView resultList;
    private MapSearchAdapter searchAdapter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_search, container, false);
        // The watcher reads suggestionSearch only when the text changes, so creating it after
        // setupViews works as long as no text is entered before setupSuggestions runs.
        setupViews();
        setupSuggestions();
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.searchEdit, 0);
        return binding.getRoot();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }


    /**
     * Created in setupSuggestions and released in onDestroy.
     */
    public SuggestionSearch suggestionSearch;


    public void setupSuggestions() {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {

                // When the result or its list is null the adapter is left alone, so the earlier
                // rows stay visible.
                if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {
                    List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
                    // Entries are removed through the iterator, because removing them inside a
                    // for-each loop would throw ConcurrentModificationException. Suggestions
                    // without a point or a district are dropped: the map screen uses pt for
                    // coordinates and district for the header text.
                    for (Iterator<SuggestionResult.SuggestionInfo> iterator = allSuggestions.iterator(); iterator.hasNext();) {
                        SuggestionResult.SuggestionInfo suggestionInfo =  iterator.next();
                        if (suggestionInfo.pt == null ||
                                TextUtils.isEmpty(suggestionInfo.district)) {
                            iterator.remove();
                        }
                    }
                    searchAdapter.a(allSuggestions, true);
                }
            }
        });
    }


    public void setupViews() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBack();
            }
        });
        resultList = binding.resultList;
        resultList.setLayoutManager(new LinearLayoutManager(mainActivity));
        resultList.addItemDecoration(new DividerItemDecoration(mainActivity, LinearLayoutManager.VERTICAL));
        searchAdapter = new MapSearchAdapter();
        searchAdapter.a(new XRvPureAdapter.a() {
            @Override
            public void a(View view, RecyclerView.ViewHolder holder, int position) {
                SuggestionResult.SuggestionInfo suggestionInfo = (SuggestionResult.SuggestionInfo) searchAdapter.c(position);
                Log.i("qeyiuq", "onItemClick: " + suggestionInfo.district);
                Log.i("qeyiuq", "onItemClick: " + suggestionInfo.city);
                Log.i("qeyiuq", "onItemClick: " + suggestionInfo.key);

                // Posted sticky so that the map screen still receives it after this screen closes.
                // is_search 1 is the only value that onMainEventBus acts on.
                EventBus.getDefault().postSticky(new EventMapBean(suggestionInfo, 1));
                popBack();
            }
        });
        resultList.setAdapter(searchAdapter);

        TextWatcher searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence keyword, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change sends a request built from the trimmed field text, with the city
                // fixed to "北京".
                String s = binding.searchEdit.getText().toString().trim();
                if (!d.a(s)) {
                    suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s).city("北京"));
                }
            }
        };
        binding.searchEdit.addTextChangedListener(searchWatcher);
        // The back text and the back button both just pop this screen.
        binding.backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
    }

    /**
     * Released in onDestroy rather than onDestroyView, so it lives as long as the fragment
     * instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
    }
}
