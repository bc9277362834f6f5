package com.renlerix.parking_sdk_zs.bean;

import java.util.List;

/**
 * Reply of getUserSeatList: the booked berths of a lot, each with its user and plate.
 */
public class SeatListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String outSeatID;
        private String userID;
        private String license;

        public String getOutSeatID() {
            return outSeatID;
        }

        public String getUserID() {
            return userID;
        }

        public String getLicense() {
            return license;
        }
    }
}
