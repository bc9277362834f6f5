// Stand-in for the unserved Baidu map SDK: what every search result carries, its error code.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD,
        PERMISSION_UNFINISHED
    }
}
