package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordenor.lib_core.Http.APIService;
import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.stub.BackendStub;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.ui.login.entity.UserInfo;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the backend stand-in, started on a free port with the
 * sample data, the app's host setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendStub backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(0, new String(Files.readAllBytes(Paths.get("stubs/backend/sample-data.json")), "UTF-8"));
        IPConfig.testHost = backend.baseUrl();
        APIService.clearService();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Logs the phone in at the stand-in and keeps the token as the app does after login. */
    protected void loggedInAs(String phone) {
        SPUtils.getSPUtils().setToken(backend.login(phone));
        SPUtils.getSPUtils().setAccount(phone);
    }

    /** Runs the main looper, while the app's requests go on in the background, until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** The next activity the app started (from any screen), checked against the class. */
    protected Intent nextIntent(Class<? extends Activity> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next activity the app started: checks its class and starts it. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        return launch(type, nextIntent(type));
    }

    /** A fragment the activity holds, found by its class. */
    protected <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        fail("no " + type.getSimpleName());
        return null;
    }

    /** Taps the row at position once the list has laid it out. */
    protected void clickItem(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Home, as the app shows it after the start, with the agreement already accepted. */
    protected HomeActivity home() {
        SPUtils.getSPUtils().setAgreementStatus(true);
        return launch(HomeActivity.class);
    }

    /** The text of the last toast the app showed (ToastUtils draws its own view). */
    protected String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            text = textOf(toast.getView());
        }
        return text;
    }

    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textOf(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The sample data, for a test to change. */
    protected JsonObject sampleData() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/sample-data.json")), "UTF-8")).getAsJsonObject();
    }

    /** Restarts the backend stand-in holding this data, and points the app at it. */
    protected void useData(JsonObject data) throws IOException {
        backend.stop();
        backend = BackendStub.start(0, data.toString());
        IPConfig.testHost = backend.baseUrl();
        APIService.clearService();
    }

    /** Restarts the backend stand-in with the sample data as this test changes it (its own data). */
    protected void withData(Consumer<JsonObject> edit) throws IOException {
        JsonObject data = sampleData();
        edit.accept(data);
        useData(data);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

    /** The user comes back to this screen from one it started: it stops, restarts and resumes. */
    protected void backTo(Activity activity) {
        controllers.get(activity).pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started screen has closed: its result goes to the screen that started it for a result. */
    protected void resultBack(Activity caller, Activity started) {
        result(caller, started.getIntent(), started);
    }

    /** Hands the result the callee set back to the caller that started it with this intent. */
    protected void result(Activity caller, Intent request, Activity callee) {
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The logged-in account's profile as the backend keeps it, read through the app's Api. */
    protected UserInfo profile() {
        return MResponseManager.obtainRetrofit(Api.class).getUserDetail(SPUtils.getSPUtils().getToken()).blockingFirst().data;
    }

    /** The content of the last PopupWindow the app showed. */
    protected View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Like waitUntil, but the app's clock runs too (animations, delayed posts such as the pull-to-refresh). */
    protected void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            idleFor(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** What the backend stand-in answers a GET of path (e.g. "miniapp/record/page/3?pageNo=1&pageSize=10") with the saved token. */
    protected com.google.gson.JsonObject backendGet(String path) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", SPUtils.getSPUtils().getToken());
        try (java.io.InputStream in = connection.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
        }
    }

    /** The view of the topmost dialog fragment (a TDialog, say) the activity shows. */
    protected View dialogView(FragmentActivity activity) {
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof androidx.fragment.app.DialogFragment && fragments.get(i).getView() != null) {
                return fragments.get(i).getView();
            }
        }
        fail("no dialog is showing");
        return null;
    }

    /** Waits, with the clock running, until the list's refresh layout is at rest (a refresh it is given then runs). */
    protected void settle(SmartRefreshLayout list) {
        runUntil(() -> list.getState() == RefreshState.None);
    }

    /** Logs the phone in through the login screen with the stand-in's SMS code, so the app also keeps its profile. */
    protected void signedIn(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.phone_et, phone);
        ((CheckBox) login.findViewById(R.id.protocol_check)).setChecked(true);
        click(login, R.id.get_code);
        waitUntil(() -> backend.lastSmsCode() != null);
        type(login, R.id.code_et, backend.lastSmsCode());
        click(login, R.id.login_bt);
        waitUntil(login::isFinishing);
        shadowOf(app).clearNextStartedActivities();
    }

    private JsonObject seeded;

    /** Restarts the stand-in with the records (JSON objects) added to a table of its data; call before logging in. */
    protected void seed(String table, String... rows) throws IOException {
        if (seeded == null) {
            seeded = sampleData();
        }
        for (String row : rows) {
            seeded.getAsJsonArray(table).add(JsonParser.parseString(row));
        }
        useData(seeded);
    }

    /** The text of a view in the row at position, once the list has laid the row out (scrolled to it first). */
    protected String textAt(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Whether a shown TextView under root holds exactly this text. */
    protected boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private final Map<Activity, Integer> requestCodes = new HashMap<>();

    /** The next screen `from` started for a result, started the way Android does (it knows its caller). */
    protected <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no activity was started for a result", started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started.intent);
        shadowOf(controller.get()).setCallingActivity(from.getComponentName());
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        requestCodes.put(controller.get(), started.requestCode);
        return controller.get();
    }

    /** Once a screen from nextForResult has finished, hands its result to its caller, as Android does. */
    protected void returnTo(Activity caller, Activity finished) {
        assertTrue("still open", finished.isFinishing());
        shadowOf(caller).callOnActivityResult(requestCodes.get(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the gallery (ACTION_GET_CONTENT) the screen opened last with these files picked. */
    protected void pickInGallery(Activity from, File... files) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            picked.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent();
        data.setClipData(picked);
        shadowOf(from).callOnActivityResult(started.requestCode, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the dialog (a DialogFragment under TDialog's default tag) the screen showed last. */
    protected View dialogOf(FragmentActivity activity) {
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("TDialog") != null);
        return activity.getSupportFragmentManager().findFragmentByTag("TDialog").getView();
    }

    /** A new file in the app's cache holding a line of text naming it (a picture or video to pick). */
    protected File newFile(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), ("content of " + name).getBytes("UTF-8"));
        return file;
    }

    /** The bytes the stand-in keeps under the path of an uploaded file's address. */
    protected byte[] uploaded(String url) throws Exception {
        try (InputStream in = new URL(backend.baseUrl() + new URL(url).getPath().substring(1)).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Points the app's uploads (OssService's endpoint setting) at this address, until the test ends. */
    protected void uploadsTo(String endpoint) {
        System.setProperty("teachparent.oss.endpoint", endpoint);
    }

    @After
    public void uploadSettingOff() {
        System.clearProperty("teachparent.oss.endpoint");
    }
}
