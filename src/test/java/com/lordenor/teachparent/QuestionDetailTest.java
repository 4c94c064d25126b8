/*
 * Drives My questions and the question detail through the app's own screens, then checks the views
 * and the records the backend holds. It covers paging, how each status is shown, follow-ups,
 * changing the expert and re-editing a closed question. Each test seeds extra questions or replies
 * as JSON and signs in by phone number. It then walks from home through the Q&A tab to My
 * questions and opens a row, using runUntil to wait for each asynchronous load before asserting.
 * The helpers chain in that order: myQuestions opens the list, list waits for a row count, open
 * starts the detail for a result, and more acts on one reply's bubble.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.qa.activity.AnswerActivity;
import com.lordenor.teachparent.ui.qa.activity.AskActivity;
import com.lordenor.teachparent.ui.qa.activity.ExpertDetailActivity;
import com.lordenor.teachparent.ui.qa.activity.ExpertListActivity;
import com.lordenor.teachparent.ui.qa.activity.MyQuestionActivity;
import com.lordenor.teachparent.ui.qa.activity.QAFragment;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My questions and the question detail (AnswerActivity) with its replies. */
public class QuestionDetailTest extends AppTestBase {

    /**
     * Builds one question's JSON, with the extra text spliced in raw before the closing brace, so
     * a non-empty extra must start with a comma, as in ', "tagIds": [2]'. The day's last digit is
     * id % 10, so createTime does not follow id order: id 13 gets 3 while id 9 gets 9.
     */
    private static String question(int id, int status, String title, String more) {
        return "{\"id\": " + id + ", \"userId\": 1, \"title\": \"" + title + "\", \"content\": \"" + title + "的描述\", \"professorId\": 1, \"status\": " + status
                + ", \"createTime\": \"2024-04-0" + (id % 10) + " 08:00:00\"" + more + "}";
    }

    /**
     * The Q&A tab must be selected first, because the My questions entry is looked up inside
     * QAFragment's view.
     */
    private MyQuestionActivity myQuestions() {
        HomeActivity home = home();
        click(home, R.id.qa_ll);
        click(fragment(home, QAFragment.class).getView().findViewById(R.id.my_question_ll));
        return next(home, MyQuestionActivity.class);
    }

