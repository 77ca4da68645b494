// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.core.SearchResult): the base of search
// results, with its error code.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, AMBIGUOUS_ROURE_ADDR, KEY_ERROR,
        PERMISSION_UNFINISHED, NETWORK_TIME_OUT, NETWORK_ERROR, SEARCH_SERVER_INTERNAL_ERROR,
        SEARCH_OPTION_ERROR, REQUEST_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;

    public SearchResult() {
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
