// Stand-in for the host game SDK framework's API.
package com.lanritra.basicprj.callback;

import com.lanritra.basicprj.bean.CsdkLoginBean;

public interface CallBackAll {
    void authSuccess();
    void loginSuccess(CsdkLoginBean bean);
    void logoutSuccess();
    void exit();
    void paySuccess(String msg);
}
