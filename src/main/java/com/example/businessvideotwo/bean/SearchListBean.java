/*
 * Holds a parsed page of video rows. Only code and list can be read, since msg has no getter, and
 * a missing list or data reads null.
 */
package com.example.businessvideotwo.bean;

import java.util.List;

/**
 * Reply of api/index/vedioList: one page of the videos whose titles hold the keyword; also of
 * api/user/myShouCang (one page of my collected videos).
 */
public class SearchListBean {
    private int code;
    private String msg;
    private ListBean list;

    public int getCode() { return code; }
    public ListBean getList() { return list; }

    public static class ListBean {
        private List<VideoDingBean> data;

        public List<VideoDingBean> getData() { return data; }
    }

    /** A video row: the feed's fields, and its image, address and video id. */
    public static class VideoDingBean extends HomeIndexBean.VedioBean.DataBean {
        private String image;
        private String address;
        private int vedio_id;

        public String getImage() { return image; }
        public String getAddress() { return address; }
        public int getVedio_id() { return vedio_id; }
    }
}
