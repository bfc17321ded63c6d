/*
 * Stores and reads version-check flags in the versionCheck table through Room, holding each of the
 * three booleans as an integer column set to 1 or 0. insert writes one record synchronously in its
 * own transaction, and getVersionCheckData reads all rows back on the calling thread. clearAll
 * deletes every row inside a transaction run through CoroutinesRoom with a continuation. The
 * insert adapter and the shared DELETE statement are built once in the constructor and reused.
 */
package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.VersionCheck;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

public final class VersionCheckDaoImpl implements VersionCheckDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<VersionCheck> insertAdapter;
    private final SharedSQLiteStatement clearAdapter;

    public VersionCheckDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<VersionCheck>(database) {
            public String createQuery() {
                // OR REPLACE overwrites a row that collides on a key instead of failing; the three
                // placeholders map to bind indexes 1 to 3.
                return "INSERT OR REPLACE INTO `versionCheck` (`updateRequired`,`forceUpdate`,`serverStatus`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, VersionCheck object) {
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false; for example updateRequired true and forceUpdate false store 1 and 0.
                stmt.bindLong(1, object.getUpdateRequired() ? 1 : 0);
                stmt.bindLong(2, object.getForceUpdate() ? 1 : 0);
                stmt.bindLong(3, object.getServerStatus() ? 1 : 0);
            }
        };
        this.clearAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM versionCheck";
            }
        };
    }

    @Override
    public void insert(final VersionCheck versionCheck) {
        // Throws if called inside a suspending Room transaction on this thread, since this insert
        // blocks.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // setTransactionSuccessful() follows the insert, so it runs only on success; endTransaction() in finally runs on both paths.
        try {
            this.insertAdapter.insert(versionCheck);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object clearAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // true makes CoroutinesRoom run the delete on Room's transaction executor; the returned
        // Object is the suspend result for Kotlin callers.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Shared DELETE statement, acquired before the transaction begins and released
                // after it ends, on both paths.
                final SupportSQLiteStatement stmt = clearAdapter.acquire();
                database.beginTransaction();
                final Unit result;
                // result is set only on success; a Throwable triggers endTransaction() and release(stmt) and is then
                // rethrown unchanged.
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
    public List<VersionCheck> getVersionCheckData() {
        // Reads every row without a filter; an empty table gives an empty list.
        final String _sql = "SELECT * FROM versionCheck";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are looked up by name once before the loop; getColumnIndexOrThrow throws if
            // any of the three columns is missing.
            final int _cursorIndexOfUpdateRequired = getColumnIndexOrThrow(_cursor, "updateRequired");
            final int _cursorIndexOfForceUpdate = getColumnIndexOrThrow(_cursor, "forceUpdate");
            final int _cursorIndexOfServerStatus = getColumnIndexOrThrow(_cursor, "serverStatus");
            final List<VersionCheck> _result = new ArrayList<VersionCheck>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VersionCheck _item;
                final boolean _tmpUpdateRequired;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUpdateRequired);
                // Any nonzero integer reads as true, so a stored 1 gives true and 0 gives false,
                // mirroring the 1 or 0 written by bind().
                _tmpUpdateRequired = _tmp != 0;
                final boolean _tmpForceUpdate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfForceUpdate);
                _tmpForceUpdate = _tmp_1 != 0;
                final boolean _tmpServerStatus;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfServerStatus);
                _tmpServerStatus = _tmp_2 != 0;
                _item = new VersionCheck(_tmpUpdateRequired, _tmpForceUpdate, _tmpServerStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
