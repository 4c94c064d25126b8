/*
 * Reports an expert's reply through ReportActivity and checks both what the form demands and the
 * tip-off record the backend stores. reportTheReply walks from home to the first question's
 * detail, keeps that detail in a field, and opens the report screen from the reply's bubble.
 * pickType and addPictures fill in the form, and uploadsTo sets where pictures are uploaded before
 * submitting. One test sends a full report with uploaded pictures and checks that the detail
 * reloads on return; the other checks the order of the validation toasts and that a report is
 * still sent after a failed upload.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.qa.activity.AnswerActivity;
import com.lordenor.teachparent.ui.qa.activity.MyQuestionActivity;
import com.lordenor.teachparent.ui.qa.activity.QAFragment;
import com.lordenor.teachparent.ui.qa.activity.ReportActivity;
import com.lordenor.teachparent.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class ReportTest extends AppTestBase {

    /**
     * Set by reportTheReply, so the report's result can later be returned to the detail that
     * started it.
     */
    private AnswerActivity detail;

    /** My questions, the first question, the expert's reply, its bubble's "举报". */
    private ReportActivity reportTheReply() {
        HomeActivity home = home();
        click(home, R.id.qa_ll);
        click(fragment(home, QAFragment.class).getView().findViewById(R.id.my_question_ll));
        MyQuestionActivity mine = next(home, MyQuestionActivity.class);
        RecyclerView questions = mine.findViewById(R.id.q_a_rv);
        runUntil(() -> questions.getAdapter().getItemCount() == 1);
        clickItem(questions, 0);
        detail = nextForResult(mine, AnswerActivity.class);
        RecyclerView replies = detail.findViewById(R.id.answer_pic_rv);
        runUntil(() -> replies.findViewHolderForAdapterPosition(0) != null);
        click(replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more_iv));
        // On a reply's bubble, the delete_tv entry is the one that opens the report screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete_tv));
        return nextForResult(detail, ReportActivity.class);
    }

    private void pickType(ReportActivity report, int position) {
        // The types load in the background, and the screen does not refresh a type dialog that is
        // already open: the dialog is opened once they have come, as a user sees it.
        waitUntil(() -> !((List<?>) ReflectionHelpers.getField(report, "reportTypeBeans")).isEmpty());
        click(report, R.id.report_type_ll);
        RecyclerView types = dialogOf(report).findViewById(R.id.report_rv);
        waitUntil(() -> types.getAdapter().getItemCount() == 3);
        // The dialog lists three types, and position p is sent as typeId p + 1: position 1, 不实信息,
        // becomes typeId 2, and position 0 becomes typeId 1.
        clickItem(types, position);
    }

    private void addPictures(ReportActivity report, File... pictures) {
        RecyclerView grid = report.findViewById(R.id.ask_pic_rv);
        // The add cell sits at position 0 once the grid is bound; tapping it opens the gallery,
        // where pickInGallery selects the files.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_pic));
        pickInGallery(report, pictures);
    }

    /** A follow-up sent to the stand-in as from another phone of the same account. */
    private void followUpElsewhere() throws Exception {
        // Posts straight to the backend with the app's stored token, bypassing the screens, so the
        // detail can only show this reply by reloading it from the backend.
        HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl() + "miniapp/reply/reply").openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Authorization", SPUtils.getSPUtils().getToken());
        post.setRequestProperty("Content-Type", "application/json");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("{\"questionId\": 1, \"content\": \"另一台手机上的追问\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void aReplyIsReportedWithTypeTitleDescriptionAndUploadedPicturesAndTheDetailReloads() throws Exception {
        signedIn("13900000001");
        ReportActivity report = reportTheReply();
        // The intent identifies the reported content as id 1 with content type 3.
        assertEquals(1, report.getIntent().getIntExtra("contentId", 0));
        assertEquals(3, report.getIntent().getIntExtra("contentType", 0));

        pickType(report, 1);
        assertTrue(shows(report.findViewById(R.id.report_type), "不实信息"));
        type(report, R.id.report_title_et, "回复内容不实");
        type(report, R.id.problem_et, "回复里的说法没有依据。");
        // The counter counts the description's characters: ten before the full stop plus the stop
        // itself give 11 of the 250 allowed.
        assertTrue(shows(report.findViewById(R.id.problem_text_count), "11/250"));
        File[] pictures = {newFile("a.jpg"), newFile("b.jpg"), newFile("c.jpg"), newFile("d.jpg")};
        addPictures(report, pictures);
        // Four pictures are picked but the grid holds three cells, and the uploads match the first
        // three files, so only three are kept.
        assertEquals(3, ((RecyclerView) report.findViewById(R.id.ask_pic_rv)).getAdapter().getItemCount());

        // Uploads go to the backend's base URL, where they succeed; each returned URL is read back
        // later with uploaded.
        uploadsTo(backend.baseUrl());
        click(report, R.id.submit);
        waitUntil(report::isFinishing);
        assertEquals("成功", lastToast());
        JsonObject sent = backend.records("tipOffs").get(0).getAsJsonObject();
        assertEquals(2, sent.get("typeId").getAsInt());
        assertEquals("回复内容不实", sent.get("title").getAsString());
        assertEquals("回复里的说法没有依据。", sent.get("content").getAsString());
        assertEquals(1, sent.get("contentId").getAsInt());
        assertEquals(3, sent.get("contentType").getAsInt());
        // resources is a single comma-joined string of URLs, in the order the pictures were
        // picked.
        String[] urls = sent.get("resources").getAsString().split(",");
        assertEquals(3, urls.length);
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(Files.readAllBytes(pictures[i].toPath()), uploaded(urls[i]));
        }

        // A follow-up made while the report is open gives the detail something new to load, taking
        // it from one reply to two.
        followUpElsewhere();
        // The report's result carries reported=true back to the detail, which then shows both
        // replies.
        assertTrue(shadowOf(report).getResultIntent().getBooleanExtra("reported", false));
        returnTo(detail, report);
        RecyclerView replies = detail.findViewById(R.id.answer_pic_rv);
        runUntil(() -> replies.getAdapter().getItemCount() == 2);
    }

    @Test
    public void reportSaysWhatIsMissingAndIsStillSentWhenAPictureFailsToUpload() throws Exception {
        signedIn("13900000001");
        ReportActivity report = reportTheReply();
        // Submit checks the title, then the description, then the type, with one toast per press.
        click(report, R.id.submit);
        assertEquals("请输入标题", lastToast());
        type(report, R.id.report_title_et, "广告");
        click(report, R.id.submit);
        assertEquals("请输入问题描述", lastToast());
        type(report, R.id.problem_et, "回复里有广告。");
        click(report, R.id.submit);
        assertEquals("请选择举报类型", lastToast());
        pickType(report, 0);
        addPictures(report, newFile("a.jpg"));

        // With uploads pointed one path segment deeper, the picture upload fails. The report is
        // still sent, with an empty resources string, and the loading view is hidden afterwards.
        uploadsTo(backend.baseUrl() + "miniapp");
        click(report, R.id.submit);
        runUntil(report::isFinishing);
        JsonObject sent = backend.records("tipOffs").get(0).getAsJsonObject();
        assertEquals(1, sent.get("typeId").getAsInt());
        assertEquals("", sent.get("resources").getAsString());
        assertFalse(report.isLoadingViewShowing());
    }
}
