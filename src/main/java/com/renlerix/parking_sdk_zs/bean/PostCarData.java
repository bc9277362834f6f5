/*
 * Holds the request bodies for booking a berth. The caller fills AppointmentInfo through setters
 * and hands it to the request. It has no getters, so its fields are read only by reflective
 * serialization, such as the Gson converter the SDK's Retrofit client uses.
 */
package com.renlerix.parking_sdk_zs.bean;

/**
 * Request bodies of the berth booking.
 */
public class PostCarData {

    /** Body of postAppointment: who books which berth of which lot. */
    public static class AppointmentInfo {
        /**
         * Every field is a string and stays null until its setter is called. Gson leaves null
         * fields out of the JSON by default, so an unset value is sent as absent rather than
         * empty.
         */
        private String mobile;
        private String license;
        private String seatName;
        private String outSeatID;
        private String orderType;
        private String lotId;
        private String userId;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }

        public void setOutSeatID(String outSeatID) {
            this.outSeatID = outSeatID;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setLotId(String lotId) {
            this.lotId = lotId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
