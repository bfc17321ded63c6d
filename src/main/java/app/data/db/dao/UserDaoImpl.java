/*
 * Persists user records in the users table through Room, storing each user's package details as
 * one JSON column written and parsed by Gson with null serialization on. insert writes a single
 * user synchronously in its own transaction. getUser reads every row back and rebuilds the nested
 * package details from that JSON. clearAll deletes all rows inside a transaction run through
 * CoroutinesRoom with a continuation. The insertion adapter and the shared DELETE statement are
 * created once in the constructor and bound to the same database.
 */
package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.PackageDetails;
import com.zalmedex.viatv.ott.data.response.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.db.converters.PackageDetailsConverter;
import app.data.db.converters.PackageDetailsTypeToken;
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

public final class UserDaoImpl implements UserDao {
    /**
     * Database whose transactions wrap each write and whose query path serves getUser.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<User> insertAdapter;
    /**
     * Set by the field initialiser before the constructor body runs, so it is already non-null
     * when the adapter's bind() reads it.
     */
    private final PackageDetailsConverter packageDetailsConverter = new PackageDetailsConverter();
    private final SharedSQLiteStatement clearAdapter;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds one User to the six placeholders; insert reaches it through
        // insertAdapter.insert(user).
        this.insertAdapter = new EntityInsertionAdapter<User>(database) {
            public String createQuery() {
                // Column order must match bind indexes 1 to 6 in bind(); OR REPLACE overwrites a row
                // that collides on a unique key.
                return "INSERT OR REPLACE INTO `users` (`userId`,`customerId`,`user`,`name`,`packageDetails`,`token`) VALUES (?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, User object) {
                // userId and customerId are bound as longs with no NULL branch; getUser reads them
                // back with getInt.
                stmt.bindLong(1, object.getUserId());
                stmt.bindLong(2, object.getCustomerId());
                // Nullable text fields get an explicit SQL NULL, so bindString is only called with
                // a real string.
                if (object.getUser() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, object.getUser());
                }
                if (object.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, object.getName());
                }
                // Only the converter field is checked here; the stored string comes from a fresh GsonBuilder
                // made per row, and token in column 6 is bound after it.
                PackageDetailsConverter converter = packageDetailsConverter;
                PackageDetails packageDetails = object.getPackageDetails();
                if (converter != null) {
                    GsonBuilder gson = new GsonBuilder();
                    gson.serializeNulls();
                    // For a null PackageDetails Gson emits the text "null", which getUser parses
                    // back to null, so a user without package details still round-trips.
                    String json = gson.create().toJson(packageDetails);
                    if (json == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, json);
                    }
                    // A null token is stored as SQL NULL and read back as null by getUser.
                    if (object.getToken() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, object.getToken());
                    }
                } else {
                    throw null;
                }
            }
        };
        this.clearAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM users";
            }
        };
    }

    @Override
    public void insert(final User user) {
        // Throws when called from inside a suspending Room transaction on this thread, because
        // this insert blocks.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // setTransactionSuccessful() is reached only when insert(user) returns normally; endTransaction() in finally runs either way.
        try {
            this.insertAdapter.insert(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object clearAll(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // With true as the second argument CoroutinesRoom runs the Callable on Room's transaction
        // executor; the Object result is what a Kotlin suspend caller receives.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before beginTransaction and released after endTransaction, whichever
                // path the delete takes.
                final SupportSQLiteStatement stmt = clearAdapter.acquire();
                database.beginTransaction();
                final Unit result;
                // result is assigned only on success; on a Throwable, endTransaction() then release(stmt) run and the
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

    @Override
    public List<User> getUser() {
        // No filter, so every stored user is returned; an empty table gives an empty list.
        final String _sql = "SELECT * FROM users";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indexes are resolved by column name once; getColumnIndexOrThrow throws if the result
            // lacks any of the six columns.
            final int _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCustomerId = getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfUser = getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPackageDetails = getColumnIndexOrThrow(_cursor, "packageDetails");
            final int _cursorIndexOfToken = getColumnIndexOrThrow(_cursor, "token");
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final User _item;
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final String _tmpUser;
                if (_cursor.isNull(_cursorIndexOfUser)) {
                    _tmpUser = null;
                } else {
                    _tmpUser = _cursor.getString(_cursorIndexOfUser);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final PackageDetails _tmpPackageDetails;
                final String _tmp;
                // A NULL packageDetails column leaves _tmp null, and Gson's fromJson returns null
                // for null input, so the user gets null package details.
                if (_cursor.isNull(_cursorIndexOfPackageDetails)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPackageDetails);
                }
                // Type and GsonBuilder are rebuilt per row; the cast to PackageDetails throws
                // ClassCastException if the decoded object is of another class.
                final Type _packageDetailsType = new PackageDetailsTypeToken().getType();
                final GsonBuilder gson = new GsonBuilder();
                gson.serializeNulls();
                _tmpPackageDetails = (PackageDetails) gson.create().fromJson(_tmp, _packageDetailsType);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                // Arguments follow the table's column order: userId, customerId, user, name,
                // packageDetails, token.
                _item = new User(_tmpUserId, _tmpCustomerId, _tmpUser, _tmpName, _tmpPackageDetails, _tmpToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even if a JSON parse throws mid-loop.
            _cursor.close();
            _statement.release();
        }
    }
}
