/*
 * Robolectric tests of the home tab: the banner, the latest-bulletin line, the tag tabs, and the
 * shortcuts to bulletins, press, public classes and the evaluation centre. Each test edits the
 * stub backend's data with withData, opens the home screen through loadedHome, then clicks views
 * and follows the activities they start with next or nextIntent. Loads are awaited with runUntil
 * conditions, and paging is driven by calling autoRefresh and autoLoadMore on the refresh layouts.
 * The static helpers addRows, count and lastUrl are package-private.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordenor.teachparent.ui.home.activity.BulletinDetailActivity;
import com.lordenor.teachparent.ui.home.activity.BulletinListActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.activity.LiveListActivity;
import com.lordenor.teachparent.ui.home.activity.LiveListFragment;
import com.lordenor.teachparent.ui.home.activity.PressDetailActivity;
import com.lordenor.teachparent.ui.home.activity.PressListActivity;
import com.lordenor.teachparent.ui.home.activity.RotationDetailActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;
import java.util.function.IntFunction;

public class HomeTabTest extends AppTestBase {

    /** Adds count rows made by row(1..count) to a table of the data. */
    static void addRows(JsonObject data, String table, int count, IntFunction<String> row) {
        // Row numbers start at 1, so a count of 9 gives row(1) to row(9); the callers turn i into
        // the id 10 + i, so 11 to 19.
        for (int i = 1; i <= count; i++) {
            // Gson's parseString is lenient, so the unquoted keys and single quotes the callers
            // write are accepted; the table must already be an array in data, or getAsJsonArray
            // yields null here.
            data.getAsJsonArray(table).add(JsonParser.parseString(row.apply(i)));
        }
    }

    /**
     * Counts what the adapter holds, not what is laid out, so rows below the visible area count
     * too; the list must already have an adapter.
     */
    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Reads the last URL that the Robolectric shadow of the WebView recorded for a load, without
     * rendering anything.
     */
    static String lastUrl(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    private HomeActivity loadedHome() {
        // Waits until both the tag tabs and the banner have at least one item, so each test starts
        // from a home screen whose first load has arrived.
        HomeActivity home = home();
        runUntil(() -> ((TabLayout) home.findViewById(R.id.find_tab)).getTabCount() > 0
                && ((Banner) home.findViewById(R.id.home_banner)).getRealCount() > 0);
        return home;
    }

    @Test
    public void homeLoadsBannerLatestBulletinAndTagsAndAPullRefreshesThem() throws Exception {
        HomeActivity home = loadedHome();
        Banner banner = home.findViewById(R.id.home_banner);
        // The seeded data holds three banners and four tags.
        assertEquals(3, banner.getRealCount());
        runUntil(() -> text(home, R.id.announcement).length() > 0);
        assertEquals("春季学期家长课堂安排", text(home, R.id.announcement));
        assertEquals(4, ((TabLayout) home.findViewById(R.id.find_tab)).getTabCount());

        // The edits drop the third banner, add a bulletin with id 4 and drop the fourth tag, so a
        // refresh should give two banners, three tabs and the new title as the latest.
        withData(data -> {
            data.getAsJsonArray("rotations").remove(2);
            JsonObject bulletin = new JsonObject();
            bulletin.addProperty("id", 4);
            bulletin.addProperty("title", "五一放假通知");
            bulletin.addProperty("updateTime", "2024-04-20 08:00:00");
            data.getAsJsonArray("bulletins").add(bulletin);
            data.getAsJsonArray("tags").remove(3);
        });
        // autoRefresh returns false while a refresh cannot start, so runUntil retries it until the
        // pull is under way.
        runUntil(((SmartRefreshLayout) home.findViewById(R.id.home_srl))::autoRefresh);
        runUntil(() -> text(home, R.id.announcement).equals("五一放假通知"));
        runUntil(() -> banner.getRealCount() == 2);
        runUntil(() -> ((TabLayout) home.findViewById(R.id.find_tab)).getTabCount() == 3);
    }

    private View bannerPage(Banner banner, int realPosition) {
        banner.stop(); // held, as under a finger: its auto-play would turn the page away
        // The code treats real position n as pager position n + 1, as the pager keeps one extra
        // page ahead of the first real one; false skips the scroll animation.
        banner.setCurrentItem(realPosition + 1, false);
        // ViewPager2's child is its internal RecyclerView, whose view holders carry the page
        // views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Lets the looper lay out the new page before its holder is looked up; otherwise
        // findViewHolderForAdapterPosition can return null.
        idleFor(100);
        return pages.findViewHolderForAdapterPosition(realPosition + 1).itemView;
    }

    @Test
    public void aTappedBannerOpensItsLinkOrRichTextByShowType() {
        // The taps are made while logged in; without login a banner tap opens the login screen
        // instead, as the next test shows.
        loggedInAs("13900000001");
        HomeActivity home = loadedHome();
        Banner banner = home.findViewById(R.id.home_banner);

        // Banner 0 is a link banner: its detail shows the WebView and loads the banner's URL.
        click(bannerPage(banner, 0));
        RotationDetailActivity link = next(home, RotationDetailActivity.class);
        assertEquals(View.VISIBLE, link.findViewById(R.id.rotation_webview).getVisibility());
        assertEquals("https://media.example/rotation/1.html", lastUrl(link, R.id.rotation_webview));

        // Banner 1 carries rich text: the WebView is hidden and the text shows in rotation_tv,
        // compared after trimming.
        click(bannerPage(banner, 1));
        RotationDetailActivity rich = next(home, RotationDetailActivity.class);
        assertEquals(View.GONE, rich.findViewById(R.id.rotation_webview).getVisibility());
        assertEquals("暑期亲子阅读计划开始报名", text(rich, R.id.rotation_tv).trim());
    }

    @Test
    public void aBannerNeedsLoginAndOneThatCannotRedirectOpensNothing() {
        HomeActivity home = loadedHome();
        Banner banner = home.findViewById(R.id.home_banner);
        // Not logged in yet, so tapping banner 0 opens login rather than the detail.
        click(bannerPage(banner, 0));
        nextIntent(LoginActivity.class);

        loggedInAs("13900000001");
        // Once logged in, tapping banner 2 starts no activity at all.
        click(bannerPage(banner, 2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theLatestBulletinLineAndThePagedBulletinListOpenTheirDetails() throws Exception {
        // Nine old bulletins with ids 11 to 19 join the three seeded ones, 12 in all, so the list
        // fills a page of 10 and then a second page of 2.
        withData(data -> addRows(data, "bulletins", 9, i -> "{id:" + (10 + i) + ",title:'旧公告" + i
                + "',updateTime:'2023-01-0" + i + "',showType:2,profile:'<p>旧</p>',link:''}"));
        HomeActivity home = loadedHome();
        // The line must show a title before it is clicked; with no bulletin the click opens
        // nothing, as the empty test shows.
        runUntil(() -> text(home, R.id.announcement).length() > 0);
        click(home, R.id.announcement_last_ll);
        BulletinDetailActivity latest = next(home, BulletinDetailActivity.class);
        // The latest bulletin is a link bulletin, so its detail loads its URL in the WebView.
        runUntil(() -> "https://media.example/bulletin/2.html".equals(lastUrl(latest, R.id.webview)));

        click(home, R.id.announcement_ll);
        BulletinListActivity list = next(home, BulletinListActivity.class);
        RecyclerView rows = list.findViewById(R.id.bulletin_rv);
        runUntil(() -> count(rows) == 10);
        runUntil(((SmartRefreshLayout) list.findViewById(R.id.bulletin_srl))::autoLoadMore);
        runUntil(() -> count(rows) == 12);
        // Row 1 is a rich-text bulletin: its detail hides the WebView and shows the text in
        // bulletin_tv.
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.detail_rl));
        BulletinDetailActivity rich = next(list, BulletinDetailActivity.class);
        runUntil(() -> text(rich, R.id.bulletin_tv).contains("欢迎使用家长学校"));
        assertEquals(View.GONE, rich.findViewById(R.id.webview).getVisibility());
    }

    @Test
    public void withNoBulletinsTheListShowsItsEmptyView() throws Exception {
        // Replaces the bulletins with an empty array, so there is no latest bulletin and the list
        // has no rows.
        withData(data -> data.add("bulletins", new JsonArray()));
        HomeActivity home = loadedHome();
        click(home, R.id.announcement_last_ll);
        assertNull(shadowOf(app).getNextStartedActivity());
        click(home, R.id.announcement_ll);
        BulletinListActivity list = next(home, BulletinListActivity.class);
        runUntil(() -> shows(list.findViewById(R.id.bulletin_rv), "暂无公告"));
    }

    @Test
    public void allPressPagesAThreeColumnGridAndAPublicationOpensAndIsRecorded() throws Exception {
        // Ten publications with ids 11 to 20 join the three seeded ones: 13 in all, so the grid
        // shows 10 and then 3 after a load-more.
        withData(data -> addRows(data, "publications", 10, i -> "{id:" + (10 + i) + ",name:'家庭教育 增刊" + i
                + "',cover:'',link:'https://media.example/press/x" + i + ".html'}"));
        loggedInAs("13900000001");
        HomeActivity home = loadedHome();
        // isShown is true only if the view and every ancestor are visible.
        assertTrue(home.findViewById(R.id.all_press).isShown());
        click(home, R.id.all_press);
        PressListActivity list = next(home, PressListActivity.class);
        RecyclerView grid = list.findViewById(R.id.press_rv);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        runUntil(() -> count(grid) == 10);
        runUntil(((SmartRefreshLayout) list.findViewById(R.id.press_srl))::autoLoadMore);
        runUntil(() -> count(grid) == 13);

        // Position 1 is publication 2; opening it loads its link and makes the server list it as
        // visited, read back as "[2]".
        clickItem(grid, 1);
        PressDetailActivity detail = next(list, PressDetailActivity.class);
        assertEquals("https://media.example/press/2.html", lastUrl(detail, R.id.webView));
        // Polled with runUntil, since the record may be written after the detail has opened.
        runUntil(() -> visitedPublications().equals("[2]"));
    }

    @Test
    public void aPublicationListedWithNoLinkIsFetchedById() throws Exception {
        loggedInAs("13900000001");
        HomeActivity home = loadedHome();
        click(home, R.id.all_press);
        PressListActivity list = next(home, PressListActivity.class);
        RecyclerView grid = list.findViewById(R.id.press_rv);
        // Only the three seeded publications are present, and the third is listed with an empty
        // link.
        runUntil(() -> count(grid) == 3);
        clickItem(grid, 2);
        Intent intent = nextIntent(PressDetailActivity.class);
        assertEquals("", intent.getStringExtra("link"));

        // Only the stored publication gets the new link, so the detail launched from the same
        // intent can show it only by fetching the publication from the server.
        withData(data -> data.getAsJsonArray("publications").get(2).getAsJsonObject()
                .addProperty("link", "https://media.example/press/3-now.html"));
        loggedInAs("13900000001");
        PressDetailActivity detail = launch(PressDetailActivity.class, intent);
        runUntil(() -> "https://media.example/press/3-now.html".equals(lastUrl(detail, R.id.webView)));
    }

    /** The ids of the publications the server recorded as visited (type 3) by the logged-in account. */
    private String visitedPublications() {
        try {
            JsonArray ids = new JsonArray();
            backendGet("miniapp/record/page/3?pageNo=1&pageSize=10").getAsJsonObject("data").getAsJsonArray("data")
                    .forEach(row -> ids.add(row.getAsJsonObject().get("id")));
            return ids.toString();
        } catch (java.io.IOException e) {
            // Rethrown unchecked, so callers, including the runUntil condition, need not handle
            // IOException.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void theHomeShortcutOpensPublicClassesWithCurrentAndPastTabsThatPage() throws Exception {
        // Ten past sessions with ids 11 to 20 join the seeded ones; the past tab then holds 11,
        // shown as 10 and then 1 after a load-more, while the current tab keeps 2.
        withData(data -> addRows(data, "lives", 10, i -> "{id:" + (10 + i) + ",name:'直播回看" + i
                + "',cover:'',professor:'',title:'',startTime:'2023-12-0" + i % 10 + "',recording:'1',status:2}"));
        HomeActivity home = loadedHome();
        click(home, R.id.public_class_ll);
        LiveListActivity lives = next(home, LiveListActivity.class);
        TabLayout tabs = lives.findViewById(R.id.live_tab);
        assertEquals("当期", tabs.getTabAt(0).getText());
        assertEquals("往期", tabs.getTabAt(1).getText());
        // The fragment list is taken in order: index 0 is the current tab's page and index 1 the
        // past tab's.
        List<Fragment> pages = lives.getSupportFragmentManager().getFragments();
        RecyclerView current = ((LiveListFragment) pages.get(0)).liveRv;
        RecyclerView past = ((LiveListFragment) pages.get(1)).liveRv;
        runUntil(() -> count(current) == 2 && count(past) == 10);
        runUntil(((LiveListFragment) pages.get(1)).liveSrl::autoLoadMore);
        runUntil(() -> count(past) == 11);
    }

    @Test
    public void allPublicClassesNeedLoginAndThenOpenTheSameList() {
        HomeActivity home = loadedHome();
        assertTrue(home.findViewById(R.id.all_public_class).isShown());
        click(home, R.id.all_public_class);
        nextIntent(LoginActivity.class);
        loggedInAs("13900000001");
        click(home, R.id.all_public_class);
        // The shortcut passes source 0; the default of -1 makes a missing extra fail the assert.
        assertEquals(0, nextIntent(LiveListActivity.class).getIntExtra("source", -1));
    }

    @Test
    public void theEvaluationCentreIsNotOpenYet() {
        HomeActivity home = loadedHome();
        click(home, R.id.evaluation_center_ll);
        // Opening the evaluation centre only shows a toast; no activity is started.
        assertEquals("暂未开放", lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
