/*
 * Describes a map by id, name, URL and latitude/longitude, all kept as strings, and offers static
 * lookups against a single hard-coded entry with id "100". getCMapMapInfo builds one object,
 * getCMapMapInfoList maps a list of ids to matching objects, and getCMapMapInfoUrl maps a map name
 * to its URL. The entry's values are written out separately in each lookup, so changing the entry
 * means editing all three.
 */
package com.ixleria.sdk.cmapobjecttools;

import java.io.Serializable;
import java.util.ArrayList;

public class CMapMapInfo implements Serializable {

    //定义CMapMapInfo对象中包含的属性
    private String cmapid;
    private String cmapname;
    private String cmapurl;
    private String cmaplatitude;
    private String cmaplongitude;

    public CMapMapInfo(String cmapid,String cmapname,String cmapurl,String cmaplatitude,String cmaplongitude){
        this.cmapid = cmapid;
        this.cmapname = cmapname;
        this.cmapurl = cmapurl;
        this.cmaplatitude = cmaplatitude;
        this.cmaplongitude = cmaplongitude;
    }

    public CMapMapInfo() {
    }

    /**
     * Always returns a non-null object; for any id other than "100" all its fields stay null. A
     * null cmapId throws NullPointerException from equals.
     */
    public static CMapMapInfo getCMapMapInfo(String cmapId){
        CMapMapInfo cMapMapInfo = new CMapMapInfo();

        if (cmapId.equals("100")){
            cMapMapInfo.setCmapid("100");
            cMapMapInfo.setCmapname("示例政务中心");
            cMapMapInfo.setCmapurl("https://www.mapsite.example/maps/sw/");
            cMapMapInfo.setCmaplatitude("30.26374379572236");
            cMapMapInfo.setCmaplongitude("122.22296730295267");
        }

        return cMapMapInfo;
    }

    //list输入参数是cmapid列表，返回的是CMapMapInfo列表
    public static ArrayList<CMapMapInfo> getCMapMapInfoList(ArrayList<String> cMapIdList){
        ArrayList<CMapMapInfo> arrayList = new ArrayList<>();

        // Ids with no match add nothing, so the result can be shorter than the input. Each
        // repeated "100" adds its own object, e.g. ["100","100","7"] gives two entries.
        for (String cMapId:cMapIdList){
            if (cMapId.equals("100")){
                CMapMapInfo cMapMapInfo = new CMapMapInfo("100","示例政务中心","https://www.mapsite.example/maps/sw/","30.26374379572236","122.22296730295267");
                //加到数组中
                arrayList.add(cMapMapInfo);
            }else if (cMapId.equals("101")){
            }
        }

        return arrayList;
    }

    public static String getCMapMapInfoUrl(String cmapName){
        // Starts empty so an unknown name yields the empty string rather than null.
        String url = "";

            if (cmapName.equals("示例政务中心")){
                url = "https://www.mapsite.example/maps/sw/";
            }else if (cmapName.equals("示例科技大楼")){
            }

        return url;
    }


    public String getCmapid() {
        return cmapid;
    }

    public void setCmapid(String cmapid) {
        this.cmapid = cmapid;
    }

    public String getCmapname() {
        return cmapname;
    }

    public void setCmapname(String cmapname) {
        this.cmapname = cmapname;
    }

    public String getCmapurl() {
        return cmapurl;
    }

    public void setCmapurl(String cmapurl) {
        this.cmapurl = cmapurl;
    }

    public String getCmaplatitude() {
        return cmaplatitude;
    }

    public void setCmaplatitude(String cmaplatitude) {
        this.cmaplatitude = cmaplatitude;
    }

    public String getCmaplongitude() {
        return cmaplongitude;
    }

    public void setCmaplongitude(String cmaplongitude) {
        this.cmaplongitude = cmaplongitude;
    }
}
