/*
 * Carries one point-of-interest search result between Android components as a Parcelable: a Baidu
 * LatLng, the search keyword, district, name, address, an optional parkpot id, a join flag and
 * tags. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * and CREATOR relies on that pairing to rebuild instances. The public constructors set growing
 * subsets of the fields and leave the rest at null or false.
 */
package com.zenvetia.zspark.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class SearchPoiCustomInfo implements Parcelable {
    private LatLng latLng;
    private String keyword;
    private String district;
    private String name;
    private String address;
    private String parkpotid;

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    private boolean isJoin;
    private String tags;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getParkpotid() {
        return parkpotid;
    }

    public void setParkpotid(String parkpotid) {
        this.parkpotid = parkpotid;
    }

    public SearchPoiCustomInfo() {
    }

    /**
     * This constructor leaves parkpotid and tags null and isJoin false.
     */
    public SearchPoiCustomInfo(LatLng latLng, String keyword, String district, String name, String address) {
        this.latLng = latLng;
        this.keyword = keyword;
        this.district = district;
        this.name = name;
        this.address = address;
    }


    /**
     * Sets every field except parkpotid, which stays null.
     */
    public SearchPoiCustomInfo(LatLng latLng, String keyword, String district, String name, String address,boolean isJoin,String tags) {
        this.latLng = latLng;
        this.keyword = keyword;
        this.district = district;
        this.name = name;
        this.address = address;
        this.isJoin = isJoin;
        this.tags = tags;
    }
    public SearchPoiCustomInfo(LatLng latLng, String keyword, String district, String name, String address,String parkpotid,boolean isJoin,String tags) {
        this.latLng = latLng;
        this.keyword = keyword;
        this.district = district;
        this.name = name;
        this.address = address;
        this.parkpotid = parkpotid;
        this.isJoin = isJoin;
        this.tags = tags;
    }

    /**
     * Reads fields back in exactly the order writeToParcel writes them: the LatLng, six strings
     * ending with parkpotid and tags, then the join byte. Changing either side alone shifts every
     * later field.
     */
    protected SearchPoiCustomInfo(Parcel in) {
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        keyword = in.readString();
        district = in.readString();
        name = in.readString();
        address = in.readString();
        parkpotid = in.readString();
        tags = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written by writeToParcel.
        isJoin = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to get a typed array of
     * the requested size, whose slots start as null.
     */
    public static final Creator<SearchPoiCustomInfo> CREATOR = new Creator<SearchPoiCustomInfo>() {
        @Override
        public SearchPoiCustomInfo createFromParcel(Parcel in) {
            return new SearchPoiCustomInfo(in);
        }

        @Override
        public SearchPoiCustomInfo[] newArray(int size) {
            return new SearchPoiCustomInfo[size];
        }
    };

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns 0 because none of the written fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The LatLng is written as a nested Parcelable with the same flags, which is why the
        // reading side passes LatLng's class loader.
        dest.writeParcelable(latLng, flags);
        dest.writeString(keyword);
        dest.writeString(district);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(parkpotid);
        dest.writeString(tags);
        // The flag is stored as a single byte holding 1 or 0, and it must stay last to match the
        // read order.
        dest.writeByte((byte) (isJoin ? 1 : 0));
    }
}
