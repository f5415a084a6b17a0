/*
 * Holds the parsed reply. Both values stay strings as sent, and list, phone or wx reads null when
 * the reply lacks it.
 */
package com.example.businessvideotwo.bean;

/** Reply of api/user/keFu: the customer-service phone and WeChat id. */
public class KeFuBean {
    private int code;
    private ListBean list;

    public int getCode() { return code; }
    public ListBean getList() { return list; }

    public static class ListBean {
        private String phone;
        private String wx;

        public String getPhone() { return phone; }
        public String getWx() { return wx; }
    }
}
