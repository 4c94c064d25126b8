/*
 * Drives the app's "my" tab in Robolectric through the shared AppTestBase helpers. The tests check
 * the header, the rows that need a login, the About, agreement and contact pages, and cache
 * clearing. Each test first sets up data or files, opens HomeActivity, switches to the tab with
 * myTab, then taps views and follows the activities they start. assertPage and ids are the small
 * helpers the tests share.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.ui.defaultweb.WebActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.my.activity.AboutActivity;
import com.lordenor.teachparent.ui.my.activity.ChangeInfoActivity;
import com.lordenor.teachparent.ui.my.fragment.MyFragment;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class MyTabTest extends AppTestBase {

    @Test
    public void headerShowsTheAccountAndCountsThenTheProfileOnReturn() throws Exception {
        // The first user gets two collection ids and one like id, which is where the expected "2
        // 收藏" and "1 点赞" counts come from.
        withData(data -> {
            JsonObject user = data.getAsJsonArray("users").get(0).getAsJsonObject();
            user.add("collections", ids(1, 2));
            user.add("likes", ids(3));
        });
        loggedInAs("13900000001");
        HomeActivity home = home();
        View my = myTab(home);
        // The wait requires both the ask count and a non-zero collection count, so the assertions
        // below don't read a header that is still partly filled.
        waitUntil(() -> text(my, R.id.ask_count).equals("1 提问") && !text(my, R.id.collection_count).equals("0"));
        assertEquals("2 收藏", text(my, R.id.collection_count));
        assertEquals("1 点赞", text(my, R.id.like_count));
        assertEquals(View.GONE, my.findViewById(R.id.unlogin_tv).getVisibility());
        // Until the profile screen has been visited, the header shows the phone number as the name
        // and hides the grade line.
        assertEquals("13900000001", text(my, R.id.my_name));
        assertEquals(View.GONE, my.findViewById(R.id.my_grade).getVisibility());

        click(my.findViewById(R.id.my_icon));
        ChangeInfoActivity info = next(home, ChangeInfoActivity.class);
        waitUntil(() -> text(info.findViewById(android.R.id.content), R.id.nickname).equals("小雨妈妈"));
        click(info, R.id.back);
        // After returning from ChangeInfoActivity, the same tab view shows the nickname and the
        // school with grade, so the header is refreshed on return and not only on first load.
        backTo(home);
        assertEquals("小雨妈妈", text(my, R.id.my_name));
        assertEquals("玄武实验小学 二年级", text(my, R.id.my_grade));
    }

    @Test
    public void loggedOutTheHeaderAsksToLogInAndAccountRowsOpenLogin() {
        HomeActivity home = home();
        View my = myTab(home);
        assertEquals(View.VISIBLE, my.findViewById(R.id.unlogin_tv).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.user_info_ll).getVisibility());
        // While logged out, every listed view, including the avatar and the login prompt itself,
        // must start LoginActivity; each pass consumes one started intent.
        for (int row : new int[]{R.id.unlogin_tv, R.id.my_icon, R.id.my_collection_ll, R.id.my_like_ll,
                R.id.browse_records_ll, R.id.learning_progress_ll, R.id.feedback_ll}) {
            click(my.findViewById(row));
            nextIntent(LoginActivity.class);
        }
    }

    @Test
    public void aboutContactUsAndTheAgreementOpenTheirPages() {
        HomeActivity home = home();
        View my = myTab(home);
        click(my.findViewById(R.id.about_us_ll));
        AboutActivity about = next(home, AboutActivity.class);
        assertEquals("1.0", text(about.findViewById(android.R.id.content), R.id.version_code));
        click(about, R.id.about_protocol);
        assertPage(next(about, WebActivity.class), "用户协议", IPConfig.PROTOCOL);

        click(my.findViewById(R.id.protocol));
        assertPage(next(home, WebActivity.class), "用户协议", IPConfig.PROTOCOL);
        click(my.findViewById(R.id.contact_us_ll));
        WebActivity contact = next(home, WebActivity.class);
        // The contact page is only checked to load whatever URL its own intent carries, not a
        // fixed address.
        assertPage(contact, "联系我们", contact.getIntent().getStringExtra("URL"));
    }

    @Test
    public void clearCacheAsksFirstThenEmptiesTheCache() throws Exception {
        // A three-byte file under cache/images gives the clear action something to delete.
        File cached = new File(app.getCacheDir(), "images/1.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        HomeActivity home = home();
        View my = myTab(home);

        click(my.findViewById(R.id.clear_cache_ll));
        PopupWindow confirm = shadowOf(app).getLatestPopupWindow();
        assertEquals("确认清空缓存？", text(confirm.getContentView(), R.id.info));
        click(confirm.getContentView().findViewById(R.id.cancel));
        assertTrue(cached.exists());

        // The second tap reuses the PopupWindow taken after the first tap, so the test relies on
        // the tab showing that same popup instance again.
        click(my.findViewById(R.id.clear_cache_ll));
        click(confirm.getContentView().findViewById(R.id.confirm));
        assertFalse(confirm.isShowing());
        // The whole images directory is gone, not only the file inside it.
        assertFalse(cached.getParentFile().exists());
        assertEquals("缓存数据已清空", lastToast());
    }

    /**
     * Switches HomeActivity to the tab and returns MyFragment's root view, which the tests keep
     * reading as it changes.
     */
    private View myTab(HomeActivity home) {
        click(home, R.id.my_ll);
        return fragment(home, MyFragment.class).getView();
    }

    private void assertPage(WebActivity page, String title, String url) {
        assertEquals(title, text(page.findViewById(android.R.id.content), R.id.title));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Builds a JsonArray of the given ints in order; with no arguments it gives an empty array.
     */
    static JsonArray ids(int... ids) {
        JsonArray array = new JsonArray();
        for (int id : ids) {
            array.add(id);
        }
        return array;
    }
}
