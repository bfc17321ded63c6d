/*
 * Reacts to ExoPlayer events for the SeriesPartPlayerActivity it holds and keeps no state of its
 * own: every index, flag and view it touches lives on that activity. Playback-state changes show
 * or hide the progress bar and restart or cancel the customer-id tasks. A move to a later playlist
 * window restarts those tasks, posts continue-watching data for the current episode, and then
 * either plays the episode at the new index or shows an end-of-part toast. A player error pauses
 * playback, fills the error views and saves progress.
 */
package app.series.player;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.Episode;
import com.zalmedex.viatv.ott.ui.dashboard.series.SeriesPartPlayerActivity;

import java.util.List;

import app.ui.base.AppUtils;
import app.ui.common.ErrorMessageMapper;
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
 * The Series Player playback state listener.
 */
public final class SeriesPartPlayerListener implements Player.EventListener {
    /**
     * Every handled callback dereferences this before any check, so a null activity would make
     * each of them throw.
     */
    public final SeriesPartPlayerActivity activity;

    public SeriesPartPlayerListener(SeriesPartPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        // Each override from here through onMediaItemTransition only runs the interface default;
        // custom handling lives only in onPlaybackStateChanged, onPositionDiscontinuity and
        // onPlayerError.
        Player.EventListener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.EventListener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.EventListener.super.onEvents(player, events);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    /**
     * Older combined callback; player-state handling is done in onPlaybackStateChanged instead, so
     * this one only passes through.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    /**
     * This single-argument overload is distinct from the three-argument onPositionDiscontinuity
     * further down, which holds the window-change logic.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onStaticMetadataChanged(List list) {
        Player.EventListener.super.onStaticMetadataChanged(list);
    }

    /**
     * This overload also carries a manifest; like the two-argument onTimelineChanged above, it
     * does nothing beyond the default.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
    }

    /**
     * Only STATE_BUFFERING shows the progress bar; every other branch, unknown values included,
     * hides it, so a spinner left from buffering is cleared by whatever state comes next.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        String stateString;
        // 1 = idle, 2 = buffering, 3 = ready, 4 = ended
        switch (playbackState) {
            case Player.STATE_IDLE:
                stateString = "ExoPlayer.STATE_IDLE      -";
                AppUtils.setVisible(activity.progressBar, false);
                break;
            // Buffering leaves the customer-id tasks as they are; only ready, ended, window
            // changes and errors touch them.
            case Player.STATE_BUFFERING:
                stateString = "ExoPlayer.STATE_BUFFERING -";
                AppUtils.setVisible(activity.progressBar, true);
                break;
            case Player.STATE_READY:
                stateString = "ExoPlayer.STATE_READY     -";
                AppUtils.setVisible(activity.progressBar, false);

                // Restarts the customer-id timer on each ready state by cancelling the pending
                // tasks before scheduling new ones.
                activity.cancelCustomerId();
                activity.scheduleCustomerId();
                break;
            case Player.STATE_ENDED:
                stateString = "ExoPlayer.STATE_ENDED     -";
                AppUtils.setVisible(activity.progressBar, false);
                // At the end of playback the customer-id tasks are cancelled and none is scheduled,
                // and the watch position is saved.
                activity.cancelCustomerId();
                // This and onPlayerError are the two places in this listener that call
                // saveContinueWatching.
                activity.saveContinueWatching();
                break;
            // Values outside the four constants log as UNKNOWN_STATE and leave the customer-id
            // tasks untouched.
            default:
                stateString = "UNKNOWN_STATE             -";
                AppUtils.setVisible(activity.progressBar, false);
                break;
        }
        // Each label is padded to the same width, so the logged states line up.
        AppUtils.log(AppUtils.getTag(this) + "onPlaybackStateChanged to " + stateString);
    }

    /**
     * Acts only when the player window index is greater than the stored currentWindowIndex. An
     * equal or lower value only logs and leaves all state unchanged.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // The old and new PositionInfo window indices appear only in this log; the decision below
        // compares the activity's stored index with the player's live index.
        AppUtils.log(AppUtils.getTag(this) + " Current Window and Old Window: " + activity.getCurrentWindowIndex() + " - " + activity.getExoPlayer().getCurrentWindowIndex() + " -- " + oldPosition.windowIndex + " - " + newPosition.windowIndex);
        //Moved on to a later window
        if (activity.getCurrentWindowIndex() < activity.getExoPlayer().getCurrentWindowIndex() && activity.getCurrentWindowIndex() != activity.getExoPlayer().getCurrentWindowIndex()) {
            //window changed
            AppUtils.log(AppUtils.getTag(this) + " Current Window and Old Window Check: " + activity.getCurrentWindowIndex() + " - " + activity.getExoPlayer().getCurrentWindowIndex());
            // Example: a stored index of 2 and a player index of 3 enters this block, and the
            // customer-id tasks are restarted just as on a ready state.
            activity.cancelCustomerId();
            activity.scheduleCustomerId();
            AppUtils.log(AppUtils.getTag(this) + " Current Duration: " + activity.currentEpisode.getId() + " - " + activity.getExoPlayer().getDuration() + " - " + activity.getExoPlayer().getCurrentPosition());
            // currentEpisode is read before playPrevNextEpisode runs, so the id logged and posted
            // here belongs to the episode that was current when the window moved; getDuration() is
            // passed for both numeric arguments.
            activity.postContinueWatching(activity.currentEpisode.getId(), activity.getExoPlayer().getDuration(), activity.getExoPlayer().getDuration());
            // Stored before the bounds check, so a later callback with the same window index does not
            // run this block again.
            activity.setCurrentWindowIndex(activity.getExoPlayer().getCurrentWindowIndex());

            // The index is checked against the part's episode list. With 10 episodes, indices 0
            // to 9 play that episode and 10 shows the end-of-part toast.
            if (activity.getCurrentWindowIndex() < activity.currentPart.getEpisodes().size()) {
                // The new window index is passed straight through as the position in currentPart's
                // episode list.
                activity.playPrevNextEpisode(activity.getCurrentWindowIndex());
            } else {
                // The stored index was already updated, so later discontinuities at this same
                // window do not show the toast again.
                AppUtils.showToast(activity, "This is the end of the part.");
            }
        }
    }

    /**
     * On every player error the spinner is hidden and preview navigation is turned on. Playback is
     * paused by clearing the activity's playWhenReady flag and pushing it to the player, when one
     * exists.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        AppUtils.setVisible(activity.progressBar, false);

        activity.setPreviewNavigation(true);
        if (activity.getExoPlayer() != null) {
            // The activity's flag is set first and then read back, so the player and the activity
            // agree on the paused state.
            activity.setPlayWhenReady(false);
            activity.getExoPlayer().setPlayWhenReady(activity.getPlayWhenReady());
        }
        // Both branches fill the same four error views and show the error panel. They differ only
        // in the code prefix: exo_player_error_prefix_code normally, and
        // exo_player_unknown_exception_code when any step in the try throws.
        try {
            if (error.getSourceException() instanceof HttpDataSource.InvalidResponseCodeException) {
                String responseCode = "-" + ((HttpDataSource.InvalidResponseCodeException) error.getSourceException()).responseCode;
            }
            ImageView errorIconView = activity.errorIconView;
            String baseUrl = activity.getString(R.string.BASE_URL);
            Episode episode = activity.currentEpisode;
            // The cover image URL is the BASE_URL string resource followed by the episode's cover
            // image path.
            AppUtils.loadImage(errorIconView, baseUrl + episode.getCoverImage(), 0, 0, 6);
            TextView titleView = activity.errorNameText;
            Episode titleEpisode = activity.currentEpisode;
            titleView.setText(titleEpisode.getName());
            TextView messageView = activity.errorMessageText;
            messageView.setText(activity.getString(R.string.exo_player_error_message));
            TextView codeView = activity.errorCodeText;
            // The code text is the prefix resource string followed by
            // ErrorMessageMapper.toErrorMessage for this error.
            codeView.setText(activity.getString(R.string.exo_player_error_prefix_code) + ErrorMessageMapper.toErrorMessage(error));
            activity.setErrorVisible(true);
        } catch (Exception e) {
            ImageView errorIconView = activity.errorIconView;
            String baseUrl = activity.getString(R.string.BASE_URL);
            Episode episode = activity.currentEpisode;
            AppUtils.loadImage(errorIconView, baseUrl + episode.getCoverImage(), 0, 0, 6);
            TextView titleView = activity.errorNameText;
            Episode titleEpisode = activity.currentEpisode;
            titleView.setText(titleEpisode.getName());
            TextView messageView = activity.errorMessageText;
            messageView.setText(activity.getString(R.string.exo_player_error_message));
            TextView codeView = activity.errorCodeText;
            codeView.setText(activity.getString(R.string.exo_player_unknown_exception_code) + ErrorMessageMapper.toErrorMessage(error));
            activity.setErrorVisible(true);
        }
        // Reached after either branch completes, so each handled error ends with the customer-id
        // tasks cancelled and continue-watching data saved.
        activity.cancelCustomerId();
        activity.saveContinueWatching();
    }
}
