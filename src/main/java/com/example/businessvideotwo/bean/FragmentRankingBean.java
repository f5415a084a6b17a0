/*
 * Holds a parsed ranking reply as nested types that mirror its JSON: code, then list, whose data
 * rows carry id, feng_image and title. A missing part reads null, and a missing int reads 0.
 */
package com.example.businessvideotwo.bean;

import java.util.List;

/** A page of ranked videos: list.data holds the videos. */
public class FragmentRankingBean {
    private int code;
    private ListBean list;

    public int getCode() { return code; }
    public ListBean getList() { return list; }

    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private int id;
            private String feng_image;
            private String title;

            public int getId() { return id; }
            public String getFeng_image() { return feng_image; }
            public String getTitle() { return title; }
        }
    }
}
