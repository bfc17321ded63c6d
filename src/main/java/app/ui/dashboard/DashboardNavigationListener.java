package app.ui.dashboard;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalmedex.viatv.ott.ui.dashboard.DashboardActivity;

/**
 * Keeps a reference to the dashboard activity it was built for and holds no other state.
 */
public final class DashboardNavigationListener implements BottomNavigationView.b {
    public final DashboardActivity activity;

    public DashboardNavigationListener(DashboardActivity activity) {
        this.activity = activity;
    }
}
