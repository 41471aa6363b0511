// Stand-in for the Shunbang game SDK (sign-in and billing).
package com.shunbang.sdk.witgame.entity;

public class ExitResult extends NormalResult {
    public ExitResult(boolean success) { super(success); }
}
