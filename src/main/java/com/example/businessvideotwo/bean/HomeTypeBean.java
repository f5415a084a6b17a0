/*
 * Reuses HomeIndexBean.TypeBean for its rows, so both category replies yield one type with String
 * ids.
 */
package com.example.businessvideotwo.bean;

import java.util.List;

/** Reply of api/yzx/video_category/getVideoCategoryList (success is code 1): the categories. */
public class HomeTypeBean {
    private int code;
    private List<HomeIndexBean.TypeBean> data;

    public int getCode() { return code; }
    public List<HomeIndexBean.TypeBean> getData() { return data; }
}
