/*
 * Stores and reads pages of series categories in the seriesCategory table through a Room database
 * passed to the constructor. Each category row holds its list of series as one JSON text column,
 * written and parsed with Gson with null serialization on. insertAll writes a whole list in one
 * transaction and getCategoryData reads every row back, both blocking on the calling thread.
 * clearAll deletes every row inside a transaction run through CoroutinesRoom with a continuation.
 * The insert adapter and the delete statement are built once in the constructor and reused by
 * every later call.
 */
package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.Series;
import com.zalmedex.viatv.ott.data.response.SeriesCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.db.converters.SeriesListConverter;
import app.data.db.converters.SeriesListTypeToken;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.GsonBuilder;
import kotlin.Unit;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

public final class SeriesCategoryDaoImpl implements SeriesCategoryDao {
    /**
     * Database that owns the transactions used by all three methods; both adapters built in the
     * constructor are bound to it.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SeriesCategory> insertAdapter;
    /**
     * Set by the field initialiser before the constructor body runs, so it is already non-null
     * when the adapter's bind() reads it.
     */
    private final SeriesListConverter seriesListConverter = new SeriesListConverter();
    /**
     * Shared DELETE statement reused across clearAll calls; each use pairs acquire() with
     * release().
     */
    private final SharedSQLiteStatement clearAdapter;

    public SeriesCategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // Writes one row per category; insertAll passes the whole list, and Room runs bind() once
        // per element against the same compiled INSERT.
        this.insertAdapter = new EntityInsertionAdapter<SeriesCategory>(database) {
            public String createQuery() {
                // Column order must match bind indexes 1 to 6 in bind(); OR REPLACE overwrites a row
                // that collides on a unique key.
                return "INSERT OR REPLACE INTO `seriesCategory` (`categoryId`,`categoryName`,`series`,`totalCount`,`page`,`totalPages`) VALUES (?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, SeriesCategory object) {
                stmt.bindLong(1, object.getCategoryId());
                if (object.getCategoryName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, object.getCategoryName());
                }
                // Only the converter field is checked here; the stored string comes from a fresh GsonBuilder
                // built for every row written.
                SeriesListConverter converter = seriesListConverter;
                List<Series> series = object.getSeries();
                if (converter != null) {
                    GsonBuilder gson = new GsonBuilder();
                    gson.serializeNulls();
                    // Gson turns a null list into the text "null" rather than a Java null, so
                    // column 3 normally gets a string; getCategoryData parses that text back to a
                    // null list.
                    String json = gson.create().toJson(series);
                    if (json == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, json);
                    }
                    // totalCount, page and totalPages are plain integers, read back with getInt in
                    // getCategoryData in the same column order.
                    stmt.bindLong(4, object.getTotalCount());
                    stmt.bindLong(5, object.getPage());
                    stmt.bindLong(6, object.getTotalPages());
                    return;
                }
                throw null;
            }
        };
        this.clearAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM seriesCategory";
            }
        };
    }

    @Override
    public void insertAll(final List<SeriesCategory> categories) {
        // Throws if the calling thread is inside a suspending Room transaction, because this
        // insert blocks.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is written before setTransactionSuccessful(), so if any item throws, setTransactionSuccessful() is never reached
            // and endTransaction() in finally still runs.
            this.insertAdapter.insert(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object clearAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The Object return is what a Kotlin suspend caller receives; true tells CoroutinesRoom
        // the Callable belongs in a transaction, so it runs on Room's transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // acquire() hands back the cached DELETE statement when it is free, so later
                // clearAll calls reuse the same compiled statement.
                final SupportSQLiteStatement stmt = clearAdapter.acquire();
                database.beginTransaction();
                final Unit result;
                // result is set only when the delete and setTransactionSuccessful() both succeed; any Throwable is
                // rethrown after endTransaction() and release(stmt).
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

    @Override
    public List<SeriesCategory> getCategoryData() {
        // No WHERE clause, so every row is read; with zero rows the loop body never runs and an
        // empty list is returned.
        final String _sql = "SELECT * FROM seriesCategory";
        // Zero bind arguments, since the query has no placeholders; the query object goes back to
        // Room in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name once before the loop, and getColumnIndexOrThrow
            // throws if any of the six columns is missing.
            final int _cursorIndexOfCategoryId = getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfSeries = getColumnIndexOrThrow(_cursor, "series");
            final int _cursorIndexOfTotalCount = getColumnIndexOrThrow(_cursor, "totalCount");
            final int _cursorIndexOfPage = getColumnIndexOrThrow(_cursor, "page");
            final int _cursorIndexOfTotalPages = getColumnIndexOrThrow(_cursor, "totalPages");
            // Sized from getCount() so the list does not have to grow while rows are added.
            final List<SeriesCategory> _result = new ArrayList<SeriesCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SeriesCategory _item;
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final List<Series> _tmpSeries;
                final String _tmp;
                // A NULL series column leaves _tmp null, and Gson's fromJson returns null for null
                // input, so the category gets a null series list; stored text "null" gives the
                // same result.
                if (_cursor.isNull(_cursorIndexOfSeries)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSeries);
                }
                // The Type and the GsonBuilder instance are rebuilt for every row; the cast to List<Series>
                // is unchecked, so a mismatch shows only when elements are used.
                final Type _seriesType = new SeriesListTypeToken().getType();
                final GsonBuilder gson = new GsonBuilder();
                gson.serializeNulls();
                _tmpSeries = (List<Series>) gson.create().fromJson(_tmp, _seriesType);
                final int _tmpTotalCount;
                _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
                final int _tmpPage;
                _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                final int _tmpTotalPages;
                _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
                // Arguments follow the table's column order: categoryId, categoryName, series,
                // totalCount, page, totalPages.
                _item = new SeriesCategory(_tmpCategoryId, _tmpCategoryName, _tmpSeries, _tmpTotalCount, _tmpPage, _tmpTotalPages);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if parsing a row's JSON throws
            // mid-loop.
            _cursor.close();
            _statement.release();
        }
    }
}
