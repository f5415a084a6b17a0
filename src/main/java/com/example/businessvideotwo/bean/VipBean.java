/*
 * Holds the parsed plan list. Each plan's id, price and days are ints that read 0 when missing,
 * and name reads null.
 */
package com.example.businessvideotwo.bean;

import java.util.List;

/** Reply of api/user/vipList: the VIP plans. */
public class VipBean {
    private int code;
    private List<ListBean> list;

    public int getCode() { return code; }
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private int id;
        private String name;
        private int price;
        private int days;

        public int getId() { return id; }
        public String getName() { return name; }
        public int getPrice() { return price; }
        public int getDays() { return days; }
    }
}
