/*
 * Robolectric tests of the article detail screen, run against the local backend that serves the
 * sample data. Each test reaches the screen the way a user does, through openArticle, which goes
 * from home to the first article and waits until its comments have loaded. Each test then taps
 * views and checks both the screen and the server: data and article poll the backend for the
 * logged-in account. withData changes the served data, and in most tests it runs before loggedInAs
 * and openArticle so the screen loads the changed rows.
 */
package com.lordenor.teachparent;

import static com.lordenor.teachparent.HomeTabTest.addRows;
import static com.lordenor.teachparent.HomeTabTest.count;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lordenor.teachparent.ui.home.activity.FindDetailActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.entity.CommentBean;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.qa.activity.ReportActivity;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Article 1 of the sample: rich text, tag 1, comment 1 by account 1 with reply 2 by account 2. */
public class ArticleDetailTest extends AppTestBase {

    /** Home, then the first tag's first article, as the app opens it. */
    private FindDetailActivity openArticle() {
        // The article list fills in asynchronously, so the click waits until at least one row is
        // bound; clicking an empty list would have no row to tap.
        HomeActivity home = home();
        runUntil(() -> home.findViewById(R.id.article_rv) != null && count(home.findViewById(R.id.article_rv)) > 0);
        clickItem(home.findViewById(R.id.article_rv), 0);
        FindDetailActivity detail = next(home, FindDetailActivity.class);
        // Waiting for comments lets every test address row 0 of the comment list directly.
        runUntil(() -> count(comments(detail)) > 0);
        return detail;
    }

    private static RecyclerView comments(FindDetailActivity detail) {
        return detail.findViewById(R.id.comment_rv);
    }

    private static String text(FindDetailActivity detail, int id) {
        return text(detail.getWindow().getDecorView(), id);
    }

    private static View row(RecyclerView list, int position) {
        // This gives a NullPointerException for a row that is not laid out, so callers only ask
        // for rows they have waited for.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The comment dialog must already be open, from the comment button or a bubble's reply entry,
     * because both views are looked up inside it.
     */
    private void writeComment(FindDetailActivity detail, String content) {
        ((TextView) dialogView(detail).findViewById(R.id.input_comment)).setText(content);
        click(dialogView(detail).findViewById(R.id.release));
    }

    /** Taps a menu entry (reply_tv or delete_tv, which reads 举报) of the bubble a comment's more_iv opens. */
    private void bubble(View moreButton, int entry) {
        click(moreButton);
        // The bubble is taken as the most recently shown dialog, so nothing else may open a dialog
        // between the click and this lookup.
        Dialog bubble = ShadowDialog.getLatestDialog();
        click(bubble.findViewById(entry));
    }

    /** The data of the backend's answer to a GET, for the logged-in account. */
    private JsonObject data(String path) {
        // The checked IOException is wrapped because data and article are also called inside
        // runUntil conditions, which cannot throw it.
        try {
            return backendGet(path).getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The article as the server now holds it. */
    private JsonObject article(int id) {
        return data("miniapp/article/getArticleById?articleId=" + id);
    }

    @Test
    public void anArticleReadsAsRichTextIsRecordedAndLikesAndCollectsToggleAtOnce() throws Exception {
        loggedInAs("13900000001");
        FindDetailActivity detail = openArticle();
        assertEquals("先倾听，再表达。", text(detail, R.id.find_tv).trim());
        assertEquals(View.GONE, detail.findViewById(R.id.find_webview).getVisibility());
        // The reading record reaches the server after the screen opens, so the test polls until
        // exactly one entry is listed and then checks that its id is the opened article's, 1.
        runUntil(() -> data("miniapp/record/page/4?pageNo=1&pageSize=10").getAsJsonArray("data").size() == 1);
        assertEquals(1, data("miniapp/record/page/4?pageNo=1&pageSize=10").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsInt());

        // The count reads 1 right after the tap, before any server answer is awaited, so the
        // screen updates first and the server catches up in the runUntil that follows.
        click(detail, R.id.good_rl);
        assertEquals("1", text(detail, R.id.good_count_tv));
        click(detail, R.id.star_rl);
        assertEquals("1", text(detail, R.id.star_tv));
        runUntil(() -> article(1).get("userLike").getAsInt() == 1 && article(1).get("collection").getAsInt() == 1);

        // A second tap undoes each toggle. A count of zero hides its view rather than showing 0,
        // and the server's counts drop back to 0.
        click(detail, R.id.good_rl);
        click(detail, R.id.star_rl);
        assertEquals(View.GONE, detail.findViewById(R.id.good_count_tv).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.star_tv).getVisibility());
        runUntil(() -> article(1).get("likeCount").getAsInt() == 0 && article(1).get("collectionCount").getAsInt() == 0);
    }

    @Test
    public void aLinkArticleLoadsItsPage() throws Exception {
        // Turning the first article into showType 1 with a link, before logging in, makes the
        // detail show the web view loading that link instead of the rich text.
        withData(data -> {
            JsonObject first = data.getAsJsonArray("articles").get(0).getAsJsonObject();
            first.addProperty("showType", 1);
            first.addProperty("link", "https://media.example/article/1.html");
        });
        loggedInAs("13900000001");
        FindDetailActivity detail = openArticle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.find_webview).getVisibility());
        assertEquals("https://media.example/article/1.html", HomeTabTest.lastUrl(detail, R.id.find_webview));
    }

