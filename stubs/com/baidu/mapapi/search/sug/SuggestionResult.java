// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.sug.SuggestionResult): places suggested
// for a typed keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.Places;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public LatLng pt;
        public String uid;
        public String address;
    }

    private List<SuggestionInfo> suggestions;

    public SuggestionResult() {
    }

    public SuggestionResult(ERRORNO error) {
        super(error);
    }

    /** What the stand-in's suggestion service answers (see SuggestionSearch). */
    static SuggestionResult of(String keyword, String city) {
        // Unlike the SDK's service, which gives a suggestion a uid, this stub never sets uid, so
        // it stays null on every suggestion.
        List<Places.Place> places = Places.named(keyword, city);
        if (places.isEmpty()) return new SuggestionResult(ERRORNO.RESULT_NOT_FOUND);
        SuggestionResult result = new SuggestionResult();
        result.suggestions = new java.util.ArrayList<>();
        for (Places.Place place : places) {
            SuggestionInfo info = new SuggestionInfo();
            info.key = place.name;
            info.city = place.city;
            info.district = place.district;
            info.pt = place.location;
            info.address = place.street;
            result.suggestions.add(info);
        }
        return result;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }
}
