/*
 * Drives the debut tab of MainActivity end to end under Robolectric, against a BackendServer stub
 * that each test seeds and whose request log it checks. The tab covers the countdown and banner
 * picture, the ranked match list with search and photo viewer, voting and its deferred post, votes
 * after login and payment, the reward path, the join form, sharing a generated PNG, and the rules
 * screen. Every test starts the app through openDebut, which sets main. The helpers below then
 * reach views through the fragment's binding, by shown text or by child position. So they depend
 * on the layout's child order as well as on its ids. Sign-in is simulated by answering
 * WXEntryActivity with an auth code, and the stub keys its users by that code, as
 * setVipEndTime("vip", ...) followed by signIn("vip") shows.
 */
package com.talrator.maoyu.fragment;

import static com.talrator.maoyu.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravia.R;
import com.lanravia.databinding.FragmentDebutBinding;
import com.lanravia.wxapi.WXEntryActivity;
import com.lanravia.wxapi.WXPayEntryActivity;
import com.talrator.maoyu.activity.MainActivity;
import com.talrator.maoyu.activity.TipsActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The 萌宠出道 tab, from the app's start, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h800dp")
public class DeButFragmentTest {
    /**
     * Started fresh in setUp and stopped in tearDown. Tests set entries, the activity end, ad
     * status and one-off failures on it, and read its request paths in the order they arrived.
     */
    private BackendServer server;
    /**
     * Set by openDebut and replaced when a test opens the tab again, so every helper reads the
     * latest MainActivity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The host never destroys the screens of earlier tests, so their event observers are dropped here.
        Field observers = Class.forName("com.talrator.maoyu.jy.ext.EventExtKt").getDeclaredField("eventObservers");
        // The map is a private static field of the class, so access must be opened and get(null)
        // is used to read it without an instance.
        observers.setAccessible(true);
        ((Map<?, ?>) observers.get(null)).clear();
        // Started after the observers are cleared, so nothing left from an earlier test reacts to
        // this backend's answers.
        server = startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void activityShowsItsPictureAndCountsDownToTheServersEnd() {
        // The end lies 2·86400 + 3·3600 + 4·60 + 30 = 183870 seconds ahead, so the counter should
        // read 2 days, 3 hours and 4 minutes. The test expects the seconds to have ticked below 30
        // by the time they are read.
        server.setActivityEnd(System.currentTimeMillis() / 1000 + 2 * 86400 + 3 * 3600 + 4 * 60 + 30);
        openDebut();
        assertTrue(waitFor(() -> "2".equals(counter(0))));
        assertEquals("3", counter(1));
        assertEquals("4", counter(2));
        assertTrue(Integer.parseInt(counter(3)) < 30);
        // The banner image is the second child of the toolbar's parent, found by position, so
        // reordering that parent breaks this lookup.
        ImageView picture = (ImageView) ((ViewGroup) binding().mainToolbar.getParent()).getChildAt(1);
        assertTrue(waitFor(() -> picture.getDrawable() != null));
        // Shows the drawable came from the stub's activity picture rather than from a bundled
        // resource.
        assertTrue(server.requests().contains("/files/activity.png"));
        shot(main, "debut_activity");
    }

    @Test
    public void matchListRanksSearchesClearsAndOpensThePhoto() {
        // The votes are added out of order (9, 3, 5, 1, 2), so the list has to sort them:
        // descending gives 团子 9, 布丁 5, 年糕 3, 小团 2, 橘子 1.
        server.addEntry("团子", "可爱", 9);
        server.addEntry("年糕", "乖", 3);
        server.addEntry("布丁", "萌", 5);
        server.addEntry("橘子", "胖", 1);
        server.addEntry("小团", "黏人", 2);
        openDebut();
        assertEquals(List.of("团子", "布丁", "年糕", "小团", "橘子"), names());
        // The top three rows keep their rank number hidden. From the fourth row on, the number is
        // shown, so row 3 reads "4".
        for (int i = 0; i < 3; i++) assertEquals(View.GONE, row(i).findViewById(R.id.tv_rank).getVisibility());
        TextView rank = row(3).findViewById(R.id.tv_rank);
        assertEquals(View.VISIBLE, rank.getVisibility());
        assertEquals("4", rank.getText().toString());
        shot(main, "debut_list");

        EditText search = binding().editTextSearch;
        // A search with an empty field only raises a toast and leaves the list as it was.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", toast());
        // "团" matches both names that contain it, and they keep their vote order: 团子 9 before 小团
        // 2.
        search.setText("团");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> names().equals(List.of("团子", "小团"))));
        shot(main, "debut_search");
        // 取消 both empties the field and reloads the full list of five.
        tap("取消");
        assertEquals("", search.getText().toString());
        assertTrue(waitFor(() -> names().size() == 5));

        // Tapping an entry's photo opens a plain Dialog. The first child of the dialog's content
        // view is the ImageView that loads the picture.
        row(0).findViewById(R.id.iv_animal).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertTrue(waitFor(() -> ((ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getDrawable() != null));
        idle(300);
        shot(viewer.getWindow().getDecorView(), "debut_viewer");
    }

    @Test
    public void voteAddsOneWithAHeartAndLeavingTheTabPostsEvenTheLastVotes() {
        server.addEntry("团子", "可爱", 9);
        server.addEntry("年糕", "乖", 3);
        openDebut();
        signIn("voter");
        // The stub gives a newly signed-in voter 3 votes.
        assertEquals("3", remaining());
        // One tap adds exactly one heart view to favorLayout and moves the row from 3 to 4 votes.
        // The remaining count drops from 3 to 2.
        row(1).findViewById(R.id.iv_tou).performClick();
        assertEquals(1, binding().favorLayout.getChildCount());
        shot(main, "debut_heart");
        idle(100);
        assertTrue(rowText(1).contains("4票"));
        assertEquals("2", remaining());
        // Two more taps, 120 ms apart, spend the last two votes, taking the count from 2 to 0.
        for (int i = 0; i < 2; i++) {
            idle(120);
            row(1).findViewById(R.id.iv_tou).performClick();
        }
        idle(100);
        assertEquals("0", remaining());

        // Leaving, coming back and leaving again before the server answers posts the votes once.
        for (int tab : new int[] {0, 1, 0}) ((ViewGroup) main.<ViewGroup>findViewById(R.id.navigationBar).getChildAt(1)).getChildAt(tab).performClick();
        assertTrue(waitFor(() -> server.requests().contains("/yg-api/validate/cat/vote")));
        idle(500);
        // Checked after extra idle time, so a second post arriving later would still be counted.
        assertEquals(1, server.requests().stream().filter("/yg-api/validate/cat/vote"::equals).count());
        // Marks where the log stood, so that only the requests caused by returning to the tab are
        // inspected.
        int asked = server.requests().size();
        selectTab(1);
        List<String> again = server.requests().subList(asked, server.requests().size());
        assertTrue(again.contains("/yg-api/validate/cat/getMemberInfo") && again.contains("/yg-api/app/cat/getMatchInfoList"));
        idle(500);
        // 6 votes is the entry's 3 plus the voter's 3, read back from the server, so the single
        // post carried all three taps.
        assertTrue(rowText(1).contains("6票"));
        assertEquals("0", remaining());
    }

    @Test
    public void remainingVotesComeFromTheServerAfterLoginAndOnRefresh() {
        openDebut();
        // Before any sign-in the count shows 0.
        assertEquals("0", remaining());
        signIn("member");
        assertEquals("3", remaining());
        // The payment answer goes straight to WXPayEntryActivity with errCode 0, as a successful
        // pay result.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        pay.onResp(paid);
        // After the payment the count is fetched again and goes from 3 to 23.
        assertTrue(waitFor(() -> "23".equals(remaining())));
    }

    @Test
    public void voteChecksTheActivityTheLoginAndTheVotesLeft() {
        server.addEntry("团子", "可爱", 9);
        // Ten seconds gives the vote checks time to run first, and the test then waits the
        // activity out on the wall clock.
        long end = System.currentTimeMillis() / 1000 + 10;
        server.setActivityEnd(end);
        openDebut();
        // A vote before login is refused before any other check is made.
        row(0).findViewById(R.id.iv_tou).performClick();
        assertEquals("请先登录", toast());
        signIn("spender");
        for (int i = 0; i < 3; i++) {
            idle(120);
            row(0).findViewById(R.id.iv_tou).performClick();
        }
        idle(100);
        assertEquals("0", remaining());
        idle(120);
        row(0).findViewById(R.id.iv_tou).performClick();
        // A fourth tap with 0 votes left only prompts for more votes. The row stays at 9 + 3 = 12
        // votes.
        assertEquals("快去增加票数吧", toast());
        assertTrue(rowText(0).contains("12票"));

        while (System.currentTimeMillis() / 1000 <= end + 1) idle(500);
        // Zero days and zero seconds together mean the countdown has reached its end.
        assertTrue(waitFor(() -> "0".equals(counter(0)) && "0".equals(counter(3))));
        idle(120);
        row(0).findViewById(R.id.iv_tou).performClick();
        assertEquals("本期活动已结束,敬请期待新一期~", toast());
        // Once the activity has ended, joining is refused with a toast of its own.
        tap("参加");
        assertEquals("活动正在筹划中~", toast());
    }

    @Test
    public void moreVotesShowTheFigureTellTheVipAndComeStraightWithTheSdkOff() {
        // With the reward video switched on, 加票 has to go through the reward dialog instead of
        // adding votes.
        server.setAdStatus("激励视频", 1);
        server.setVipEndTime("vip", "2099-12-31 00:00:00");
        openDebut();
        tap("加票");
        // Before login the dialog opens and shows how many votes a video earns.
        DialogFragment reward = dialog("RewardDialog");
        assertNotNull(find(reward.requireView(), "观看一段视频即可获得5票"));
        shot(reward.requireDialog().getWindow().getDecorView(), "debut_reward");
        find(reward.requireView(), "取消").performClick();
        idle(200);
        // The stub gives user "vip" an end time in the future, so after sign-in 加票 only reports
        // VIP status.
        signIn("vip");
        tap("加票");
        assertEquals("您已是会员无需观看广告哦~", toast());

        server.setAdStatus("激励视频", 0);
        // The app is relaunched so it reads the ad status again. The sign-in carries over, so the
        // count returns to 3 without logging in again.
        openDebut();
        assertTrue(waitFor(() -> "3".equals(remaining())));
        tap("加票");
        // With the ad off, 加票 adds 5 straight away: 3 + 5 = 8.
        assertTrue(waitFor(() -> "8".equals(remaining())));
        List<String> asked = server.requests();
        // The view count is recorded before the votes are added, and the order of the two requests
        // in the log proves it.
        assertTrue(asked.indexOf("/yg-api/validate/cat/updateLookNum") < asked.indexOf("/yg-api/validate/cat/addVote"));
    }

    @Test
    public void joinUploadsThePhotoChecksBothWordsAndStoresTheEntryUnderReview() {
        openDebut();
        signIn("joiner");
        tap("参加");
        View form = dialog("CreateTeamDialog").requireView();
        pickPhoto(form);
        // The name passes but the slogan fails the server's word check, and the toast quotes the
        // rejected slogan.
        fill(form, "咪咪", "笨蛋也爱");
        form.findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(() -> "“笨蛋也爱”含有违规词汇,请修改".equals(toast())));
        // The next check of the name fails with 503. The toast then shows the server's message
        // instead of a fixed text.
        server.failNext("/yg-api/base/team/verifyWord/咪咪", 503, "服务繁忙");
        form.findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(() -> "服务繁忙".equals(toast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the upload's progress
        // With both words accepted, the photo is uploaded, both words are verified and the entry
        // is stored.
        fill(form, "咪咪", "萌萌出道");
        form.findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(() -> "萌宠上传成功 ,通过审核即可出现在本期比赛中~".equals(toast())));
        List<String> asked = server.requests();
        assertTrue(asked.contains("/yg-api/common/file/uploadPhoto"));
        assertTrue(asked.contains("/yg-api/base/team/verifyWord/萌萌出道"));
        assertTrue(asked.contains("/yg-api/validate/cat/addCatMatchInfo"));
        tap("分享");
        // A freshly stored entry is still under review, so sharing only reports that.
        assertTrue(waitFor(() -> "比赛信息审核中".equals(toast())));

        // A second entry from the same user is refused by the server.
        join("年糕", "再来一次");
        assertTrue(waitFor(() -> "请勿重复上传".equals(toast())));
    }

    @Test
    public void theAvatarAsksForThePhotoPermissionItChecksAndThenOpensTheGallery() {
        openDebut();
        tap("参加");
        View avatar = dialog("CreateTeamDialog").requireView().findViewById(R.id.ll_avatar);
        // No image permission has been granted here, so the tap first shows an explanation dialog,
        // and its confirm button leads to the system request.
        avatar.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.hfd.common.R.id.common_btn_enter).performClick();
        idle(100);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[n] is all zeros, which is PackageManager.PERMISSION_GRANTED, so every requested
        // permission counts as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle(100);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        // With the permission now held, a second tap opens the gallery directly, with no dialog.
        avatar.performClick();
        ShadowActivity.IntentForResult again = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(again != null && Intent.ACTION_GET_CONTENT.equals(again.intent.getAction()));
    }

    @Test
    public void joinChecksEachFieldAndTheLogin() {
        openDebut();
        tap("参加");
        View form = dialog("CreateTeamDialog").requireView();
        form.findViewById(R.id.confirm).performClick();
        // The photo is checked before either text field.
        assertEquals("头像不能为空", toast());
        pickPhoto(form);
        // Each row holds a name, a slogan and the expected toast. The order shows the checks:
        // empty name, empty slogan, then the name and the slogan must be Chinese characters only.
        String[][] cases = {{"", "", "名称不能为空"}, {"咪咪", "", "口号不能为空"}, {"Mimi", "出道", "名称仅限汉字"},
                {"咪咪", "go", "口号仅限汉字"}};
        for (String[] c : cases) {
            fill(form, c[0], c[1]);
            form.findViewById(R.id.confirm).performClick();
            assertEquals(c[2], toast());
        }
        fill(form, "咪咪", "出道");
        form.findViewById(R.id.confirm).performClick();
        // Login is checked only after every field passes, and the refusal opens the login dialog.
        assertEquals("请先登录", toast());
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertNotNull(login.findViewById(com.hfd.common.R.id.common_btn_wx_login));
    }

    @Test
    public void shareMakesAPngOfTheApprovedEntryAndOffersIt() {
        // This entry takes id 1, so the user's own entry gets id 2 and shows as 编号:0002.
        server.addEntry("团子", "可爱", 9);
        openDebut();
        tap("分享");
        assertEquals("请先登录", toast());
        // The refused share has already opened the login dialog, so only the sign-in is needed
        // here.
        logIn("sharer");
        confirmJoin("咪咪", "萌萌出道");
        // The test sets entry 2, the user's own, to status 2, which it expects the share to treat
        // as approved.
        server.setEntryStatus(2, 2);
        tap("分享");
        assertTrue(waitFor(() -> dialog("ShareDialog") != null));
        View card = dialog("ShareDialog").requireView();
        assertEquals("编号:0002", ((TextView) card.findViewById(R.id.tv_animalNum)).getText().toString());
        // Nobody has voted for the new entry, so its count is 0.
        assertEquals("0", ((TextView) card.findViewById(R.id.tv_vote)).getText().toString());
        ImageView pet = card.findViewById(R.id.iv_pet);
        assertTrue(waitFor(() -> pet.getDrawable() != null));
        shot(dialog("ShareDialog").requireDialog().getWindow().getDecorView(), "debut_share");

        // Confirming writes the card to a PNG in the app's external pictures folder. It is offered
        // through the file provider's authority.
        card.findViewById(R.id.confirm).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lanravia.fileprovider", stream.getAuthority());
        File[] pngs = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(1, pngs.length);
        // Exactly one PNG exists, and the shared URI points at it.
        assertTrue(stream.getPath().endsWith(pngs[0].getName()));
    }

    @Test
    public void shareTellsAboutAMissingReviewedOrRejectedEntry() {
        openDebut();
        signIn("waiting");
        tap("分享");
        // Without an entry of its own the user is told to join first.
        assertTrue(waitFor(() -> "您还未参加比赛".equals(toast())));
        confirmJoin("咪咪", "萌萌出道");
        tap("分享");
        assertTrue(waitFor(() -> "比赛信息审核中".equals(toast())));
        // Entry 1 is the user's only entry here. Status 0 makes it rejected, and no share dialog
        // opens.
        server.setEntryStatus(1, 0);
        tap("分享");
        assertTrue(waitFor(() -> "比赛信息审核未通过,请重新提交".equals(toast())));
        assertNull(dialog("ShareDialog"));
    }

    @Test
    public void tipsScreenOpensAndItsBackButtonClosesIt() {
        openDebut();
        tap("活动规则");
        // The rules link starts TipsActivity.
        Activity tips = next();
        assertTrue(tips instanceof TipsActivity);
        shot(tips, "debut_tips");
        tips.findViewById(R.id.img_back).performClick();
        // The back button finishes the screen.
        assertTrue(tips.isFinishing());
    }

    // --- driving the screen ---

    private void openDebut() {
        // Each call launches a new MainActivity, and debut() looks up its fragment afresh.
        main = launchToMain();
        selectTab(1);
    }

    private void selectTab(int position) {
        // The bar's second child holds the tab buttons: position 1 is this tab and 0 is the first
        // one. The idle lets the fragment load before the test reads it.
        ViewGroup bar = main.findViewById(R.id.navigationBar);
        ((ViewGroup) bar.getChildAt(1)).getChildAt(position).performClick();
        idle(500);
    }

    private DeButFragment debut() {
        // The fragment is looked up on each call, so a relaunch never leaves a stale reference.
        // The lookup fails fast if the tab was never attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeButFragment) return (DeButFragment) f;
        }
        throw new AssertionError("no DeButFragment");
    }

    private FragmentDebutBinding binding() {
        return debut().getMBinding();
    }

    private DialogFragment dialog(String tag) {
        // Returns null when no dialog with that tag is attached, which the share tests rely on.
        return (DialogFragment) debut().getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Day, hour, minute, second of the countdown. */
    private String counter(int i) {
        // The values sit at children 2, 4, 6 and 8 of the label's parent: days at 2, seconds at 8.
        // The odd children between them are not read.
        ViewGroup row = (ViewGroup) find(binding().getRoot(), "距结束").getParent();
        return ((TextView) row.getChildAt(2 + 2 * i)).getText().toString();
    }

