/*
 * Holds the parsed banner reply. vedio is an int kept under the reply's own spelling and, like
 * code, reads 0 when the reply lacks it.
 */
package com.example.businessvideotwo.bean;

import java.util.List;

/** Reply of api/index/bannerIndex: each banner's image and the id of the video it opens. */
public class HomeBannerBean {
    private int code;
    private List<ListBean> list;

    public int getCode() { return code; }
    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String image;
        private int vedio;

        public String getImage() { return image; }
        public int getVedio() { return vedio; }
    }
}
