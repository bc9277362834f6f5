// Stand-in for the unserved Getui push SDK: the result of setting push tags.
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {

    private String sn;
    private String code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
