package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * One carousel picture and the page it links to.
 */
public class CarouselInfo implements Serializable {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }
}
