/*
 * Holds a parsed reply. Only list can be read back, since code and msg have no getters, and list
 * and its fields stay null when the reply lacks them.
 */
package com.example.businessvideotwo.bean;

/** Reply of api/user/myBaoMingDetail: one registration's QR image and WeChat id. */
public class BaoMingDetailBean {
    private int code;
    private String msg;
    private ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        private String qrcode_image;
        private String wx;

        public String getQrcode_image() { return qrcode_image; }
        public String getWx() { return wx; }
    }
}
