/*
 * Holds only num, which reads 0 when the reply lacks it.
 */
package com.example.businessvideotwo.bean;

/** Reply of api/index/getxiaoxi: the number of unread messages. */
public class HomeMsgBean {
    private int num;

    public int getNum() { return num; }
}
