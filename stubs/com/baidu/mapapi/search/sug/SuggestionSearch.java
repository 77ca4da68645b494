// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.sug.SuggestionSearch): the suggestion
// service can't be reached here, so a request answers, through the listener on the main thread,
// with the places the stand-in knows (Places) in the asked city whose name holds the keyword, or
// "no result" (RESULT_NOT_FOUND, no suggestions) when none does.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {

    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** @return whether the request was started (false once destroyed or without keyword) */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || TextUtils.isEmpty(option.keyword)) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetSuggestionResult(SuggestionResult.of(option.keyword, option.city));
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
