// Stand-in for the unserved Baidu map SDK: an indoor place search result (the stand-in search delivers none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
