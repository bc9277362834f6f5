/*
 * Pairs a CarouselInfo list with totalcount; the count is stored apart from the list, so it need
 * not equal list.size().
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * Carousel pictures of the start screen.
 */
public class CarouselListResponse implements Serializable {
    private List<CarouselInfo> list;
    private int totalcount;

    public List<CarouselInfo> getList() {
        return list;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
