/*
 * Robolectric tests of the tag tabs on home, the tag picker popup and the Find list screen, run
 * against the local backend. Home builds one tab per tag unless the account has tags saved through
 * SPUtils. Each tab's list shows ten articles per page, and tapping an article starts the detail
 * screen with its articleId. The picker is an edit-mode popup. The first edit_tv tap starts
 * editing, and the second saves the chosen tags, closes the popup and rebuilds the tabs. The Find
 * list screen has its own picker, and home rebuilds its tabs from the saved tags when that screen
 * returns.
 */
package com.lordenor.teachparent;

import static com.lordenor.teachparent.HomeTabTest.addRows;
import static com.lordenor.teachparent.HomeTabTest.count;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lordenor.teachparent.ui.home.activity.FindDetailActivity;
import com.lordenor.teachparent.ui.home.activity.FindListActivity;
import com.lordenor.teachparent.ui.home.activity.FindListFragment;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.activity.HomeFragment;
import com.lordenor.teachparent.ui.home.entity.TabBean;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ArticleTabsTest extends AppTestBase {

    /**
     * Tabs come from an asynchronous load, so callers get home only once at least one tab exists.
     */
    private HomeActivity loadedHome() {
        HomeActivity home = home();
        runUntil(() -> tabs(home).getTabCount() > 0);
        return home;
    }

    static TabLayout tabs(Activity activity) {
        return activity.findViewById(R.id.find_tab);
    }

    /**
     * List.toString gives the names as "[a, b]", the form the tests compare against.
     */
    private static String tabNames(Activity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs(activity).getTabCount(); i++) {
            names.add(String.valueOf(tabs(activity).getTabAt(i).getText()));
        }
        return names.toString();
    }

    /** Article lists of tag 2 (学习习惯): the sample's two plus eleven more, newest id last. */
    private void serveThirteenInTag2() throws Exception {
        // Eleven articles, ids 10 to 20, all in tag 2, so that tag lists more than one page of
        // ten.
        withData(data -> addRows(data, "articles", 11, i -> "{id:" + (10 + i) + ",title:'习惯" + i
                + "',cover:'',showType:2,link:'',content:'<p>习惯</p>',tagIds:[2],readCount:0}"));
    }

    @Test
    public void homeTabsShowTheChosenTagsFirstTenArticlesAndOneOpensItsDetail() throws Exception {
        serveThirteenInTag2();
        loggedInAs("13900000001");
        HomeActivity home = loadedHome();
        assertEquals("[亲子沟通, 学习习惯, 心理健康, 安全教育]", tabNames(home));
        // With no saved tags, the first tab is tag 1, whose list holds one article.
        runUntil(() -> home.findViewById(R.id.article_rv) != null && count(home.findViewById(R.id.article_rv)) == 1);

        // The second tab shows only its first page, ten of thirteen, and its first row opens
        // article 2.
        tabs(home).getTabAt(1).select();
        RecyclerView articles = home.findViewById(R.id.article_rv);
        runUntil(() -> count(articles) == 10);
        clickItem(articles, 0);
        assertEquals(2, nextIntent(FindDetailActivity.class).getIntExtra("articleId", 0));
    }

    @Test
    public void withSavedTagsTheFirstTabsListLoads() {
        loggedInAs("13900000001");
        // Saved tags replace the full tag list: a single tag, id 3, gives one tab, and its list
        // loads two articles.
        List<TabBean> mine = new com.google.gson.Gson().fromJson("[{id:3,name:'心理健康'}]",
                new com.google.gson.reflect.TypeToken<List<TabBean>>() { }.getType());
        SPUtils.getSPUtils().setMyTag(mine);
        HomeActivity home = loadedHome();
        assertEquals("[心理健康]", tabNames(home));
        runUntil(() -> home.findViewById(R.id.article_rv) != null && count(home.findViewById(R.id.article_rv)) == 2);
    }

    private static View popup(PopupWindow window) {
        return window.getContentView();
    }

    private void clickTag(PopupWindow window, int listId, int position, int viewId) {
        RecyclerView list = popup(window).findViewById(listId);
        // Rows of the popup's list bind after layout, so the test waits for the holder before
        // clicking inside it.
        runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    @Test
    public void theTagPickerSavesMyTagsAndRebuildsTheHomeTabs() {
        loggedInAs("13900000001");
        HomeActivity home = loadedHome();
        click(home, R.id.select_tab);
        PopupWindow picker = fragment(home, HomeFragment.class).getTabPopupWin();
        assertEquals(true, picker.isShowing());
        // Between the two edit_tv taps, the tags at positions 3 and then 1 are chosen. Saving
        // closes the popup, stores two tags and shows them in the order tapped.
        click(popup(picker).findViewById(R.id.edit_tv));
        clickTag(picker, R.id.all_tag_rv, 3, R.id.tag);
        clickTag(picker, R.id.all_tag_rv, 1, R.id.tag);
        click(popup(picker).findViewById(R.id.edit_tv));

        assertEquals(false, picker.isShowing());
        assertEquals("[安全教育, 学习习惯]", tabNames(home));
        assertEquals(2, SPUtils.getSPUtils().getMyTag().size());
        runUntil(() -> count(home.findViewById(R.id.article_rv)) == 1);
    }

    @Test
    public void visitorsAreSentToLoginFromAnArticleThePickerAndTheFindList() {
        // Without loggedInAs a visitor is browsing, and an article row, the picker button and the
        // Find list button each start login instead.
        HomeActivity home = loadedHome();
        runUntil(() -> home.findViewById(R.id.article_rv) != null && count(home.findViewById(R.id.article_rv)) == 1);
        clickItem(home.findViewById(R.id.article_rv), 0);
        nextIntent(LoginActivity.class);
        click(home, R.id.select_tab);
        nextIntent(LoginActivity.class);
        click(home, R.id.all_find);
        nextIntent(LoginActivity.class);
    }

    @Test
    public void thePickerKeepsAtLeastOneTag() {
        loggedInAs("13900000001");
        HomeActivity home = loadedHome();
        click(home, R.id.select_tab);
        PopupWindow picker = fragment(home, HomeFragment.class).getTabPopupWin();
        // Saving straight after entering edit mode, with no tag chosen, is refused with a toast
        // and the popup stays open.
        click(popup(picker).findViewById(R.id.edit_tv));
        click(popup(picker).findViewById(R.id.edit_tv));
        assertEquals("至少选择1个", lastToast());
        assertEquals(true, picker.isShowing());
    }

    @Test
    public void theFindListHasATabPerTagWithPagedArticlesAndItsPickerRebuildsHomeTooOnReturn() throws Exception {
        serveThirteenInTag2();
        loggedInAs("13900000001");
        HomeActivity home = loadedHome();
        click(home, R.id.all_find);
        // The Find list screen is started by hand from the intent home sent, which the test keeps
        // so it can answer it later.
        Intent intent = nextIntent(FindListActivity.class);
        FindListActivity find = launch(FindListActivity.class, intent);
        runUntil(() -> tabs(find).getTabCount() == 4);

        tabs(find).getTabAt(1).select();
        runUntil(() -> shownList(find) != null && count(shownList(find)) == 10);
        RecyclerView list = shownList(find);
        // The list's parent is its refresh layout, and autoLoadMore is retried until it is
        // accepted, bringing the count from 10 to 13.
        runUntil(((SmartRefreshLayout) list.getParent())::autoLoadMore);
        runUntil(() -> count(list) == 13);
        // The thirteenth row is scrolled into view so that its holder exists before clicking.
        list.scrollToPosition(12);
        runUntil(() -> list.findViewHolderForAdapterPosition(12) != null);
        clickItem(list, 12);
        assertEquals(21, nextIntent(FindDetailActivity.class).getIntExtra("articleId", 0));

        click(find, R.id.select_tab);
        // This picker is found as the most recently shown popup window.
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        click(popup(picker).findViewById(R.id.edit_tv));
        clickTag(picker, R.id.all_tag_rv, 2, R.id.tag);
        click(popup(picker).findViewById(R.id.edit_tv));
        runUntil(() -> tabNames(find).equals("[心理健康]"));

        // Delivering a cancelled result for the saved intent is enough for home to rebuild its
        // tabs from the tags saved in the Find list.
        shadowOf(home).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals("[心理健康]", tabNames(home));
    }

    /** The article list of the Find list's selected page. */
    private static RecyclerView shownList(FindListActivity find) {
        // The shown page is the FindListFragment whose menu is visible and whose view exists. Null
        // means none is ready yet, which is why callers check for null inside runUntil.
        for (androidx.fragment.app.Fragment page : find.getSupportFragmentManager().getFragments()) {
            if (page instanceof FindListFragment && page.isMenuVisible() && page.getView() != null) {
                return page.getView().findViewById(R.id.find_rv);
            }
        }
        return null;
    }
}
