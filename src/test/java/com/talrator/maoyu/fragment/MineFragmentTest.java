/*
 * Drives the 我的 tab of MainActivity under Robolectric against the stub backend. It covers WeChat
 * login and its refusal, VIP display and purchase, audit and history screens, rewards, feedback,
 * web pages, logout and account deletion. WeChat answers go through the SDK's real path:
 * MMessageActV2.send builds the intent the WeChat app would send. The app's wxapi activity then
 * runs over the current screen and finishes before that screen resumes. Login and VIP state are
 * read back from JyUtils.INSTANCE and SPUtils. mineTab() and loggedIn() each launch a new
 * MainActivity, so a test can reopen the tab to make it read fresh state.
 */
package com.talrator.maoyu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.activity.VipActivity;
import com.hfd.common.activity.WebActivity;
import com.hfd.common.util.SPUtils;
import com.lanravia.R;
import com.lanravia.wxapi.WXEntryActivity;
import com.lanravia.wxapi.WXPayEntryActivity;
import com.talrator.maoyu.AppDriver;
import com.talrator.maoyu.JyUtils;
import com.talrator.maoyu.activity.AboutActivity;
import com.talrator.maoyu.activity.AuditActivity;
import com.talrator.maoyu.activity.FeedbackActivity;
import com.talrator.maoyu.activity.HistoryActivity;
import com.talrator.maoyu.activity.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The 我的 tab from the app's start: WeChat login, VIP, records, reward, feedback, logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFragmentTest {
    /**
     * Started in setUp and stopped in tearDown. Tests seed it with prizes, entry statuses, VIP end
     * times and activities.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MainActivity mineTab() {
        MainActivity main = AppDriver.launchToMain();
        // click() returns false when no view in the bar shows 我的, which fails the test at this
        // point.
        assertTrue(click(main.findViewById(R.id.navigationBar), "我的"));
        AppDriver.idle(300);
        return main;
    }

    /** Taps the view showing this text (or its clickable parent), searched from root. */
    private static boolean click(View v, String text) {
        // Matches the whole text exactly, unlike findViewsWithText. The search is depth-first,
        // includes hidden views, and stops at the first match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            // Returns performClick's result, which is true only when a click listener ran.
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean shows(View v, String text) {
        // Like click(), but also requires the view to be shown.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * As the WeChat app answers: an intent to the app's wxapi activity that the SDK's handleIntent
     * accepts. The activity runs over the one under it until it finishes; then that one comes back to the front.
     */
    private static Activity wechatAnswers(Activity under, Class<? extends Activity> activity, BaseResp resp) {
        Bundle bundle = new Bundle();
        // The bundle carries the response's fields plus the token key that the SDK's handleIntent
        // looks for.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.lanravia";
        args.targetClassName = activity.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send() starts an activity on the application, and the next line takes that intent from
        // the started list.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Pausing the screen underneath copies the lifecycle a real switch to WeChat would cause.
        ReflectionHelpers.callInstanceMethod(Activity.class, under, "performPause");
        // The wxapi activity is given the intent from the SDK, so its handleIntent parses a
        // genuine response.
        ActivityController<? extends Activity> wx = Robolectric.buildActivity(activity, intent).setup();
        assertTrue(AppDriver.waitFor(wx.get()::isFinishing));
        // Once the activity has finished, it is stopped and destroyed before the screen underneath
        // resumes.
        wx.pause().stop().destroy();
        // The screen underneath is resumed the way it would be when the user comes back.
        ReflectionHelpers.callInstanceMethod(Activity.class, under, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        // Returns the finished activity so callers can still check it.
        return wx.get();
    }

    private static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // The state matches what a login request would carry.
        resp.state = "login";
        return resp;
    }

    /** Opens the login dialog from the header (or from view), taps WeChat login; the WeChat app answers. */
    private static void login(MainActivity main, View from, SendAuth.Resp answer) {
        // from is the header or the bind label, and either one opens the login dialog.
        from.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.hfd.common.R.id.common_btn_wx_login).performClick();
        wechatAnswers(main, WXEntryActivity.class, answer);
    }

    private static MainActivity loggedIn(String code) {
        MainActivity main = mineTab();
        // Login starts from the header, which is the parent view of tv_bind.
        login(main, header(main), auth(BaseResp.ErrCode.ERR_OK, code));
        assertTrue(AppDriver.waitFor(JyUtils.INSTANCE::isLogin));
        // Waits until the login's follow-up requests have ended and the looper is idle.
        settle();
        return main;
    }

    /** True when every picture under v has been loaded. */
    private static boolean loaded(View v) {
        // An ImageView without a drawable counts as not loaded. A tree with no images counts as
        // loaded.
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (!loaded(((ViewGroup) v).getChildAt(i))) return false;
        }
        return true;
    }

    /** Runs the main looper until no request is under way and nothing waits on the looper. */
    private static void settle() {
        // Both conditions must hold together: no OkHttpUtils call still running and nothing queued
        // on the main looper.
        assertTrue(AppDriver.waitFor(() -> OkHttpUtils.client().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle()));
    }

    private static View header(MainActivity main) {
        return (View) mine(main).getView().findViewById(R.id.tv_bind).getParent();
    }

    private static MineFragment mine(MainActivity main) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no MineFragment");
    }

    private static Intent started() {
        // Peek leaves the intent in the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Posts a match entry as the signed-in user, as the join dialog does. */
    private void join(String name) throws Exception {
        // The name is put straight into the JSON, so it must not contain quotes.
        String json = "{\"animalName\":\"" + name + "\",\"animalInfo\":\"乖\",\"animalPicture\":\"" + server.baseUrl() + "/files/entry.png\"}";
        Request request = new Request.Builder().url(server.baseUrl() + "/yg-api/validate/cat/addCatMatchInfo")
                .header("token", JyUtils.INSTANCE.getToken())
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        // Runs synchronously on a new client with the stored token, so the entry exists before the
        // next step.
        new OkHttpClient().newCall(request).execute().close();
    }

    /** The latest toast's words, also for utilcodex toasts, which carry them in their own view. */
    private static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // Fails with an exception if no toast has been shown at all.
        return text != null ? text : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void weChatLoginStoresTheUserFromTheServerAndShowsIt() {
        MainActivity main = mineTab();
        View root = mine(main).getView();
        // Before login the header shows 未登录.
        assertTrue(shows(root, "未登录"));
        login(main, header(main), auth(BaseResp.ErrCode.ERR_OK, "code-a"));
        // Login ends by registering the member, so once that request arrives the user's data is
        // stored.
        assertTrue(AppDriver.waitFor(() -> server.requests().contains("/yg-api/validate/cat/addCatMemberInfo")));
        AppDriver.idle(300);
        AppDriver.shot(main, "mine_logged_in");

        // The nickname, user number and avatar are the stub's answers for the code.
        assertEquals("微信用户0001", SPUtils.getParam("nickname", ""));
        assertEquals("10000001", JyUtils.INSTANCE.getUserNumber());
        assertEquals(server.baseUrl() + "/files/avatar.png", JyUtils.INSTANCE.getHeadImgUrl());
        assertTrue(shows(root, "微信用户0001"));
        assertTrue(shows(root, "ID:10000001"));
        // Login also asks for the VIP status.
        assertTrue(server.requests().contains("/yg-api/pay/getUserVipStatus"));
        assertEquals("登录成功", toast());
    }

    @Test
    public void aRefusedOrCancelledAuthShowsLoginFailed() {
        MainActivity main = mineTab();
        // A denied and a cancelled authorisation both end the same way.
        for (int errCode : new int[] {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            login(main, header(main), auth(errCode, null));
            AppDriver.idle(200);
            assertEquals("登录失败", toast());
            assertFalse(JyUtils.INSTANCE.isLogin());
        }
        // The app never asks the server for a token when WeChat returns an error.
        assertFalse(server.requests().contains("/yg-api/wechatApp/getAccessToken"));
        assertTrue(shows(mine(main).getView(), "未登录"));
    }

    @Test
    public void theBindLabelShowsForAHeadUrlOfOneAndOpensTheLogin() {
        // A stored avatar URL of "1" makes the header show the bind label.
        SPUtils.setParam("headimgurl", "1");
        MainActivity main = mineTab();
        View bind = mine(main).getView().findViewById(R.id.tv_bind);
        assertEquals(View.VISIBLE, bind.getVisibility());
        AppDriver.shot(main, "mine_bind");

        login(main, bind, auth(BaseResp.ErrCode.ERR_OK, "code-b"));
        // Logging in through the label replaces the avatar with the server's and hides the label.
        assertTrue(AppDriver.waitFor(() -> bind.getVisibility() != View.VISIBLE));
        assertEquals(server.baseUrl() + "/files/avatar.png", JyUtils.INSTANCE.getHeadImgUrl());
    }

    @Test
    public void unpaidVipOffersThePurchaseWhichAnswersUnpaidAndAPaidResultIsStored() {
        MainActivity main = loggedIn("code-v");
        View root = mine(main).getView();
        // An unpaid user sees the offer and the new-user tag.
        assertTrue(shows(root, "永久会员限时19.9元"));
        assertTrue(shows(root, "新人特惠"));

        assertTrue(click(root, "永久会员限时19.9元"));
        VipActivity vip = AppDriver.next();
        // The VIP screen's pay button here only reports 未支付 and leaves the VIP state unchanged.
        vip.findViewById(com.hfd.common.R.id.stub_vip_pay).performClick();
        assertEquals("未支付", ((TextView) vip.findViewById(com.hfd.common.R.id.stub_vip_state)).getText().toString());
        assertFalse(JyUtils.INSTANCE.isVip());
        AppDriver.shot(vip, "mine_vip_unpaid");

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The pay answer arrives over the VIP screen, so that is the screen paused and resumed.
        Activity payEntry = wechatAnswers(vip, WXPayEntryActivity.class, paid);
        assertEquals("支付成功", toast());
        assertTrue(JyUtils.INSTANCE.isVip());
        assertTrue(payEntry.isFinishing());
        // A successful payment also updates the member on the server.
        assertTrue(AppDriver.waitFor(() -> server.requests().contains("/yg-api/validate/cat/updateCatMemberInfo")));
    }

    @Test
    public void aVipEndTimeFromTheServerShowsTheExpiryDate() {
        server.setVipEndTime("code-e", "2031-06-30 12:00:00");
        MainActivity main = loggedIn("code-e");
        View root = mine(main).getView();
        // From 2031-06-30 12:00:00 only the date is shown.
        assertTrue(AppDriver.waitFor(() -> shows(root, "到期时间:2031-06-30到期")));
        assertTrue(shows(root, "尊贵会员"));
        assertTrue(JyUtils.INSTANCE.isVip());
        AppDriver.shot(main, "mine_vip_end_time");
    }

    @Test
    public void aVipStatusThatArrivesAfterTheTabIsGoneIsStillStored() {
        loggedIn("code-late");
        // The end time is set only after login, so only a later status request can report it.
        server.setVipEndTime("code-late", "2031-06-30 12:00:00");
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        // Clicking 我的 on a second MainActivity makes its resume ask for the status. That screen is
        // destroyed before the answer arrives.
        assertTrue(click(again.get().findViewById(R.id.navigationBar), "我的")); // its resume asks for the status
        again.pause().stop().destroy();
        settle();
        // The answer is stored even though the tab that asked for it is gone.
        assertTrue(JyUtils.INSTANCE.isVip());
    }

    @Test
    public void auditRecordsListTheUsersEntriesWithTheirStatus() throws Exception {
        MainActivity main = loggedIn("code-r");
        join("小黑");
        // Entry 1, 小黑, is set to status 0 before 小白 is posted.
        server.setEntryStatus(1, 0);
        join("小白");
        click(mine(main).getView(), "审核记录");
        AuditActivity audit = AppDriver.next();
        RecyclerView rv = audit.findViewById(R.id.rv);
        assertTrue(AppDriver.waitFor(() -> rv.getChildCount() == 2 && loaded(rv)));
        AppDriver.shot(audit, "mine_audit");
        // The newer entry is listed first: 小白 with icon_audit_1, then 小黑 with icon_audit_0.
        int[] icons = {R.mipmap.icon_audit_1, R.mipmap.icon_audit_0};
        String[] names = {"小白", "小黑"};
        for (int i = 0; i < 2; i++) {
            assertTrue(shows(rv.getChildAt(i), names[i]));
            ImageView status = rv.getChildAt(i).findViewById(R.id.iv_status);
            // The status icon is identified by the resource it was built from.
            assertEquals(icons[i], shadowOf(status.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void auditRecordsAskForALoginFirst() {
        MainActivity main = mineTab();
        click(mine(main).getView(), "审核记录");
        AuditActivity audit = AppDriver.next();
        AppDriver.idle(300);
        assertEquals("请先登录", toast());
        RecyclerView rv = audit.findViewById(R.id.rv);
        // Without a login, the screen never asks for the user's entries.
        assertEquals(0, server.requests().stream().filter(p -> p.endsWith("getCatMatchInfo")).count());
        // The list then shows a single item of its own.
        assertTrue(rv.getChildCount() == 1 && rv.getAdapter().getItemCount() == 1);
        AppDriver.shot(audit, "mine_audit_empty");
    }

    @Test
    public void historyShowsPastEntriesWithTheirPeriod() {
        // With an entry in place, a new activity is started a day ahead, and the test expects the
        // first period with its entry in the history.
        server.addEntry("咪咪", "爱睡觉", 12);
        server.startActivity(System.currentTimeMillis() / 1000 + 86400);
        MainActivity main = mineTab();
        click(mine(main).getView(), "往期记录");
        HistoryActivity history = AppDriver.next();
        RecyclerView rv = history.findViewById(R.id.rv);
        assertTrue(AppDriver.waitFor(() -> shows(rv, "第1期") && loaded(rv)));
        assertTrue(shows(rv, "咪咪"));
        AppDriver.shot(history, "mine_history");
    }

    @Test
    public void aPrizeOpensTheReceiveDialog() {
        server.givePrize("code-p");
        // loggedIn's own tab was made before login, so a new tab is opened below.
        loggedIn("code-p");
        MainActivity main = mineTab(); // the reward state is read when the tab is made
        settle();
        click(mine(main).getView(), "我的奖励");
        // Found by the tag the tab gives the dialog, spelled as it is.
        DialogFragment dialog = (DialogFragment) mine(main).getChildFragmentManager().findFragmentByTag("RecieveDialog");
        assertTrue(dialog.getDialog().isShowing());
        AppDriver.shot(dialog.getDialog().getWindow().getDecorView(), "mine_reward");
    }

    @Test
    public void noPrizeWhetherJoinedOrNotGivesTheSorryToast() throws Exception {
        loggedIn("code-n");
        for (int round = 0; round < 2; round++) {
            // The first round runs with no entry and the second after joining, and both give the
            // same toast.
            if (round == 1) join("阿花");
            MainActivity main = mineTab();
            settle();
            click(mine(main).getView(), "我的奖励");
            assertEquals("很抱歉您未获奖,下次加油哦~", toast());
        }
        // Each tab creation asks isShow once, making two requests for two rounds.
        assertEquals(2, server.requests().stream().filter(p -> p.endsWith("/isShow")).count());
    }

    @Test
    public void feedbackNeedsContentThenTheServerStoresIt() {
        MainActivity main = mineTab();
        click(mine(main).getView(), "意见反馈");
        FeedbackActivity feedback = AppDriver.next();
        feedback.findViewById(R.id.tv_submit_feedback).performClick();
        // Empty content is refused before any request is made.
        assertEquals("内容不能为空", toast());

        ((EditText) feedback.findViewById(R.id.edt_feedback_content)).setText("希望多些猫叫声");
        AppDriver.shot(feedback, "mine_feedback");
        feedback.findViewById(R.id.tv_submit_feedback).performClick();
        // The screen finishes after the server accepts the feedback.
        assertTrue(AppDriver.waitFor(feedback::isFinishing));
        assertEquals("提交成功", toast());
        assertEquals(java.util.List.of("希望多些猫叫声"), server.feedbacks());
    }

    @Test
    public void agreementPrivacyAndAboutEntriesOpenTheirScreens() {
        MainActivity main = mineTab();
        View root = mine(main).getView();
        // Each row pairs an entry's label with the URL it must open in WebActivity. The page's
        // toolbar title is the same label.
        String[][] webs = {{"用户协议", "http://agreement.example/prod-api/privacy/index/0001"},
                {"隐私政策", "http://policy.example/prod-api/privacy/index/0002"}};
        for (String[] web : webs) {
            click(root, web[0]);
            assertEquals(web[1], started().getStringExtra("url"));
            WebActivity page = AppDriver.next();
            assertEquals(web[0], ((Toolbar) page.findViewById(com.hfd.common.R.id.main_toolbar)).getTitle().toString());
        }
        click(root, "关于我们");
        assertTrue(AppDriver.next() instanceof AboutActivity);
    }

    @Test
    public void logoutAndDeleteEndTheSessionAndResetTheUser() {
        for (String entry : new String[] {"退出登录", "注销账号"}) {
            // Each round signs in with its own code, so the two users are separate.
            MainActivity main = loggedIn("code-" + entry);
            View root = mine(main).getView();
            assertTrue(click(root, entry));
            AppDriver.idle(300);
            AppDriver.shot(main, "mine_confirm");
            // The confirm button is searched for from the activity's window.
            assertTrue(click(main.getWindow().getDecorView(), "确定"));
            assertTrue(AppDriver.waitFor(() -> !JyUtils.INSTANCE.isLogin()));
            AppDriver.idle(300);
            // After either action the tab returns to 未登录.
            assertTrue(shows(root, "未登录"));
        }
        // Each action reached the server under its own path.
        assertTrue(server.requests().contains("/yg-api/wechatApp/userLogout"));
        assertTrue(server.requests().contains("/yg-api/wechatApp/deleteUser"));
    }
}
