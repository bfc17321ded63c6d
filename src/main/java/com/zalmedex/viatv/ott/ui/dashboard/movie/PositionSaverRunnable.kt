package com.zalmedex.viatv.ott.ui.dashboard.movie

import app.movie.ui.MovieProfileUsageReporter

/**
 * The player's positionSaver: the periodic profile-in-use report of MovieProfileUsageReporter. It
 * reposts itself on playbackHandler until releasePlayer() removes it.
 */
class PositionSaverRunnable(activity: MoviePlayerActivity) : MovieProfileUsageReporter(activity)
