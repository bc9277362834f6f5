// Stand-in for the unserved Baidu map SDK: a place search within a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String city;
    String keyword;
    int pageNum;
    int pageCapacity = 10;
    boolean cityLimit = true;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    /** When false, a keyword found only in other cities is answered with those cities. */
    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }
}
