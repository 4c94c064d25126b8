/*
 * Exercises the course flow: browsing courses by tag tab, opening a course, expanding and
 * collapsing its intro, joining it, playing chapters in sequence and finding it under learning
 * progress. Each test shapes the sample data or stored state before the screens load, such as a
 * long profile, a chapter with an empty video URL, preset tags or an expired token. The assertions
 * cover view state, the player's data source and state, and records read back from the backend.
 * firstCourse gathers the navigation that several tests share.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordenor.teachparent.ui.home.activity.ClassListActivity;
import com.lordenor.teachparent.ui.home.activity.CourseDetailActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.activity.StudyActivity;
import com.lordenor.teachparent.ui.home.entity.TabBean;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.my.activity.LearnProgressActivity;
import com.lordenor.teachparent.utils.JZMediaIjk;
import com.lordenor.teachparent.utils.MyJzvdStd;
import com.lordenor.teachparent.utils.SPUtils;

import org.junit.Test;

import cn.jzvd.Jzvd;

import java.util.List;

public class CourseTest extends StudyTestBase {

    @Test
    public void pickACourseByTagJoinItWatchAChapterAndSeeTheProgressInMy() throws Exception {
        // Replacing the eight NUL characters with the paragraph yields eight copies, which makes
        // the profile long enough to be clamped for the collapse and expand checks below.
        JsonObject data = sampleData();
        data.getAsJsonArray("courses").get(0).getAsJsonObject()
                .addProperty("profile", new String(new char[8]).replace("\0", "<p>五节课学会正面管教，和善而坚定地陪伴孩子成长。</p>"));
        useData(data);
        StudyActivity study = study("13900000001");
        click(study, R.id.class_detail);
        ClassListActivity classes = next(study, ClassListActivity.class);
        TabLayout tabs = classes.findViewById(R.id.class_tab);
        // With no tags of the user's own stored, the tabs follow the sample data; compare the test
        // below, where stored tags leave two tabs.
        assertEquals(4, tabs.getTabCount());
        assertEquals("学习习惯", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // The page for tab 1 is taken from the ViewPager after selecting it, and its list fills
        // asynchronously, hence runUntil.
        RecyclerView courses = page(classes.findViewById(R.id.class_vp), 1).findViewById(R.id.class_rv);
        runUntil(() -> courses.getAdapter().getItemCount() == 2);
        View row = row(courses, 0);
        assertEquals("正面管教入门", text(row, R.id.class_title));
        click(row);

        CourseDetailActivity course = next(classes, CourseDetailActivity.class);
        TextView studyCount = course.findViewById(R.id.study_count);
        runUntil(() -> studyCount.length() > 0);
        // The join count starts at 30; joining below must raise it to 31.
        assertEquals("30父母已学", studyCount.getText().toString());
        assertEquals("王老师", text(course.getWindow().getDecorView(), R.id.author_name));
        // The long intro shows six lines until "view all", and collapses again.
        TextView intro = course.findViewById(R.id.rich_tv);
        // The collapsed intro has a fixed positive height; expanding switches it to WRAP_CONTENT,
        // and collapsing must restore exactly this value.
        int collapsed = ((LinearLayout.LayoutParams) intro.getLayoutParams()).height;
        assertTrue(collapsed > 0);
        click(course, R.id.view_all_ll);
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, ((LinearLayout.LayoutParams) intro.getLayoutParams()).height);
        click(course, R.id.ellipsize_ll);
        assertEquals(collapsed, ((LinearLayout.LayoutParams) intro.getLayoutParams()).height);
        assertEquals(View.VISIBLE, course.findViewById(R.id.view_all_ll).getVisibility());

        click(course, R.id.add_course);
        runUntil(() -> "31父母已学".equals(studyCount.getText().toString()));
        assertEquals(View.VISIBLE, course.findViewById(R.id.has_add_course_ll).getVisibility());

        RecyclerView chapters = course.findViewById(R.id.course_rv);
        assertEquals("第二章 和善而坚定", text(row(chapters, 1), R.id.catalog_title));
        // Tapping the first chapter loads its URL into the player with the IJK media engine and
        // leaves it preparing.
        click(row(chapters, 0));
        MyJzvdStd player = course.findViewById(R.id.jzvd);
        assertEquals("https://media.example/video/1-1.mp4", player.jzDataSource.getCurrentUrl());
        assertTrue(player.mediaInterface instanceof JZMediaIjk);
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        // The media engine reports the end of the video (MediaPlayer is shadowed here).
        player.onStatePlaying();
        player.onCompletion();
        // Completion of chapter 1 moves the player on to chapter 2's URL by itself, again in the
        // preparing state.
        runUntil(() -> "https://media.example/video/1-2.mp4".equals(player.jzDataSource.getCurrentUrl()));
        assertEquals(Jzvd.STATE_PREPARING, player.state);

        // Reading the records back from the backend shows that the visit to course 1 reached the
        // server.
        JsonObject visits = backendGet("miniapp/record/page/2?pageNo=1&pageSize=10").getAsJsonObject("data");
        assertEquals(1, visits.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());

        // Finishing the course returns to the home screen, whose My tab leads to learning
        // progress.
        course.finish();
        click(home, R.id.my_ll);
        click(home, R.id.learning_progress_ll);
        LearnProgressActivity progress = next(home, LearnProgressActivity.class);
        View learned = row(progress.findViewById(R.id.learn_rv), 0);
        assertEquals("正面管教入门", text(learned, R.id.class_title));
        // Watching the first chapter through shows as 已学50%.
        assertEquals("已学50%", text(learned, R.id.has_study));
    }

    @Test
    public void theCourseTabsAreMyTagsWhenIChoseSomeAndATagWithoutCoursesSaysSo() throws Exception {
        loggedInAs("13900000001");
        // Tags stored before the study screen opens replace the default tabs: only these two
        // appear, in the stored order, with 心理健康 first.
        SPUtils.getSPUtils().setMyTag(new Gson().fromJson("[{\"id\":3,\"name\":\"心理健康\"},{\"id\":2,\"name\":\"学习习惯\"}]",
                new TypeToken<List<TabBean>>() { }.getType()));
        StudyActivity study = study("13900000001");
        click(study, R.id.class_detail);
        ClassListActivity classes = next(study, ClassListActivity.class);
        TabLayout tabs = classes.findViewById(R.id.class_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("心理健康", tabs.getTabAt(0).getText().toString());
        RecyclerView courses = page(classes.findViewById(R.id.class_vp), 0).findViewById(R.id.class_rv);
        // Tag 3 has no courses, so the list shows its empty text instead of rows.
        runUntil(() -> shows(courses, "暂无课程"));
    }

    @Test
    public void aChapterWithoutAVideoShowsThePlaceholderWhenItsTurnComes() throws Exception {
        JsonObject data = sampleData();
        // Blanking the second chapter's annexUrl means that, when its turn comes, the no_jzvd
        // placeholder shows and the player is hidden.
        data.getAsJsonArray("courses").get(0).getAsJsonObject().getAsJsonArray("chapters").get(1).getAsJsonObject().addProperty("annexUrl", "");
        useData(data);
        CourseDetailActivity course = firstCourse();
        click(row(course.findViewById(R.id.course_rv), 0));
        MyJzvdStd player = course.findViewById(R.id.jzvd);
        player.onStatePlaying();
        player.onCompletion();
        runUntil(() -> course.findViewById(R.id.no_jzvd).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, player.getVisibility());
    }

    @Test
    public void theFirstChapterPlayedWithoutPickingItMovesOnToTheSecond() {
        CourseDetailActivity course = firstCourse();
        MyJzvdStd player = course.findViewById(R.id.jzvd);
        assertEquals("https://media.example/video/1-1.mp4", player.jzDataSource.getCurrentUrl());
        // Started from the player's own start button, as the chapter list was not used.
        player.startVideo();
        // This is the same end-of-video sequence as in the first test.
        player.onStatePlaying();
        player.onCompletion();
        runUntil(() -> "https://media.example/video/1-2.mp4".equals(player.jzDataSource.getCurrentUrl()));
    }

    @Test
    public void joiningWithAnExpiredLoginGoesToLogin() {
        CourseDetailActivity course = firstCourse();
        // The join request fails with the expired token: the screen finishes, the token is
        // emptied, and intents for Login and Home are started.
        SPUtils.getSPUtils().setToken("expired");
        click(course, R.id.add_course);
        runUntil(course::isFinishing);
        assertEquals("", SPUtils.getSPUtils().getToken());
        nextIntent(LoginActivity.class);
        // Masking with the flag tests only the CLEAR_TOP bit, whatever other flags Home was
        // started with.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, nextIntent(HomeActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /** Home > Study > courses > the first course of the first tab, loaded. */
    private CourseDetailActivity firstCourse() {
        // The course opened is the first row of the first tab's page.
        StudyActivity study = study("13900000001");
        click(study, R.id.class_detail);
        ClassListActivity classes = next(study, ClassListActivity.class);
        click(row(page(classes.findViewById(R.id.class_vp), 0).findViewById(R.id.class_rv), 0));
        CourseDetailActivity course = next(classes, CourseDetailActivity.class);
        // A non-empty study count means the detail has loaded, so callers can assert on its views
        // straight away.
        runUntil(() -> ((TextView) course.findViewById(R.id.study_count)).length() > 0);
        return course;
    }
}
