// Stand-in for the host game SDK framework's API.
package com.lanritra.basicprj.callback;

public interface ActionCallBack<T> {
}
