package com.lordenor.teachparent;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordenor.lib_core.Http.APIService;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.stub.BackendStub;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.activity.StudyActivity;
import com.lordenor.teachparent.utils.SPUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Study screens: the way there from Home, and the backend stand-in holding data a test changed. */
public abstract class StudyTestBase extends AppTestBase {

    /** The Home screen study() went through. */
    protected HomeActivity home;

    /** The sample data, for a test to change before useData. */
    protected JsonObject sampleData() throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/sample-data.json")), "UTF-8")).getAsJsonObject();
    }

    /** Restarts the backend stand-in holding this data. */
    protected void useData(JsonObject data) throws Exception {
        backend.stop();
        backend = BackendStub.start(0, data.toString());
        IPConfig.testHost = backend.baseUrl();
        APIService.clearService();
    }

    /** Like waitUntil, with the clock moving on too, so that delayed work (a list's auto refresh) runs. */
    protected void await(BooleanSupplier condition) {
        waitUntil(() -> {
            idleFor(100);
            return condition.getAsBoolean();
        });
    }

    /** Home > Study for an account with a complete profile, as the login leaves it, once Home has its tags. */
    protected StudyActivity study(String phone) {
        loggedInAs(phone);
        SPUtils.getSPUtils().setPerfectInfo(true);
        home = home();
        TabLayout findTab = home.findViewById(R.id.find_tab);
        await(() -> findTab.getTabCount() > 0);
        click(home, R.id.study_ll);
        return next(home, StudyActivity.class);
    }

    /** The row at position once the list has laid it out. */
    protected View row(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The content of the popup window the screen shows next that holds a view with this id. */
    protected View popupWith(int id) {
        await(() -> {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null;
        });
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** A GET to the backend stand-in with the app's token, as JSON. */
    protected JsonObject get(String path) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        get.setRequestProperty("Authorization", SPUtils.getSPUtils().getToken());
        try (InputStream in = get.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
        }
    }

    /** The view of the pager's page at position. */
    protected static View page(ViewPager pager, int position) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** Whether the view or one inside it shows this text (e.g. a list's empty view). */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
