/*
 * Turns a click on the player's favorite control into a request that flips the favorite flag of
 * the channel now playing. It reads currentLiveTV from LiveTVPlayerActivity, builds a request from
 * the channel id and the negated flag, sets the view model's loading state, and launches
 * SetFavoriteLiveTVCoroutine in the view model's scope, so the click itself returns at once.
 */
package app.livetv.player;

import android.view.View;

import com.zalmedex.viatv.ott.data.request.LiveTVFavoriteDataRequest;
import com.zalmedex.viatv.ott.data.response.LiveTV;
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.AppUtils;
import app.viewmodel.LiveTVViewModel;
import app.viewmodel.SetFavoriteLiveTVCoroutine;

public final class FavoriteClickListener implements View.OnClickListener {
    public final LiveTVPlayerActivity activity;

    public FavoriteClickListener(LiveTVPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LiveTVPlayerActivity activity = this.activity;
        LiveTVViewModel viewModel = activity.getLiveTVViewModel();
        LiveTV currentLiveTV = activity.currentLiveTV;
        // currentLiveTV must be set before any click; while it is still null the listener throws
        // UninitializedPropertyAccessException and sends nothing.
        if (currentLiveTV == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentLiveTV");
            throw null;
        }
        int id = currentLiveTV.getId();
        LiveTV favoriteLiveTV = activity.currentLiveTV;
        if (favoriteLiveTV == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentLiveTV");
            throw null;
        }
        // Toggle the favorite state of the current channel
        boolean favorite = !favoriteLiveTV.getFavorite();
        // Example: channel 42, now marked favorite, gives a request of id 42 with favorite false.
        LiveTVFavoriteDataRequest request = new LiveTVFavoriteDataRequest(id, favorite);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(request, "liveTVFavoriteDataRequest");
        // Loading is set to true before the coroutine is launched, so observers of loading see it
        // before any result.
        viewModel.loading.setValue(Boolean.TRUE);
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new SetFavoriteLiveTVCoroutine(viewModel, request, null), 3, null);
    }
}
