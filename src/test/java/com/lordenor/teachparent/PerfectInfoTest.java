/*
 * Covers the profile-completion flow: how PerfectInfoActivity is reached from the study and Q&A
 * tabs, what its save and skip buttons store, and how the school and community search screens
 * page, filter and return their picks. The search screens are launched with the exact intents
 * PerfectInfoActivity starts, captured through nextIntent or startedBy, and their answers go back
 * through result, so both sides run as they would in the app. search, pickArea and pickGrade drive
 * the inputs and then wait out the list's loading. After that, rows reads the adapter's items by
 * name through names, and find walks the view tree.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.FindCommunityActivity;
import com.lordenor.teachparent.ui.login.activity.FindSchoolActivity;
import com.lordenor.teachparent.ui.login.activity.PerfectInfoActivity;
import com.lordenor.teachparent.ui.login.entity.UserInfo;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PerfectInfoTest extends AppTestBase {

    @Test
    public void studyWithAnIncompleteProfileLeadsToPerfectInfoWhichSavesSchoolGradeCommunityAndGender() {
        loggedInAs("13912345678");
        HomeActivity home = home();
        click(home, R.id.study_ll);
        // The study tab answers an incomplete profile with a popup whose confirm button leads to
        // PerfectInfoActivity.
        click(popup().findViewById(R.id.confirm));
        PerfectInfoActivity info = next(home, PerfectInfoActivity.class);

        click(info, R.id.select_school);
        Intent findSchool = nextIntent(FindSchoolActivity.class);
        // The search screen is launched by hand from the captured intent, so it receives exactly
        // the extras PerfectInfoActivity put in.
        FindSchoolActivity school = launch(FindSchoolActivity.class, findSchool);
        search(school, "鼓楼");
        assertEquals(Arrays.asList("鼓楼第一小学"), rows(school, R.id.school_rv));
        clickItem(school.findViewById(R.id.school_rv), 0);
        result(info, findSchool, school);
        assertEquals("鼓楼第一小学", text(info, R.id.select_school));

        click(info, R.id.select_grade);
        // Picker value 2 is the third entry, shown as "三年级" and saved below as grade id 3, one
        // more than the picker value.
        pickGrade(2);
        assertEquals("三年级", text(info, R.id.select_grade));

        click(info, R.id.select_community);
        Intent findCommunity = nextIntent(FindCommunityActivity.class);
        FindCommunityActivity community = launch(FindCommunityActivity.class, findCommunity);
        search(community, "北山");
        assertEquals(Arrays.asList("北山社区"), rows(community, R.id.community_rv));
        clickItem(community.findViewById(R.id.community_rv), 0);
        result(info, findCommunity, community);
        assertEquals("北山社区", text(info, R.id.select_community));

        click(info, R.id.girl_rb);
        click(info, R.id.save_bt);
        waitUntil(info::isFinishing);

        // The saved ids follow from the picks above: school 2 and community 3 from the chosen
        // rows, grade 3 from picker value 2, and gender 2 from the girl button.
        UserInfo saved = profile();
        assertEquals(2, saved.getSchool().getId());
        assertEquals(3, saved.getGrade().getId());
        assertEquals(3, saved.getCommunity().getId());
        assertEquals(Integer.valueOf(2), saved.getGender());
        assertTrue(SPUtils.getSPUtils().getPerfectInfo());
    }

    @Test
    public void theQaTabPromptOpensPerfectInfo() {
        loggedInAs("13912345678");
        HomeActivity home = home();
        click(home, R.id.qa_ll);
        TextView prompt = home.findViewById(R.id.perfect_info_qa);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        ((Spanned) prompt.getText()).getSpans(0, prompt.length(), ClickableSpan.class)[0].onClick(prompt);
        nextIntent(PerfectInfoActivity.class);
    }

    @Test
    public void saveSendsOnlyWhatWasChosenAndNothingChosenJustCloses() {
        loggedInAs("13900000001");
        PerfectInfoActivity untouched = launch(PerfectInfoActivity.class);
        click(untouched, R.id.save_bt);
        // With nothing chosen, save finishes the activity at once; unlike the saves below, no wait
        // is needed.
        assertTrue(untouched.isFinishing());

        PerfectInfoActivity info = launch(PerfectInfoActivity.class);
        click(info, R.id.select_grade);
        pickGrade(2);
        click(info, R.id.save_bt);
        waitUntil(info::isFinishing);

        // Only the grade was changed; school 1, community 1 and gender 2 are this account's
        // existing values, left as they were by the grade-only save.
        UserInfo saved = profile();
        assertEquals(3, saved.getGrade().getId());
        assertEquals(1, saved.getSchool().getId());
        assertEquals(1, saved.getCommunity().getId());
        assertEquals(Integer.valueOf(2), saved.getGender());
        // On this path the perfect-info flag stays unset, unlike after the full save in the first
        // test.
        assertFalse(SPUtils.getSPUtils().getPerfectInfo());
    }

    @Test
    public void skipEndsTheFirstLoginWithoutAProfile() {
        loggedInAs("13912345678");
        assertTrue(profile().isFirstLogin());
        PerfectInfoActivity info = launch(PerfectInfoActivity.class);
        click(info, R.id.jump);
        waitUntil(info::isFinishing);
        // Skipping clears the first-login mark without storing a school and without setting the
        // perfect-info flag.
        assertFalse(profile().isFirstLogin());
        assertNull(profile().getSchool());
        assertFalse(SPUtils.getSPUtils().getPerfectInfo());
    }

    @Test
    public void findSchoolPagesItsResultsAndNarrowsThemByRegion() throws Exception {
        withData(data -> {
            // Eleven schools with ids 101 to 111, all in area 4 and all named with "实验", are added
            // so that the search has more than one page.
            for (int i = 1; i <= 11; i++) {
                JsonObject school = new JsonObject();
                school.addProperty("id", 100 + i);
                school.addProperty("name", "鼓楼实验学校" + i);
                school.addProperty("areaId", 4);
                data.getAsJsonArray("schools").add(school);
            }
        });
        loggedInAs("13912345678");
        FindSchoolActivity school = launch(FindSchoolActivity.class, startedBy(R.id.select_school, FindSchoolActivity.class));

        click(school, R.id.city_select);
        // The city level does not open before a province is chosen, and says so in a toast.
        assertEquals("请先选择省份", lastToast());

        search(school, "实验");
        assertEquals(10, rows(school, R.id.school_rv).size());
        runUntil(((SmartRefreshLayout) school.findViewById(R.id.school_srl))::autoLoadMore);
        settle(school);
        // "实验" matches 13 schools in total, the 11 added plus 2 already in the data; the first
        // page holds 10 and load-more brings the other 3.
        assertEquals(13, rows(school, R.id.school_rv).size());

        pickArea(school, R.id.province_select, "江苏省");
        // Choosing a province reloads the list from its first page, so there are 10 rows again.
        assertEquals(10, rows(school, R.id.school_rv).size());
        pickArea(school, R.id.city_select, "南京市");
        pickArea(school, R.id.area_select, "玄武区");
        // After city and district only one school is left, so none of the added schools is in that
        // district.
        assertEquals(Arrays.asList("玄武实验小学"), rows(school, R.id.school_rv));

        search(school, "没有这所学校");
        assertTrue(rows(school, R.id.school_rv).isEmpty());
        // A search with no match leaves the adapter empty with its empty view set.
        assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) school.findViewById(R.id.school_rv)).getAdapter()).hasEmptyView());
    }

    @Test
    public void findCommunityNarrowsByFourRegionLevelsAndReturnsThePick() {
        loggedInAs("13912345678");
        Intent request = startedBy(R.id.select_community, FindCommunityActivity.class);
        FindCommunityActivity community = launch(FindCommunityActivity.class, request);

        pickArea(community, R.id.province_select, "江苏省");
        // The province alone leaves two communities, and the street level narrows them to one.
        assertEquals(Arrays.asList("新华社区", "梅园社区"), rows(community, R.id.community_rv));
        pickArea(community, R.id.city_select, "南京市");
        pickArea(community, R.id.area_select, "玄武区");
        pickArea(community, R.id.street_select, "梅园新村街道");
        assertEquals(Arrays.asList("梅园社区"), rows(community, R.id.community_rv));

        clickItem(community.findViewById(R.id.community_rv), 0);
        assertTrue(community.isFinishing());
        assertEquals("梅园社区", shadowOf(community).getResultIntent().getStringExtra("communityName"));
        // Tapping a row finishes the screen and returns the community's name and id as extras; -1
        // would mean the id extra is missing.
        assertEquals(2, shadowOf(community).getResultIntent().getIntExtra("communityId", -1));
    }

    /** The intent PerfectInfo builds when its row is tapped. */
    private Intent startedBy(int row, Class<? extends Activity> type) {
        // A fresh PerfectInfoActivity is launched on each call, so the returned intent carries
        // that screen's own extras for the chosen row.
        click(launch(PerfectInfoActivity.class), row);
        return nextIntent(type);
    }

    private void search(Activity find, String name) {
        EditText box = find.findViewById(R.id.search_et);
        box.setText(name);
        // The search runs from the keyboard's search action, as it would on a device; settle then
        // waits for the list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(find);
    }

    /** Waits, as a user would, until the list's refresh or load-more has run to its end. */
    private void settle(Activity find) {
        // Moves the clock on by 1000 ms, then waits on the first SmartRefreshLayout found in the
        // window; the screen must have one, since find returns null otherwise.
        idleFor(1000);
        settle((SmartRefreshLayout) find(find.getWindow().getDecorView(), v -> v instanceof SmartRefreshLayout));
    }

    /** Opens a region level's drop-down and picks the named region. */
    private void pickArea(Activity find, int level, String name) {
        click(find, level);
        RecyclerView list = popup().findViewById(R.id.area_rv);
        // The drop-down may be filled after it opens, so the wait is for the named region to
        // appear; indexOf then gives its row, with both reading names from the adapter's items.
        waitUntil(() -> names(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()).contains(name));
        clickItem(list, names(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()).indexOf(name));
        settle(find);
    }

    private void pickGrade(int index) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, v -> v instanceof NumberPicker)).setValue(index);
        // The confirm button is found by its text, not by id.
        click(find(picker, v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString())));
    }

    /**
     * Depth-first pre-order search that returns the first view passing the test, the root
     * included, or null when none does.
     */
    private static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> rows(Activity find, int list) {
        return names(((BaseQuickAdapter<?, ?>) ((RecyclerView) find.findViewById(list)).getAdapter()).getData());
    }

    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            try {
                // Each item's public getName is called by reflection, so the same helper reads
                // school, community and region entries; an item without one fails the test with an
                // AssertionError.
                names.add((String) item.getClass().getMethod("getName").invoke(item));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return names;
    }
}
