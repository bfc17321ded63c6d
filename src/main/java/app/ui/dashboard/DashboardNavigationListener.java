/*
 * Routes bottom-navigation taps on the dashboard to DashboardActivity.selectTab, picking the
 * tab-id field that matches the tapped menu item.
 */
package app.ui.dashboard;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.ui.dashboard.DashboardActivity;

public final class DashboardNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final DashboardActivity activity;

    public DashboardNavigationListener(DashboardActivity activity) {
        this.activity = activity;
    }

    /**
     * Maps the bottom-navigation items to the dashboard tabs 1 to 5 (home, live TV, series, movie,
     * account).
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The id is checked in order against the five menu ids, and an id matching none of them
        // selects no tab.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            activity.selectTab(activity.homeTabId);
        } else if (id == R.id.nav_live_tv) {
            activity.selectTab(activity.liveTvTabId);
        } else if (id == R.id.nav_series) {
            activity.selectTab(activity.seriesTabId);
        } else if (id == R.id.nav_movie) {
            activity.selectTab(activity.movieTabId);
        } else if (id == R.id.nav_account) {
            activity.selectTab(activity.accountTabId);
        }
        // Returning true for every item, matched or not, tells BottomNavigationView to show the
        // tapped item as selected.
        return true;
    }
}
