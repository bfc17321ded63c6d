/*
 * Drives the live TV player screen's views and timers from ExoPlayer events. Playback state
 * changes show or hide the activity's progress bar. Reaching READY schedules a customer id show
 * task on customerIdShowHandler after customerIdIntervalMs, while ENDED and player errors call
 * cancelCustomerId. A player error stops playback by clearing playWhenReady, sets
 * changeLiveTVOnPlay, fills the error views with the current channel's logo, name and a mapped
 * error code, then shows them. The listener keeps no state of its own: it reads and writes the
 * activity's public fields directly, and every other callback runs only the interface default.
 */
package app.livetv.player;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.AppUtils;
import app.ui.common.ErrorMessageMapper;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * Only onPlaybackStateChanged and onPlayerError do any work, and both change the activity's views
 * and handlers directly.
 */
public final class LiveTVPlayerListener implements Player.EventListener {
    /**
     * The activity whose fields both handlers read and change, held for the listener's whole
     * lifetime.
     */
    public final LiveTVPlayerActivity activity;
    
    public LiveTVPlayerListener(LiveTVPlayerActivity activity) {
        super();
        this.activity = activity;
    }
    
    @java.lang.Override()
    public void onPlaybackStateChanged(int state) {
        // Set in every branch of the switch and used only for the log line after it, so a new case
        // must assign it too.
        String stateName;
        ProgressBar progressBar = activity.progressBar;
        // Only BUFFERING shows the spinner. Every other value, including unknown ones, hides it, so
        // a state change never leaves it showing by mistake.
        switch (state) {
            case Player.STATE_IDLE:
                AppUtils.setVisible(progressBar, false);
                stateName = "ExoPlayer.STATE_IDLE      -";
                break;
            case Player.STATE_BUFFERING:
                AppUtils.setVisible(progressBar, true);
                stateName = "ExoPlayer.STATE_BUFFERING -";
                break;
            case Player.STATE_READY: {
                AppUtils.setVisible(progressBar, false);
                // The customer id overlay is cancelled in READY and ENDED, but not in IDLE or BUFFERING.
                activity.cancelCustomerId();
                TextView customerIdView = activity.customerIdView;
                // Each report of READY replaces the activity's two customer id runnables with
                // new objects and queues one more delayed run on customerIdShowHandler.
                activity.customerIdHideRunnable = new LiveTvCustomerIdHide(customerIdView, activity);
                LiveTvCustomerIdShow runnable = new LiveTvCustomerIdShow(customerIdView, activity);
                activity.customerIdShowRunnable = runnable;
                Handler handler = activity.customerIdShowHandler;
                // Run the info text task after the activity's delay
                handler.postDelayed(runnable, activity.customerIdIntervalMs);
                stateName = "ExoPlayer.STATE_READY     -";
                break;
            }
            case Player.STATE_ENDED:
                AppUtils.setVisible(progressBar, false);
                activity.cancelCustomerId();
                stateName = "ExoPlayer.STATE_ENDED     -";
                break;
            default:
                AppUtils.setVisible(progressBar, false);
                stateName = "UNKNOWN_STATE             -";
                break;
        }
        // Logs the padded state name, e.g. a READY report ends with "onPlaybackStateChanged to
        // ExoPlayer.STATE_READY     -".
        AppUtils.log(AppUtils.getTag(this) + "onPlaybackStateChanged to " + stateName);
    }
    
