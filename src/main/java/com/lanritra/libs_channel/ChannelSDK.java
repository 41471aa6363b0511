/*
 * Adapts the host framework's CsdkViewInf contract to a channel SDK singleton. csdkInit reads the
 * cp id, game id and signing key from manifest meta-data, registers the login, logout and exit
 * listeners, and then starts the SDK. Login results arrive only through the listener, which caches
 * the token and uid that csdkUpRoleMsg and csdkPay read later, so csdkInit must run before any
 * other call. csdkUpRoleMsg also caches the trimmed server id that payments reuse. Role uploads
 * and payments are both signed by sorting their parameters and hashing them together with the key.
 */
package com.lanritra.libs_channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lanritra.basicprj.bean.CsdkLoginBean;
import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.CallBackAll;
import com.lanritra.basicprj.inf.CsdkViewInf;
import com.shunbang.sdk.witgame.ShunbgnSdk;
import com.shunbang.sdk.witgame.ShunbgnSdkListener;
import com.shunbang.sdk.witgame.entity.ExitResult;
import com.shunbang.sdk.witgame.entity.InitResult;
import com.shunbang.sdk.witgame.entity.LoginResult;
import com.shunbang.sdk.witgame.entity.LogoutResult;
import com.shunbang.sdk.witgame.entity.NormalResult;
import com.shunbang.sdk.witgame.entity.PayParams;
import com.shunbang.sdk.witgame.entity.PayResult;
import com.shunbang.sdk.witgame.entity.RoleData;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelSDK extends CsdkViewInf {
    private String TAG = "CSDK_Channel";
    /**
     * Holds the last result from the login listener, stored whether or not it succeeded, and is
     * cleared on logout or exit. Its token feeds role uploads and payments.
     */
    private LoginResult mLoginResult;
    /**
     * Holds the channel uid from the last successful login. csdkPay refuses to pay when it is null
     * or empty, and setChannelParams adds it only when it is set.
     */
    private String uid;
    /**
     * Holds the server id last given to csdkUpRoleMsg, after its prefix is stripped. csdkPay sends
     * whatever is cached here, which is null until a role has been uploaded.
     */
    private String serverIdStr;
    private CallBackAll callBackAll;

    /**
     * Read from manifest meta-data in csdkInit; Bundle.getInt yields 0 when the key is missing.
     */
    private int cpID=0;

    private int gameID=0;

    /**
     * Appended to the sorted parameter string before hashing in paySignData and roleDataSignData.
     */
    private String sign_key="";

    @Override
    public void csdkInit(Activity mActivity, final CallBackAll callBackAll) {
        this.callBackAll = callBackAll;


        //获取cpID,gameID
        try {
            // GET_META_DATA is required for metaData to be filled in on the returned
            // ApplicationInfo.
            ApplicationInfo appInfo = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
            cpID = appInfo.metaData.getInt("SHUNBGN_SDK_CP_ID");
            gameID = appInfo.metaData.getInt("SHUNBGN_SDK_GAME_ID");
            sign_key = appInfo.metaData.getString("sign_key");
            Log.i(TAG, "csdkInit cpID=" + cpID + " gameID=" + gameID);
            System.out.println("cpID===" + cpID);
            System.out.println("gameID===" + gameID);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // All three listeners are set before initSdk is called, because login, logout and exit
        // results reach the framework only through them.
        ShunbgnSdk.getInstance().setLoginListener(new ShunbgnSdkListener.LoginListener() {
            @Override
            public void onLoginCallBack(LoginResult result) {
                Log.e("onLoginCallBack", "====== " + result.toString());
                Log.i(TAG, "onLoginCallBack");
                // The result is stored even on failure, so the null check in csdkUpRoleMsg also
                // passes after a failed login. Only a success updates uid and notifies the
                // framework.
                mLoginResult = result;
                if (result.isSeccuss()) {
                    CsdkLoginBean csdkLoginBean = new CsdkLoginBean();
                    csdkLoginBean.setToken(result.getToken());
                    // The channel uid is used as both the open id and the user id.
                    csdkLoginBean.setOpenId(result.getUid());
                    csdkLoginBean.setUserId(result.getUid());

                    uid = result.getUid();
                    callBackAll.loginSuccess(csdkLoginBean);
                }
            }

        });

        ShunbgnSdk.getInstance().setLogoutListener(new ShunbgnSdkListener.LogoutListener() {
            @Override
            public void onLogoutCallBack(LogoutResult logoutResult) {
                if (logoutResult.isSeccuss()) {
                    // Clearing both fields makes csdkPay refuse payment and csdkUpRoleMsg skip
                    // uploads until the next successful login.
                    mLoginResult = null;
                    uid = null;
                    callBackAll.logoutSuccess();
                    Log.i(TAG, "logoutSuccess");

                }


            }
        });
        ShunbgnSdk.getInstance().setExitListener(new ShunbgnSdkListener.ExitListener() {
            @Override
            public void onExitCallBack(ExitResult exitResult) {
                if (exitResult.isSeccuss()) {
                    mLoginResult = null;
                    uid = null;
                    callBackAll.exit();
                    Log.i(TAG, "onExitCallBack");

                }

            }
        });
        ShunbgnSdk.getInstance().initSdk(mActivity, new ShunbgnSdkListener.InitListener() {
            @Override
            public void onInitCallBack(InitResult initResult) {
                // Only a successful init is reported to the framework; a failure is only logged
                // and produces no callback.
                if (initResult.isSeccuss()) {
                    Log.i(TAG, "csdkInit isSeccuss");
                    callBackAll.authSuccess();
                } else {
                    Log.i(TAG, "csdkInit failue");

                }
            }
        });
        Log.i(TAG, "csdkInit");
    }

    @Override
    public void csdkLogin(Activity mActivity, ActionCallBack<CsdkLoginBean> callBack) {
        // The login outcome comes back through the listener registered in csdkInit, not through
        // callBack, which this method never uses.
        ShunbgnSdk.getInstance().showLoginDialog(mActivity, true);
        Log.i(TAG, "csdkLogin");
    }

    @Override
    public void csdkSwitchAccount(Activity mActivity, ActionCallBack<CsdkLoginBean> callBack) {
        Log.i(TAG, "csdkSwitchAccount");
    }

    @Override
    public void csdkLogout(Activity mActivity, ActionCallBack<CsdkLoginBean> callBack) {
        Log.i(TAG, "csdkLogout");
    }

    /*
     * 更新游戏服角色信息
     */
    @Override
    public void csdkUpRoleMsg(Activity mActivity, RoleInfoBean roleInfoBean, ActionCallBack<Object> callBack) {
        Log.i(TAG, "csdkUpRoleMsg serverid=" + roleInfoBean.getServer_id() + " length=" + roleInfoBean.getServer_id().length());
        Log.i(TAG, "csdkUpRoleMsg server=" + roleInfoBean.getServer_name());
        serverIdStr = roleInfoBean.getServer_id();
        // Keeps the part after the first underscore, so "12_305" becomes "305" and "a_b_c" becomes
        // "b_c". An id without an underscore is used unchanged.
        if (roleInfoBean.getServer_id().contains("_")) {
            int splitIdx = roleInfoBean.getServer_id().indexOf("_");
            serverIdStr = roleInfoBean.getServer_id().substring(splitIdx + 1);
        }
        Log.i(TAG, "csdkUpRoleMsg serverIdStr 2 =" + serverIdStr);

        int type = roleInfoBean.getRole_type();
        // Uploads only for role types 1 to 4 and only once a login result is cached; any other
        // call just refreshes serverIdStr.
        if (mLoginResult != null && (type == 1 || type == 2 || type == 3 || type == 4)) {
            RoleData roleData = new RoleData();
            // The argument of setSign is evaluated after the earlier setters in the chain have
            // run, so the signature covers every field set above. The timestamp is seconds since
            // the epoch cast to int.
            roleData.setCpId(cpID + "")
                    .setGameId(gameID + "")
                    .setToken(mLoginResult.getToken())
                    .setRoleId(roleInfoBean.getRole_id())
                    .setRoleName(roleInfoBean.getRole_name())
                    .setLevel(roleInfoBean.getRole_level() + "")
                    .setVip("0")
                    .setServerId(serverIdStr)
                    .setServerName(roleInfoBean.getServer_name())
                    .setExt("")
                    .setTimesTamp((int) (System.currentTimeMillis() / 1000L))
                    .setSign(roleDataSignData(roleData, sign_key));
            Log.i(TAG, "csdkUpRoleMsg roleData servername =" + roleData.getServerName() + " serverid=" + roleData.getServerId());
            ShunbgnSdk.getInstance().uploadRole(roleData, new ShunbgnSdkListener.NormalListener() {
                @Override
                public void onCallBack(NormalResult result) {
                    Log.i(TAG, "csdkUpRoleMsg :" + result.isSeccuss());
                }
            });
        }
    }

    @Override
    public void csdkPay(Activity mActivity, PayOrderInfoBean payOrderInfoBean, DeepCreateResponse createOrderInfo, ActionCallBack<Object> callBack) {
        Log.i(TAG, "csdkPay amount:" + payOrderInfoBean.getAmount());
        Log.i(TAG, "csdkPay ord:" + createOrderInfo.getOrderid());
        Log.i(TAG, "csdkPay serverIdStr:" + serverIdStr);

        // Blocks payment when no successful login is cached, since the token below is read from
        // mLoginResult.
        if (TextUtils.isEmpty(this.uid)) {
            Toast.makeText(mActivity, "支付失败uid=" + uid + "，请重新登录", Toast.LENGTH_SHORT).show();
            return;
        }
        PayParams payParams = new PayParams();
        // The timestamp comes from the order's ordertime string, which Integer.parseInt must
        // accept or a NumberFormatException is thrown. ext carries the uid but is left out of the
        // signature.
        payParams.setToken(this.mLoginResult.getToken())
                .setModel("1")
                .setCpId(cpID + "")
                .setGameId(gameID + "")
                .setCpOrder(createOrderInfo.getOrderid())
                .setGoodsName(payOrderInfoBean.getProductName())
                .setFee((float) payOrderInfoBean.getAmount())
                .setTimestamp(Integer.parseInt(createOrderInfo.getOrdertime()))
                .setRoleId(payOrderInfoBean.getPlayerCode())
                .setServerId(this.serverIdStr)
                .setExt(this.uid);
        Log.i(TAG, "csdkPay uid:" + this.uid);
        // Signing happens only after every parameter is set, because paySignData reads them all
        // through toMap.
        payParams.setSign(paySignData(payParams, sign_key));
        ShunbgnSdk.getInstance().pay(mActivity, payParams, new ShunbgnSdkListener.PayListener() {
            @Override
            public void onPayCallBack(PayResult result) {
                // Only a successful payment is forwarded; any other result produces no callback.
                if (result.isSeccuss()) {
                    callBackAll.paySuccess("支付成功");
                }
            }
        });
    }

    /*
     * 退出
     */
    @Override
    public void csdkExit(Activity mActivity, ActionCallBack<Object> callBack) {
        Log.i(TAG, "csdkExit");
        // The exit outcome is delivered to the exit listener from csdkInit, which clears the login
        // state and calls callBackAll.exit.
        ShunbgnSdk.getInstance().showExitDialog(mActivity);
    }

    @Override
    public void csdkExitFinish(Activity mActivity) {
    }

    /*
     * 显示浮标
     */
    @Override
    public void csdkShowFloatView(Activity mActivity) {
    }

    /*
     * 隐藏浮标
     */
    @Override
    public void csdkCloseFloatView(Activity mActivity) {
    }

    @Override
    public void csdkOnResume(Activity mActivity) {
        Log.i(TAG, "csdkOnResume");
    }

    @Override
    public void csdkOnStart(Activity mActivity) {
    }

    @Override
    public void csdkOnRestart(Activity mActivity) {
        Log.i(TAG, "csdkOnRestart");
    }

    @Override
    public void csdkOnStop(Activity mActivity) {
        Log.i(TAG, "csdkOnStop");
    }

    @Override
    public void csdkOnActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "csdkOnActivityResult");
    }

    @Override
    public void csdkOnRequestPermissionsResult(Activity mActivity, int requestCode, String[] permission, int[] grantResults) {
        Log.i(TAG, "csdkOnRequestPermissionsResult");
    }

    @Override
    public void csdkOnConfigurationChanged(Activity mActivity, Configuration newConfig) {
    }

    @Override
    public void csdkOnNewIntent(Activity mActivity, Intent intent) {
        Log.i(TAG, "csdkOnNewIntent");
    }

    @Override
    public void csdkOnPause(Activity mActivity) {
        Log.i(TAG, "csdkOnPause");
    }

    @Override
    public void csdkOnDestroy(Activity mActivity) {
        Log.i(TAG, "csdkOnDestroy");
    }

    @Override
    public void csdkOnBackPressed(Activity mActivity) {
        Log.i(TAG, "csdkOnBackPressed");
    }

    @Override
    public void loginWechatRestlt(String s, String s1, final int i) {
    }

    @Override
    public void authWechatRestlt(String code, String userInfo, final int isSuccess) {
    }

    @Override
    public void payResultFromWechat(final int i) {
    }

    @Override
    public String getWXAppId() {
        // This channel supplies no WeChat app id or key.
        return null;
    }

    @Override
    public String getWXAppKey() {
        return null;
    }

    @Override
    public void wechatShareResult(int ret) {
    }

    @Override
    public JSONObject setChannelParams(JSONObject jsonObject) {
        try {
            // Adds the uid under "ext" only when logged in, matching the ext sent with payments.
            // The same object is modified in place and returned.
            if (!TextUtils.isEmpty(uid))
                jsonObject.put("ext", uid);
        } catch (JSONException e) {
            Log.i(TAG, "setChannelParams err:" + e.getMessage());
        }
        return jsonObject;

    }

    @Override
    public void csdkOnAppAttachBaseContext(Application application, Context context) {
    }

    @Override
    public void csdkAppOnCreate(Application application) {
        Log.e(TAG, application.getClass().getName());
    }

    @Override
    public void csdkOnAppConfigurationChanged(Application application, Configuration newConfig) {
    }

    /**
     * Builds the string key1=value1&key2=value2&...&sign_key from the pay parameters minus sign
     * and ext, with keys in ascending order, and returns its MD5 hex. For a=1 and b=2 the hashed
     * input is "a=1&b=2&" followed by the key.
     */
    private String paySignData(PayParams payParams, String sign_key) {
        Map<String, String> params = payParams.toMap();
        params.remove("sign");
        params.remove("ext");
        List<String> keys = new ArrayList<String>();
        Iterator<String> it = params.keySet().iterator();
        while (it.hasNext()) {
            keys.add(it.next());
        }

        // compareTo orders by UTF-16 code units, so uppercase sorts before lowercase: "Z" precedes
        // "a".
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        StringBuilder buf = new StringBuilder();
        for (String key: keys) {
            buf.append(key + "=" + params.get(key) + "&");
        }
        buf.append(sign_key);
        return md5Data(buf.toString());
    }

    /**
     * Uses the same sorted key=value& scheme as paySignData, applied to the role parameters from
     * toParamsMap with sign and ext removed.
     */
    private String roleDataSignData(RoleData roleData, String sign_key) {
        Map<String, String> params = roleData.toParamsMap();
        params.remove("sign");
        params.remove("ext");
        List<String> keys = new ArrayList<String>();
        Iterator<String> it = params.keySet().iterator();
        while (it.hasNext()) {
            keys.add(it.next());
        }

        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        StringBuilder buf = new StringBuilder();
        for (String key: keys) {
            buf.append(key + "=" + params.get(key) + "&");
        }
        buf.append(sign_key);
        return md5Data(buf.toString());
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters, or an empty string if
     * hashing throws. Null or blank input is rejected with IllegalArgumentException.
     */
    private String md5Data(String data) {
        if (data == null || data.trim().length() == 0) {
            throw new IllegalArgumentException("data is illegal");
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5"); // 实例化对象

            digest.update(data.getBytes("UTF-8"));

            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte b : messageDigest) {
                // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
                // "ffffffff". A byte such as 0x0a gives "a", which the next step pads to "0a".
                String byteHex = Integer.toHexString(b & 0xFF);
                if (byteHex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(byteHex);
            }

            return hexString.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

}
