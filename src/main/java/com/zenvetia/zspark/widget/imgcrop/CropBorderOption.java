package com.zenvetia.zspark.widget.imgcrop;

/**
 * 图片的宽高比
 */
public enum CropBorderOption {
    /**
     * Each ratio is width to height, so THREE2TWO is landscape and TWO2THREE is portrait.
     */
    ONE2ONE,//宽高比为1：1
    THREE2TWO,//宽高比为3：2
    TWO2THREE//宽高比为2：3
}
