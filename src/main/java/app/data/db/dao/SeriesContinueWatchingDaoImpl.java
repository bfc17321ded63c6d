/*
 * Writes and clears rows of the seriesContinueWatching table through Room; it has no read method.
 * insert stores one record synchronously in its own transaction, while clearAll deletes every row
 * inside a transaction run through CoroutinesRoom. Both reuse the adapter and the shared DELETE
 * statement built once in the constructor.
 */
package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.SeriesContinueWatching;

import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class SeriesContinueWatchingDaoImpl implements SeriesContinueWatchingDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SeriesContinueWatching> insertAdapter;
    private final SharedSQLiteStatement clearAdapter;

    public SeriesContinueWatchingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SeriesContinueWatching>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means an insert that collides on a primary or unique key replaces the
                // stored row instead of failing, so the latest ids win.
                return "INSERT OR REPLACE INTO `seriesContinueWatching` (`seriesId`,`seasonId`,`partId`,`episodeId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SeriesContinueWatching value) {
                // All four ids are bound as longs with no NULL branch, in the same order as the
                // column list in createQuery.
                stmt.bindLong(1, value.getSeriesId());
                stmt.bindLong(2, value.getSeasonId());
                stmt.bindLong(3, value.getPartId());
                stmt.bindLong(4, value.getEpisodeId());
            }
        };
        this.clearAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM seriesContinueWatching";
            }
        };
    }

    @Override
    public void insert(final SeriesContinueWatching value) {
        // Throws if this thread is inside a suspending Room transaction, since this insert blocks.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // setTransactionSuccessful() runs only after insert() returns; endTransaction() in finally runs whether or not the insert throws.
        try {
            this.insertAdapter.insert(value);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object clearAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The Object return lets Kotlin callers suspend on it; true makes CoroutinesRoom run the
        // Callable on Room's transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction begins and released only after
                // it ends, on both the success and failure paths.
                final SupportSQLiteStatement stmt = clearAdapter.acquire();
                database.beginTransaction();
                final Unit result;
                // result is set only on success; on a Throwable, endTransaction() and release(stmt) run and the
                // original error is rethrown.
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    database.endTransaction();
                    clearAdapter.release(stmt);
                    throw e;
                }
                database.endTransaction();
                // Unlock the shared statement only if it is the cached one
                clearAdapter.release(stmt);
                return result;
            }
        }, continuation);
    }
}
