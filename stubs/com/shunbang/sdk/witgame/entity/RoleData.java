// Stand-in for the Shunbang game SDK (sign-in and billing).
package com.shunbang.sdk.witgame.entity;

import java.util.Map;
import java.util.TreeMap;

public class RoleData {
    private final Map<String, String> params = new TreeMap<>();
    private RoleData put(String key, Object value) { params.put(key, String.valueOf(value)); return this; }
    public RoleData setCpId(String cpId) { return put("cpId", cpId); }
    public RoleData setGameId(String gameId) { return put("gameId", gameId); }
    public RoleData setToken(String token) { return put("token", token); }
    public RoleData setRoleId(String roleId) { return put("roleId", roleId); }
    public RoleData setRoleName(String roleName) { return put("roleName", roleName); }
    public RoleData setLevel(String level) { return put("level", level); }
    public RoleData setVip(String vip) { return put("vip", vip); }
    public RoleData setServerId(String serverId) { return put("serverId", serverId); }
    public RoleData setServerName(String serverName) { return put("serverName", serverName); }
    public RoleData setExt(String ext) { return put("ext", ext); }
    public RoleData setTimesTamp(int timesTamp) { return put("timesTamp", timesTamp); }
    public RoleData setSign(String sign) { return put("sign", sign); }
    public String getServerId() { return params.get("serverId"); }
    public String getServerName() { return params.get("serverName"); }
    public Map<String, String> toParamsMap() { return new TreeMap<>(params); }
}
