/*
 * Holds a response with a numeric status code, a message, a string-to-string map and two int
 * settings, each read and written through plain accessors. The three constants give code values to
 * compare against getCode.
 */
package com.normevia.lixaavidg.ixamgg.entity;

import java.util.Map;

public class AdConfigModel {
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;

    private int code;
    private String msg;

    /**
     * No default is assigned, so getObj returns null until setObj is called.
     */
    private Map<String, String> obj;

    private int closeAd;

    private int vacation;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
