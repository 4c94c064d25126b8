/*
 * Checks the Q&A tab in Robolectric: the completion prompt for logged-out or incomplete accounts,
 * and the headlines, latest activity and experts for a complete account. It also covers the search
 * dialog with its highlighted results and full lists, and the special-service page. qaTab opens
 * HomeActivity and returns QAFragment's view. question and expert build JSON records that seed
 * adds to the data before a test signs in. Each tap is checked by the intent it starts and that
 * intent's ids.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.teachparent.ui.defaultweb.WebActivity;
import com.lordenor.teachparent.ui.home.activity.ActivityDetailActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.PerfectInfoActivity;
import com.lordenor.teachparent.ui.qa.activity.AnswerActivity;
import com.lordenor.teachparent.ui.qa.activity.ExpertDetailActivity;
import com.lordenor.teachparent.ui.qa.activity.QAFragment;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class QaTabTest extends AppTestBase {

    private View qaTab() {
        HomeActivity home = home();
        click(home, R.id.qa_ll);
        return fragment(home, QAFragment.class).getView();
    }

    @Test
    public void loggedOutOrIncompleteTheTabShowsThePromptWhoseLinkOpensPerfectInfo() {
        // null stands for logged out and runs first, because once an account is signed in the loop
        // has no step that signs it out.
        for (String phone : new String[]{null, "13912345678"}) {
            if (phone != null) {
                signedIn(phone);
            }
            View tab = qaTab();
            TextView prompt = tab.findViewById(R.id.perfect_info_qa);
            assertEquals(View.VISIBLE, prompt.getVisibility());
            // While the prompt shows, the expert list is hidden.
            assertEquals(View.GONE, tab.findViewById(R.id.expert_srl).getVisibility());
            ((Spanned) prompt.getText()).getSpans(0, prompt.length(), ClickableSpan.class)[0].onClick(prompt);
            nextIntent(PerfectInfoActivity.class);
        }
    }

    @Test
    public void tabShowsHeadlinesLatestActivityAndTheExpertsOfMyCommunityAndSchool() {
        signedIn("13900000001");
        View tab = qaTab();
        RecyclerView experts = tab.findViewById(R.id.expert_rv);
        waitUntil(() -> experts.getAdapter().getItemCount() == 2);

        MarqueeView<?> headlines = tab.findViewById(R.id.qa_bulletin);
        assertEquals(2, headlines.getChildCount());
        assertEquals("作业拖拉到很晚", ((TextView) headlines.getChildAt(0)).getText().toString());

        // The cover is tapped only once the fragment's detailBean field, read by reflection, is
        // set, so the tap acts on a loaded activity.
        runUntil(() -> ReflectionHelpers.getField(FragmentManager.findFragment(tab), "detailBean") != null);
        click(tab.findViewById(R.id.qa_cover));
        assertEquals(2, nextIntent(ActivityDetailActivity.class).getIntExtra("id", 0));

        // Scrolling first lays out row 1, so that row has a view to tap.
        experts.scrollToPosition(1);
        clickItem(experts, 1);
        Intent detail = nextIntent(ExpertDetailActivity.class);
        assertEquals(2, detail.getIntExtra("expertId", 0));
        assertEquals("李老师", detail.getStringExtra("expertName"));
    }

    private static String question(int id, String title) {
        // Titles and names go into the JSON unescaped, so they must contain no double quotes or
        // backslashes; every question gets userId 2, professorId 2 and status 0.
        return "{\"id\": " + id + ", \"userId\": 2, \"title\": \"" + title + "\", \"content\": \"\", \"professorId\": 2, \"status\": 0}";
    }

    private static String expert(int id, String name) {
        return "{\"professorId\": " + id + ", \"professorName\": \"" + name + "\", \"title\": \"教师\"}";
    }

    @Test
    public void searchShowsThreeQuestionsAndExpertsHighlightedAllOfThemOnDemandAndClosesWhenEmptied() throws Exception {
        // Four questions with ids 3 to 6 and three experts with ids 4 to 6 are added, all
        // containing the search term.
        seed("questions", question(3, "老师布置的作业太多"), question(4, "和老师沟通的技巧"), question(5, "老师说孩子上课走神"), question(6, "怎样给老师写信"));
        seed("professors", expert(4, "王老师"), expert(5, "赵老师"), expert(6, "陈老师"));
        signedIn("13900000001");
        HomeActivity home = home();
        click(home, R.id.qa_ll);
        EditText box = fragment(home, QAFragment.class).getView().findViewById(R.id.qa_search);
        box.setText("老师");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        View search = dialogOf(home);
        EditText dialogBox = search.findViewById(R.id.qa_search);
        assertEquals("老师", dialogBox.getText().toString());
        // Here the stand-in answers the tab's search before the dialog is first drawn (Robolectric
        // draws when its clock moves on); the tab fills the dialog only while it shows, so that
        // answer is dropped. Searching from the dialog's own box fills it.
        idleFor(100);
        dialogBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView questions = search.findViewById(R.id.qa_rv);
        RecyclerView experts = search.findViewById(R.id.expert_rv);
        // The dialog shows three of each, although four questions and four experts match, as the
        // full lists below show.
        waitUntil(() -> questions.getAdapter().getItemCount() == 3 && experts.getAdapter().getItemCount() == 3);
        // Questions are ordered newest id first: position 0 is id 6 here, and position 3 of the
        // full list is id 3.
        assertEquals("怎样给老师写信", textAt(questions, 0, R.id.qa_title));
        Spanned title = (Spanned) ((TextView) questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qa_title)).getText();
        ForegroundColorSpan mark = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        // Exactly the searched term inside the title carries the ForegroundColorSpan.
        assertEquals("老师", title.subSequence(title.getSpanStart(mark), title.getSpanEnd(mark)).toString());
        // The expert list starts with an expert already in the data, and the added ones follow:
        // position 2 is id 5, and position 3 of the full list is id 6.
        assertEquals("李老师：擅长学习方法指导。", textAt(experts, 0, R.id.expert_info));

        clickItem(questions, 0);
        assertEquals(6, nextIntent(AnswerActivity.class).getIntExtra("questionId", 0));
        clickItem(experts, 2);
        assertEquals(5, nextIntent(ExpertDetailActivity.class).getIntExtra("expertId", 0));

        click(search.findViewById(R.id.all_qa));
        // The full list opens in a new dialog, so dialogOf is asked again; back closes it and
        // returns to the search dialog.
        RecyclerView allQuestions = dialogOf(home).findViewById(R.id.all_qa_rv);
        waitUntil(() -> allQuestions.getAdapter().getItemCount() == 4);
        clickItem(allQuestions, 3);
        assertEquals(3, nextIntent(AnswerActivity.class).getIntExtra("questionId", 0));
        click(dialogOf(home).findViewById(R.id.back));
        click(search.findViewById(R.id.all_expert));
        RecyclerView allExperts = dialogOf(home).findViewById(R.id.all_expert_rv);
        waitUntil(() -> allExperts.getAdapter().getItemCount() == 4);
        clickItem(allExperts, 3);
        assertEquals(6, nextIntent(ExpertDetailActivity.class).getIntExtra("expertId", 0));
        click(dialogOf(home).findViewById(R.id.back));

        dialogBox.setText("");
        // Emptying the dialog's box closes the TDialog and also clears the tab's own search box.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("TDialog") == null);
        assertEquals("", box.getText().toString());
    }

    @Test
    public void platformSpecialServiceShowsItsPicturePage() {
        click(qaTab().findViewById(R.id.special_service_ll));
        WebActivity page = next(null, WebActivity.class);
        assertTrue(shows(page.findViewById(R.id.title), "特色服务"));
        WebView web = page.findViewById(R.id.webView);
        // The page is built from HTML loaded with a base URL, and that HTML must contain an image
        // tag pointing at the service's images.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<img src=\"https://media.example/images/"));
    }
}
