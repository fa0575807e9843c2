/*
 * Holds a base URL ending in a slash and two relative paths that join to it directly.
 */
package com.normevia.lixaavidg.ixamgg.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";

    public static final String queryConfigByKey = "api/queryConfigByKey";

    public static final String getPolicyInfo = "api/getPolicyInfo";

}
