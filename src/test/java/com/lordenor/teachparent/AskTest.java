/*
 * Robolectric tests of the question form, reached from the QA tab of home. The first test fills
 * every field. It picks an expert through the list and detail screens, which return results down
 * the chain, picks tags in a dialog and media from the gallery. It then submits with uploads aimed
 * at the local backend and checks the question record the backend stored, including the uploaded
 * bytes. The second test walks through the form's validation toasts and its limits on text length,
 * tag count and media.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.qa.activity.AskActivity;
import com.lordenor.teachparent.ui.qa.activity.ExpertDetailActivity;
import com.lordenor.teachparent.ui.qa.activity.ExpertListActivity;
import com.lordenor.teachparent.ui.qa.activity.QAFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

public class AskTest extends AppTestBase {

    private AskActivity askFromTab() {
        HomeActivity home = home();
        click(home, R.id.qa_ll);
        click(fragment(home, QAFragment.class).getView().findViewById(R.id.ask_ll));
        return next(home, AskActivity.class);
    }

    private void addMedia(AskActivity ask, File... files) {
        RecyclerView grid = ask.findViewById(R.id.ask_pic_rv);
        // The grid's last item is the add tile, so its position is the item count minus one.
        int add = grid.getAdapter().getItemCount() - 1;
        waitUntil(() -> grid.findViewHolderForAdapterPosition(add) != null);
        click(grid.findViewHolderForAdapterPosition(add).itemView.findViewById(R.id.add_pic));
        pickInGallery(ask, files);
    }

    private void tapTag(RecyclerView tags, int position) {
        waitUntil(() -> tags.findViewHolderForAdapterPosition(position) != null);
        click(tags.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tag));
    }

    @Test
    public void askSendsTitleDescriptionPickedExpertTagsPicturesAndVideoUploadedToStorage() throws Exception {
        signedIn("13900000001");
        AskActivity ask = askFromTab();
        type(ask, R.id.title_et, "孩子晚上不肯睡觉");
        type(ask, R.id.problem_et, "每天都要闹到十一点。");

        click(ask, R.id.expert_ll);
        // The expert at position 2 is id 3, which reaches the question as professorId. Each
        // returnTo hands a screen's result back to the one that started it.
        ExpertListActivity picker = nextForResult(ask, ExpertListActivity.class);
        RecyclerView experts = picker.findViewById(R.id.expert_rv);
        runUntil(() -> experts.getAdapter().getItemCount() == 3);
        clickItem(experts, 2);
        ExpertDetailActivity expert = nextForResult(picker, ExpertDetailActivity.class);
        assertTrue(shows(expert.findViewById(R.id.ask), "选择TA"));
        click(expert, R.id.ask);
        returnTo(picker, expert);
        returnTo(ask, picker);
        assertTrue(shows(ask.findViewById(R.id.expert_name), "刘医生"));

        click(ask, R.id.question_label_ll);
        View dialog = dialogOf(ask);
        RecyclerView allTags = dialog.findViewById(R.id.tag_rv);
        // Tags load into the dialog asynchronously, and the loading view hides once they are in.
        waitUntil(() -> dialog.findViewById(R.id.loading_ll).getVisibility() == View.GONE);
        click(dialog.findViewById(R.id.edit_tv));
        // A chosen tag leaves the list of all tags. Tapping position 0 takes tag 1, which leaves
        // tags 2, 3 and 4, so position 1 is then tag 3, giving tagIds [1,3].
        tapTag(allTags, 0);
        tapTag(allTags, 1);
        click(dialog.findViewById(R.id.edit_tv));
        assertTrue(shows(ask.findViewById(R.id.question_label), "亲子沟通,心理健康"));

        File[] pictures = {newFile("a.jpg"), newFile("b.jpg"), newFile("c.jpg")};
        File video = newFile("clip.mp4");
        // Giving the shadow retriever a frame for the video path lets a cover image be made, and
        // the test later checks that the uploaded cover is not empty.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        addMedia(ask, pictures[0], pictures[1], pictures[2], video);

        // Uploads are sent to the backend before submitting, so uploaded can read the stored bytes
        // back by URL.
        uploadsTo(backend.baseUrl());
        click(ask, R.id.submit);
        waitUntil(ask::isFinishing);
        assertEquals("成功", lastToast());

        JsonArray questions = backend.records("questions");
        // The new question is the last record the backend holds.
        JsonObject asked = questions.get(questions.size() - 1).getAsJsonObject();
        assertEquals("孩子晚上不肯睡觉", asked.get("title").getAsString());
        assertEquals("每天都要闹到十一点。", asked.get("content").getAsString());
        assertEquals(3, asked.get("professorId").getAsInt());
        assertEquals("[1,3]", asked.get("tagIds").toString());
        JsonArray media = asked.getAsJsonArray("resources");
        assertEquals(4, media.size());
        // Each picture is type 1 and the video is type 3, and each uploaded file must match its
        // source byte for byte.
        for (int i = 0; i < 3; i++) {
            assertEquals("1", media.get(i).getAsJsonObject().get("type").getAsString());
            assertArrayEquals(Files.readAllBytes(pictures[i].toPath()), uploaded(media.get(i).getAsJsonObject().get("url").getAsString()));
        }
        JsonObject clip = media.get(3).getAsJsonObject();
        assertEquals("3", clip.get("type").getAsString());
        assertArrayEquals(Files.readAllBytes(video.toPath()), uploaded(clip.get("url").getAsString()));
        assertTrue(uploaded(clip.get("cover").getAsString()).length > 0);
    }

    @Test
    public void askSaysWhatIsMissingAndKeepsToItsLimits() throws Exception {
        // A fifth tag is seeded so that more tags exist than the limit of four allows.
        seed("tags", "{\"id\": 5, \"name\": \"升学规划\"}");
        signedIn("13900000001");
        AskActivity ask = askFromTab();
        click(ask, R.id.submit);
        assertEquals("请输入标题", lastToast());
        type(ask, R.id.title_et, "一二三四五六七八九十一二三四五六七八九十多出的字");
        // Typed text past twenty characters is cut off at twenty.
        assertEquals(20, ((TextView) ask.findViewById(R.id.title_et)).length());
        click(ask, R.id.submit);
        assertEquals("请输入问题描述", lastToast());
        // A string of 260 copies of one character is typed, and the counter stops at 250 of 250.
        type(ask, R.id.problem_et, new String(new char[260]).replace('\0', '字'));
        assertTrue(shows(ask.findViewById(R.id.problem_text_count), "250/250"));
        click(ask, R.id.submit);
        assertEquals("请选择要询问的专家", lastToast());

        click(ask, R.id.question_label_ll);
        View dialog = dialogOf(ask);
        RecyclerView allTags = dialog.findViewById(R.id.tag_rv);
        waitUntil(() -> dialog.findViewById(R.id.loading_ll).getVisibility() == View.GONE);
        click(dialog.findViewById(R.id.edit_tv));
        click(dialog.findViewById(R.id.edit_tv));
        assertEquals("至少选择1个", lastToast());
        // Each tap at position 0 takes the next tag. The fifth is refused with a toast, so only
        // the seeded fifth tag is left in the list.
        for (int i = 0; i < 5; i++) {
            tapTag(allTags, 0);
        }
        assertEquals("最多选择4个", lastToast());
        assertEquals(1, allTags.getAdapter().getItemCount());
        click(dialog.findViewById(R.id.edit_tv));
        assertTrue(shows(ask.findViewById(R.id.question_label), "亲子沟通,学习习惯,心理健康,安全教育"));

        File video = newFile("clip.mp4");
        // Four pictures and a video are picked, the grid reports four items, and its item at
        // position 3 shows the play icon.
        addMedia(ask, newFile("a.jpg"), newFile("b.jpg"), newFile("c.jpg"), newFile("d.jpg"), video);
        RecyclerView grid = ask.findViewById(R.id.ask_pic_rv);
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.scrollToPosition(3);
        runUntil(() -> grid.findViewHolderForAdapterPosition(3) != null);
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.play_video).getVisibility());
    }
}
