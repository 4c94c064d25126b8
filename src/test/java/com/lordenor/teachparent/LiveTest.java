/*
 * Tests the live-session list opened from the study screen; StudyTestBase's study(...) gives a
 * StudyActivity for the account passed in. The first test reads each tab's page of the ViewPager
 * and checks the state labels on the rows: on air, about to start and ended. The second shows that
 * an expired token closes the list, clears the token and starts login above a home screen opened
 * with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.activity.LiveListActivity;
import com.lordenor.teachparent.ui.home.activity.StudyActivity;
import com.lordenor.teachparent.ui.login.activity.LoginActivity;
import com.lordenor.teachparent.utils.SPUtils;

import org.junit.Test;

public class LiveTest extends StudyTestBase {

    @Test
    public void studyLiveShowsTheCurrentAndPastSessionsOfTheStudyList() {
        StudyActivity study = study("13900000001");
        click(study, R.id.live_detail);
        LiveListActivity live = next(study, LiveListActivity.class);
        TabLayout tabs = live.findViewById(R.id.live_tab);
        assertEquals("当期", tabs.getTabAt(0).getText().toString());
        assertEquals("往期", tabs.getTabAt(1).getText().toString());
        ViewPager pager = live.findViewById(R.id.live_vp);
        RecyclerView current = page(pager, 0).findViewById(R.id.live_rv);
        // The current tab holds two seeded sessions: row 0 is on air and row 1 has yet to start.
        runUntil(() -> current.getAdapter().getItemCount() == 2);
        View onAir = row(current, 0);
        assertEquals("直播：如何培养专注力", text(onAir, R.id.class_title));
        assertEquals(View.VISIBLE, onAir.findViewById(R.id.living_tv).getVisibility());
        assertEquals(View.VISIBLE, row(current, 1).findViewById(R.id.about_start_tv).getVisibility());

        // The past tab is selected before its page's list is read.
        tabs.getTabAt(1).select();
        RecyclerView past = page(pager, 1).findViewById(R.id.live_rv);
        runUntil(() -> past.getAdapter().getItemCount() == 1);
        assertEquals("直播：升学答疑", text(row(past, 0), R.id.class_title));
        assertEquals(View.VISIBLE, row(past, 0).findViewById(R.id.end_tv).getVisibility());
    }

    @Test
    public void theStudyLiveListWithAnExpiredLoginGoesToLogin() {
        StudyActivity study = study("13900000001");
        SPUtils.getSPUtils().setToken("expired");
        click(study, R.id.live_detail);
        LiveListActivity live = next(study, LiveListActivity.class);
        // The list's request is rejected for the expired token, which finishes the activity.
        runUntil(live::isFinishing);
        assertEquals("", SPUtils.getSPUtils().getToken());
        nextIntent(LoginActivity.class);
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that bit alone, whatever other flags the
        // home intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, nextIntent(HomeActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
