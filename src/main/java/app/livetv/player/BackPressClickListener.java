/*
 * Lets any view in the live TV player act as a back button by handing its click to the activity's
 * OnBackPressedDispatcher, so enabled back callbacks run before the default back handling.
 */
package app.livetv.player;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final LiveTVPlayerActivity activity;

    public BackPressClickListener(LiveTVPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        // Hands the click to the activity's back-press dispatcher
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
