/*
 * Declares a blocking single-record insert and a continuation-based clear for
 * seriesContinueWatching records.
 */
package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.SeriesContinueWatching;

import kotlin.Unit;

public interface SeriesContinueWatchingDao {
    Object clearAll(kotlin.coroutines.Continuation<? super Unit> continuation);

    void insert(SeriesContinueWatching value);
}
