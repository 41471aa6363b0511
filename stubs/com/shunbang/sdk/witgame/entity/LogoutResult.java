// Stand-in for the Shunbang game SDK (sign-in and billing).
package com.shunbang.sdk.witgame.entity;

public class LogoutResult extends NormalResult {
    public LogoutResult(boolean success) { super(success); }
}
