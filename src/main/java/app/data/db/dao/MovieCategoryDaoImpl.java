/*
 * Stores MovieCategory rows in the movieCategory table, and keeps each category's movie list as
 * one JSON text column. insertAll binds categoryId, categoryName and the Gson-serialised movie
 * list through an INSERT OR REPLACE adapter, all inside a single transaction. getAll reads every
 * row back and turns the JSON column into a typed list using Gson and MovieListTypeToken.
 * deleteAll clears the table through CoroutinesRoom.execute for suspending callers. The two
 * blocking methods first assert that they are not running inside a suspending transaction.
 */
package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.Movie;
import com.zalmedex.viatv.ott.data.response.MovieCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.db.converters.MovieConverter;
import app.data.db.converters.MovieListTypeToken;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;
import static androidx.room.CoroutinesRoom.execute;

public final class MovieCategoryDaoImpl implements MovieCategoryDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<MovieCategory> insertionAdapter;

    public final MovieConverter typeConverter = new MovieConverter();

    public final SharedSQLiteStatement deletionAdapter;

    public MovieCategoryDaoImpl(final RoomDatabase database) {
        this.database = database;

        insertionAdapter = new EntityInsertionAdapter<MovieCategory>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 3 used in bind below. A row
                // that conflicts on a unique key is replaced instead of being rejected.
                return "INSERT OR REPLACE INTO `movieCategory` (`categoryId`,`categoryName`,`movie`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final MovieCategory value) {
                // The id is bound with bindLong, and getAll later reads it back with getInt.
                statement.bindLong(1, value.getCategoryId());

                if (value.getCategoryName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategoryName());
                }

                // the movie list is stored as JSON
                final com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                // getAll sets the same serializeNulls flag, so writing and reading use the same builder
                // setting.
                gsonBuilder.serializeNulls();

                final String _tmp;
                // For example, a category holding three movies is stored as the text of a JSON
                // array containing three objects.
                _tmp = gsonBuilder.create().toJson(value.getMovie());

                // A null serialised result is bound through bindNull instead of bindString.
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };

        deletionAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM movieCategory";

                return query;
            }
        };
    }

    @Override
    public List<MovieCategory> getAll() {
        final String sql = "SELECT * FROM movieCategory";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(database, statement, false, null);

        try {
            // Each index is looked up once per query rather than once per row. A missing column
            // throws before any row is read.
            final int categoryIdIndex = getColumnIndexOrThrow(cursor, "categoryId");
            final int categoryNameIndex = getColumnIndexOrThrow(cursor, "categoryName");
            final int movieIndex = getColumnIndexOrThrow(cursor, "movie");

            // The list is sized to the row count, so an empty table yields an empty list and never
            // null.
            final List<MovieCategory> items = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                final int categoryId;

                categoryId = cursor.getInt(categoryIdIndex);

                final String categoryName;

                if (cursor.isNull(categoryNameIndex)) {
                    categoryName = null;
                } else {
                    categoryName = cursor.getString(categoryNameIndex);
                }

                final List<Movie> movie;

                final String _tmp;

                // A NULL movie cell leaves _tmp null. Gson's fromJson then returns null, so that
                // category gets a null movie list.
                if (cursor.isNull(movieIndex)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(movieIndex);
                }

                // The TypeToken subclass carries ArrayList<Movie> as its Type. This lets Gson
                // build Movie elements rather than generic maps.
                final Type listType = new MovieListTypeToken().getType();
                // A new GsonBuilder and Gson are created for every row read.
                final com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                gsonBuilder.serializeNulls();

                // The unchecked cast matches the ArrayList<Movie> type that Gson was given through
                // listType.
                movie = (List<Movie>) gsonBuilder.create().fromJson(_tmp, listType);

                final MovieCategory item = new MovieCategory(
                        categoryId,
                        categoryName,
                        movie
                );

                items.add(item);
            }

            // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
            return items;
        } finally {
            // The cursor is closed and the pooled query is released even if mapping a row throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertAll(final List<MovieCategory> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is written inside one begin/setSuccessful/end transaction block, not one block per item.
            insertionAdapter.insert(items);
            // setTransactionSuccessful is reached only when insert returned without throwing.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // The true argument asks Room to run the callable as a transaction. The returned Object is
        // what CoroutinesRoom gives back to the suspending caller.
        return execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // acquire hands out the one compiled DELETE statement that this DAO reuses across
                // calls.
                final SupportSQLiteStatement stmt = deletionAdapter.acquire();
                database.beginTransaction();
                try {
                    // Without a WHERE clause, this removes every movie category row together with
                    // its stored movie JSON.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();

                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement is handed back through release only after endTransaction has run.
                    deletionAdapter.release(stmt);
                }
            }
        }, continuation);
    }
}
