// Stand-in for the unserved Baidu map SDK: a place's details (the stand-in search delivers none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
