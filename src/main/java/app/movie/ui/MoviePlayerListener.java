/*
 * Drives the movie player screen from ExoPlayer events. State changes toggle the activity's
 * progress bar, cancel or post the customer id overlay runnables, and save watch progress when
 * playback ends. A player error pauses playback, fills the activity's error view with the movie's
 * logo, name and an error code, then cancels the overlay and saves progress. All state lives on
 * the activity passed in. The listener reads its view fields directly and fails fast through
 * Intrinsics.checkNotNull on any unbound view, so the activity must inflate its views and set
 * currentMovie before the player can report a state or error.
 */
package app.movie.ui;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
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
import app.ui.base.AppUtils;
import app.ui.common.ErrorMessageMapper;

/**
 * Player listener for MoviePlayerActivity that mirrors playback state into the activity's progress
 * bar and error view. Only onPlaybackStateChanged and onPlayerError have their own behaviour; every
 * other callback runs the interface default.
 */
public final class MoviePlayerListener implements Player.EventListener {
    /**
     * The only field; the listener keeps no state of its own, so every effect of every callback
     * lands on this activity's views and flags.
     */
    public final MoviePlayerActivity activity;

    public MoviePlayerListener(MoviePlayerActivity activity) {
        this.activity = activity;
    }

    @Override // Player.EventListener
    public void onPlaybackStateChanged(int state) {
        // stateName starts with the ready label because the STATE_READY branch never reassigns it,
        // while every other branch overwrites it. Example: state 3 (STATE_READY) reaches the final
        // log as "onPlaybackStateChanged to ExoPlayer.STATE_READY     -".
        String stateName = "ExoPlayer.STATE_READY     -";
        // The nested tests follow the ExoPlayer constants idle (1), buffering (2), ready (3) and
        // ended (4); any other int, such as 0 or 5, falls through to the UNKNOWN_STATE branch.
        if (state != Player.STATE_IDLE) {
            if (state != Player.STATE_BUFFERING) {
                if (state == Player.STATE_READY) {
                    ProgressBar progressBar = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar);
                    // Every branch except buffering hides the progress bar, so the spinner is
                    // visible only while the player reports buffering.
                    AppUtils.setVisible(progressBar, false);
                    // cancelCustomerId runs before the new runnables are stored and posted, so a
                    // repeated move to ready, for example after a seek that rebuffers, goes
                    // through the activity's cancel step before another show runnable is queued.
                    this.activity.cancelCustomerId();
                    MoviePlayerActivity moviePlayerActivity = this.activity;
                    TextView titleView = moviePlayerActivity.customerIdView;
                    Intrinsics.checkNotNull(titleView);
                    // Each move to ready builds a new MovieCustomerIdHide and MovieCustomerIdShow over
                    // customerIdView. It stores the runnable on the activity and posts it on
                    // customerIdFirstShowHandler after customerIdIntervalMs.
                    moviePlayerActivity.setCustomerIdHideRunnable(new MovieCustomerIdHide(titleView, moviePlayerActivity));
                    MovieCustomerIdShow runnable = new MovieCustomerIdShow(titleView, moviePlayerActivity);
                    moviePlayerActivity.setCustomerIdShowRunnable(runnable);
                    Handler handler = moviePlayerActivity.getCustomerIdFirstShowHandler();
                    Intrinsics.checkNotNull(runnable);
                    // Only the show runnable is posted here; the hide runnable is handed to the
                    // activity through setCustomerIdHideRunnable and is not posted by this method.
                    handler.postDelayed(runnable, moviePlayerActivity.getCustomerIdIntervalMs());
                } else if (state != Player.STATE_ENDED) {
                    ProgressBar progressBar = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar);
                    AppUtils.setVisible(progressBar, false);
                    stateName = "UNKNOWN_STATE             -";
                } else {
                    ProgressBar progressBar = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar);
                    AppUtils.setVisible(progressBar, false);
                    this.activity.cancelCustomerId();
                    // Ended runs the same tail as an error: cancel the customer id overlay, then
                    // save the watch progress.
                    this.activity.saveWatchProgress();
                    stateName = "ExoPlayer.STATE_ENDED     -";
                }
            } else {
                ProgressBar progressBar = this.activity.progressBar;
                Intrinsics.checkNotNull(progressBar);
                // Buffering is the only state that shows the progress bar; it leaves the customer
                // id overlay and the saved watch progress untouched.
                AppUtils.setVisible(progressBar, true);
                stateName = "ExoPlayer.STATE_BUFFERING -";
            }
        } else {
            ProgressBar progressBar = this.activity.progressBar;
            Intrinsics.checkNotNull(progressBar);
            // Idle only hides the spinner, so an idle that follows an error leaves the error view
            // exactly as onPlayerError filled it.
            AppUtils.setVisible(progressBar, false);
            stateName = "ExoPlayer.STATE_IDLE      -";
        }
        // One log line per callback, including unknown states, built from the tag plus the label
        // chosen above.
        AppUtils.log(AppUtils.getTag(this) + "onPlaybackStateChanged to " + stateName);
    }

    @Override // Player.EventListener
    public void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ProgressBar progressBar = this.activity.progressBar;
        Intrinsics.checkNotNull(progressBar);
        AppUtils.setVisible(progressBar, false);
        // The playerReleased flag is raised before the try block, so it is set even when filling
        // the error view fails.
        this.activity.setPlayerReleased(true);
        // When a player exists, the activity's playWhenReady is first set to false and then pushed
        // into the player, so the activity field and the player agree that playback is paused.
        if (this.activity.getPlayer() != null) {
            this.activity.setPlayWhenReady(false);
            SimpleExoPlayer player = this.activity.getPlayer();
            Intrinsics.checkNotNull(player);
            player.setPlayWhenReady(this.activity.getPlayWhenReady());
        }
        try {
            // ExoPlaybackException.getSourceException throws IllegalStateException when the error
            // is not a source error, so renderer and unexpected errors jump to the catch branch
            // and show the unknown-exception prefix.
            if (error.getSourceException() instanceof HttpDataSource.InvalidResponseCodeException) {
                Intrinsics.stringPlus("-", ((HttpDataSource.InvalidResponseCodeException) error.getSourceException()).responseCode);
            }
            ImageView imageView = this.activity.imageViewErrorLogo;
            Intrinsics.checkNotNull(imageView);
            MoviePlayerActivity moviePlayerActivity = this.activity;
            // The logo URL is the BASE_URL string resource followed by currentMovie.getLogo(); a
            // null currentMovie throws here and also sends control to the catch branch.
            AppUtils.loadImage(imageView, Intrinsics.stringPlus(moviePlayerActivity.getString(R.string.BASE_URL), moviePlayerActivity.currentMovie.getLogo()), 0, 0, 6);
            TextView titleView = this.activity.textViewErrorTitle;
            Intrinsics.checkNotNull(titleView);
            titleView.setText(this.activity.currentMovie.getName());
            TextView messageView = this.activity.textViewErrorMessage;
            Intrinsics.checkNotNull(messageView);
            messageView.setText(this.activity.getString(R.string.exo_player_error_message));
            TextView codeView = this.activity.textViewErrorCode;
            Intrinsics.checkNotNull(codeView);
            // The code text is a prefix resource followed by
            // ErrorMessageMapper.toErrorMessage(error); this prefix is the only difference between
            // the try and catch branches.
            codeView.setText(Intrinsics.stringPlus(this.activity.getString(R.string.exo_player_error_prefix_code), ErrorMessageMapper.toErrorMessage(error)));
            // The error view is made visible only after its logo, title, message and code have all
            // been set.
            this.activity.setErrorVisible(true);
        } catch (Exception exception) {
            ImageView imageView = this.activity.imageViewErrorLogo;
            Intrinsics.checkNotNull(imageView);
            MoviePlayerActivity moviePlayerActivity = this.activity;
            AppUtils.loadImage(imageView, Intrinsics.stringPlus(moviePlayerActivity.getString(R.string.BASE_URL), moviePlayerActivity.currentMovie.getLogo()), 0, 0, 6);
            TextView titleView = this.activity.textViewErrorTitle;
            Intrinsics.checkNotNull(titleView);
            titleView.setText(this.activity.currentMovie.getName());
            TextView messageView = this.activity.textViewErrorMessage;
            Intrinsics.checkNotNull(messageView);
            messageView.setText(this.activity.getString(R.string.exo_player_error_message));
            TextView codeView = this.activity.textViewErrorCode;
            Intrinsics.checkNotNull(codeView);
            // Codes shown through this path carry the exo_player_unknown_exception_code prefix
            // instead of the normal error prefix.
            codeView.setText(Intrinsics.stringPlus(this.activity.getString(R.string.exo_player_unknown_exception_code), ErrorMessageMapper.toErrorMessage(error)));
            this.activity.setErrorVisible(true);
        }
        // Runs after either branch, so every error ends with the customer id overlay cancelled and
        // the watch progress saved.
        this.activity.cancelCustomerId();
        this.activity.saveWatchProgress();
    }

    /**
     * From here to the end each override forwards its own arguments unchanged to the
     * Player.EventListener default, so none of them touch the activity.
     */
    @Override // Player.EventListener
    public void onAvailableCommandsChanged(Player.Commands value) {
        Player.EventListener.super.onAvailableCommandsChanged(value);
    }

    @Override // Player.EventListener
    public void onTimelineChanged(Timeline value, int code) {
        Player.EventListener.super.onTimelineChanged(value, code);
    }

    @Override // Player.EventListener
    public void onPlayWhenReadyChanged(boolean flag, int code) {
        Player.EventListener.super.onPlayWhenReadyChanged(flag, code);
    }

    @Override // Player.EventListener
    public void onTracksChanged(TrackGroupArray groupArray, TrackSelectionArray selectionArray) {
        Player.EventListener.super.onTracksChanged(groupArray, selectionArray);
    }

    @Override // Player.EventListener
    public void onMediaMetadataChanged(MediaMetadata value) {
        Player.EventListener.super.onMediaMetadataChanged(value);
    }

    @Override // Player.EventListener
    public void onShuffleModeEnabledChanged(boolean flag) {
        Player.EventListener.super.onShuffleModeEnabledChanged(flag);
    }

    @Override // Player.EventListener
    public void onPlaybackParametersChanged(PlaybackParameters value) {
        Player.EventListener.super.onPlaybackParametersChanged(value);
    }

    @Override // Player.EventListener
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override // Player.EventListener
    public void onEvents(Player source, Player.Events events) {
        Player.EventListener.super.onEvents(source, events);
    }

    @Override // Player.EventListener
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int code) {
        // The three-argument onPositionDiscontinuity and the single-argument one further down are
        // separate overloads; each is forwarded on its own.
        Player.EventListener.super.onPositionDiscontinuity(oldPosition, newPosition, code);
    }

    @Override // Player.EventListener
    public void onPlaybackSuppressionReasonChanged(int code) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(code);
    }

    @Override // Player.EventListener
    public void onPlayerStateChanged(boolean flag, int code) {
        Player.EventListener.super.onPlayerStateChanged(flag, code);
    }

    @Override // Player.EventListener
    public void onLoadingChanged(boolean flag) {
        Player.EventListener.super.onLoadingChanged(flag);
    }

    @Override // Player.EventListener
    public void onPositionDiscontinuity(int code) {
        Player.EventListener.super.onPositionDiscontinuity(code);
    }

    @Override // Player.EventListener
    public void onIsPlayingChanged(boolean flag) {
        Player.EventListener.super.onIsPlayingChanged(flag);
    }

    @Override // Player.EventListener
    public void onStaticMetadataChanged(List list) {
        Player.EventListener.super.onStaticMetadataChanged(list);
    }

    @Override // Player.EventListener
    public void onTimelineChanged(Timeline value, Object extra, int code) {
        // This onTimelineChanged overload takes an extra object beside the timeline and reason,
        // and it is forwarded untouched like the two-argument form above.
        Player.EventListener.super.onTimelineChanged(value, extra, code);
    }

    @Override // Player.EventListener
    public void onRepeatModeChanged(int code) {
        Player.EventListener.super.onRepeatModeChanged(code);
    }

    @Override // Player.EventListener
    public void onIsLoadingChanged(boolean flag) {
        Player.EventListener.super.onIsLoadingChanged(flag);
    }

    @Override // Player.EventListener
    public void onMediaItemTransition(MediaItem item, int code) {
        Player.EventListener.super.onMediaItemTransition(item, code);
    }
}
