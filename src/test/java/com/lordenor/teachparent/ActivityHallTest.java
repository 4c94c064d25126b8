/*
 * Tests the activity hall opened from Home: paging of the event list, signing up from an event's
 * detail, the head-count checks in the sign-up dialog, and an expired token. hall() opens the list
 * and waits for a first page; openRegisterDialog opens a row's detail, waits for it to load and
 * opens the sign-up dialog; submitCount fills and submits that dialog. openRegisterDialog keeps
 * the detail's intent in detailIntent, which the first test later uses to hand the detail's result
 * back to the hall.
 */
package com.lordenor.teachparent;

import static com.lordenor.teachparent.HomeTabTest.addRows;
import static com.lordenor.teachparent.HomeTabTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.teachparent.ui.home.activity.ActivityDetailActivity;
import com.lordenor.teachparent.ui.home.activity.ActivityHallActivity;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class ActivityHallTest extends AppTestBase {

    /**
     * Runs the app's clock until the list holds more than one row, so callers start from a loaded
     * first page.
     */
    private ActivityHallActivity hall() {
        HomeActivity home = home();
        click(home, R.id.activity_hall_ll);
        ActivityHallActivity hall = next(home, ActivityHallActivity.class);
        RecyclerView rows = hall.findViewById(R.id.activity_rv);
        runUntil(() -> count(rows) > 1);
        return hall;
    }

    /**
     * Expects the row to be bound already: findViewHolderForAdapterPosition gives null for a row
     * not laid out.
     */
    private static View row(ActivityHallActivity hall, int position) {
        return ((RecyclerView) hall.findViewById(R.id.activity_rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent detailIntent;

    /**
     * Waits until the detail text is filled and the register button shows its sign-up label before
     * tapping it, so the tap reaches a loaded event.
     */
    private ActivityDetailActivity openRegisterDialog(ActivityHallActivity hall, int position) {
        clickItem(hall.findViewById(R.id.activity_rv), position);
        detailIntent = nextIntent(ActivityDetailActivity.class);
        ActivityDetailActivity detail = launch(ActivityDetailActivity.class, detailIntent);
        runUntil(() -> ((TextView) detail.findViewById(R.id.activity_tv)).length() > 0
                && "立即报名".contentEquals(((TextView) detail.findViewById(R.id.register_tv)).getText()));
        click(detail, R.id.register_tv);
        return detail;
    }

    /**
     * The dialog view is looked up anew for each step, as the topmost dialog fragment's view.
     */
    private void submitCount(ActivityDetailActivity detail, String count) {
        ((TextView) dialogView(detail).findViewById(R.id.register_count_et)).setText(count);
        click(dialogView(detail).findViewById(R.id.submit));
    }

    @Test
    public void theHallPagesEventsAndASignUpFromTheDetailShowsOnReturn() throws Exception {
        // Ten more rows go into the activities table, each with no sign-ups, so the hall has more
        // than one page.
        withData(data -> addRows(data, "activities", 10, i -> "{id:" + (10 + i) + ",title:'周末活动" + i
                + "',cover:'',endTime:'2024-06-30',url:'',content:'<p>周末</p>',signUpCount:0}"));
        loggedInAs("13900000001");
        ActivityHallActivity hall = hall();
        RecyclerView rows = hall.findViewById(R.id.activity_rv);
        assertEquals(10, count(rows));
        // autoLoadMore is retried with the clock running until it returns true; the list must then
        // grow from 10 to 12 rows.
        runUntil(((SmartRefreshLayout) hall.findViewById(R.id.activity_srl))::autoLoadMore);
        runUntil(() -> count(rows) == 12);
        assertEquals(View.VISIBLE, row(hall, 0).findViewById(R.id.register_now).getVisibility());

        ActivityDetailActivity detail = openRegisterDialog(hall, 0);
        assertTrue(((TextView) detail.findViewById(R.id.activity_tv)).getText().toString().contains("每周六上午"));
        submitCount(detail, "3");
        runUntil(() -> dialogView(detail).findViewById(R.id.register_success_ll).getVisibility() == View.VISIBLE);
        click(dialogView(detail).findViewById(R.id.understood));
        assertEquals("已报名", ((TextView) detail.findViewById(R.id.register_tv)).getText().toString());
        click(detail, R.id.back);

        // The hall gets the detail's result through the saved request intent; row 0 must then show
        // its registered mark.
        shadowOf(hall).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        runUntil(() -> row(hall, 0).findViewById(R.id.registered).getVisibility() == View.VISIBLE);
        // Read straight from the backend with the saved token, activity 1 must report 11 sign-ups
        // after this sign-up.
        assertEquals(11, backendGet("miniapp/activity/getActivityById?activityId=1")
                .getAsJsonObject("data").get("signUpCount").getAsInt());
    }

    @Test
    public void theHeadCountIsCheckedFrom1To99() {
        loggedInAs("13900000001");
        ActivityDetailActivity detail = openRegisterDialog(hall(), 0);
        // An empty count and 100 are each answered by a toast at once; 0 gets its toast only
        // later, so it is awaited with the clock running.
        submitCount(detail, "");
        assertEquals("请输入参加人数", lastToast());
        submitCount(detail, "100");
        assertEquals("报名人数不能超过99", lastToast());
        submitCount(detail, "0");
        runUntil(() -> "报名人数需在1-99之间".equals(lastToast()));
        assertEquals(View.GONE, dialogView(detail).findViewById(R.id.register_success_ll).getVisibility());
    }

    @Test
    public void anExpiredTokenSendsTheHallToLoginOverHome() {
        // The saved token is rejected, so the hall must finish, clear the token, and start Login
        // and then Home with FLAG_ACTIVITY_CLEAR_TOP, in that order.
        SPUtils.getSPUtils().setToken("expired");
        HomeActivity home = home();
        click(home, R.id.activity_hall_ll);
        ActivityHallActivity hall = next(home, ActivityHallActivity.class);
        runUntil(hall::isFinishing);
        assertEquals("登录已失效，请重新登录", lastToast());
        assertEquals("", SPUtils.getSPUtils().getToken());
        nextIntent(LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, nextIntent(HomeActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
