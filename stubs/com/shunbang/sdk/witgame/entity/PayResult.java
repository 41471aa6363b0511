// Stand-in for the Shunbang game SDK (sign-in and billing).
package com.shunbang.sdk.witgame.entity;

public class PayResult extends NormalResult {
    public PayResult(boolean success) { super(success); }
}
