/*
 * Immutable event carrying four int ids, for series, season, part and episode. They are set once
 * in the constructor and read back through getters, with no check on range or zero.
 */
package com.zalmedex.viatv.ott.data.event;

public final class SeriesContinueWatchingEvent {
    private final int seriesId;
    private final int seasonId;
    private final int partId;
    private final int episodeId;

    public SeriesContinueWatchingEvent(int seriesId, int seasonId, int partId, int episodeId) {
        this.seriesId = seriesId;
        this.seasonId = seasonId;
        this.partId = partId;
        this.episodeId = episodeId;
    }

    public final int getEpisodeId() {
        return episodeId;
    }

    public final int getPartId() {
        return partId;
    }

    public final int getSeasonId() {
        return seasonId;
    }

    public final int getSeriesId() {
        return seriesId;
    }
}
