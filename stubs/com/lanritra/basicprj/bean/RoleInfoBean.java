// Stand-in for the host game SDK framework's API.
package com.lanritra.basicprj.bean;

public class RoleInfoBean {
    private String server_id, server_name, role_id, role_name;
    private int role_type, role_level;
    public String getServer_id() { return server_id; }
    public void setServer_id(String server_id) { this.server_id = server_id; }
    public String getServer_name() { return server_name; }
    public void setServer_name(String server_name) { this.server_name = server_name; }
    public String getRole_id() { return role_id; }
    public void setRole_id(String role_id) { this.role_id = role_id; }
    public String getRole_name() { return role_name; }
    public void setRole_name(String role_name) { this.role_name = role_name; }
    public int getRole_type() { return role_type; }
    public void setRole_type(int role_type) { this.role_type = role_type; }
    public int getRole_level() { return role_level; }
    public void setRole_level(int role_level) { this.role_level = role_level; }
}
