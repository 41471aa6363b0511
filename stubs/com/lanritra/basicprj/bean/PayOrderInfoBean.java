// Stand-in for the host game SDK framework's API.
package com.lanritra.basicprj.bean;

public class PayOrderInfoBean {
    private double amount;
    private String productName, playerCode;
    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getPlayerCode() { return playerCode; }
    public void setPlayerCode(String playerCode) { this.playerCode = playerCode; }
}
