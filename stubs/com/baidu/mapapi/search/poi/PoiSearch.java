// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi.PoiSearch): the place search service
// can't be reached here; the app only sets its listener, and no search is ever answered with places.
package com.baidu.mapapi.search.poi;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
