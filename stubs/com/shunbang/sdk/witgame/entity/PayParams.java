// Stand-in for the Shunbang game SDK (sign-in and billing).
package com.shunbang.sdk.witgame.entity;

import java.util.Map;
import java.util.TreeMap;

public class PayParams {
    private final Map<String, String> params = new TreeMap<>();
    private PayParams put(String key, Object value) { params.put(key, String.valueOf(value)); return this; }
    public PayParams setToken(String token) { return put("token", token); }
    public PayParams setModel(String model) { return put("model", model); }
    public PayParams setCpId(String cpId) { return put("cpId", cpId); }
    public PayParams setGameId(String gameId) { return put("gameId", gameId); }
    public PayParams setCpOrder(String cpOrder) { return put("cpOrder", cpOrder); }
    public PayParams setGoodsName(String goodsName) { return put("goodsName", goodsName); }
    public PayParams setFee(float fee) { return put("fee", fee); }
    public PayParams setTimestamp(int timestamp) { return put("timestamp", timestamp); }
    public PayParams setRoleId(String roleId) { return put("roleId", roleId); }
    public PayParams setServerId(String serverId) { return put("serverId", serverId); }
    public PayParams setExt(String ext) { return put("ext", ext); }
    public PayParams setSign(String sign) { return put("sign", sign); }
    public Map<String, String> toMap() { return new TreeMap<>(params); }
}
