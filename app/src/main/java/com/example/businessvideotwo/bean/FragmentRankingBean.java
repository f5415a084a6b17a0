package com.example.businessvideotwo.bean;

import java.util.List;

/** A page of ranked videos: list.data holds the videos. */
public class FragmentRankingBean {
    private int code;
    private ListBean list;

    public static class ListBean {
        private List<DataBean> data;

        public static class DataBean {
            private int id;
            private String feng_image;
            private String title;

            public int getId() { return id; }
        }
    }
}
