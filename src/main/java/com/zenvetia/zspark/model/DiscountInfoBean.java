/*
 * Holds one discount entry: id, title, kind, type, two int amounts and a park lot name.
 * ActivityInfoResponse keeps a list of these.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class DiscountInfoBean implements Serializable {

        private int discountid;
        private String title;
        private String discountkind;
        private String discounttype;
        /**
         * Both amounts are ints that read as 0 when never set, and nothing here checks or combines
         * them.
         */
        private int discountamount;
        private int fullcutamount;
        /**
         * parkpotname is a free string with no link to BaseParkPotInfo.
         */
        private String parkpotname;

        public int getDiscountid() {
            return discountid;
        }

        public void setDiscountid(int discountid) {
            this.discountid = discountid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDiscountkind() {
            return discountkind;
        }

        public void setDiscountkind(String discountkind) {
            this.discountkind = discountkind;
        }

        public String getDiscounttype() {
            return discounttype;
        }

        public void setDiscounttype(String discounttype) {
            this.discounttype = discounttype;
        }

        public int getDiscountamount() {
            return discountamount;
        }

        public void setDiscountamount(int discountamount) {
            this.discountamount = discountamount;
        }

        public int getFullcutamount() {
            return fullcutamount;
        }

        public void setFullcutamount(int fullcutamount) {
            this.fullcutamount = fullcutamount;
        }

        public String getParkpotname() {
            return parkpotname;
        }

        public void setParkpotname(String parkpotname) {
            this.parkpotname = parkpotname;
        }
    }
