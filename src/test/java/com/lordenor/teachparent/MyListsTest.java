/*
 * Tests the lists reached from the My tab: collections, likes, browse history, learning progress
 * and feedback. Each test seeds the stub backend with withData, usually on the first user, then
 * opens the list from the My tab or launches it directly. Paging is checked in pages of 10: a
 * first load of 10, then a load-more for the rest. Some tests open a row and check the id in the
 * started intent, or go back and check that the list has reloaded. The last tests cover the empty
 * views and an expired token on each screen.
 */
package com.lordenor.teachparent;

import static com.lordenor.teachparent.MyTabTest.ids;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordenor.teachparent.ui.home.activity.CourseDetailActivity;
import com.lordenor.teachparent.ui.home.activity.FindDetailActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.my.activity.BrowseRecordsActivity;
import com.lordenor.teachparent.ui.my.activity.ChangeInfoActivity;
import com.lordenor.teachparent.ui.my.activity.CollectionActivity;
import com.lordenor.teachparent.ui.my.activity.FeedbackActivity;
import com.lordenor.teachparent.ui.my.activity.FeedbackListActivity;
import com.lordenor.teachparent.ui.my.activity.LearnProgressActivity;
import com.lordenor.teachparent.ui.my.activity.MyLikeActivity;
import com.lordenor.teachparent.ui.my.fragment.MyFragment;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class MyListsTest extends AppTestBase {

    @Test
    public void myCollectionsArePagedAndOpenTheArticle() throws Exception {
        withData(data -> {
            // Articles 5 to 11 are added and all 11 are collected, so the list shows 10 and then
            // 1.
            moreArticles(data, 11);
            user(data).add("collections", ids(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11));
        });
        View my = myTab();
        click(my.findViewById(R.id.my_collection_ll));
        CollectionActivity collections = next((Activity) my.getContext(), CollectionActivity.class);
        RecyclerView list = collections.findViewById(R.id.find_rv);
        runUntil(() -> list.getAdapter().getItemCount() == 10);
        loadMore(collections.findViewById(R.id.find_srl));
        runUntil(() -> list.getAdapter().getItemCount() == 11);
        // The last row is scrolled into view so it is laid out before it is clicked.
        list.scrollToPosition(10);
        clickItem(list, 10);
        // Row 10, the last, opens article 1: the collected ids come back with id 1 at the end.
        assertEquals(1, nextIntent(FindDetailActivity.class).getIntExtra("articleId", -1));
    }

    @Test
    public void anArticleLikedInItsDetailShowsInMyLikes() throws Exception {
        // Only article 2 is collected and nothing is liked yet, so My likes starts empty.
        withData(data -> user(data).add("collections", ids(2)));
        View my = myTab();
        HomeActivity home = (HomeActivity) my.getContext();
        click(my.findViewById(R.id.my_like_ll));
        MyLikeActivity likes = next(home, MyLikeActivity.class);
        runUntil(() -> hasText(likes.findViewById(R.id.find_rv), "暂无发现"));

        click(my.findViewById(R.id.my_collection_ll));
        CollectionActivity collections = next(home, CollectionActivity.class);
        RecyclerView collected = collections.findViewById(R.id.find_rv);
        runUntil(() -> collected.getAdapter().getItemCount() == 1);
        clickItem(collected, 0);
        FindDetailActivity detail = next(collections, FindDetailActivity.class);
        // The article's text must be loaded before the like is clicked.
        runUntil(() -> text(detail.findViewById(android.R.id.content), R.id.find_tv).length() > 0);
        click(detail, R.id.good_rl);
        // Waits until the like request is done and the loading view is gone.
        runUntil(() -> !detail.isLoadingViewShowing());
        backTo(home);
        // Back on home, the My tab's like count now reads one.
        runUntil(() -> text(my, R.id.like_count).equals("1 点赞"));

        click(my.findViewById(R.id.my_like_ll));
        RecyclerView liked = next(home, MyLikeActivity.class).findViewById(R.id.find_rv);
        runUntil(() -> hasText(liked, "每天二十分钟的阅读习惯"));
        assertEquals(1, liked.getAdapter().getItemCount());
    }

    @Test
    public void myLikesRecreatedShowOneListOfLikes() throws Exception {
        withData(data -> user(data).add("likes", ids(2)));
        loggedInAs("13900000001");
        // setup runs the activity through create, start and resume; recreate then destroys and
        // rebuilds it, as on a configuration change.
        ActivityController<MyLikeActivity> controller = Robolectric.buildActivity(MyLikeActivity.class).setup();
        controller.recreate();
        MyLikeActivity likes = controller.get();
        // The rebuilt activity must not add a second list fragment on top of the restored one.
        assertEquals(1, likes.getSupportFragmentManager().getFragments().size());
        runUntil(() -> hasText(likes.findViewById(R.id.find_rv), "每天二十分钟的阅读习惯"));
    }

    @Test
    public void browseHistoryIsPagedAndAnArticleReadMovesToItsTop() throws Exception {
        withData(data -> {
            moreArticles(data, 11);
            JsonObject visits = new JsonObject();
            // visits maps a key string to the ids seen; the key "4" holds all 11 articles.
            visits.add("4", ids(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11));
            user(data).add("visits", visits);
        });
        View my = myTab();
        click(my.findViewById(R.id.browse_records_ll));
        BrowseRecordsActivity history = next((Activity) my.getContext(), BrowseRecordsActivity.class);
        RecyclerView list = history.findViewById(R.id.find_rv);
        SmartRefreshLayout refresh = history.findViewById(R.id.find_srl);
        runUntil(() -> list.getAdapter().getItemCount() == 10);
        loadMore(refresh);
        runUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        clickItem(list, 10);
        FindDetailActivity detail = next(history, FindDetailActivity.class);
        // Row 10, the last, is article 1.
        assertEquals(1, detail.getIntent().getIntExtra("articleId", -1));

        click(detail, R.id.back);
        // The outer wait repeats the whole check: the inner one starts a refresh, then the first
        // row is scrolled into view and must show article 1's title in a reloaded first page of
        // 10.
        runUntil(() -> {
            runUntil(refresh::autoRefresh);
            list.scrollToPosition(0);
            return list.getAdapter().getItemCount() == 10 && hasText(list.getLayoutManager().findViewByPosition(0), "如何和青春期的孩子聊天");
        });
    }

    @Test
    public void learningProgressShowsJoinedCoursesWithRateAndCountPagedAndOpensOne() throws Exception {
        withData(data -> {
            JsonArray courses = data.getAsJsonArray("courses");
            // Courses 3 to 11 are copies of the course at index 1, so the user has joined 11
            // courses.
            for (int id = 3; id <= 11; id++) {
                JsonObject course = courses.get(1).getAsJsonObject().deepCopy();
                course.addProperty("id", id);
                courses.add(course);
            }
            user(data).add("courses", ids(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11));
            JsonObject learned = new JsonObject();
            // Course 1 has one learned chapter, which gives its rate.
            learned.add("1", new JsonArray());
            learned.getAsJsonArray("1").add("第一章 认识正面管教");
            user(data).add("learned", learned);
        });
        View my = myTab();
        click(my.findViewById(R.id.learning_progress_ll));
        LearnProgressActivity progress = next((Activity) my.getContext(), LearnProgressActivity.class);
        RecyclerView list = progress.findViewById(R.id.learn_rv);
        runUntil(() -> list.getAdapter().getItemCount() == 10);
        loadMore(progress.findViewById(R.id.learn_srl));
        runUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        clickItem(list, 10);
        // Row 10 is course 1, showing its title, rate and learner count.
        View first = list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("正面管教入门", text(first, R.id.class_title));
        assertEquals("已学50%", text(first, R.id.has_study));
        assertEquals("31 学过", text(first, R.id.join_per));
        assertEquals(1, nextIntent(CourseDetailActivity.class).getIntExtra("courseId", -1));
    }

    @Test
    public void feedbackIsPagedAndANewOneShowsOnReturn() throws Exception {
        withData(data -> {
            JsonArray opinions = new JsonArray();
            // Eleven opinions from user 1 give a page of 10 and one more on load-more.
            for (int i = 1; i <= 11; i++) {
                JsonObject opinion = new JsonObject();
                opinion.addProperty("id", i);
                opinion.addProperty("userId", 1);
                opinion.addProperty("content", "反馈" + i);
                opinion.addProperty("createTime", "2024-03-01 10:00:00");
                opinions.add(opinion);
            }
            data.add("opinions", opinions);
        });
        View my = myTab();
        click(my.findViewById(R.id.feedback_ll));
        FeedbackListActivity feedback = next((Activity) my.getContext(), FeedbackListActivity.class);
        RecyclerView list = feedback.findViewById(R.id.feedback_rv);
        runUntil(() -> list.getAdapter().getItemCount() == 10);
        loadMore(feedback.findViewById(R.id.feedback_sl));
        runUntil(() -> list.getAdapter().getItemCount() == 11);
        settle(feedback.findViewById(R.id.feedback_sl));

        click(feedback, R.id.add_feedback);
        FeedbackActivity add = next(feedback, FeedbackActivity.class);
        type(add, R.id.feedback_content, "希望增加夜间模式");
        // The counter shows the typed length out of 300: the 8 characters typed give 8/300.
        assertEquals("8/300", text(add.findViewById(android.R.id.content), R.id.content_count));
        type(add, R.id.contract, "13900000001");
        click(add, R.id.submit);
        runUntil(() -> add.findViewById(R.id.feedback_ok_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.findViewById(R.id.edit_ll).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.submit).getVisibility());
        add.onBackPressed();
        // resultBack hands the closed form's result back to the list, which then reloads from page
        // one.
        resultBack(feedback, add);
        // After reloading, the list is back to one page of 10 with the new feedback first.
        runUntil(() -> list.getAdapter().getItemCount() == 10 && hasText(list.getLayoutManager().findViewByPosition(0), "希望增加夜间模式"));
    }

    @Test
    public void feedbackChecksTheContactPhoneThenTheContentWhichStopsAt300() {
        loggedInAs("13900000001");
        FeedbackActivity add = launch(FeedbackActivity.class);
        // The checks run in order: contact empty, contact invalid, then content empty.
        click(add, R.id.submit);
        assertEquals("请输入您的联系电话", lastToast());
        type(add, R.id.contract, "12345");
        click(add, R.id.submit);
        assertEquals("请输入正确的联系电话", lastToast());
        type(add, R.id.contract, "13900000001");
        click(add, R.id.submit);
        assertEquals("请详细的描述您遇到的问题或意见", lastToast());
        // Builds 301 copies of one character: new char[301] is all '\0', and each is replaced.
        type(add, R.id.feedback_content, new String(new char[301]).replace('\0', '字'));
        // Only 300 of the 301 characters are kept, so the counter stops at 300/300.
        assertEquals("300/300", text(add.findViewById(android.R.id.content), R.id.content_count));
        // Typing does not submit, so the success view stays hidden.
        assertEquals(View.GONE, add.findViewById(R.id.feedback_ok_ll).getVisibility());
    }

    @Test
    public void emptyListsShowTheirEmptyView() {
        // The second seeded account has nothing collected, browsed, joined or reported.
        loggedInAs("13900000002");
        RecyclerView collections = launch(CollectionActivity.class).findViewById(R.id.find_rv);
        runUntil(() -> hasText(collections, "暂无发现"));
        RecyclerView history = launch(BrowseRecordsActivity.class).findViewById(R.id.find_rv);
        runUntil(() -> hasText(history, "暂无发现"));
        RecyclerView courses = launch(LearnProgressActivity.class).findViewById(R.id.learn_rv);
        runUntil(() -> hasText(courses, "暂无课程"));
        RecyclerView feedback = launch(FeedbackListActivity.class).findViewById(R.id.feedback_rv);
        runUntil(() -> hasText(feedback, "您还没有提交过反馈~"));
    }

    @Test
    public void anExpiredLoginOnTheseScreensOpensLoginOverHome() {
        for (Class<? extends Activity> screen : new Class[]{ChangeInfoActivity.class, CollectionActivity.class,
                MyLikeActivity.class, BrowseRecordsActivity.class, LearnProgressActivity.class, FeedbackListActivity.class}) {
            // The token is set again each time, since the screen before cleared it.
            SPUtils.getSPUtils().setToken("expired");
            Activity opened = launch(screen);
            runUntil(opened::isFinishing);
            // The screen's name is the assert message, to tell which screen failed.
            assertEquals(screen.getSimpleName(), "", SPUtils.getSPUtils().getToken());
            // Home and login must both be started; they are compared as a set, so their order is
            // not checked.
            assertEquals(new HashSet<>(Arrays.asList(HomeActivity.class.getName(), LoginActivity.class.getName())),
                    new HashSet<>(Arrays.asList(nextComponent(), nextComponent())));
        }
    }

    private String nextComponent() {
        // Pops the next started intent and returns its activity class name.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private View myTab() {
        // Logs in, opens home and switches to the My tab; the returned view's context is the
        // HomeActivity.
        loggedInAs("13900000001");
        HomeActivity home = home();
        click(home, R.id.my_ll);
        return fragment(home, MyFragment.class).getView();
    }

    private void loadMore(SmartRefreshLayout refresh) {
        // autoLoadMore returns false while a load cannot start, so it is retried; then a second of
        // looper time lets the page arrive.
        settle(refresh);
        runUntil(refresh::autoLoadMore);
        idleFor(1000);
    }

    private static JsonObject user(JsonObject data) {
        // The first entry of the users table, where the tests seed their lists.
        return data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Copies the second sample article to ids 5 up to last. */
    private static void moreArticles(JsonObject data, int last) {
        JsonArray articles = data.getAsJsonArray("articles");
        for (int id = 5; id <= last; id++) {
            // Each copy gets its own id and a title of 文章 followed by that id.
            JsonObject article = articles.get(1).getAsJsonObject().deepCopy();
            article.addProperty("id", id);
            article.addProperty("title", "文章" + id);
            articles.add(article);
        }
    }

    private static boolean hasText(View view, String text) {
        // A row not laid out yet gives null, which counts as not found, so the caller keeps
        // waiting.
        if (view == null) {
            return false;
        }
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