    @Test
    public void likeAndCollectAreRevertedWhenTheServerRefuses() throws Exception {
        loggedInAs("13900000001");
        FindDetailActivity detail = openArticle();
        // With article 1 removed from the served data, the like and collect requests for it are
        // refused.
        withData(data -> data.getAsJsonArray("articles").remove(0));
        loggedInAs("13900000001");

        click(detail, R.id.good_rl);
        // The count first reads 1, then hides again once the refusal arrives, and the server's
        // message is shown as a toast.
        assertEquals("1", text(detail, R.id.good_count_tv));
        runUntil(() -> detail.findViewById(R.id.good_count_tv).getVisibility() == View.GONE);
        assertEquals("文章不存在", lastToast());
        click(detail, R.id.star_rl);
        assertEquals("1", text(detail, R.id.star_tv));
        runUntil(() -> detail.findViewById(R.id.star_tv).getVisibility() == View.GONE);
    }

    @Test
    public void anExpiredTokenSendsTheArticleToLoginOverHome() {
        loggedInAs("13900000001");
        FindDetailActivity detail = openArticle();
        // Any unknown token makes the like request fail authentication. The screen finishes, the
        // stored token is cleared to "", and login is started before home.
        SPUtils.getSPUtils().setToken("expired");
        click(detail, R.id.good_rl);
        runUntil(detail::isFinishing);
        assertEquals("登录已失效，请重新登录", lastToast());
        assertEquals("", SPUtils.getSPUtils().getToken());
        nextIntent(LoginActivity.class);
        // Masking checks just the CLEAR_TOP bit, whatever other flags the home intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, nextIntent(HomeActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void commentsPageAndANewCommentShowsFirst() throws Exception {
        // Ten top-level comments, ids 10 to 19, join comment 1, for 11 in all. The first page
        // shows 10 and loading more brings the 11th.
        withData(data -> addRows(data, "comments", 10, i -> "{id:" + (10 + i) + ",articleId:1,parentId:0,parentUserId:0,userId:2,"
                + "content:'评论" + i + "',createTime:'2024-03-02 09:00:00'}"));
        loggedInAs("13900000001");
        FindDetailActivity detail = openArticle();
        RecyclerView list = comments(detail);
        assertEquals(10, count(list));
        // autoLoadMore returns whether the layout accepted the request, so it is retried until it
        // does.
        runUntil(((SmartRefreshLayout) detail.findViewById(R.id.comment_srl))::autoLoadMore);
        runUntil(() -> count(list) == 11);

        click(detail, R.id.comment);
        writeComment(detail, "写得真好");
        runUntil(() -> list.findViewHolderForAdapterPosition(0) != null && "写得真好".equals(text(row(list, 0), R.id.comment_content)));
        // The count covers replies as well: comment 1 and reply 2 make 2, ten added make 12, and
        // the new comment makes 13.
        runUntil(() -> "13".equals(text(detail, R.id.comment_tv)));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        loggedInAs("13900000001");
        FindDetailActivity detail = openArticle();
        click(detail, R.id.comment);
        // Content of spaces only is refused with a toast, and the server's count stays at 2,
        // comment 1 plus reply 2.
        writeComment(detail, "   ");
        assertEquals("请添加评论", lastToast());
        assertEquals(2, article(1).get("commentCount").getAsInt());
    }

    @Test
    public void aReplyToACommentShowsUnderIt() {
        loggedInAs("13900000002");
        FindDetailActivity detail = openArticle();
        RecyclerView list = comments(detail);
        // Account 2 replies to comment 1 through the bubble. Its reply count goes from 1 to 2, and
        // the newest reply appears in the row's reply preview.
        bubble(row(list, 0).findViewById(R.id.more_iv), R.id.reply_tv);
        writeComment(detail, "我也这么觉得");
        runUntil(() -> list.findViewHolderForAdapterPosition(0) != null && "2条回复".equals(text(row(list, 0), R.id.reply_count)));
        assertEquals("我也这么觉得", text(row(list, 0), R.id.reply_comment_content));
    }

