package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.PackageDetails;
import com.zalmedex.viatv.ott.data.response.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.db.converters.PackageDetailsConverter;
import p0.e.a.a.g.converters.PackageDetailsTypeToken;
import o0.t.d;
import o0.t.g;
import o0.t.k;
import o0.t.m;
import o0.t.o;
import o0.t.s.b;
import o0.v.a.f;
import p0.d.d.l;
import s0.n;

import static o0.h.b.f.w;

/**
 * Maps User rows; packageDetails is kept as a single string column and decoded again on every
 * read.
 */
public final class UserDaoImpl implements UserDao {
    private final k database;
    private final g<User> insertAdapter;
    private final PackageDetailsConverter packageDetailsConverter = new PackageDetailsConverter();
    private final o clearAdapter;

    public UserDaoImpl(k database) {
        this.database = database;
        this.insertAdapter = new g<User>(database) {
            public String c() {
                // Column order must match bind indexes 1 to 6 in e(); OR REPLACE overwrites a row
                // that collides on a unique key.
                return "INSERT OR REPLACE INTO `users` (`userId`,`customerId`,`user`,`name`,`packageDetails`,`token`) VALUES (?,?,?,?,?,?)";
            }

            public void e(f stmt, User object) {
                // userId and customerId are ints and always bound; user, name and token bind SQL
                // NULL when absent.
                stmt.S(1, object.getUserId());
                stmt.S(2, object.getCustomerId());
                if (object.getUser() == null) {
                    stmt.z(3);
                } else {
                    stmt.r(3, object.getUser());
                }
                if (object.getName() == null) {
                    stmt.z(4);
                } else {
                    stmt.r(4, object.getName());
                }
                // Only the converter field is checked here; the stored string comes from a fresh l
                // made per row, and token in column 6 is bound after it.
                PackageDetailsConverter converter = packageDetailsConverter;
                PackageDetails packageDetails = object.getPackageDetails();
                if (converter != null) {
                    l gson = new l();
                    gson.g = true;
                    String json = gson.a().g(packageDetails);
                    if (json == null) {
                        stmt.z(5);
                    } else {
                        stmt.r(5, json);
                    }
                    if (object.getToken() == null) {
                        stmt.z(6);
                    } else {
                        stmt.r(6, object.getToken());
                    }
                } else {
                    throw null;
                }
            }
        };
        this.clearAdapter = new o(database) {
            public String c() {
                return "DELETE FROM users";
            }
        };
    }

    @Override
    public void insert(final User user) {
        this.database.b();
        this.database.c();
        // m() is reached only when g(user) returns normally; f() in finally runs either way.
        try {
            this.insertAdapter.g(user);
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
                // result is assigned only on success; on a Throwable, f() then d(stmt) run and the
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

    @Override
    public List<User> getAll() {
        final String _sql = "SELECT * FROM users";
        final m _statement = m.l(_sql, 0);
        this.database.b();
        final Cursor _cursor = b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = w(_cursor, "userId");
            final int _cursorIndexOfCustomerId = w(_cursor, "customerId");
            final int _cursorIndexOfUser = w(_cursor, "user");
            final int _cursorIndexOfName = w(_cursor, "name");
            final int _cursorIndexOfPackageDetails = w(_cursor, "packageDetails");
            final int _cursorIndexOfToken = w(_cursor, "token");
            // Presized to the row count; an empty users table returns an empty list.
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
                if (_cursor.isNull(_cursorIndexOfPackageDetails)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPackageDetails);
                }
                // Type and l are rebuilt per row; the cast to PackageDetails throws
                // ClassCastException if the decoded object is of another class.
                final Type _packageDetailsType = new PackageDetailsTypeToken().b;
                final l gson = new l();
                gson.g = true;
                _tmpPackageDetails = (PackageDetails) gson.a().c(_tmp, _packageDetailsType);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                // Values go into the constructor in column order: userId, customerId, user, name,
                // packageDetails, token.
                _item = new User(_tmpUserId, _tmpCustomerId, _tmpUser, _tmpName, _tmpPackageDetails, _tmpToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Released in finally, so a decode failure mid-loop still closes the cursor.
            _cursor.close();
            _statement.t();
        }
    }
}
