/*
 * Exercises ChangeInfoActivity, the profile editor, end to end: loading an account's values,
 * changing the avatar from the album or camera, editing nickname, birth date, gender, grade,
 * school and community, and saving. The avatar upload goes to whatever endpoint the
 * "teachparent.oss.endpoint" system property names. The tests point it at backend's base URL or
 * set it empty to make the upload fail, and clearOssSetting removes it after each test. Saved
 * values are checked by reopening the editor, through SPUtils, and by downloading the uploaded
 * bytes back. pickFromAlbum, pickFirst, columns, collect and submit drive the pickers and dialogs
 * the editor opens.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.FindCommunityActivity;
import com.lordenor.teachparent.ui.login.activity.FindSchoolActivity;
import com.lordenor.teachparent.ui.my.activity.ChangeInfoActivity;
import com.lordenor.teachparent.ui.my.fragment.MyFragment;
import com.lordenor.teachparent.utils.SPUtils;
import com.timmy.tdialog.TDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ProfileTest extends AppTestBase {

    /**
     * Fixed bytes used as the photo for both album and camera, and compared with what the backend
     * returns after upload.
     */
    private final byte[] picture = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, 4, 5};

    @After
    public void clearOssSetting() {
        // System properties last for the whole JVM, so the endpoint is removed here or the next
        // test would inherit it.
        System.clearProperty("teachparent.oss.endpoint");
    }

    @Test
    public void editProfileFromTheAvatarUploadsThePhotoSavesEveryFieldAndTheTabShowsIt() throws Exception {
        System.setProperty("teachparent.oss.endpoint", backend.baseUrl());
        loggedInAs("13900000001");
        HomeActivity home = home();
        click(home, R.id.my_ll);
        View my = fragment(home, MyFragment.class).getView();
        click(my.findViewById(R.id.my_icon));
        ChangeInfoActivity info = next(home, ChangeInfoActivity.class);
        waitUntil(() -> text(info, R.id.nickname).equals("小雨妈妈"));
        assertTrue(((RadioButton) info.findViewById(R.id.girl_rb)).isChecked());

        click(info, R.id.icon_iv);
        // Before a photo is picked, tapping the avatar opens no dialog; after one is picked, it
        // opens one.
        assertEquals(null, ShadowDialog.getLatestDialog());
        pickFromAlbum(info);
        click(info, R.id.icon_iv);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        click(info, R.id.nickname_ll);
        // The nickname editor is a TDialog fragment, so its Dialog is reached through the fragment
        // and not through ShadowDialog.
        Dialog nickname = fragment(info, TDialog.class).getDialog();
        ((EditText) nickname.findViewById(R.id.name_et)).setText("小雨爸爸");
        click(nickname.findViewById(R.id.save));

        click(info, R.id.birth_ll);
        // columns returns the pickers in view-tree order, here year, month and day, and the year
        // column starts at 2000.
        List<NumberPicker> date = columns(ShadowDialog.getLatestDialog());
        assertEquals(2000, date.get(0).getMinValue());
        date.get(0).setValue(2015);
        date.get(1).setValue(6);
        date.get(2).setValue(1);
        submit(ShadowDialog.getLatestDialog(), "确认");
        // Year 2015, month 6 and day 1 are shown as "2015-06-01", with month and day padded to two
        // digits.
        assertEquals("2015-06-01", text(info, R.id.birth));

        click(info, R.id.boy_rb);
        click(info, R.id.grade_ll);
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        // Picker value 2 is the third grade, shown as "三年级".
        columns(ShadowDialog.getLatestDialog()).get(0).setValue(2);
        submit(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("三年级", text(info, R.id.grade));

        click(info, R.id.save);
        waitUntil(info::isFinishing);
        backTo(home);
        assertEquals("小雨爸爸", text(my, R.id.my_name));
        // The tab header now shows the saved nickname, and the existing school next to the new
        // grade.
        assertEquals("玄武实验小学 三年级", text(my, R.id.my_grade));
        String photo = SPUtils.getSPUtils().getIcon();
        // The icon URL's last path segment is the upload key; fetching backend's base URL plus
        // "teachparent/" plus that key must return exactly the picture bytes.
        String key = photo.substring(photo.lastIndexOf('/') + 1);
        try (InputStream in = new URL(backend.baseUrl() + "teachparent/" + key).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }

        ChangeInfoActivity again = launch(ChangeInfoActivity.class);
        waitUntil(() -> text(again, R.id.nickname).equals("小雨爸爸"));
        assertEquals("2015-06-01", text(again, R.id.birth));
        assertTrue(((RadioButton) again.findViewById(R.id.boy_rb)).isChecked());
        assertEquals("三年级", text(again, R.id.grade));
        // Reopening loads every saved field back, and the stored icon URL is unchanged.
        assertEquals(photo, SPUtils.getSPUtils().getIcon());
    }

    @Test
    public void aCameraPictureIsUploadedToo() throws Exception {
        System.setProperty("teachparent.oss.endpoint", backend.baseUrl());
        loggedInAs("13900000001");
        ChangeInfoActivity info = launch(ChangeInfoActivity.class);
        waitUntil(() -> text(info, R.id.nickname).equals("小雨妈妈"));
        click(info, R.id.icon_right_iv);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo));
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes into the EXTRA_OUTPUT URI, so the test makes that URI serve the
        // picture and returns RESULT_OK with no data intent; the editor must read the photo from
        // the URI it passed.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(picture));
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);

        click(info, R.id.save);
        waitUntil(info::isFinishing);
        String photo = SPUtils.getSPUtils().getIcon();
        try (InputStream in = new URL(backend.baseUrl() + "teachparent/" + photo.substring(photo.lastIndexOf('/') + 1)).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }

    @Test
    public void schoolAndCommunityArePickedInTheirSearchScreens() {
        loggedInAs("13900000002");
        ChangeInfoActivity info = launch(ChangeInfoActivity.class);
        // This account already has a school, so waiting for its name shows that the profile has
        // loaded before anything is changed.
        waitUntil(() -> text(info, R.id.school).equals("鼓楼第一小学"));

        click(info, R.id.school_ll);
        FindSchoolActivity school = next(info, FindSchoolActivity.class);
        pickFirst(school, "西湖", R.id.school_rv);
        resultBack(info, school);
        assertEquals("西湖实验小学", text(info, R.id.school));

        click(info, R.id.community_ll);
        FindCommunityActivity community = next(info, FindCommunityActivity.class);
        pickFirst(community, "北山", R.id.community_rv);
        resultBack(info, community);
        assertEquals("北山社区", text(info, R.id.community));

        click(info, R.id.save);
        waitUntil(info::isFinishing);
        ChangeInfoActivity again = launch(ChangeInfoActivity.class);
        waitUntil(() -> text(again, R.id.school).equals("西湖实验小学"));
        assertEquals("北山社区", text(again, R.id.community));
        // The grade was not touched and keeps its loaded value.
        assertEquals("一年级", text(again, R.id.grade));
    }

    @Test
    public void anAccountWithoutGenderOpensAndSavesItsProfile() {
        loggedInAs("13912345678");
        ChangeInfoActivity info = launch(ChangeInfoActivity.class);
        // "请添加" is the nickname placeholder shown for an account without one.
        waitUntil(() -> text(info, R.id.nickname).equals("请添加"));
        assertFalse(((RadioButton) info.findViewById(R.id.boy_rb)).isChecked());
        assertFalse(((RadioButton) info.findViewById(R.id.girl_rb)).isChecked());
        click(info, R.id.nickname_ll);
        Dialog nickname = fragment(info, TDialog.class).getDialog();
        ((EditText) nickname.findViewById(R.id.name_et)).setText("新家长");
        click(nickname.findViewById(R.id.save));

        click(info, R.id.save);
        waitUntil(info::isFinishing);
        ChangeInfoActivity again = launch(ChangeInfoActivity.class);
        waitUntil(() -> text(again, R.id.nickname).equals("新家长"));
        // Saving without a gender does not set one, so the boy button is still unchecked on
        // reopening.
        assertFalse(((RadioButton) again.findViewById(R.id.boy_rb)).isChecked());
    }

    @Test
    public void aFailedAvatarUploadIsToldAndTheProfileIsStillSavedWithoutIt() {
        System.setProperty("teachparent.oss.endpoint", "");
        loggedInAs("13900000001");
        ChangeInfoActivity info = launch(ChangeInfoActivity.class);
        waitUntil(() -> text(info, R.id.nickname).equals("小雨妈妈"));
        pickFromAlbum(info);
        click(info, R.id.boy_rb);
        click(info, R.id.save);
        waitUntil(info::isFinishing);
        // The failed upload is reported in a toast and the icon stays unset, yet the gender change
        // below is still saved.
        assertTrue(lastToast().startsWith("OSS not configured"));
        assertEquals(null, SPUtils.getSPUtils().getIcon());
        ChangeInfoActivity again = launch(ChangeInfoActivity.class);
        waitUntil(() -> ((RadioButton) again.findViewById(R.id.boy_rb)).isChecked());
    }

    private void pickFromAlbum(ChangeInfoActivity info) {
        // The picture is written to a real file, so the file URI returned as the album result can
        // be read.
        File file = new File(app.getFilesDir(), "avatar.jpg");
        try {
            Files.write(file.toPath(), picture);
        } catch (java.io.IOException e) {
            // Wrapped unchecked because the helper is also called from a test that declares no
            // exceptions.
            throw new RuntimeException(e);
        }
        click(info, R.id.icon_right_iv);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.album_select));
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The album answers with RESULT_OK and the file URI as data, the way a gallery returns its
        // pick.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Searches by the words with the keyboard's search key and taps the first result. */
    private void pickFirst(Activity screen, String words, int listId) {
        type(screen, R.id.search_et, words);
        ((TextView) screen.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(listId);
        // Waits until the search has put at least one row in the list, then taps position 0.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        clickItem(list, 0);
    }

    private static List<NumberPicker> columns(Dialog dialog) {
        List<NumberPicker> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<NumberPicker> found) {
        // A NumberPicker is itself a ViewGroup, so recursion stops at it and its inner children
        // are not searched.
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private void submit(Dialog dialog, String button) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the button text, ignoring case;
        // the first match is clicked, and no match throws IndexOutOfBoundsException.
        dialog.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }
}
