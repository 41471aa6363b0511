// Stand-in for the Shunbang game SDK (sign-in and billing).
package com.shunbang.sdk.witgame.entity;

public class NormalResult {
    private final boolean success;
    public NormalResult(boolean success) { this.success = success; }
    public boolean isSeccuss() { return success; }
}