    @Test
    public void reportingACommentOpensTheReportScreenForAComment() {
        loggedInAs("13900000002");
        FindDetailActivity detail = openArticle();
        // The row's own more_iv reports comment 1 with contentType 1. The reply preview's
        // reply_more_iv reports reply 2.
        bubble(row(comments(detail), 0).findViewById(R.id.more_iv), R.id.delete_tv);
        Intent report = nextIntent(ReportActivity.class);
        assertEquals(1, report.getIntExtra("contentId", 0));
        assertEquals(1, report.getIntExtra("contentType", 0));

        bubble(row(comments(detail), 0).findViewById(R.id.reply_more_iv), R.id.delete_tv);
        assertEquals(2, nextIntent(ReportActivity.class).getIntExtra("contentId", 0));
    }

    @Test
    public void deletingOnesOwnCommentRemovesIt() {
        loggedInAs("13900000001");
        FindDetailActivity detail = openArticle();
        // Account 1 owns comment 1, so deleting it empties the list and hides the comment count.
        click(row(comments(detail), 0).findViewById(R.id.cancel_comment));
        runUntil(() -> count(comments(detail)) == 0 && detail.findViewById(R.id.comment_tv).getVisibility() == View.GONE);
    }

    @Test
    public void anotherAccountsCommentIsNotDeleted() {
        loggedInAs("13900000002");
        FindDetailActivity detail = openArticle();
        // Account 2 does not own comment 1, so the delete is refused with a toast and the row
        // stays.
        click(row(comments(detail), 0).findViewById(R.id.cancel_comment));
        runUntil(() -> "只能删除自己的评论".equals(lastToast()));
        assertEquals(1, count(comments(detail)));
    }

    /** Comment 1 with eleven more replies (twelve), its "all replies" dialog open. */
    private FindDetailActivity openReplies(String phone) throws Exception {
        // Eleven replies to comment 1, ids 10 to 20, join reply 2, giving the twelve that the
        // see-all label counts.
        withData(data -> addRows(data, "comments", 11, i -> "{id:" + (10 + i) + ",articleId:1,parentId:1,parentUserId:1,userId:2,"
                + "content:'回复" + i + "',createTime:'2024-03-02 09:00:00'}"));
        loggedInAs(phone);
        FindDetailActivity detail = openArticle();
        View seeAll = row(comments(detail), 0).findViewById(R.id.see_all);
        assertEquals("全部12条回复", ((TextView) seeAll).getText().toString());
        // The backend answers (it serves one request at a time) once the dialog's window is up, as
        // over a network; the Robolectric clock would otherwise deliver the replies first.
        synchronized (backend) {
            click(seeAll);
            idleFor(100);
        }
        return detail;
    }

    @Test
    public void theReplyDialogPagesAllRepliesAndTakesAReply() throws Exception {
        FindDetailActivity detail = openReplies("13900000002");
        View dialog = dialogView(detail);
        RecyclerView replies = dialog.findViewById(R.id.comment_rv);
        runUntil(() -> count(replies) == 10);
        runUntil(((SmartRefreshLayout) dialog.findViewById(R.id.comment_srl))::autoLoadMore);
        runUntil(() -> count(replies) == 12);
        idleFor(1000);

        // The dialog's first more_iv belongs to the head comment. Replying there raises its count
        // from 12 to 13 and puts the new reply at position 0.
        bubble(dialog.findViewById(R.id.more_iv), R.id.reply_tv);
        writeComment(detail, "谢谢大家");
        runUntil(() -> "13条回复".equals(text(dialog, R.id.replay_count)));
        assertEquals("谢谢大家", text(row(replies, 0), R.id.reply_comment_content));
    }

    @Test
    public void reportingAReplyInTheReplyDialogReportsThatReply() throws Exception {
        FindDetailActivity detail = openReplies("13900000002");
        RecyclerView replies = dialogView(detail).findViewById(R.id.comment_rv);
        runUntil(() -> count(replies) == 10);
        // The reply's id is read from the adapter's item 1 instead of being assumed, so the test
        // does not depend on how the added replies are ordered.
        int replyId = ((CommentBean) ((BaseQuickAdapter<?, ?>) replies.getAdapter()).getItem(1)).getId();
        bubble(row(replies, 1).findViewById(R.id.reply_more_iv), R.id.delete_tv);
        assertEquals(replyId, nextIntent(ReportActivity.class).getIntExtra("contentId", 0));
    }

    @Test
    public void deletingTheCommentInTheReplyDialogClosesItAndDropsTheComment() throws Exception {
        FindDetailActivity detail = openReplies("13900000001");
        View dialog = dialogView(detail);
        runUntil(() -> count(dialog.findViewById(R.id.comment_rv)) == 10);
        // The owner deletes the head comment from the dialog. The dialog detaches, the detail list
        // empties, and the server's count falls to 0 with all the replies gone.
        click(dialog.findViewById(R.id.cancel_comment));
        runUntil(() -> !dialog.isAttachedToWindow() && count(comments(detail)) == 0);
        assertEquals(0, article(1).get("commentCount").getAsInt());
    }
}
