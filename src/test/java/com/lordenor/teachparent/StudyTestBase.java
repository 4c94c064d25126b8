package com.lordenor.teachparent;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lordenor.teachparent.ui.home.activity.HomeActivity;
import com.lordenor.teachparent.ui.home.activity.StudyActivity;
import com.lordenor.teachparent.utils.SPUtils;

/** Study screens: the way there from Home, and the backend stand-in holding data a test changed. */
public abstract class StudyTestBase extends AppTestBase {

    /** The Home screen study() went through. */
    protected HomeActivity home;

    /** Home > Study for an account with a complete profile, as the login leaves it, once Home has its tags. */
    protected StudyActivity study(String phone) {
        loggedInAs(phone);
        SPUtils.getSPUtils().setPerfectInfo(true);
        home = home();
        TabLayout findTab = home.findViewById(R.id.find_tab);
        runUntil(() -> findTab.getTabCount() > 0);
        click(home, R.id.study_ll);
        return next(home, StudyActivity.class);
    }

    /** The row at position once the list has laid it out. */
    protected View row(RecyclerView list, int position) {
        runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The content of the popup window the screen shows next that holds a view with this id. */
    protected View popupWith(int id) {
        runUntil(() -> {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null;
        });
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** The view of the pager's page at position. */
    protected static View page(ViewPager pager, int position) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }
}
