// Stand-in for the Shunbang game SDK (sign-in and billing).
package com.shunbang.sdk.witgame;

import android.app.Activity;
import android.util.Log;

import com.shunbang.sdk.witgame.entity.*;

import java.util.Random;
import java.util.UUID;

public class ShunbgnSdk {
    private static final ShunbgnSdk INSTANCE = new ShunbgnSdk();
    private final Random random = new Random();
    private ShunbgnSdkListener.LoginListener loginListener;
    private ShunbgnSdkListener.LogoutListener logoutListener;
    private ShunbgnSdkListener.ExitListener exitListener;
    private boolean paid;

    public static ShunbgnSdk getInstance() { return INSTANCE; }
    public void setLoginListener(ShunbgnSdkListener.LoginListener listener) { loginListener = listener; }
    public void setLogoutListener(ShunbgnSdkListener.LogoutListener listener) { logoutListener = listener; }
    public void setExitListener(ShunbgnSdkListener.ExitListener listener) { exitListener = listener; }

    public void initSdk(Activity activity, ShunbgnSdkListener.InitListener listener) {
        listener.onInitCallBack(new InitResult(true));
    }

    public void showLoginDialog(Activity activity, boolean autoLogin) {
        String uid = String.valueOf(1 + random.nextInt(Integer.MAX_VALUE - 1));
        loginListener.onLoginCallBack(new LoginResult(true, uid, UUID.randomUUID().toString()));
    }

    public void logout() {
        logoutListener.onLogoutCallBack(new LogoutResult(true));
    }

    public void uploadRole(RoleData roleData, ShunbgnSdkListener.NormalListener listener) {
        Log.i("ShunbgnSdk", "uploadRole " + roleData.toParamsMap());
        listener.onCallBack(new NormalResult(true));
    }

    public void pay(Activity activity, PayParams payParams, ShunbgnSdkListener.PayListener listener) {
        Log.i("ShunbgnSdk", "pay " + payParams.toMap());
        listener.onPayCallBack(new PayResult(paid));
    }

    public void showExitDialog(Activity activity) {
        exitListener.onExitCallBack(new ExitResult(true));
    }
}
