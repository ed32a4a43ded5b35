/*
 * Holds the domain lookup answer. Unlike BaseResponse, code is a number here. The private fields
 * have no setters, so only deserialization fills them.
 */
package com.zalnorex.chatbot.bean;

/**
 * Answer of the API-domain lookup: {"code":200,"data":{"apiDomain":"https://..."}}.
 */
public class ApiDomain {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String apiDomain;

        public String getApiDomain() {
            return apiDomain;
        }
    }
}
