package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.SeriesContinueWatching;

import java.util.concurrent.Callable;

import o0.t.d;
import o0.t.g;
import o0.t.k;
import o0.t.o;
import o0.v.a.f;
import s0.n;

/**
 * Writes and clears the seriesContinueWatching table; there is no read method, so rows are only
 * replaced or wiped.
 */
public final class SeriesContinueWatchingDaoImpl implements SeriesContinueWatchingDao {
    private final k database;
    private final g<SeriesContinueWatching> insertAdapter;
    private final o clearAdapter;

    public SeriesContinueWatchingDaoImpl(k database) {
        this.database = database;
        this.insertAdapter = new g<SeriesContinueWatching>(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `seriesContinueWatching` (`seriesId`,`seasonId`,`partId`,`episodeId`) VALUES (?,?,?,?)";
            }

            @Override
            public void e(f stmt, SeriesContinueWatching value) {
                // All four ids are bound as integers with no null branch, so every column is
                // written on each insert.
                stmt.S(1, value.getSeriesId());
                stmt.S(2, value.getSeasonId());
                stmt.S(3, value.getPartId());
                stmt.S(4, value.getEpisodeId());
            }
        };
        this.clearAdapter = new o(database) {
            @Override
            public String c() {
                return "DELETE FROM seriesContinueWatching";
            }
        };
    }

    @Override
    public void insert(final SeriesContinueWatching value) {
        this.database.b();
        this.database.c();
        // m() runs only after g() returns; f() in finally runs whether or not the insert throws.
        try {
            this.insertAdapter.g(value);
            this.database.m();
        } finally {
            this.database.f();
        }
    }

    @Override
    public Object clearAll(s0.r.d<? super n> continuation) {
        return d.a(this.database, true, new Callable<n>() {
            @Override
            public n call() {
                final f stmt = clearAdapter.a();
                database.c();
                final n result;
                // result is set only on success; on a Throwable, f() and d(stmt) run and the
                // original error is rethrown.
                try {
                    stmt.u();
                    database.m();
                    result = n.a;
                } catch (Throwable e) {
                    database.f();
                    clearAdapter.d(stmt);
                    throw e;
                }
                database.f();
                // Unlock the shared statement only if it is the cached one
                if (stmt == clearAdapter.c) {
                    clearAdapter.a.set(false);
                }
                return result;
            }
        }, continuation);
    }
}
