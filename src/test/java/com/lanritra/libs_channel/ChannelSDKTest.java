/*
 * Tests ChannelSDK under Robolectric against the ShunbgnSdk singleton. setUp calls csdkInit with a
 * host callback that records each notification in calls and keeps the last login bean. Tests then
 * compare calls, the parameter maps ShunbgnSdk logged under its tag, and the latest toast.
 */
package com.lanritra.libs_channel;

import static org.junit.Assert.*;

import android.app.Activity;

import com.lanritra.basicprj.bean.*;
import com.lanritra.basicprj.bean.response.DeepCreateResponse;
import com.lanritra.basicprj.callback.CallBackAll;
import com.shunbang.sdk.witgame.ShunbgnSdk;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ChannelSDKTest {
    /**
     * Toast text expected whenever a pay is asked for while ChannelSDK holds no uid.
     */
    private static final String NO_UID = "支付失败uid=null，请重新登录";
    /**
     * Host notifications in arrival order, with authSuccess from setUp at index 0; paySuccess
     * stores its message itself.
     */
    private final List<String> calls = new ArrayList<>();
    private final ChannelSDK channel = new ChannelSDK();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private CsdkLoginBean login;

    @Before
    public void setUp() throws Exception {
        // ShunbgnSdk is one instance shared by all tests, so without this reset a paid answer left
        // by payRules would leak into later tests.
        setPaid(false);
        channel.csdkInit(activity, new CallBackAll() {
            public void authSuccess() { calls.add("authSuccess"); }
            public void loginSuccess(CsdkLoginBean bean) { login = bean; calls.add("loginSuccess"); }
            public void logoutSuccess() { calls.add("logoutSuccess"); }
            public void exit() { calls.add("exit"); }
            public void paySuccess(String msg) { calls.add(msg); }
        });
    }

    /** The billing stand-in answers unpaid; only this test code makes it answer paid. */
    private static void setPaid(boolean paid) throws Exception {
        Field field = ShunbgnSdk.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.set(ShunbgnSdk.getInstance(), paid);
    }

    static RoleInfoBean role(String serverId, int type) {
        RoleInfoBean role = new RoleInfoBean();
        role.setServer_id(serverId);
        role.setServer_name("S1");
        role.setRole_id("r7");
        role.setRole_name("Hero");
        role.setRole_type(type);
        role.setRole_level(12);
        return role;
    }

    /**
     * The amount 6 reaches the pay sign as fee=6.0, and productName reaches it as goodsName.
     */
    static PayOrderInfoBean order() {
        PayOrderInfoBean order = new PayOrderInfoBean();
        order.setAmount(6);
        order.setProductName("Gems");
        order.setPlayerCode("r7");
        return order;
    }

    static DeepCreateResponse response() {
        DeepCreateResponse response = new DeepCreateResponse();
        response.setOrderid("o42");
        response.setOrdertime("1700000000");
        return response;
    }

    private void upRole(String serverId, int type) {
        channel.csdkUpRoleMsg(activity, role(serverId, type), null);
    }

    private void pay() {
        channel.csdkPay(activity, order(), response(), null);
    }

    /** What the SDK stand-in logged that it got in calls named so. */
    private static List<String> sent(String call) {
        return ShadowLog.getLogsForTag("ShunbgnSdk").stream().map(item -> item.msg).filter(msg -> msg.startsWith(call)).collect(Collectors.toList());
    }

    private static String md5(String text) throws Exception {
        // %032x keeps the leading zero digits that BigInteger drops, so a digest starting with
        // byte 0x0a still gives 32 hex characters.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
    }

    @Test
    public void initAuthenticates() {
        assertEquals(List.of("authSuccess"), calls);
    }

    @Test
    public void loginHandsTokenAndUidToHost() {
        channel.csdkLogin(activity, null);
        assertEquals("loginSuccess", calls.get(1));
        assertNotNull(login.getToken());
        assertNotNull(login.getUserId());
        assertEquals(login.getUserId(), login.getOpenId());
    }

    @Test
    public void channelParamsCarryUidOnceLoggedIn() throws Exception {
        assertFalse(channel.setChannelParams(new JSONObject()).has("ext"));
        channel.csdkLogin(activity, null);
        assertEquals(login.getUserId(), channel.setChannelParams(new JSONObject()).getString("ext"));
    }

    @Test
    public void logoutFromSdkClearsLogin() {
        channel.csdkLogin(activity, null);
        ShunbgnSdk.getInstance().logout();
        assertEquals("logoutSuccess", calls.get(2));
        pay();
        assertEquals(NO_UID, ShadowToast.getTextOfLatestToast());
        // The refused pay stops in ChannelSDK: ShunbgnSdk logged no pay call.
        assertTrue(sent("pay").isEmpty());
    }

    @Test
    public void exitClearsLoginAndTellsHost() {
        channel.csdkLogin(activity, null);
        channel.csdkExit(activity, null);
        assertEquals("exit", calls.get(2));
        // Exit also dropped the uid, so ext is gone again.
        assertFalse(channel.setChannelParams(new JSONObject()).has("ext"));
    }

    @Test
    public void roleReportSendsSignedRoleData() throws Exception {
        channel.csdkLogin(activity, null);
        upRole("s1_1001", 1);
        String msg = sent("uploadRole").get(0);
        // Takes the digits after timesTamp= from the logged map, whose entries print as key=value
        // separated by a comma and a space.
        String time = msg.replaceAll(".*timesTamp=(\\d+).*", "$1");
        // The timestamp is in seconds and must be within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000L - Long.parseLong(time)) < 60);
        // The expected sign is the MD5 of every field but ext and sign, written as key=value in
        // key order, joined by & and followed by a fixed key; serverId 1001 is the part of s1_1001
        // after the underscore, vip is 0 and ext is empty.
        assertTrue(msg.contains(" ext=, ") && msg.contains(" sign=" + md5("cpId=10001&gameId=20002&level=12&roleId=r7&roleName=Hero"
                + "&serverId=1001&serverName=S1&timesTamp=" + time + "&token=" + login.getToken() + "&vip=0&example_sign_key") + ","));
    }

    @Test
    public void roleReportRules() {
        // This report comes before login, so it is dropped.
        upRole("s2_1002", 1);
        channel.csdkLogin(activity, null);
        // Role type 4 and a server id without an underscore are accepted, and the id passes
        // through as 1001.
        upRole("1001", 4);
        assertTrue(sent("uploadRole").get(0).contains(" serverId=1001,"));
        upRole("s2_1002", 0);
        upRole("s2_1002", 5);
        // Role types 0 and 5 are dropped too, which leaves only the type 4 report.
        assertEquals(1, sent("uploadRole").size());
    }

    @Test
    public void paySendsSignedParams() throws Exception {
        channel.csdkLogin(activity, null);
        // The pay's serverId 1001 can only come from this reported role, so the role is reported
        // before paying.
        upRole("s1_1001", 2);
        pay();
        String msg = sent("pay").get(0);
        // ext carries the uid, cpOrder and timestamp come from the order response, and model is 1.
        assertTrue(msg.contains(" ext=" + login.getUserId() + ", ") && msg.contains(" sign=" + md5("cpId=10001&cpOrder=o42&fee=6.0&gameId=20002"
                + "&goodsName=Gems&model=1&roleId=r7&serverId=1001&timestamp=1700000000&token=" + login.getToken() + "&example_sign_key") + ","));
        // An unpaid answer from ShunbgnSdk gives the host no callback.
        assertEquals(List.of("authSuccess", "loginSuccess"), calls);
    }

    @Test
    public void payRules() throws Exception {
        pay();
        assertEquals(NO_UID, ShadowToast.getTextOfLatestToast());
        assertTrue(sent("pay").isEmpty());
        channel.csdkLogin(activity, null);
        setPaid(true);
        pay();
        // A paid answer reaches the host as paySuccess with this message, at index 2 after
        // authSuccess and loginSuccess.
        assertEquals("支付成功", calls.get(2));
    }

    @Test
    public void hooksLogTheirCall() {
        // csdkAppOnCreate logs the application's class name and csdkOnResume logs its own name,
        // both under the CSDK_Channel tag.
        channel.csdkAppOnCreate(RuntimeEnvironment.getApplication());
        channel.csdkOnResume(activity);
        String logged = ShadowLog.getLogsForTag("CSDK_Channel").toString();
        assertTrue(logged.contains("msg='" + RuntimeEnvironment.getApplication().getClass().getName() + "'"));
        assertTrue(logged.contains("msg='csdkOnResume'"));
    }
}