    @java.lang.Override()
    public void onPlayerError(ExoPlaybackException error) {
        // Hides the spinner before the try block, so it is cleared even if filling the error view
        // fails.
        AppUtils.setVisible(activity.progressBar, false);
        // The flag is set on every error, before the player check, so it changes even when no
        // player exists.
        activity.changeLiveTVOnPlay = true;
        SimpleExoPlayer player = activity.player;
        // With no player, the activity's playWhenReady is left untouched; otherwise the field and
        // the player are both set to false, keeping them in step.
        if (player != null) {
            activity.playWhenReady = false;
            player.setPlayWhenReady(activity.playWhenReady);
        }
        // Any exception in this block lands in the catch block and gets the unknown exception
        // prefix. ExoPlaybackException.getSourceException throws IllegalStateException unless the
        // error type is TYPE_SOURCE, so a renderer or unexpected error takes that path, while a
        // source error, such as an HTTP error response, stays here.
        try {
            if (error.getSourceException() instanceof HttpDataSource.InvalidResponseCodeException) {
                Intrinsics.stringPlus("-", ((HttpDataSource.InvalidResponseCodeException) error.getSourceException()).responseCode);
            }
            ImageView logoView = activity.errorLogoImageView;
            String baseUrl = activity.getString(R.string.BASE_URL);
            // The logo URL is the BASE_URL string resource with the channel's logo path appended
            // as is, with no separator added.
            AppUtils.loadImage(logoView, baseUrl + activity.currentLiveTV.getLogo(), 0, 0, 6);
            TextView nameView = activity.errorNameTextView;
            nameView.setText(activity.currentLiveTV.getName());
            TextView messageView = activity.errorMessageTextView;
            messageView.setText(activity.getString(R.string.exo_player_error_message));
            TextView codeView = activity.errorCodeTextView;
            // The code text joins the prefix resource and the message that toErrorMessage returns
            // for this error directly, with nothing between them.
            codeView.setText(activity.getString(R.string.exo_player_error_prefix_code) + ErrorMessageMapper.toErrorMessage(error));
            // Called after all four error views are filled; if filling throws partway, the catch
            // block refills all four before showing.
            activity.showErrorView(true);
        } catch (Exception e) {
            // Same error view, but with the unknown exception prefix
            ImageView logoView = activity.errorLogoImageView;
            String baseUrl = activity.getString(R.string.BASE_URL);
            AppUtils.loadImage(logoView, baseUrl + activity.currentLiveTV.getLogo(), 0, 0, 6);
            TextView nameView = activity.errorNameTextView;
            nameView.setText(activity.currentLiveTV.getName());
            TextView messageView = activity.errorMessageTextView;
            messageView.setText(activity.getString(R.string.exo_player_error_message));
            TextView codeView = activity.errorCodeTextView;
            // Differs from the try block only in this prefix resource. An exception thrown in this
            // block is not caught, so it leaves the method and cancelCustomerId below does not
            // run.
            codeView.setText(activity.getString(R.string.exo_player_unknown_exception_code) + ErrorMessageMapper.toErrorMessage(error));
            activity.showErrorView(true);
        }
        // Runs after either branch, so every handled error cancels the customer id overlay, as
        // ENDED does.
        activity.cancelCustomerId();
    }

    /**
     * This callback and all the ones after it only run the interface defaults with their
     * arguments.
     */
    @java.lang.Override()
    public void onAvailableCommandsChanged(Player.Commands value) {
        Player.EventListener.super.onAvailableCommandsChanged(value);
    }

    @java.lang.Override()
    public void onTimelineChanged(Timeline value, int reason) {
        // Separate from the three-argument overload below; each is delegated on its own.
        Player.EventListener.super.onTimelineChanged(value, reason);
    }

    @java.lang.Override()
    public void onPlayWhenReadyChanged(boolean flag, int value) {
        Player.EventListener.super.onPlayWhenReadyChanged(flag, value);
    }

    @java.lang.Override()
    public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {
        Player.EventListener.super.onTracksChanged(groups, selections);
    }

    @java.lang.Override()
    public void onMediaMetadataChanged(MediaMetadata value) {
        Player.EventListener.super.onMediaMetadataChanged(value);
    }

    @java.lang.Override()
    public void onShuffleModeEnabledChanged(boolean flag) {
        Player.EventListener.super.onShuffleModeEnabledChanged(flag);
    }

    @java.lang.Override()
    public void onPlaybackParametersChanged(PlaybackParameters value) {
        Player.EventListener.super.onPlaybackParametersChanged(value);
    }

    @java.lang.Override()
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @java.lang.Override()
    public void onEvents(Player player, Player.Events events) {
        Player.EventListener.super.onEvents(player, events);
    }

    @java.lang.Override()
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.EventListener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @java.lang.Override()
    public void onPlaybackSuppressionReasonChanged(int value) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(value);
    }

    @java.lang.Override()
    public void onPlayerStateChanged(boolean flag, int value) {
        // State handling lives in onPlaybackStateChanged; this combined callback adds nothing, so
        // changes to spinner or overlay logic belong there.
        Player.EventListener.super.onPlayerStateChanged(flag, value);
    }

    @java.lang.Override()
    public void onLoadingChanged(boolean flag) {
        Player.EventListener.super.onLoadingChanged(flag);
    }

    @java.lang.Override()
    public void onPositionDiscontinuity(int value) {
        Player.EventListener.super.onPositionDiscontinuity(value);
    }

    @java.lang.Override()
    public void onIsPlayingChanged(boolean flag) {
        Player.EventListener.super.onIsPlayingChanged(flag);
    }

    @java.lang.Override()
    public void onStaticMetadataChanged(List list) {
        Player.EventListener.super.onStaticMetadataChanged(list);
    }

    @java.lang.Override()
    public void onTimelineChanged(Timeline value, Object object, int reason) {
        Player.EventListener.super.onTimelineChanged(value, object, reason);
    }

    @java.lang.Override()
    public void onRepeatModeChanged(int value) {
        Player.EventListener.super.onRepeatModeChanged(value);
    }

    @java.lang.Override()
    public void onIsLoadingChanged(boolean flag) {
        Player.EventListener.super.onIsLoadingChanged(flag);
    }

    @java.lang.Override()
    public void onMediaItemTransition(MediaItem item, int reason) {
        // Media item transitions reach only the default here; the overlay and spinner react to the
        // state callback instead.
        Player.EventListener.super.onMediaItemTransition(item, reason);
    }
}
