/*
 * Reads and writes ApiToken rows in the apiToken table using Room's runtime helpers. The
 * constructor builds two reusable statements on the given database: an insertion adapter that
 * binds the single apiToken column, and a shared DELETE statement. getAll and insert run
 * synchronously on the caller's thread, and each first asserts that it is not inside a suspending
 * transaction. deleteAll instead passes its work to CoroutinesRoom.execute and returns that call's
 * result, so a Kotlin caller can suspend on it.
 */
package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.ApiToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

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

public final class ApiTokenDaoImpl implements ApiTokenDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<ApiToken> insertionAdapter;

    public final SharedSQLiteStatement deleteAdapter;

    public ApiTokenDaoImpl(final RoomDatabase database) {
        this.database = database;

        insertionAdapter = new EntityInsertionAdapter<ApiToken>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite replace a row that conflicts on a unique key instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `apiToken` (`apiToken`) VALUES (?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ApiToken value) {
                // A null token is stored as SQL NULL, so bindString only ever receives a non-null
                // value.
                if (value.getApiToken() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getApiToken());
                }
            }
        };

        deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM apiToken";

                return query;
            }
        };
    }

    @Override
    public List<ApiToken> getAll() {
        final String sql = "SELECT * FROM apiToken";
        // The 0 is the number of bind arguments, because this query has no placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

        database.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(database, statement, false, null);

        try {
            // The column index is looked up once before the loop, and the call throws if the
            // result has no apiToken column.
            final int apiTokenIndex = getColumnIndexOrThrow(cursor, "apiToken");
            // The list is sized to the row count. An empty table gives an empty list, not null.
            final List<ApiToken> _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                final ApiToken _item;

                String _tmpApiToken;

                // A NULL cell becomes a null token instead of going through getString.
                if (cursor.isNull(apiTokenIndex)) {
                    _tmpApiToken = null;
                } else {
                    _tmpApiToken = cursor.getString(apiTokenIndex);
                }

                _item = new ApiToken(_tmpApiToken);

                _result.add(_item);
            }

            return _result;
        } finally {
            // The cursor is closed and the pooled query is released even when reading a row
            // throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insert(final ApiToken item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            // setTransactionSuccessful is reached only if insert did not throw, and endTransaction runs on every path.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // The true argument asks Room to run the callable as a transaction. The Object returned is
        // whatever CoroutinesRoom hands back to the suspending caller.
        return execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement stmt = deleteAdapter.acquire();
                database.beginTransaction();
                try {
                    // The DELETE has no WHERE clause, so it removes every row in apiToken.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();

                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement is handed back through release only after endTransaction has run.
                    deleteAdapter.release(stmt);
                }
            }
        }, continuation);
    }
}
