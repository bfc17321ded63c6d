package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.ProfileToken;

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

/**
 * Reads and writes the one-column profileToken table; every row maps to exactly one ProfileToken.
 */
public final class ProfileTokenDaoImpl implements ProfileTokenDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ProfileToken> __insertionAdapterOfProfileToken;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProfileTokenDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileToken = new EntityInsertionAdapter<ProfileToken>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides on a unique key overwrite the stored one
                // instead of raising a constraint error.
                return "INSERT OR REPLACE INTO `profileToken` (`profileToken`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProfileToken value) {
                // A null token is bound as SQL NULL explicitly, so stmt.bindString only ever receives a
                // non-null string.
                if (value.getProfileToken() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getProfileToken());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM profileToken";
            }
        };
    }

    @Override
    public void insert(final ProfileToken profileToken) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // setTransactionSuccessful() sits after the insert inside try, so it is reached only if insert() returns normally; endTransaction()
        // in finally runs on both outcomes.
        try {
            this.__insertionAdapterOfProfileToken.insert(profileToken);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                final Unit _result;
                // _result is set only when the delete and setTransactionSuccessful() both succeed; on any Throwable, endTransaction()
                // then release(_stmt) run and the same error is rethrown unchanged.
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } catch (Throwable e) {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                    throw e;
                }
                // On success endTransaction() also comes before the statement is released, matching the order
                // on the failure path.
                __db.endTransaction();
                // Unlock the shared statement only if it is the cached one
                __preparedStmtOfDeleteAll.release(_stmt);
                return _result;
            }
        }, continuation);
    }

    @Override
    public List<ProfileToken> getAll() {
        final String _sql = "SELECT * FROM profileToken";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfProfileToken = getColumnIndexOrThrow(_cursor, "profileToken");
            // Sized to the row count up front; an empty table yields an empty list, never null.
            final List<ProfileToken> _result = new ArrayList<ProfileToken>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProfileToken _item;
                final String _tmpProfileToken;
                // A NULL column still produces a row, as a ProfileToken holding null.
                if (_cursor.isNull(_cursorIndexOfProfileToken)) {
                    _tmpProfileToken = null;
                } else {
                    _tmpProfileToken = _cursor.getString(_cursorIndexOfProfileToken);
                }
                _item = new ProfileToken(_tmpProfileToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
