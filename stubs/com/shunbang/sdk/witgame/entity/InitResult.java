// Stand-in for the Shunbang game SDK (sign-in and billing).
package com.shunbang.sdk.witgame.entity;

public class InitResult extends NormalResult {
    public InitResult(boolean success) { super(success); }
}