    private String remaining() {
        View label = find(binding().getRoot(), "剩余票数");
        ViewGroup row = (ViewGroup) label.getParent();
        // The remaining count is the view right after the label within the same parent.
        return ((TextView) row.getChildAt(row.indexOfChild(label) + 1)).getText().toString();
    }

    private View row(int i) {
        RecyclerView rv = binding().rv;
        // Returns null for rows not laid out. The class runs with an 800dp-high screen, and the
        // test lists fit on it.
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private String rowText(int i) {
        StringBuilder s = new StringBuilder();
        texts(row(i), s);
        return s.toString();
    }

    private void texts(View v, StringBuilder s) {
        // Every TextView adds its text and a '|' in depth-first order, hidden views included,
        // EditText too.
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), s);
        }
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView rv = binding().rv;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = rv.getLayoutManager().findViewByPosition(i);
            // Only rows with a vote button are entries. The name is the second '|' field, so this
            // depends on the order of the row's text views.
            if (r != null && r.findViewById(R.id.iv_tou) != null) names.add(rowText(i).split("\\|")[1]);
        }
        return names;
    }

    private View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the search, ignoring case, so a short label
        // can also match longer text that holds it.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Off-screen and hidden matches are skipped, and the first shown view wins.
        for (View v : found) if (v.isShown()) return v;
        throw new AssertionError("nothing shows " + text);
    }

    /** Taps what shows this text on the main screen: the nearest clickable view around it. */
    private void tap(String text) {
        View v = find(binding().getRoot(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle(300);
    }

    /** The text of the latest toast, system or utilcode. */
    private String toast() {
        // Lets a toast posted by the last action appear first. The method returns null when no
        // toast has been shown at all.
        idle(100);
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        StringBuilder s = new StringBuilder();
        // A toast with no plain text carries its words in a custom view, so they are gathered and
        // the separators removed.
        texts(t.getView(), s);
        return s.toString().replace("|", "");
    }

    /** Opens the login dialog through the share button, then signs in. */
    private void signIn(String code) {
        // While signed out, 分享 opens the login dialog, as the share test shows.
        tap("分享");
        logIn(code);
    }

    /** WeChat sign-in as LoginDialog starts it; WeChat answers WXEntryActivity with an auth code. */
    private void logIn(String code) {
        Dialog login = ShadowDialog.getLatestDialog();
        login.findViewById(com.hfd.common.R.id.common_btn_wx_login).performClick();
        // WXEntryActivity is built directly and handed the response, without going through the
        // SDK's intent.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        assertTrue(waitFor(entry::isFinishing));
        // Waits for a nonzero remaining count, so this works only for users to whom the stub gives
        // votes.
        assertTrue(waitFor(() -> !"0".equals(remaining())));
    }

    /** Opens the join dialog, picks a photo, fills both fields and confirms. */
    private void join(String name, String slogan) {
        tap("参加");
        View form = dialog("CreateTeamDialog").requireView();
        pickPhoto(form);
        fill(form, name, slogan);
        form.findViewById(R.id.confirm).performClick();
        idle(300);
    }

    /** Joins and waits for the server to store the entry. */
    private void confirmJoin(String name, String slogan) {
        // Counts the stored entries beforehand, so a later join is recognised only by a new
        // request.
        int before = (int) server.requests().stream().filter("/yg-api/validate/cat/addCatMatchInfo"::equals).count();
        join(name, slogan);
        // The dialog closing as well shows that the app handled the server's answer.
        assertTrue(waitFor(() -> server.requests().stream().filter("/yg-api/validate/cat/addCatMatchInfo"::equals).count() > before
                && dialog("CreateTeamDialog") == null));
    }

    /** The avatar tap asks the gallery for a picture; the gallery answers with a PNG file. */
    private void pickPhoto(View form) {
        // Granting the permission first makes the avatar tap open the gallery directly, without
        // the explanation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        form.findViewById(R.id.ll_avatar).performClick();
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        // The nanoTime suffix keeps repeated picks in one test from reusing a file.
        File png = new File(main.getCacheDir(), "cat" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A small, solid-colour PNG is enough to pass as the chosen photo.
            Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFFFF9800);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Answers the pending gallery request with the file's URI, as the gallery would.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle(200);
    }

    private void fill(View form, String name, String slogan) {
        List<EditText> fields = new ArrayList<>();
        edits(form, fields);
        // The first EditText in depth-first order is the name, and the second is the slogan.
        fields.get(0).setText(name);
        fields.get(1).setText(slogan);
    }

    private void edits(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) edits(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
