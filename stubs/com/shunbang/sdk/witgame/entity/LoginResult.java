// Stand-in for the Shunbang game SDK (sign-in and billing).
package com.shunbang.sdk.witgame.entity;

public class LoginResult extends NormalResult {
    private final String uid, token;
    public LoginResult(boolean success, String uid, String token) { super(success); this.uid = uid; this.token = token; }
    public String getUid() { return uid; }
    public String getToken() { return token; }
    @Override public String toString() { return "LoginResult{success=" + isSeccuss() + ", uid=" + uid + ", token=" + token + "}"; }
}
