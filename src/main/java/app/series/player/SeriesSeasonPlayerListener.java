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
    public final SeriesSeasonPlayerActivity activity;

    public SeriesSeasonPlayerListener(SeriesSeasonPlayerActivity seriesSeasonPlayerActivity) {
        this.activity = seriesSeasonPlayerActivity;
    }

    @Override // Player.EventListener
    public void onPlaybackStateChanged(int playbackState) {
        // Starts as the READY label, and every other branch overwrites it. Codes 1 to 4 log as
        // IDLE, BUFFERING, READY and ENDED; any other code logs as UNKNOWN_STATE.
        String str = "ExoPlayer.STATE_READY     -";
        if (playbackState != Player.STATE_IDLE) {
            if (playbackState != Player.STATE_BUFFERING) {
                if (playbackState == Player.STATE_READY) {
                    ProgressBar progressBar = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar);
                    AppUtils.setVisible(progressBar, false);
                    this.activity.cancelCustomerId();
                    // On ready, this calls scheduleCustomerId, the same call onPositionDiscontinuity
                    // makes after moving to a new episode.
                    this.activity.scheduleCustomerId();
                } else if (playbackState != Player.STATE_ENDED) {
                    ProgressBar progressBar2 = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar2);
                    AppUtils.setVisible(progressBar2, false);
                    str = "UNKNOWN_STATE             -";
                } else {
                    ProgressBar progressBar3 = this.activity.progressBar;
                    Intrinsics.checkNotNull(progressBar3);
                    AppUtils.setVisible(progressBar3, false);
                    this.activity.cancelCustomerId();
                    // Ended runs the same tail as an error: cancel the customer-id tasks, then
                    // postContinueWatching.
                    this.activity.postContinueWatching();
                    str = "ExoPlayer.STATE_ENDED     -";
                }
            } else {
                ProgressBar progressBar4 = this.activity.progressBar;
                Intrinsics.checkNotNull(progressBar4);
                // Buffering is the only state that shows the progress bar; every other branch
                // hides it.
                AppUtils.setVisible(progressBar4, true);
                str = "ExoPlayer.STATE_BUFFERING -";
            }
        } else {
            ProgressBar progressBar5 = this.activity.progressBar;
            Intrinsics.checkNotNull(progressBar5);
            AppUtils.setVisible(progressBar5, false);
            str = "ExoPlayer.STATE_IDLE      -";
        }
        AppUtils.log(AppUtils.getTag(this) + "onPlaybackStateChanged to " + str);
    }

    @Override // Player.EventListener
    public void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ProgressBar progressBar = this.activity.progressBar;
        Intrinsics.checkNotNull(progressBar);
        AppUtils.setVisible(progressBar, false);
        this.activity.setPreviewPending(true);
        if (this.activity.exoPlayer != null) {
            // The activity's flag is cleared first and then pushed to the player, so both agree.
            // This step is skipped when no player exists.
            this.activity.setPlayWhenReady(false);
            SimpleExoPlayer player = this.activity.exoPlayer;
            Intrinsics.checkNotNull(player);
            player.setPlayWhenReady(this.activity.getPlayWhenReady());
        }
        // If filling the error view throws, the catch fills it again with the unknown-exception
        // prefix. An exception thrown inside the catch skips the two calls after it.
        try {
            if (error.getSourceException() instanceof HttpDataSource.InvalidResponseCodeException) {
                Intrinsics.stringPlus("-", ((HttpDataSource.InvalidResponseCodeException) error.getSourceException()).responseCode);
            }
            ImageView imageView = this.activity.imageViewErrorLogo;
            Intrinsics.checkNotNull(imageView);
            SeriesSeasonPlayerActivity seriesSeasonPlayerActivity = this.activity;
            AppUtils.loadImage(imageView, Intrinsics.stringPlus(seriesSeasonPlayerActivity.getString(R.string.BASE_URL), seriesSeasonPlayerActivity.currentEpisode.getCoverImage()), 0, 0, 6);
            TextView textView = this.activity.textViewErrorTitle;
            Intrinsics.checkNotNull(textView);
            textView.setText(this.activity.currentEpisode.getName());
            TextView textView2 = this.activity.textViewErrorMessage;
            Intrinsics.checkNotNull(textView2);
            textView2.setText(this.activity.getString(R.string.exo_player_error_message));
            TextView textView3 = this.activity.textViewErrorCode;
            Intrinsics.checkNotNull(textView3);
            textView3.setText(Intrinsics.stringPlus(this.activity.getString(R.string.exo_player_error_prefix_code), ErrorMessageMapper.toErrorMessage(error)));
            this.activity.setErrorVisible(true);
        } catch (Exception exception) {
            ImageView imageView2 = this.activity.imageViewErrorLogo;
            Intrinsics.checkNotNull(imageView2);
            SeriesSeasonPlayerActivity seriesSeasonPlayerActivity2 = this.activity;
            AppUtils.loadImage(imageView2, Intrinsics.stringPlus(seriesSeasonPlayerActivity2.getString(R.string.BASE_URL), seriesSeasonPlayerActivity2.currentEpisode.getCoverImage()), 0, 0, 6);
            TextView textView4 = this.activity.textViewErrorTitle;
            Intrinsics.checkNotNull(textView4);
            textView4.setText(this.activity.currentEpisode.getName());
            TextView textView5 = this.activity.textViewErrorMessage;
            Intrinsics.checkNotNull(textView5);
            textView5.setText(this.activity.getString(R.string.exo_player_error_message));
            TextView textView6 = this.activity.textViewErrorCode;
            Intrinsics.checkNotNull(textView6);
            textView6.setText(Intrinsics.stringPlus(this.activity.getString(R.string.exo_player_unknown_exception_code), ErrorMessageMapper.toErrorMessage(error)));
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

    @Override // Player.EventListener
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        String tag = AppUtils.getTag(this);
        int windowIndex = this.activity.getCurrentWindow();
        SimpleExoPlayer player = this.activity.exoPlayer;
        Intrinsics.checkNotNull(player);
        AppUtils.log(tag + " Current Window and Old Window: " + windowIndex + " - " + player.getCurrentWindowIndex() + " -- " + oldPosition.windowIndex + " - " + newPosition.windowIndex);
        SeriesSeasonPlayerActivity seriesSeasonPlayerActivity = this.activity;
        int i1 = seriesSeasonPlayerActivity.getCurrentWindow();
        SimpleExoPlayer player1 = seriesSeasonPlayerActivity.exoPlayer;
        Intrinsics.checkNotNull(player1);
        if (i1 < player1.getCurrentWindowIndex()) {
            SeriesSeasonPlayerActivity seriesSeasonPlayerActivity2 = this.activity;
            int i2 = seriesSeasonPlayerActivity2.getCurrentWindow();
            SimpleExoPlayer player2 = seriesSeasonPlayerActivity2.exoPlayer;
            Intrinsics.checkNotNull(player2);
            // The player moved on to another episode of the season
            if (i2 != player2.getCurrentWindowIndex()) {
                String tag2 = AppUtils.getTag(this);
                int windowIndex2 = this.activity.getCurrentWindow();
                SimpleExoPlayer player3 = this.activity.exoPlayer;
                Intrinsics.checkNotNull(player3);
                AppUtils.log(tag2 + " Current Window and Old Window Check: " + windowIndex2 + " - " + player3.getCurrentWindowIndex());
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
                SimpleExoPlayer player4 = this.activity.exoPlayer;
                Intrinsics.checkNotNull(player4);
                sb.append(player4.getDuration());
                sb.append(" - ");
                SimpleExoPlayer player5 = this.activity.exoPlayer;
                Intrinsics.checkNotNull(player5);
                sb.append(player5.getCurrentPosition());
                AppUtils.log(sb.toString());
                SeriesSeasonPlayerActivity seriesSeasonPlayerActivity4 = this.activity;
                int id = seriesSeasonPlayerActivity4.currentEpisode.getId();
                SimpleExoPlayer player6 = this.activity.exoPlayer;
                Intrinsics.checkNotNull(player6);
                long duration = player6.getDuration();
                SimpleExoPlayer player7 = this.activity.exoPlayer;
                Intrinsics.checkNotNull(player7);
                seriesSeasonPlayerActivity4.updateContinueWatching(id, duration, player7.getDuration());
                SeriesSeasonPlayerActivity seriesSeasonPlayerActivity5 = this.activity;
                SimpleExoPlayer player8 = seriesSeasonPlayerActivity5.exoPlayer;
                Intrinsics.checkNotNull(player8);
                // currentWindow must be advanced before the bounds check and the
                // changeEpisodeOnPrevNext call, because both read it.
                seriesSeasonPlayerActivity5.setCurrentWindow(player8.getCurrentWindowIndex());
                SeriesSeasonPlayerActivity seriesSeasonPlayerActivity6 = this.activity;
                int i4 = seriesSeasonPlayerActivity6.getCurrentWindow();
                // The episode list must be non-null, or checkNotNull throws. With 4 episodes, a
                // new index of 3 plays episode 3, and a new index of 4 only shows the toast.
                List<Episode> episodes = seriesSeasonPlayerActivity6.currentSeason.getEpisodes();
                Intrinsics.checkNotNull(episodes);
                if (i4 < episodes.size()) {
                    SeriesSeasonPlayerActivity seriesSeasonPlayerActivity7 = this.activity;
                    seriesSeasonPlayerActivity7.changeEpisodeOnPrevNext(seriesSeasonPlayerActivity7.getCurrentWindow());
                    return;
                }
                SeriesSeasonPlayerActivity seriesSeasonPlayerActivity8 = this.activity;
                // Past the last episode, no episode is started; the user only sees this message.
                AppUtils.showToast(seriesSeasonPlayerActivity8, "This is the end of the season.");
            }
        }
    }
}
