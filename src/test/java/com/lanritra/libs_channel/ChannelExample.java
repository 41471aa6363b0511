/*
 * Runs ChannelSDK through one host session under Robolectric and prints what the host sees: a pay
 * before init, then init, login, role report, channel params, an unpaid pay, a logout started by
 * ShunbgnSdk, a new login and exit. Android log lines go to standard output, so the maps
 * ShunbgnSdk logs are printed too.
 */
package com.lanritra.libs_channel;

import static com.lanritra.libs_channel.ChannelSDKTest.*;

import android.app.Activity;

import com.lanritra.basicprj.bean.CsdkLoginBean;
import com.lanritra.basicprj.callback.CallBackAll;
import com.shunbang.sdk.witgame.ShunbgnSdk;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Does the host framework's part for ChannelSDK: mvn -q test -Dtest=ChannelExample */
@RunWith(RobolectricTestRunner.class)
public class ChannelExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelSDK channel = new ChannelSDK();
        // No uid is held yet, so ChannelSDKTest expects this pay to end in a toast without
        // reaching ShunbgnSdk.
        channel.csdkPay(activity, order(), response(), null);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        channel.csdkInit(activity, new CallBackAll() {
            public void authSuccess() { System.out.println("host: authSuccess"); }
            public void loginSuccess(CsdkLoginBean b) { System.out.println("host: loginSuccess " + b.getToken() + " " + b.getOpenId() + " " + b.getUserId()); }
            public void logoutSuccess() { System.out.println("host: logoutSuccess"); }
            public void exit() { System.out.println("host: exit"); }
            public void paySuccess(String msg) { System.out.println("host: paySuccess " + msg); }
        });
        channel.csdkLogin(activity, null);
        channel.csdkUpRoleMsg(activity, role("s1_1001", 1), null);
        System.out.println("setChannelParams: " + channel.setChannelParams(new JSONObject()));
        // ShunbgnSdk answers unpaid unless its paid field is set, so this pay is logged but the
        // host gets no paySuccess.
        channel.csdkPay(activity, order(), response(), null);
        ShunbgnSdk.getInstance().logout();
        // The logout dropped the uid, so this login gets a new random uid and token from
        // ShunbgnSdk.
        channel.csdkLogin(activity, null);
        channel.csdkExit(activity, null);
    }
}
