package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

public class MonthlyDescribeResponse implements Serializable{

    private List<PayInfo> listmap;

    public List<PayInfo> getListmap() {
        return listmap;
    }

    public void setListmap(List<PayInfo> listmap) {
        this.listmap = listmap;
    }

    /**
     * PayInfo is a non-static inner class, so each instance needs an enclosing
     * MonthlyDescribeResponse. Like the outer class, it implements Serializable.
     */
    public class PayInfo implements Serializable{
        private String paymode;//说明
        private String text;

        public String getPaymode() {
            return paymode;
        }

        public void setPaymode(String paymode) {
            this.paymode = paymode;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public PayInfo(String paymode,String text){
            this.paymode=paymode;
            this.text=text;
        }
    }
}
