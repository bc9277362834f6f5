// Stand-in for the unserved Baidu map SDK: the exception its initialisation may throw (the stand-in never does).
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
}
