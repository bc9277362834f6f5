package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * The picture URLs of a parking record.
 */
public class ParkRecordPicResponse implements Serializable {
    private List<String> imgList;

    public List<String> getImgList() {
        return imgList;
    }
}
