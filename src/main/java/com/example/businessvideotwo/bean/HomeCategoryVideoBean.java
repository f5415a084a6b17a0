/*
 * Reuses the home feed's row type, so a category page's videos and the home page's videos go into
 * the same list without mapping.
 */
package com.example.businessvideotwo.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of api/yzx/hot_video/getHotVideoList (success is code 1): one page of a category's videos
 * under data.data, in the same fields as the home feed's videos.
 */
public class HomeCategoryVideoBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<HomeIndexBean.VedioBean.DataBean> data;

        public List<HomeIndexBean.VedioBean.DataBean> getData() { return data; }

        /** The page's videos as the home list's items (a new list; empty when there are none). */
        public List<HomeIndexBean.VedioBean.DataBean> convertVideoBean() {
            // Only the list is new; the rows are shared, so adding to the copy leaves data
            // untouched, but editing a row changes both.
            return data == null ? new ArrayList<>() : new ArrayList<>(data);
        }
    }
}
