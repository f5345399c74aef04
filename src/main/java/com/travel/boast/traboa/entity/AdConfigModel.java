/*
 * Plain holder for an int code, a message string and a string-to-string map, each exposed through
 * a getter and setter that do no checks.
 */
package com.travel.boast.traboa.entity;

import java.util.Map;

/**
 * 广告配置实体类
 */
public class AdConfigModel {

    /**
     * Named int values for the code field, kept as constants so callers can compare against them.
     */
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;

    private int code;
    private String msg;
    private Map<String,String> obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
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

}
