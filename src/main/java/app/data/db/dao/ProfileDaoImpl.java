/*
 * Reads and writes Profile rows in the four-column profile table: id, profileName, picture and
 * active. The constructor builds an INSERT OR REPLACE adapter and a shared DELETE statement on the
 * given database. insert writes one profile inside a transaction and stores the active boolean as
 * 1 or 0. getAll returns every row, while getActiveProfile returns only rows whose active column
 * is true to SQLite. Both read methods map a row to Profile in the same way. deleteAll runs
 * through CoroutinesRoom.execute for suspending callers, and the blocking methods first assert
 * that they are not inside a suspending transaction.
 */
package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.Profile;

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

public final class ProfileDaoImpl implements ProfileDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Profile> insertionAdapter;

    public final SharedSQLiteStatement deletionAdapter;

    public ProfileDaoImpl(final RoomDatabase database) {
        this.database = database;

        insertionAdapter = new EntityInsertionAdapter<Profile>(database) {
            @Override
            public String createQuery() {
                // The column order fixes the bind indexes 1 to 4 used in bind. A row that
                // conflicts on a unique key, such as an existing id, is replaced.
                return "INSERT OR REPLACE INTO `profile` (`id`,`profileName`,`picture`,`active`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Profile value) {
                statement.bindLong(1, value.getId());

                // A null name or picture is stored as SQL NULL, so bindString only receives
                // non-null values.
                if (value.getProfileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProfileName());
                }

                if (value.getPicture() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPicture());
                }

                final int _tmp;
                // SQLite has no boolean column type, so active is written as the integer 1 for
                // true and 0 for false.
                _tmp = value.getActive() ? 1 : 0;
                statement.bindLong(4, _tmp);
            }
        };

        deletionAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM profile";

                return query;
            }
        };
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
                    // With no WHERE clause, this removes every profile, both active and inactive.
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

    @Override
    public List<Profile> getAll() {
        final String sql = "SELECT * FROM profile";
        // The 0 is the number of bind arguments, because this query has no placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

        database.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(database, statement, false, null);

        try {
            // The four indexes are resolved once before the loop. A missing column throws before
            // any row is read.
            final int idIndex = getColumnIndexOrThrow(cursor, "id");
            final int profileNameIndex = getColumnIndexOrThrow(cursor, "profileName");
            final int pictureIndex = getColumnIndexOrThrow(cursor, "picture");
            final int activeIndex = getColumnIndexOrThrow(cursor, "active");
            // The list is sized to the row count, so an empty table gives an empty list and never
            // null.
            final List<Profile> items = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                final int id;

                id = cursor.getInt(idIndex);

                final String profileName;

                if (cursor.isNull(profileNameIndex)) {
                    profileName = null;
                } else {
                    profileName = cursor.getString(profileNameIndex);
                }

                final String picture;

                if (cursor.isNull(pictureIndex)) {
                    picture = null;
                } else {
                    picture = cursor.getString(pictureIndex);
                }

                final boolean active;

                final int _tmp;

                _tmp = cursor.getInt(activeIndex);

                // Any non-zero integer reads as true. For example, 1 gives true and 0 gives false,
                // which reverses the 1/0 mapping used in bind.
                active = _tmp != 0;

                final Profile item = new Profile(id, profileName, picture, active);

                items.add(item);
            }

            return items;
        } finally {
            // The cursor is closed and the pooled query is released even if mapping a row throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<Profile> getActiveProfile() {
        // SQLite evaluates the bare column as a condition. A row with a non-zero active value
        // matches, and rows with 0 or NULL are left out. The result can hold any number of rows,
        // including none.
        final String sql = "SELECT * FROM profile WHERE active";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

        database.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(database, statement, false, null);

        try {
            final int idIndex = getColumnIndexOrThrow(cursor, "id");
            final int profileNameIndex = getColumnIndexOrThrow(cursor, "profileName");
            final int pictureIndex = getColumnIndexOrThrow(cursor, "picture");
            final int activeIndex = getColumnIndexOrThrow(cursor, "active");
            // When no profile is active, the loop never runs and an empty list is returned.
            final List<Profile> items = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                final int id;

                id = cursor.getInt(idIndex);

                final String profileName;

                if (cursor.isNull(profileNameIndex)) {
                    profileName = null;
                } else {
                    profileName = cursor.getString(profileNameIndex);
                }

                final String picture;

                if (cursor.isNull(pictureIndex)) {
                    picture = null;
                } else {
                    picture = cursor.getString(pictureIndex);
                }

                final boolean active;

                final int _tmp;

                _tmp = cursor.getInt(activeIndex);

                // This uses the same non-zero test as getAll, so every row returned here maps to
                // an active value of true.
                active = _tmp != 0;

                final Profile item = new Profile(id, profileName, picture, active);

                items.add(item);
            }

            return items;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insert(final Profile item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The single profile is written in its own transaction, so a failed bind or insert
            // leaves the table unchanged.
            insertionAdapter.insert(item);
            // setTransactionSuccessful is reached only if insert did not throw, and endTransaction runs on every path.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
