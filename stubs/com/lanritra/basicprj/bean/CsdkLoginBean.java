// Stand-in for the host game SDK framework's API.
package com.lanritra.basicprj.bean;

public class CsdkLoginBean {
    private String token, openId, userId;
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
