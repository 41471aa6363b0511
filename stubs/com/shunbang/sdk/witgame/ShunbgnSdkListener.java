// Stand-in for the Shunbang game SDK (sign-in and billing).
package com.shunbang.sdk.witgame;

import com.shunbang.sdk.witgame.entity.*;

public interface ShunbgnSdkListener {
    interface InitListener { void onInitCallBack(InitResult result); }
    interface LoginListener { void onLoginCallBack(LoginResult result); }
    interface LogoutListener { void onLogoutCallBack(LogoutResult result); }
    interface ExitListener { void onExitCallBack(ExitResult result); }
    interface NormalListener { void onCallBack(NormalResult result); }
    interface PayListener { void onPayCallBack(PayResult result); }
}