    /**
     * Waits for exactly that many rows, so callers count the questions the account already had as
     * well, e.g. 2 for one seeded question plus the existing one.
     */
    private RecyclerView list(MyQuestionActivity mine, int rows) {
        RecyclerView list = mine.findViewById(R.id.q_a_rv);
        runUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Opens the question at that row of My questions. */
    private AnswerActivity open(MyQuestionActivity mine, RecyclerView list, int position) {
        // The detail is expected to be started for a result, which later lets returnTo hand its
        // result back to the list.
        clickItem(list, position);
        return nextForResult(mine, AnswerActivity.class);
    }

    /** Taps the "more" of a reply and then one of its bubble's two entries. */
    private void more(AnswerActivity detail, int reply, int entry) {
        RecyclerView replies = detail.findViewById(R.id.answer_pic_rv);
        // Reply rows are bound asynchronously, so the holder at that position is awaited before
        // its more icon is tapped; the bubble is then the latest dialog shown.
        runUntil(() -> replies.findViewHolderForAdapterPosition(reply) != null);
        click(replies.findViewHolderForAdapterPosition(reply).itemView.findViewById(R.id.more_iv));
        click(ShadowDialog.getLatestDialog().findViewById(entry));
    }

    @Test
    public void myQuestionsListEachStatusPageByPageAndOpenOne() throws Exception {
        // Eleven seeded questions, ids 3 to 13, plus the account's existing question 1 make 12
        // rows: a first page of 10, then 2 more. Index 9 is id 12, the only one seeded with status
        // 2.
        String[] more = new String[11];
        for (int i = 0; i < more.length; i++) {
            more[i] = question(3 + i, i == 9 ? 2 : 0, "问题" + (3 + i), "");
        }
        seed("questions", more);
        signedIn("13900000001");
        MyQuestionActivity mine = myQuestions();
        RecyclerView list = list(mine, 10);
        // Rows come highest id first. Id 13 heads the list with status 0 shown as 待回复, and row 1
        // is id 12, whose status 2 shows the reported mark and hides the status text.
        assertEquals("问题13", textAt(list, 0, R.id.q_a_title));
        assertEquals("待回复", textAt(list, 0, R.id.qa_status));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.reported).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.qa_status).getVisibility());

        SmartRefreshLayout pages = mine.findViewById(R.id.q_a_srl);
        // autoLoadMore is retried until it reports that loading has started.
        runUntil(pages::autoLoadMore);
        runUntil(() -> list.getAdapter().getItemCount() == 12);
        // The second page ends with question 1, which was not seeded here and is already answered.
        assertEquals("已回复", textAt(list, 11, R.id.qa_status));
        assertEquals("孩子不愿意上学怎么办", textAt(list, 11, R.id.q_a_title));

        // On this answered question the bubble's delete entry only shows the toast "delete" and
        // removes nothing, so row 11 is still question 1 when it is opened next.
        click(list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.more_iv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete_tv));
        assertEquals("delete", lastToast());

        AnswerActivity detail = open(mine, list, 11);
        // The detail receives the question's id, not its row: row 11 carries questionId 1.
        assertEquals(1, detail.getIntent().getIntExtra("questionId", 0));
    }

    @Test
    public void myQuestionsOfANewAccountAreEmptyAndAnExpiredLoginLeadsToLogin() {
        // An account with no questions gets the empty-list text instead of rows.
        signedIn("13912345678");
        MyQuestionActivity none = myQuestions();
        runUntil(() -> shows(none.findViewById(R.id.q_a_rv), "暂无问答"));

        // With a token the backend does not accept, the list screen closes itself, shows the
        // expired-login toast and starts LoginActivity.
        SPUtils.getSPUtils().setToken("expired");
        MyQuestionActivity mine = myQuestions();
        runUntil(mine::isFinishing);
        assertEquals("登录已失效，请重新登录", lastToast());
        nextIntent(LoginActivity.class);
    }

    @Test
    public void detailShowsTheQuestionWithTagsAndMediaAndTheRepliesPageByPage() throws Exception {
        // Question 3 is seeded as answered (status 1), with two tags and two resources: an image
        // of type 1 and a video of type 3 with a cover. Eleven replies for it follow, ids 10 to
        // 20.
        seed("questions", question(3, 1, "孩子沉迷手机", ", \"tagIds\": [1, 2], \"resources\": [{\"type\": \"1\", \"url\": \"https://media.example/q/1.jpg\"},"
                + " {\"type\": \"3\", \"url\": \"https://media.example/q/2.mp4\", \"cover\": \"https://media.example/q/2.jpg\"}]"));
        String[] replies = new String[11];
        for (int i = 0; i < replies.length; i++) {
            replies[i] = "{\"id\": " + (10 + i) + ", \"questionId\": 3, \"content\": \"回复" + i + "\", \"statusName\": \"已回复\"}";
        }
        seed("replies", replies);
        signedIn("13900000001");
        MyQuestionActivity mine = myQuestions();
        // The list has two rows, seeded question 3 first and then question 1, so row 0 opens
        // question 3.
        AnswerActivity detail = open(mine, list(mine, 2), 0);

        runUntil(() -> shows(detail.findViewById(R.id.answer_title), "孩子沉迷手机"));
        assertTrue(shows(detail.findViewById(R.id.answer_detail), "孩子沉迷手机的描述"));
        assertTrue(shows(detail.findViewById(R.id.answer_status), "已回复"));
        // professorId 1 resolves to 张教授, both in the answered header and as the author of each
        // reply.
        assertTrue(shows(detail.findViewById(R.id.expert_name), "张教授专家的回复"));
        RecyclerView tags = detail.findViewById(R.id.qa_label_rv);
        assertEquals(2, tags.getAdapter().getItemCount());
        // Both resources appear in the media list, the video as well as the image.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.ask_pic_rv)).getAdapter().getItemCount());

        RecyclerView answers = detail.findViewById(R.id.answer_pic_rv);
        // Replies also come ten per page: 10 on the first load, 11 after the next page.
        runUntil(() -> answers.getAdapter().getItemCount() == 10);
        assertEquals("回复0", textAt(answers, 0, R.id.comment_content));
        assertEquals("张教授", textAt(answers, 0, R.id.comment_per_name));
        SmartRefreshLayout pages = detail.findViewById(R.id.answer_srl);
        runUntil(pages::autoLoadMore);
        runUntil(() -> answers.getAdapter().getItemCount() == 11);
    }

    @Test
    public void aFollowUpWaitsForReviewAndOnlyOwnFollowUpsCanBeDeleted() {
        signedIn("13900000001");
        MyQuestionActivity mine = myQuestions();
        // This account starts with one question that has one reply, the expert's.
        AnswerActivity detail = open(mine, list(mine, 1), 0);
        RecyclerView replies = detail.findViewById(R.id.answer_pic_rv);
        runUntil(() -> replies.getAdapter().getItemCount() == 1);
        // Waits for the question body as well as the replies, so both loads have finished before
        // the follow-up form is opened.
        runUntil(() -> text(detail, R.id.answer_detail).length() > 0);

        click(detail, R.id.add_qa_ll);
        View form = dialogOf(detail);
        // Releasing with an empty input is refused with a toast and adds no reply.
        click(form.findViewById(R.id.release));
        assertEquals("请添加问题", lastToast());
        ((EditText) form.findViewById(R.id.input_comment)).setText("早上几点叫他起床合适？");
        click(form.findViewById(R.id.release));
        // The new follow-up is appended after the expert's reply and is marked as waiting for
        // review.
        runUntil(() -> replies.getAdapter().getItemCount() == 2);
        assertEquals("早上几点叫他起床合适？", textAt(replies, 1, R.id.comment_content));
        assertEquals(View.VISIBLE, replies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wait_check).getVisibility());

        // On the pending follow-up, delete_tv only answers 待审核. The entry that deletes is
        // reply_tv: on the expert's reply at row 0 it is refused with a toast, and on the
        // account's own follow-up at row 1 it removes it.
        more(detail, 1, R.id.delete_tv);
        assertEquals("待审核", lastToast());
        more(detail, 0, R.id.reply_tv);
        runUntil(() -> "只能删除自己的追问".equals(lastToast()));
        more(detail, 1, R.id.reply_tv);
        runUntil(() -> replies.getAdapter().getItemCount() == 1);
        // Only one reply record is left on the backend, so the follow-up was deleted there and not
        // just from the list.
        assertEquals(1, backend.records("replies").size());
    }

    @Test
    public void theExpertOfAnUnansweredQuestionCanBeChanged() {
        // The second test account owns one unanswered question, whose expert is 李老师.
        signedIn("13900000002");
        MyQuestionActivity mine = myQuestions();
        AnswerActivity detail = open(mine, list(mine, 1), 0);
        runUntil(() -> shows(detail.findViewById(R.id.expert_name_unanswer), "李老师专家尚未回复"));

        click(detail, R.id.change_expert);
        // The picker and the expert's page are both started for a result. Returning from each in
        // turn carries the chosen expert back to the detail, which saves it and shows the success
        // toast.
        ExpertListActivity picker = nextForResult(detail, ExpertListActivity.class);
        RecyclerView experts = picker.findViewById(R.id.expert_rv);
        runUntil(() -> experts.getAdapter().getItemCount() == 3);
        // Row 2 of the three experts is 刘医生, whose id is 3, as the saved professorId shows.
        clickItem(experts, 2);
        ExpertDetailActivity expert = nextForResult(picker, ExpertDetailActivity.class);
        click(expert, R.id.ask);
        returnTo(picker, expert);
        returnTo(detail, picker);

        runUntil(() -> "更换专家成功".equals(lastToast()));
        assertTrue(shows(detail.findViewById(R.id.expert_name_unanswer), "刘医生专家尚未回复"));
        // Index 1 of the questions records is this account's question, after question 1 at index
        // 0.
        assertEquals(3, backend.records("questions").get(1).getAsJsonObject().get("professorId").getAsInt());
    }

    @Test
    public void aClosedQuestionIsReEditedAndMyQuestionsShowItAgain() throws Exception {
        // Question 3 is seeded as closed (status 2), with tag 2 and one image.
        seed("questions", question(3, 2, "被关闭的问题", ", \"tagIds\": [2], \"resources\": [{\"type\": \"1\", \"url\": \"https://media.example/q/1.jpg\"}]"));
        signedIn("13900000001");
        MyQuestionActivity mine = myQuestions();
        RecyclerView list = list(mine, 2);
        AnswerActivity detail = open(mine, list, 0);
        TextView closed = detail.findViewById(R.id.report_close);
        // The closed notice only becomes visible once the question has loaded.
        runUntil(() -> closed.getVisibility() == View.VISIBLE);

        ((Spanned) closed.getText()).getSpans(0, closed.length(), ClickableSpan.class)[0].onClick(closed);
        // Clicking the notice's first clickable span reopens the question in AskActivity,
        // prefilled with its title, its expert, tag 2 shown as 学习习惯, and its image; one image
        // gives two cells in the picture grid.
        AskActivity edit = nextForResult(detail, AskActivity.class);
        assertEquals("被关闭的问题", ((TextView) edit.findViewById(R.id.title_et)).getText().toString());
        assertTrue(shows(edit.findViewById(R.id.expert_name), "张教授"));
        assertTrue(shows(edit.findViewById(R.id.question_label), "学习习惯"));
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.ask_pic_rv)).getAdapter().getItemCount());

        // Only the title changes; the tags and resources are submitted as they were loaded.
        type(edit, R.id.title_et, "重新提交的问题");
        click(edit, R.id.submit);
        runUntil(edit::isFinishing);
        // Results pass back from the edit screen to the detail, then from the detail to My
        // questions, which reloads and shows the edited question at row 0 as waiting for a reply
        // again.
        returnTo(detail, edit);
        returnTo(mine, detail);
        runUntil(() -> "重新提交的问题".equals(textAt(list, 0, R.id.q_a_title)));
        assertEquals("待回复", textAt(list, 0, R.id.qa_status));
        // Index 2 is question 3, following the two questions that existed before seeding. Its tag
        // and image URL survive the edit.
        JsonObject edited = backend.records("questions").get(2).getAsJsonObject();
        assertEquals("[2]", edited.get("tagIds").toString());
        assertEquals("https://media.example/q/1.jpg", edited.getAsJsonArray("resources").get(0).getAsJsonObject().get("url").getAsString());
    }
}
