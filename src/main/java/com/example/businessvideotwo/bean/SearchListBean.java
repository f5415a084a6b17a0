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

    public static class VideoDingBean {
        private String image;
        private String feng_image;
        private String vedio_fen;
        private String title;
        private String jieshao;
        private int bo_number;
        private int ping_number;
        private int x_number;
        private String address;
        private int vedio_id;

        public String getImage() { return image; }
        public String getFeng_image() { return feng_image; }
        public String getVedio_fen() { return vedio_fen; }
        public String getTitle() { return title; }
        public String getJieshao() { return jieshao; }
        public int getBo_number() { return bo_number; }
        public int getPing_number() { return ping_number; }
        public int getX_number() { return x_number; }
        public String getAddress() { return address; }
        public int getVedio_id() { return vedio_id; }
    }
}
