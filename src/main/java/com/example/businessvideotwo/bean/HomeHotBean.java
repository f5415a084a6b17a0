/*
 * Holds the parsed hot reply. Each row's vedio_id is an int that reads 0 if missing, and
 * feng_image and list read null when absent.
 */
package com.example.businessvideotwo.bean;

import java.util.List;

/** Reply of api/index/reMenIndex: the hot picks, a video id and a cover each. */
public class HomeHotBean {
    private int code;
    private List<ListBean> list;

    public int getCode() { return code; }
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private int vedio_id;
        private String feng_image;

        public int getVedio_id() { return vedio_id; }
        public String getFeng_image() { return feng_image; }
    }
}
