package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.SeriesContinueWatching;

import s0.n;

/**
 * Only clearAll takes a continuation; insert returns once its write completes.
 */
public interface SeriesContinueWatchingDao {
    Object clearAll(s0.r.d<? super n> continuation);

    void insert(SeriesContinueWatching value);
}
