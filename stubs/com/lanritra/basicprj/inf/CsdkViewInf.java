// Stand-in for the host game SDK framework's API.
package com.lanritra.basicprj.inf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.lanritra.basicprj.bean.CsdkLoginBean;
import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.RoleInfoBean;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.CallBackAll;

import org.json.JSONObject;

public abstract class CsdkViewInf {
    public abstract void csdkInit(Activity mActivity, CallBackAll callBackAll);
    public abstract void csdkLogin(Activity mActivity, ActionCallBack<CsdkLoginBean> callBack);
    public abstract void csdkSwitchAccount(Activity mActivity, ActionCallBack<CsdkLoginBean> callBack);
    public abstract void csdkLogout(Activity mActivity, ActionCallBack<CsdkLoginBean> callBack);
    public abstract void csdkUpRoleMsg(Activity mActivity, RoleInfoBean roleInfoBean, ActionCallBack<Object> callBack);
    public abstract void csdkPay(Activity mActivity, PayOrderInfoBean payOrderInfoBean, DeepCreateResponse createOrderInfo, ActionCallBack<Object> callBack);
    public abstract void csdkExit(Activity mActivity, ActionCallBack<Object> callBack);
    public abstract void csdkExitFinish(Activity mActivity);
    public abstract void csdkShowFloatView(Activity mActivity);
    public abstract void csdkCloseFloatView(Activity mActivity);
    public abstract void csdkOnResume(Activity mActivity);
    public abstract void csdkOnStart(Activity mActivity);
    public abstract void csdkOnRestart(Activity mActivity);
    public abstract void csdkOnStop(Activity mActivity);
    public abstract void csdkOnActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data);
    public abstract void csdkOnRequestPermissionsResult(Activity mActivity, int requestCode, String[] permission, int[] grantResults);
    public abstract void csdkOnConfigurationChanged(Activity mActivity, Configuration newConfig);
    public abstract void csdkOnNewIntent(Activity mActivity, Intent intent);
    public abstract void csdkOnPause(Activity mActivity);
    public abstract void csdkOnDestroy(Activity mActivity);
    public abstract void csdkOnBackPressed(Activity mActivity);
    public abstract void loginWechatRestlt(String s, String s1, int i);
    public abstract void authWechatRestlt(String code, String userInfo, int isSuccess);
    public abstract void payResultFromWechat(int i);
    public abstract String getWXAppId();
    public abstract String getWXAppKey();
    public abstract void wechatShareResult(int ret);
    public abstract JSONObject setChannelParams(JSONObject jsonObject);
    public abstract void csdkOnAppAttachBaseContext(Application application, Context context);
    public abstract void csdkAppOnCreate(Application application);
    public abstract void csdkOnAppConfigurationChanged(Application application, Configuration newConfig);
}
