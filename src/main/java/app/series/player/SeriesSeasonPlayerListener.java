/*
 * Drives the season player screen from ExoPlayer events along three paths. State changes toggle
 * the activity's progress bar, cancel or schedule the customer id tasks, and call
 * postContinueWatching when playback ends. Errors pause playback, raise the activity's
 * previewPending flag and fill the error view with the current episode's cover, name and an error
 * code. Forward position discontinuities call updateContinueWatching for the episode held when the
 * event arrives, advance the activity's currentWindow and then either switch episodes or show an
 * end-of-season toast. All state lives on the activity, whose views, exoPlayer, currentEpisode and
 * currentSeason must be set before events arrive.
 */
package app.series.player;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesSeasonPlayerActivity;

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
 * Player listener for SeriesSeasonPlayerActivity. State and error handling match the movie player,
 * but onPositionDiscontinuity is overridden to follow playback from one episode of the season to
 * the next. There, the player's window index is used directly as the index into the season's
 * episodes.
 */
public final class SeriesSeasonPlayerListener implements Player.EventListener {
    /**
     * The only field; every callback reads and writes this activity, and the listener keeps
     * nothing between calls.
     */
    public final SeriesSeasonPlayerActivity activity;

    public SeriesSeasonPlayerListener(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    @Override // Player.EventListener
    public void onPlaybackStateChanged(int playbackState) {
        // The ready label is the default because the STATE_READY branch never reassigns stateName;
        // every other branch replaces it before the final log.
        String stateName = "ExoPlayer.STATE_READY     -";
        // The checks follow the ExoPlayer constants idle (1), buffering (2), ready (3) and ended
        // (4); any other value, for example 0, ends in the UNKNOWN_STATE branch.
        if (playbackState != Player.STATE_IDLE) {
            if (playbackState != Player.STATE_BUFFERING) {
                if (playbackState == Player.STATE_READY) {
                    ProgressBar progressBar = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar);
                    AppUtils.setVisible(progressBar, false);
                    // Cancelling first means each move to ready goes through the activity's cancel
                    // step before the customer id tasks are scheduled again.
                    this.activity.cancelCustomerId();
                    // On ready, this calls scheduleCustomerId, the same call onPositionDiscontinuity
                    // makes after moving to a new episode.
                    this.activity.scheduleCustomerId();
                } else if (playbackState != Player.STATE_ENDED) {
                    ProgressBar progressBar = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar);
                    AppUtils.setVisible(progressBar, false);
                    stateName = "UNKNOWN_STATE             -";
                } else {
                    ProgressBar progressBar = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar);
                    AppUtils.setVisible(progressBar, false);
                    this.activity.cancelCustomerId();
                    // Ended runs the same tail as an error: cancel the customer-id tasks, then
                    // postContinueWatching.
                    this.activity.postContinueWatching();
                    stateName = "ExoPlayer.STATE_ENDED     -";
                }
            } else {
                ProgressBar progressBar = this.activity.progressBar;
                Intrinsics.checkNotNull(progressBar);
                // Buffering is the only state that shows the progress bar; it neither cancels the
                // customer id tasks nor calls postContinueWatching.
                AppUtils.setVisible(progressBar, true);
                stateName = "ExoPlayer.STATE_BUFFERING -";
            }
        } else {
            ProgressBar progressBar = this.activity.progressBar;
            Intrinsics.checkNotNull(progressBar);
            // Idle only hides the spinner, so an error view already shown by onPlayerError stays
            // as it is.
            AppUtils.setVisible(progressBar, false);
            stateName = "ExoPlayer.STATE_IDLE      -";
        }
        // Every state, known or not, produces exactly one log line here.
        AppUtils.log(AppUtils.getTag(this) + "onPlaybackStateChanged to " + stateName);
    }

    @Override // Player.EventListener
    public void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ProgressBar progressBar = this.activity.progressBar;
        Intrinsics.checkNotNull(progressBar);
        AppUtils.setVisible(progressBar, false);
        // On error this listener raises previewPending on the activity, before the try block, so
        // the flag is set even if filling the error view fails.
        this.activity.setPreviewPending(true);
        // When exoPlayer exists, the activity's playWhenReady is set to false first and then
        // applied to the player, keeping the two in step with playback paused.
        if (this.activity.exoPlayer != null) {
            this.activity.setPlayWhenReady(false);
            SimpleExoPlayer player = this.activity.exoPlayer;
            Intrinsics.checkNotNull(player);
            player.setPlayWhenReady(this.activity.getPlayWhenReady());
        }
        try {
            // getSourceException throws IllegalStateException for errors that are not source
            // errors, so those go straight to the catch branch with the unknown-exception prefix.
            if (error.getSourceException() instanceof HttpDataSource.InvalidResponseCodeException) {
                Intrinsics.stringPlus("-", ((HttpDataSource.InvalidResponseCodeException) error.getSourceException()).responseCode);
            }
            ImageView imageView = this.activity.imageViewErrorLogo;
            Intrinsics.checkNotNull(imageView);
            SeriesSeasonPlayerActivity seriesSeasonPlayerActivity = this.activity;
            // The image URL is the BASE_URL string resource followed by
            // currentEpisode.getCoverImage(); a null currentEpisode throws here and moves control
            // to the catch branch.
            AppUtils.loadImage(imageView, Intrinsics.stringPlus(seriesSeasonPlayerActivity.getString(R.string.BASE_URL), seriesSeasonPlayerActivity.currentEpisode.getCoverImage()), 0, 0, 6);
            TextView titleView = this.activity.textViewErrorTitle;
            Intrinsics.checkNotNull(titleView);
            titleView.setText(this.activity.currentEpisode.getName());
            TextView messageView = this.activity.textViewErrorMessage;
            Intrinsics.checkNotNull(messageView);
            messageView.setText(this.activity.getString(R.string.exo_player_error_message));
            TextView codeView = this.activity.textViewErrorCode;
            Intrinsics.checkNotNull(codeView);
            // The code line joins a prefix resource with ErrorMessageMapper.toErrorMessage(error);
            // only the prefix differs between the try and catch branches.
            codeView.setText(Intrinsics.stringPlus(this.activity.getString(R.string.exo_player_error_prefix_code), ErrorMessageMapper.toErrorMessage(error)));
            this.activity.setErrorVisible(true);
        } catch (Exception exception) {
            ImageView imageView = this.activity.imageViewErrorLogo;
            Intrinsics.checkNotNull(imageView);
            SeriesSeasonPlayerActivity seriesSeasonPlayerActivity = this.activity;
            AppUtils.loadImage(imageView, Intrinsics.stringPlus(seriesSeasonPlayerActivity.getString(R.string.BASE_URL), seriesSeasonPlayerActivity.currentEpisode.getCoverImage()), 0, 0, 6);
            TextView titleView = this.activity.textViewErrorTitle;
            Intrinsics.checkNotNull(titleView);
            titleView.setText(this.activity.currentEpisode.getName());
            TextView messageView = this.activity.textViewErrorMessage;
            Intrinsics.checkNotNull(messageView);
            messageView.setText(this.activity.getString(R.string.exo_player_error_message));
            TextView codeView = this.activity.textViewErrorCode;
            Intrinsics.checkNotNull(codeView);
            // Errors shown from this path carry the exo_player_unknown_exception_code prefix.
            codeView.setText(Intrinsics.stringPlus(this.activity.getString(R.string.exo_player_unknown_exception_code), ErrorMessageMapper.toErrorMessage(error)));
            this.activity.setErrorVisible(true);
        }
        // Runs after either branch, so every error ends with the customer-id tasks cancelled and
        // postContinueWatching.
        this.activity.cancelCustomerId();
        this.activity.postContinueWatching();
    }

    /**
     * The callbacks from here on run the interface defaults; onPositionDiscontinuity is the
     * exception and is overridden below.
     */
    @Override // Player.EventListener
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.EventListener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override // Player.EventListener
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override // Player.EventListener
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override // Player.EventListener
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override // Player.EventListener
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.EventListener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override // Player.EventListener
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override // Player.EventListener
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override // Player.EventListener
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override // Player.EventListener
    public void onEvents(Player player, Player.Events events) {
        Player.EventListener.super.onEvents(player, events);
    }

    @Override // Player.EventListener
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override // Player.EventListener
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override // Player.EventListener
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    /**
     * This single-argument overload keeps the default, while the three-argument overload at the
     * end carries the episode logic; the two are separate methods.
     */
    @Override // Player.EventListener
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override // Player.EventListener
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override // Player.EventListener
    public void onStaticMetadataChanged(List list) {
        Player.EventListener.super.onStaticMetadataChanged(list);
    }

    @Override // Player.EventListener
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override // Player.EventListener
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override // Player.EventListener
    public void onIsLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    @Override // Player.EventListener
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override // Player.EventListener
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Both positions must be non-null, but they are only read for the log line; the episode
        // decision compares the activity's currentWindow with the player's current window index
        // instead.
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        String tag = AppUtils.getTag(this);
        int windowIndex = this.activity.getCurrentWindow();
        SimpleExoPlayer player = this.activity.exoPlayer;
        Intrinsics.checkNotNull(player);
        // Logs the stored window, the player's window and the old and new window indexes from the
        // event, in that order.
        AppUtils.log(tag + " Current Window and Old Window: " + windowIndex + " - " + player.getCurrentWindowIndex() + " -- " + oldPosition.windowIndex + " - " + newPosition.windowIndex);
        SeriesSeasonPlayerActivity forwardCheckActivity = this.activity;
        int windowBefore = forwardCheckActivity.getCurrentWindow();
        SimpleExoPlayer forwardCheckPlayer = forwardCheckActivity.exoPlayer;
        Intrinsics.checkNotNull(forwardCheckPlayer);
        // Only forward moves are handled. Example: stored window 2 and player at 3 goes on; a seek
        // back to window 1 does nothing and leaves currentWindow at 2.
        if (windowBefore < forwardCheckPlayer.getCurrentWindowIndex()) {
            SeriesSeasonPlayerActivity changeCheckActivity = this.activity;
            int windowToCheck = changeCheckActivity.getCurrentWindow();
            SimpleExoPlayer changeCheckPlayer = changeCheckActivity.exoPlayer;
            Intrinsics.checkNotNull(changeCheckPlayer);
            // The player moved on to another episode of the season
            if (windowToCheck != changeCheckPlayer.getCurrentWindowIndex()) {
                String checkTag = AppUtils.getTag(this);
                int checkWindowIndex = this.activity.getCurrentWindow();
                SimpleExoPlayer checkLogPlayer = this.activity.exoPlayer;
                Intrinsics.checkNotNull(checkLogPlayer);
                AppUtils.log(checkTag + " Current Window and Old Window Check: " + checkWindowIndex + " - " + checkLogPlayer.getCurrentWindowIndex());
                // Cancel before schedule, so the customer id tasks restart for the new episode
                // rather than running on alongside the old ones.
                this.activity.cancelCustomerId();
                // Order matters. The customer-id tasks are rescheduled first, then progress is saved under
                // currentEpisode's id with the duration values, and only after that is
                // currentWindow advanced.
                this.activity.scheduleCustomerId();
                StringBuilder sb = new StringBuilder();
                sb.append(AppUtils.getTag(this));
                sb.append(" Current Duration: ");
                sb.append(this.activity.currentEpisode.getId());
                sb.append(" - ");
                SimpleExoPlayer playerForDuration = this.activity.exoPlayer;
                Intrinsics.checkNotNull(playerForDuration);
                sb.append(playerForDuration.getDuration());
                sb.append(" - ");
                SimpleExoPlayer playerForPosition = this.activity.exoPlayer;
                Intrinsics.checkNotNull(playerForPosition);
                sb.append(playerForPosition.getCurrentPosition());
                // The log shows the episode id, duration and current position; the values saved
                // below are read from the player again.
                AppUtils.log(sb.toString());
                SeriesSeasonPlayerActivity savingActivity = this.activity;
                int id = savingActivity.currentEpisode.getId();
                SimpleExoPlayer playerForSavedDuration = this.activity.exoPlayer;
                Intrinsics.checkNotNull(playerForSavedDuration);
                long duration = playerForSavedDuration.getDuration();
                SimpleExoPlayer playerForContinueWatching = this.activity.exoPlayer;
                Intrinsics.checkNotNull(playerForContinueWatching);
                // currentEpisode is read before setCurrentWindow and changeEpisodeOnPrevNext run,
                // so the id saved is the one the activity held when the discontinuity arrived.
                savingActivity.updateContinueWatching(id, duration, playerForContinueWatching.getDuration());
                SeriesSeasonPlayerActivity windowActivity = this.activity;
                SimpleExoPlayer playerForWindow = windowActivity.exoPlayer;
                Intrinsics.checkNotNull(playerForWindow);
                // currentWindow must be advanced before the bounds check and the
                // changeEpisodeOnPrevNext call, because both read it.
                windowActivity.setCurrentWindow(playerForWindow.getCurrentWindowIndex());
                SeriesSeasonPlayerActivity boundsActivity = this.activity;
                int newWindow = boundsActivity.getCurrentWindow();
                List<Episode> episodes = boundsActivity.currentSeason.getEpisodes();
                Intrinsics.checkNotNull(episodes);
                // The new window index is used directly as an episode index, and a null episode
                // list throws in checkNotNull above. Example: a season with 5 episodes accepts
                // windows 0 to 4, and window 5 shows the toast instead.
                if (newWindow < episodes.size()) {
                    SeriesSeasonPlayerActivity nextActivity = this.activity;
                    // Returning here means the toast is shown only when the index is past the last
                    // episode.
                    nextActivity.changeEpisodeOnPrevNext(nextActivity.getCurrentWindow());
                    return;
                }
                SeriesSeasonPlayerActivity toastActivity = this.activity;
                // currentWindow keeps the out-of-range index, so any later forward discontinuity
                // is compared against that value.
                AppUtils.showToast(toastActivity, "This is the end of the season.");
            }
        }
    }
}
