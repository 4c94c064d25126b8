/*
 * Walks the Q&A tab's expert screens: community and school expert lists with paging and search,
 * majors leading to the experts of one major, and an expert's detail leading to the ask form.
 * Extra professors and majors are seeded into the backend data before signing in. Screens reached
 * by intent are either launched from the captured intent or picked up as the next activity. qaTab
 * opens the home screen's Q&A tab and returns the QAFragment's view.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.qa.activity.AskActivity;
import com.lordenor.teachparent.ui.qa.activity.ExpertDetailActivity;
import com.lordenor.teachparent.ui.qa.activity.ExpertListActivity;
import com.lordenor.teachparent.ui.qa.activity.ProfessionExpertActivity;
import com.lordenor.teachparent.ui.qa.activity.QAFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class ExpertsTest extends AppTestBase {

    /**
     * Clicking qa_ll switches home to the Q&A tab before the fragment's view is read.
     */
    private View qaTab() {
        HomeActivity home = home();
        click(home, R.id.qa_ll);
        return fragment(home, QAFragment.class).getView();
    }

    private static void search(EditText box, String keyword) {
        box.setText(keyword);
        // Firing IME_ACTION_SEARCH runs the box's editor-action handling, as pressing search on
        // the keyboard would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void communityAndSchoolExpertsListSearchAndPage() throws Exception {
        // Eleven extra school professors, ids 10 to 20, all in major 2 and school 1, push the
        // school list past one page.
        String[] more = new String[11];
        for (int i = 0; i < more.length; i++) {
            more[i] = "{\"professorId\": " + (10 + i) + ", \"professorName\": \"王老师" + i + "\", \"title\": \"教师\", \"majorIds\": [2], \"schoolId\": 1}";
        }
        seed("professors", more);
        signedIn("13900000001");
        View tab = qaTab();

        click(tab.findViewById(R.id.qa_community_ll));
        ExpertListActivity community = launch(ExpertListActivity.class, nextIntent(ExpertListActivity.class));
        RecyclerView communityRv = community.findViewById(R.id.expert_rv);
        runUntil(() -> communityRv.getAdapter().getItemCount() == 1);
        assertEquals("张教授", textAt(communityRv, 0, R.id.name));

        click(tab.findViewById(R.id.qa_school_ll));
        ExpertListActivity school = launch(ExpertListActivity.class, nextIntent(ExpertListActivity.class));
        RecyclerView schoolRv = school.findViewById(R.id.expert_rv);
        // The first page holds 10. Loading more reaches 13, which is the 11 seeded here plus two
        // school experts in the sample data.
        runUntil(() -> schoolRv.getAdapter().getItemCount() == 10);
        SmartRefreshLayout pages = school.findViewById(R.id.expert_srl);
        runUntil(pages::autoLoadMore);
        runUntil(() -> schoolRv.getAdapter().getItemCount() == 13);
        idleFor(1000);

        // Searching 李 narrows the list to one expert, whose detail intent carries id 2 and this
        // list's SCHOOL type.
        search(school.findViewById(R.id.expert_search), "李");
        runUntil(() -> schoolRv.getAdapter().getItemCount() == 1);
        clickItem(schoolRv, 0);
        Intent detail = nextIntent(ExpertDetailActivity.class);
        assertEquals(2, detail.getIntExtra("expertId", 0));
        assertEquals(ExpertListActivity.SCHOOL, detail.getIntExtra("type", -1));
    }

    @Test
    public void professionExpertsAreTheExpertsOfAMajorPickedFromTheSearchableMajors() throws Exception {
        // Seeding major 4 gives four majors; the last of them has no experts, so its list shows
        // the empty text.
        seed("majors", "{\"id\": 4, \"name\": \"家庭教育\"}");
        signedIn("13900000001");
        click(qaTab().findViewById(R.id.qa_profession_ll));
        ProfessionExpertActivity majors = next(null, ProfessionExpertActivity.class);
        RecyclerView majorRv = majors.findViewById(R.id.expert_rv);
        runUntil(() -> majorRv.getAdapter().getItemCount() == 4);

        clickItem(majorRv, 3);
        ExpertListActivity none = next(majors, ExpertListActivity.class);
        runUntil(() -> shows(none.findViewById(R.id.expert_rv), "暂无可咨询专家"));

        // Searching 心理 narrows the majors to one, whose expert list holds two, with 刘医生 (id 3)
        // second.
        search(majors.findViewById(R.id.expert_search), "心理");
        runUntil(() -> majorRv.getAdapter().getItemCount() == 1);
        clickItem(majorRv, 0);
        ExpertListActivity experts = next(majors, ExpertListActivity.class);
        RecyclerView expertRv = experts.findViewById(R.id.expert_rv);
        runUntil(() -> expertRv.getAdapter().getItemCount() == 2);
        assertEquals("刘医生", textAt(expertRv, 1, R.id.name));
        clickItem(expertRv, 1);
        assertEquals(3, nextIntent(ExpertDetailActivity.class).getIntExtra("expertId", 0));
    }

    @Test
    public void expertDetailShowsTheExpertAndAsksThem() {
        signedIn("13900000001");
        RecyclerView recommended = qaTab().findViewById(R.id.expert_rv);
        clickItem(recommended, 0);
        ExpertDetailActivity detail = next(null, ExpertDetailActivity.class);
        // The resolved-count text appears once the detail has loaded, so the other fields can be
        // checked straight after it.
        runUntil(() -> shows(detail.findViewById(R.id.count), "已解决1名家长的问题"));
        assertTrue(shows(detail.findViewById(R.id.expert_name), "张教授"));
        assertTrue(shows(detail.findViewById(R.id.expert_title), "心理学教授"));
        assertTrue(shows(detail.findViewById(R.id.online_tv), "在线"));
        assertEquals("心理咨询", textAt(detail.findViewById(R.id.expert_tag_rv), 0, R.id.tag));
        assertTrue(((TextView) detail.findViewById(R.id.profile)).getText().toString().contains("从事儿童心理研究二十年"));

        click(detail, R.id.ask);
        Intent ask = nextIntent(AskActivity.class);
        // The ask intent marks expert 1 as preselected, so in the form tapping the expert row only
        // toasts that one is already chosen.
        assertTrue(ask.getBooleanExtra("expertSelected", false));
        assertEquals(1, ask.getIntExtra("expertId", 0));
        AskActivity asking = launch(AskActivity.class, ask);
        assertTrue(shows(asking.findViewById(R.id.expert_name), "张教授"));
        click(asking, R.id.expert_ll);
        assertEquals("已选择专家", lastToast());
        type(asking, R.id.title_et, "标题");
        type(asking, R.id.problem_et, "描述");
        // A title and a description are not enough: submit asks for a question tag first.
        click(asking, R.id.submit);
        assertEquals("请选择问题标签", lastToast());
    }
}
