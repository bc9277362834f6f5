/*
 * Carries the carousel list, the notice texts and four further values, all read-only here with no
 * logic. Absent values stay null, or 0 for sys_free_period_after_pay.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * Home page data: carousel, notices and the region's switches.
 */
public class IndexListResponse implements Serializable {
    private List<CarouselInfo> list;
    private List<String> notice;
    /**
     * This field and the two other String fields below are text, so callers must compare string
     * values, and null stands for a value that was never filled.
     */
    private String is_allow_nopin_bind;
    private int sys_free_period_after_pay;
    private String sys_roadside_prepay;
    private String zfb_lanunch_zfbtczs_plugin;

    public List<CarouselInfo> getList() {
        return list;
    }

    public List<String> getNotice() {
        return notice;
    }

    public String getIs_allow_nopin_bind() {
        return is_allow_nopin_bind;
    }

    public int getSys_free_period_after_pay() {
        return sys_free_period_after_pay;
    }

    public String getSys_roadside_prepay() {
        return sys_roadside_prepay;
    }

    public String getZfb_lanunch_zfbtczs_plugin() {
        return zfb_lanunch_zfbtczs_plugin;
    }
}
