/*
 * Holds the parsed page as code and msg, then list with the rows and two page numbers. A missing
 * object reads null, and a missing int reads 0.
 */
package com.example.businessvideotwo.bean;

import java.util.List;

/** Reply of api/user/myBaoMing: one page of my registrations, with the paging fields. */
public class RegisteredListBean {
    private int code;
    private String msg;
    private ListBean list;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public ListBean getList() { return list; }

    public static class ListBean {
        private List<DataBean> data;
        /**
         * Both page numbers read 0 when the reply has no paging.
         */
        private int current_page;
        private int last_page;

        public List<DataBean> getData() { return data; }
        public int getCurrent_page() { return current_page; }
        public int getLast_page() { return last_page; }

        /**
         * A row carries two int ids, id and vedio_id, and four strings kept as sent, vedio_fen and
         * kan_fen among them.
         */
        public static class DataBean {
            private int id;
            private int vedio_id;
            private String title;
            private String feng_image;
            private String vedio_fen;
            private String kan_fen;

            public int getId() { return id; }
            public int getVedio_id() { return vedio_id; }
            public String getTitle() { return title; }
            public String getFeng_image() { return feng_image; }
            public String getVedio_fen() { return vedio_fen; }
            public String getKan_fen() { return kan_fen; }
        }
    }
}
