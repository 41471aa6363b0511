// Stand-in for the host game SDK framework's API.
package com.lanritra.basicprj.bean.response;

public class DeepCreateResponse {
    private String orderid, ordertime;
    public String getOrderid() { return orderid; }
    public void setOrderid(String orderid) { this.orderid = orderid; }
    public String getOrdertime() { return ordertime; }
    public void setOrdertime(String ordertime) { this.ordertime = ordertime; }
}
