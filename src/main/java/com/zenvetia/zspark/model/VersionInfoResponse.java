package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * The newest version of the app: its download URL, size in KB, and the oldest version that may stay.
 */
public class VersionInfoResponse implements Serializable {
    private String version;
    private String url;
    private int filesize;
    private String perversion;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public int getFilesize() {
        return filesize;
    }

    public String getPerversion() {
        return perversion;
    }
}
