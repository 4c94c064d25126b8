/*
 * Checks the Study entry on the home screen and the lists it leads to. It uses StudyTestBase
 * helpers that open the study menu for a signed-in phone number and replace the backend's sample
 * data. Tests go from the home button through the login and profile checks, then into the
 * evaluation, course and live lists. Each list loads ten rows per page, and a tab without rows
 * shows an empty text.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordenor.teachparent.ui.home.activity.ClassListActivity;
import com.lordenor.teachparent.ui.home.activity.EvaluationListActivity;
import com.lordenor.teachparent.ui.home.activity.LiveListActivity;
import com.lordenor.teachparent.ui.home.activity.StudyActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.login.activity.PerfectInfoActivity;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class StudyTest extends StudyTestBase {

    @Test
    public void homeStudyOpensTheStudyMenuWithTheServerTags() {
        StudyActivity study = study("13900000001");
        assertEquals("学习", ((TextView) study.findViewById(R.id.title)).getText().toString());
        click(study, R.id.class_detail);
        Intent classes = nextIntent(ClassListActivity.class);
        // ClassListActivity receives all of the server's tags as one JSON string, listed by id.
        assertEquals("[{\"id\":1,\"name\":\"亲子沟通\"},{\"id\":2,\"name\":\"学习习惯\"},{\"id\":3,\"name\":\"心理健康\"},{\"id\":4,\"name\":\"安全教育\"}]",
                classes.getStringExtra("allTagJson"));
    }

    @Test
    public void studyNeedsALoginAndThenACompleteProfile() {
        home = home();
        // Without a login, the study button only starts LoginActivity.
        click(home, R.id.study_ll);
        nextIntent(LoginActivity.class);

        loggedInAs("13900000001");
        // Logged in but with the profile marked incomplete, the button shows a popup instead. Its
        // confirm button closes the popup and starts PerfectInfoActivity.
        SPUtils.getSPUtils().setPerfectInfo(false);
        click(home, R.id.study_ll);
        View popup = popupWith(R.id.info);
        assertEquals("请先完善个人信息", text(popup, R.id.info));
        click(popup.findViewById(R.id.confirm));
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        nextIntent(PerfectInfoActivity.class);
    }

    @Test
    public void theStudyListsLoadTenAtATimeAndSayWhenATabIsEmpty() throws Exception {
        JsonObject data = sampleData();
        // Each of the three tables is rebuilt as 11 copies of its first row with ids 1 to 11: a
        // full page of ten plus one.
        for (String table : new String[]{"evaluations", "courses", "studyLives"}) {
            JsonObject first = data.getAsJsonArray(table).get(0).getAsJsonObject();
            JsonArray rows = new JsonArray();
            for (int id = 1; id <= 11; id++) {
                JsonObject row = first.deepCopy();
                row.addProperty("id", id);
                rows.add(row);
            }
            data.add(table, rows);
        }
        JsonArray tagOne = new JsonArray();
        tagOne.add(1);
        // Every course gets tag 1 only (all share one array), so the first course tab holds all 11
        // and the second tab has none.
        data.getAsJsonArray("courses").forEach(course -> course.getAsJsonObject().add("tagIds", tagOne));
        // Set before the study menu opens, so every list opened after it loads the eleven-row
        // data.
        useData(data);
        StudyActivity study = study("13900000001");

        click(study, R.id.evaluation_q_a_ll);
        EvaluationListActivity evaluations = next(study, EvaluationListActivity.class);
        tenThenEleven(evaluations.findViewById(R.id.eva_srl), evaluations.findViewById(R.id.eva_rv));

        click(study, R.id.class_detail);
        ViewPager courses = next(study, ClassListActivity.class).findViewById(R.id.class_vp);
        tenThenEleven(page(courses, 0).findViewById(R.id.class_srl), page(courses, 0).findViewById(R.id.class_rv));
        runUntil(() -> shows(page(courses, 1), "暂无课程"));

        click(study, R.id.live_detail);
        ViewPager lives = next(study, LiveListActivity.class).findViewById(R.id.live_vp);
        tenThenEleven(page(lives, 0).findViewById(R.id.live_srl), page(lives, 0).findViewById(R.id.live_rv));
        // The live list's second tab likewise shows its empty text.
        runUntil(() -> shows(page(lives, 1), "暂无直播"));
    }

    /**
     * The first wait needs exactly 10 rows, so a first page holding all 11 would not pass. The
     * eleventh row can only arrive through the load-more that follows.
     */
    private void tenThenEleven(SmartRefreshLayout refresh, RecyclerView rows) {
        runUntil(() -> rows.getAdapter().getItemCount() == 10);
        runUntil(refresh::autoLoadMore);
        runUntil(() -> rows.getAdapter().getItemCount() == 11);
    }
}
