/*
 * CollectionActivity treats code -1 as a lost login and 200 as done.
 */
package com.example.businessvideotwo.bean;

/** A reply that only carries its code and message (api/user/ziXun, api/user/delShouCang). */
public class MsgBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
