/*
 * Covers the evaluation flow: the list, the detail screen started from it, and the popup where an
 * answer is written with text, pictures and a video, uploaded, and shown back. Gallery results are
 * fed in through Robolectric's activity shadows, and the scheduler is advanced to run out the
 * answer timer. Uploaded bytes are read back from the backend over HTTP, using the object key at
 * the end of each returned URL. The upload endpoint is set by a system property, which the @After
 * method clears so the next test starts without it. The helpers join, answeredElsewhere, picked
 * and ossObject gather the shared steps.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.teachparent.ui.home.activity.EvaluationDetailActivity;
import com.lordenor.teachparent.ui.home.activity.EvaluationListActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.activity.StudyActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

public class EvaluationTest extends StudyTestBase {

    @After
    public void forgetTheOssEndpoint() {
        // Clearing in @After runs even when the test fails, so the endpoint property never leaks
        // into another test.
        System.clearProperty("teachparent.oss.endpoint");
    }

    @Test
    public void joinAnEvaluationAnswerWithTextPicturesAndAVideoThenSeeMyAnswer() throws Exception {
        StudyActivity study = study("13900000001");
        click(study, R.id.evaluation_q_a_ll);
        EvaluationListActivity list = next(study, EvaluationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.eva_rv);
        View row = row(rows, 0);
        assertEquals("家庭沟通方式自评", text(row, R.id.eve_title));
        assertEquals("未参与", text(row, R.id.join_status));
        assertEquals("5", text(row, R.id.join_count));
        click(row.findViewById(R.id.join_bt));
        // The join button starts the detail for a result; this intent is kept so the result can be
        // handed back to the list at the end.
        Intent join = nextIntent(EvaluationDetailActivity.class);
        EvaluationDetailActivity detail = launch(EvaluationDetailActivity.class, join);
        TextView evaText = detail.findViewById(R.id.eva_text);
        runUntil(() -> evaText.getText().length() > 0);
        assertEquals("请描述最近一次和孩子的争执。", evaText.getText().toString().trim());

        click(detail, R.id.to_answer_ll);
        View win = popupWith(R.id.input_eva);
        // The popup is captured now so that its dismissal can be checked after release.
        PopupWindow answer = shadowOf(app).getLatestPopupWindow();
        ((TextView) win.findViewById(R.id.input_eva)).setText("先听孩子说完。");
        click(win.findViewById(R.id.eva_add_pic));
        // The add-picture button starts a GET_CONTENT picker for a result; the shadow hands back
        // that request without any gallery running.
        Intent gallery = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File[] picked = {newFile("a.jpg"), newFile("b.png"), newFile("v.mp4")};
        // The retriever shadow is given an 8 by 8 frame at time 0 for the video's path, so the app
        // can make a cover image for it.
        ShadowMediaMetadataRetriever.addFrame(picked[2].getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The three files come back as one ClipData, giving three items in the picture list.
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, picked(picked));
        RecyclerView pics = win.findViewById(R.id.eva_pic_rv);
        assertEquals(3, pics.getAdapter().getItemCount());

        // The property is set just before release so that the uploads go to the test backend.
        System.setProperty("teachparent.oss.endpoint", backend.baseUrl());
        click(win.findViewById(R.id.release));
        TextView answerTv = detail.findViewById(R.id.answer_tv);
        runUntil(() -> "我的回答".equals(answerTv.getText().toString()));
        // A successful publish dismisses the answer popup and switches the button text to 我的回答.
        assertFalse(answer.isShowing());

        click(detail, R.id.to_answer_ll);
        View mine = popupWith(R.id.answer_content);
        assertEquals("先听孩子说完。", text(mine, R.id.answer_content));
        // The two pictures, then the video's cover; each was put to the OSS stand-in.
        RecyclerView mediaRv = mine.findViewById(R.id.eva_answer_rv);
        // The adapter's data holds the answer's media URLs in order, and the first two are
        // compared byte for byte with the picked images.
        List<?> urls = ((BaseQuickAdapter<?, ?>) mediaRv.getAdapter()).getData();
        assertEquals(3, urls.size());
        assertArrayEquals(Files.readAllBytes(picked[0].toPath()), ossObject((String) urls.get(0)));
        assertArrayEquals(Files.readAllBytes(picked[1].toPath()), ossObject((String) urls.get(1)));
        View cover = row(mediaRv, 2);
        assertEquals(View.VISIBLE, cover.findViewById(R.id.video_img).getVisibility());
        click(cover);
        // Tapping the cover opens a dialog whose content is a FrameLayout wrapping a VideoView;
        // its URI must point at the uploaded video.
        FrameLayout player = (FrameLayout) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        String video = shadowOf((VideoView) player.getChildAt(0)).getVideoURIString();
        assertArrayEquals(Files.readAllBytes(picked[2].toPath()), ossObject(video));

        click(detail, R.id.back);
        // The detail's result code and intent are passed to the list by hand, matched by the
        // original request. The list then marks the row joined and raises its count from 5 to 6.
        shadowOf(list).receiveResult(join, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        runUntil(() -> "已参与".equals(text(row(rows, 0), R.id.join_status)));
        assertEquals("6", text(row(rows, 0), R.id.join_count));
    }

    @Test
    public void theAnswerWindowTakes300CharactersThreePicturesAndOneVideo() throws Exception {
        EvaluationDetailActivity detail = join(0);
        click(detail, R.id.to_answer_ll);
        View win = popupWith(R.id.input_eva);
        TextView input = win.findViewById(R.id.input_eva);
        // Typing 301 characters leaves 300 in the field and shows the limit toast.
        input.setText(new String(new char[301]).replace('\0', '字'));
        assertEquals(300, input.length());
        assertEquals("最多输入300字", lastToast());

        click(win.findViewById(R.id.eva_add_pic));
        Intent gallery = shadowOf(detail).getNextStartedActivityForResult().intent;
        // With nothing picked yet, the picker accepts any type.
        assertEquals("*/*", gallery.getType());
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, picked(newFile("1.jpg"), newFile("2.mp4"), newFile("3.mp4")));
        // One image and two videos break the one-video limit, so the extra video is turned away
        // with this toast.
        assertEquals("部分文件类型不符或超出数量，未选入", lastToast());
        click(win.findViewById(R.id.eva_add_pic));
        gallery = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("image/*", gallery.getType());
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, picked(newFile("4.jpg"), newFile("5.jpg"), newFile("6.jpg")));
        RecyclerView pics = win.findViewById(R.id.eva_pic_rv);
        assertEquals(4, pics.getAdapter().getItemCount());

        // When the limits are full, the add button only toasts. The same pending for-result entry
        // before and after shows that no new picker was started.
        Object lastStarted = shadowOf(detail).peekNextStartedActivityForResult();
        click(win.findViewById(R.id.eva_add_pic));
        assertEquals("最多选择3张图片，1段视频", lastToast());
        assertSame(lastStarted, shadowOf(detail).peekNextStartedActivityForResult());
    }

    @Test
    public void anAnswerIsSentOnlyWithContentAndARefusalOrAnExpiredLoginIsShown() throws Exception {
        EvaluationDetailActivity detail = join(0);
        click(detail, R.id.to_answer_ll);
        View win = popupWith(R.id.input_eva);
        // An empty answer is stopped locally with a toast and nothing is sent.
        click(win.findViewById(R.id.release));
        assertEquals("未添加回答", lastToast());

        // The backend now holds an answer for evaluation 1 under this token, so this release is
        // refused as already joined, and the screen keeps 去回答.
        answeredElsewhere(1, "另一台设备上的回答");
        ((TextView) win.findViewById(R.id.input_eva)).setText("再答一次");
        click(win.findViewById(R.id.release));
        runUntil(() -> "您已参与过该测评".equals(lastToast()));
        assertEquals("去回答", text(detail.getWindow().getDecorView(), R.id.answer_tv));

        // An expired token on release takes the same route as on the course screen: finish, empty
        // the token, then start Login and Home with CLEAR_TOP.
        SPUtils.getSPUtils().setToken("expired");
        click(win.findViewById(R.id.release));
        runUntil(detail::isFinishing);
        assertEquals("", SPUtils.getSPUtils().getToken());
        nextIntent(LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, nextIntent(HomeActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void whenTheTimeRunsOutTheDraftIsKeptOrPublished() throws Exception {
        EvaluationDetailActivity detail = join(0);
        click(detail, R.id.to_answer_ll);
        View win = popupWith(R.id.input_eva);
        PopupWindow answer = shadowOf(app).getLatestPopupWindow();
        ((TextView) win.findViewById(R.id.input_eva)).setText("没写完的回答");
        // The time (30 minutes; the simulated clock lags a little) runs out while the gallery is open: the selector asks, "cancel" keeps a draft.
        click(win.findViewById(R.id.eva_add_pic));
        Intent gallery = shadowOf(detail).getNextStartedActivityForResult().intent;
        // 31 minutes passes the 30-minute limit with margin for the lag in the simulated clock.
        idleFor(31 * 60 * 1000);
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("作答时间已结束，是否提交答案？", shadowOf(asked).getMessage().toString());
        // The negative button is the cancel that keeps a draft; the picker is then returned as
        // cancelled.
        click(asked.getButton(AlertDialog.BUTTON_NEGATIVE));
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        assertFalse(answer.isShowing());

        // The next try starts from the draft; when its time runs out, "publish" sends it.
        click(detail, R.id.to_answer_ll);
        // The new popup starts from the saved draft text.
        assertEquals("没写完的回答", ((TextView) popupWith(R.id.input_eva).findViewById(R.id.input_eva)).getText().toString());
        idleFor(31 * 60 * 1000);
        // With the popup in front, the timeout shows an in-app window with a confirm button, not
        // the AlertDialog seen while the picker was open.
        View timeout = popupWith(R.id.info);
        assertEquals("答题时间结束，是否发布？", text(timeout, R.id.info));
        click(timeout.findViewById(R.id.confirm));
        runUntil(() -> "我的回答".equals(text(detail.getWindow().getDecorView(), R.id.answer_tv)));
        // Publishing empties the stored draft for evaluation 1.
        assertEquals("", SPUtils.getSPUtils().getAnswerInfo(1));
        click(detail, R.id.to_answer_ll);
        assertEquals("没写完的回答", text(popupWith(R.id.answer_content), R.id.answer_content));
    }

    @Test
    public void seeOnAJoinedEvaluationShowsMyAnswer() throws Exception {
        StudyActivity study = study("13900000001");
        answeredElsewhere(1, "之前的回答");
        click(study, R.id.evaluation_q_a_ll);
        EvaluationListActivity list = next(study, EvaluationListActivity.class);
        View row = row(list.findViewById(R.id.eva_rv), 0);
        assertEquals("已参与", text(row, R.id.join_status));
        assertEquals("6", text(row, R.id.join_count));
        // A joined row hides its join button, so see_detail is the way into the detail.
        assertEquals(View.GONE, row.findViewById(R.id.join_bt).getVisibility());
        click(row.findViewById(R.id.see_detail));
        EvaluationDetailActivity detail = next(list, EvaluationDetailActivity.class);
        assertEquals("我的回答", text(detail.getWindow().getDecorView(), R.id.answer_tv));
        click(detail, R.id.to_answer_ll);
        assertEquals("之前的回答", text(popupWith(R.id.answer_content), R.id.answer_content));
    }

    @Test
    public void anEvaluationGivenAsALinkOpensInTheWebView() {
        EvaluationDetailActivity detail = join(1);
        WebView web = detail.findViewById(R.id.eva_webview);
        // The second evaluation is a link, which loads in the WebView while the text view is
        // hidden.
        runUntil(() -> "https://media.example/evaluation/2.html".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.eva_text).getVisibility());
    }

    /** Home > Study > evaluations > "join" on a row: the detail screen the list starts, once loaded. */
    private EvaluationDetailActivity join(int position) {
        StudyActivity study = study("13900000001");
        click(study, R.id.evaluation_q_a_ll);
        EvaluationListActivity list = next(study, EvaluationListActivity.class);
        // The row's join button starts the detail, which next picks up.
        click(row(list.findViewById(R.id.eva_rv), position).findViewById(R.id.join_bt));
        EvaluationDetailActivity detail = next(list, EvaluationDetailActivity.class);
        // A text evaluation is ready when eva_text has text, and a link evaluation hides eva_text
        // instead, so either condition ends the wait.
        runUntil(() -> ((TextView) detail.findViewById(R.id.eva_text)).length() > 0 || detail.findViewById(R.id.eva_text).getVisibility() == View.GONE);
        return detail;
    }

    /** The account answers an evaluation on another device. */
    private void answeredElsewhere(int evaluationId, String content) throws Exception {
        // The post goes straight to the backend with the app's current token and no UI involved.
        HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl() + "miniapp/evaluation/saveGuardianAnswer").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", SPUtils.getSPUtils().getToken());
        post.setRequestProperty("Content-Type", "application/json");
        // The content is spliced into the JSON unescaped, so callers pass text without quotes or
        // backslashes.
        post.getOutputStream().write(("{\"evaluationId\":" + evaluationId + ",\"content\":\"" + content + "\"}").getBytes("UTF-8"));
        // Status 200 confirms that the answer is stored before the test goes on.
        assertEquals(200, post.getResponseCode());
    }

    /** A file in the app's storage, as the gallery would hand it over. */
    private static Intent picked(File... files) {
        // The first file seeds the ClipData and the rest are added as items, so at least one file
        // must be passed or files[0] throws.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    /** What the OSS stand-in keeps under the object key the answer names. */
    private byte[] ossObject(String url) throws Exception {
        // Only the last path segment of the returned URL is kept and fetched under teachparent/ on
        // the backend, so the URL's host and path prefix don't matter.
        try (InputStream in = new URL(backend.baseUrl() + "teachparent/" + url.substring(url.lastIndexOf('/') + 1)).openStream()) {
            return in.readAllBytes();
        }
    }
}
