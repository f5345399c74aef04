/*
 * Holds the server base address and the request paths as string constants; each path has no
 * leading slash, which matches the trailing slash on baseUrl so the two can be joined directly.
 */
package com.travel.boast.traboa.entity;

public class ApiConfig {

    //服务器域名
    public static final String baseUrl = "http://203.0.113.10/m/";

    //请求地址
    public static final String register = "api/doRegister"; //注册
    public static final String login = "api/dologin"; //登录
    public static final String delAccount = "api/delAccount"; //注销账户
    public static final String modifyPw = "api/updatePsw"; //修改密码
    public static final String modifyVip = "api/updateVip"; //更新是否为vip
    public static final String queryConfigByKey = "api/queryConfigByKey"; //查询广告配置信息
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey"; //查询会员价格配置信息

}
