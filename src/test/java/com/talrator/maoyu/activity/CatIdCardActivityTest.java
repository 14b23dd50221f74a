/*
 * Checks the cat ID card screen against the stub backend: stored cards as pages, adding a card
 * with an uploaded photo, updating a stored card, saving a card as a picture, and a refused save.
 * Tests reach the backend two ways, through the app's screens and through call(), which sends the
 * token the app stored when main registered the device. open() therefore waits for that token
 * before seeding cards, and sets screen and pager for page() and text() to read.
 */
package com.talrator.maoyu.activity;

import static com.talrator.maoyu.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hfd.common.adapter.FragmentAdapter;
import com.hfd.common.util.SPUtils;
import com.lanravia.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatIdCardActivityTest {
    private BackendServer server;
    private CatIdCardActivity screen;
    private ViewPager pager;

    @Before
    public void setUp() {
        server = startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The backend as the device's token sees it: a GET, or a POST of json. */
    private String call(String path, String json) throws IOException {
        // The URL is the fixed idcard prefix plus path; the request becomes a POST only when json
        // is not null, and the response is closed by try-with-resources after its body is read in
        // full.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "/yg-api/app/cat/idcard/" + path)
                .header("token", (String) SPUtils.getParam("token1.0", ""));
        if (json != null) {
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    private JsonArray cards() throws IOException {
        // Reads data.list from the get answer; each test that reads it has stored at most one
        // card, so get(0) is that card.
        return JsonParser.parseString(call("get", null)).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
    }

    /** Main (which registers the device), then the given cards stored, then the ID card entry. */
    private void open(String... cards) throws IOException {
        // Cards are added before the entry is clicked, because the screen loads its pages when it
        // opens; the token wait comes first because call() sends that token.
        MainActivity main = launchToMain();
        assertTrue(waitFor(() -> !((String) SPUtils.getParam("token1.0", "")).isEmpty()));
        for (String card : cards) {
            call("add", card);
        }
        main.findViewById(R.id.ll_to_cat_id_card).performClick();
        screen = next();
        pager = screen.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        // The extra idle lets the pager's fragments create their views before page() reads them.
        idle(200);
    }

    private View page(int i) {
        // Selecting the page and idling gives its fragment time to build a view, so getView()
        // below has a layout to search.
        pager.setCurrentItem(i);
        idle(200);
        return ((FragmentAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOnePagePerStoredCardPlusABlankOneWithAsManyDots() throws IOException {
        open("{\"catName\":\"团子\",\"sex\":\"公\",\"type\":\"英短\"}", "{\"catName\":\"年糕\",\"sex\":\"母\",\"type\":\"布偶\"}");
        shot(screen, "idcard_list");
        // Two stored cards give three pages, one per card plus the blank card at the end, and one
        // dot per page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) screen.findViewById(R.id.ll_points)).getChildCount());
        assertEquals("团子", text(page(0), R.id.tv_cat_name));
        assertEquals("年糕", text(page(1), R.id.tv_cat_name));
        // The last page is the blank form, read through its edit field, which starts empty.
        assertEquals("", text(page(2), R.id.edt_cat_name));
    }

    @Test
    public void aFilledBlankCardWithAPickedPhotoIsAdded() throws IOException {
        open();
        View page = page(0);
        ((EditText) page.findViewById(R.id.edt_cat_name)).setText("汤圆");
        ((EditText) page.findViewById(R.id.edt_cat_breed)).setText("狸花");
        ((EditText) page.findViewById(R.id.edt_cat_birthday)).setText("2023-05-01");
        ((EditText) page.findViewById(R.id.edt_cat_address)).setText("合肥");
        ((EditText) page.findViewById(R.id.edt_cat_id_card)).setText("0001");
        // rbtn_mu is the choice checked later as sex 母 on the saved card.
        page.findViewById(R.id.rbtn_mu).performClick();

        // Granted before the click so the click goes to the picker, whose started intent is read
        // on the next line.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        page.findViewById(R.id.tv_select_cat_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // A real 40 by 40 PNG in the cache directory, so the app has a file with bytes to upload.
        File photo = new File(screen.getCacheDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3f8fd0);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        // The picker result goes back to the screen under the request it was started with; the app
        // then uploads the file, and the wait holds until the upload path reaches the backend.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        assertTrue(waitFor(() -> server.requests().contains("/yg-api/common/file/upload")));
        idle(300);
        shot(screen, "idcard_filled");

        // A successful save finishes the screen; the stored photo must be an address under the
        // backend's uploaded files, so the saved card points at what the upload returned.
        page.findViewById(R.id.img_save).performClick();
        assertTrue(waitFor(screen::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = cards().get(0).getAsJsonObject();
        assertEquals("汤圆", card.get("catName").getAsString());
        assertEquals("母", card.get("sex").getAsString());
        assertEquals("狸花", card.get("type").getAsString());
        assertEquals("0001", card.get("idNo").getAsString());
        assertTrue(card.get("photo").getAsString().startsWith(server.baseUrl() + "/files/upload"));
    }

    @Test
    public void aStoredCardOpensFilledInAndIsUpdated() throws IOException {
        open("{\"catName\":\"团子\",\"sex\":\"公\",\"type\":\"英短\",\"birth\":\"2022-01-01\",\"address\":\"合肥\",\"idNo\":\"0002\"}");
        // The server-assigned id is read before editing, so the later check proves the save
        // changed this card rather than adding a second one.
        long id = cards().get(0).getAsJsonObject().get("id").getAsLong();
        View page = page(0);
        assertEquals("团子", text(page, R.id.edt_cat_name));
        assertEquals("英短", text(page, R.id.tv_cat_breed));
        assertTrue(((RadioButton) page.findViewById(R.id.rbtn_gong)).isChecked());

        ((EditText) page.findViewById(R.id.edt_cat_name)).setText("大团子");
        page.findViewById(R.id.img_save).performClick();
        assertTrue(waitFor(screen::isFinishing));
        JsonArray cards = cards();
        assertEquals(1, cards.size());
        JsonObject card = cards.get(0).getAsJsonObject();
        assertEquals(id, card.get("id").getAsLong());
        assertEquals("大团子", card.get("catName").getAsString());
        assertEquals("英短", card.get("type").getAsString());
        assertEquals("公", card.get("sex").getAsString());
        // The upd path in the request list shows the update route was taken instead of add.
        assertTrue(server.requests().contains("/yg-api/app/cat/idcard/upd"));
    }

    @Test
    public void savesTheCardAsDownloadCatPng() throws IOException {
        open("{\"catName\":\"团子\",\"sex\":\"公\",\"type\":\"英短\"}");
        View page = page(0);
        page.findViewById(R.id.img_save_cat_id_card).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File file = new File(Environment.getExternalStorageDirectory(), "Download/cat.png");
        // The file is decoded and matched to the card view's width and height, so the picture is
        // that view at its laid-out size.
        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        View card = page.findViewById(R.id.ll_cat_id_card);
        assertEquals(card.getWidth(), saved.getWidth());
        assertEquals(card.getHeight(), saved.getHeight());
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_save_cat_id_card).getVisibility());

        // A write that fails (a folder stands where the picture goes) leaves the button to try again.
        assertTrue(file.delete() && file.mkdir());
        page.findViewById(R.id.img_save_cat_id_card).performClick();
        assertEquals("图片保存失败,请联系管理员处理", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_save_cat_id_card).getVisibility());
    }

    @Test
    public void aSaveTheServerRefusesKeepsTheCardOpenWithItsMessage() throws IOException {
        open();
        View page = page(0);
        ((EditText) page.findViewById(R.id.edt_cat_name)).setText("汤圆");
        // Replacing the stored token after the screen has loaded makes the add request go out with
        // a token the stub answers with a login message.
        SPUtils.setParam("token1.0", "expired");
        page.findViewById(R.id.img_save).performClick();
        assertTrue(waitFor(() -> server.requests().contains("/yg-api/app/cat/idcard/add")));
        idle(300);
        // The server's message is shown as a toast and the screen stays open, so the typed card is
        // not lost.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
