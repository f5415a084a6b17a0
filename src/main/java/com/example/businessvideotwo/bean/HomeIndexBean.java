/*
 * Holds the parsed home reply as one nested type per JSON part, each field under the reply's own
 * key: vedio_ding, xiaoxi and type are lists, and vedio is an object wrapping its data list. Any
 * part the reply lacks reads null, and an int it lacks reads 0.
 */
package com.example.businessvideotwo.bean;

import java.util.List;

/** Reply of api/index/index: the top video, the notices, the category tabs and a page of videos. */
public class HomeIndexBean {
    private int code;
    private String msg;
    private List<VedioDingBean> vedio_ding;
    private List<XiaoxiBean> xiaoxi;
    private List<TypeBean> type;
    private VedioBean vedio;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<VedioDingBean> getVedio_ding() { return vedio_ding; }
    public List<XiaoxiBean> getXiaoxi() { return xiaoxi; }
    public List<TypeBean> getType() { return type; }
    public VedioBean getVedio() { return vedio; }

    public static class VedioDingBean {
        private int id;
        private String feng_image;

        public int getId() { return id; }
        public String getFeng_image() { return feng_image; }
    }

    public static class XiaoxiBean {
        private String title;

        public String getTitle() { return title; }
    }

    public static class TypeBean {
        /**
         * Category ids are strings here, while video ids elsewhere are ints; HomeTypeBean reuses
         * this type.
         */
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }

    public static class VedioBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        /**
         * This row type is shared: HomeCategoryVideoBean lists it and SearchListBean.VideoDingBean
         * extends it, so a field added here reaches all three replies.
         */
        public static class DataBean {
            private int id;
            private String feng_image;
            private String vedio_fen;
            private String title;
            private String jieshao;
            /**
             * The three counts are ints as sent and read 0 when missing.
             */
            private int bo_number;
            private int ping_number;
            private int x_number;

            public int getId() { return id; }
            public String getFeng_image() { return feng_image; }
            public String getVedio_fen() { return vedio_fen; }
            public String getTitle() { return title; }
            public String getJieshao() { return jieshao; }
            public int getBo_number() { return bo_number; }
            public int getPing_number() { return ping_number; }
            public int getX_number() { return x_number; }
        }
    }
}
