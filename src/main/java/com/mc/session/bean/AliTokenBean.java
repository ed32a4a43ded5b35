/*
 * Holds three strings, an access key id, an access key secret and a token, through plain getters
 * and setters with no checks, so any field not set reads as null.
 */
package com.mc.session.bean;

public class AliTokenBean {
    private String accesskey_id;
    private String accesskey_secret;
    private String token;

    public String getAccesskey_id() {
        return accesskey_id;
    }

    public String getAccesskey_secret() {
        return accesskey_secret;
    }

    public String getToken() {
        return token;
    }

    public void setAccesskey_id(String accesskey_id) {
        this.accesskey_id = accesskey_id;
    }

    public void setAccesskey_secret(String accesskey_secret) {
        this.accesskey_secret = accesskey_secret;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
