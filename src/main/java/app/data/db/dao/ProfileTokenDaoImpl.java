package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.ProfileToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o0.t.d;
import o0.t.g;
import o0.t.k;
import o0.t.m;
import o0.t.o;
import o0.t.s.b;
import o0.v.a.f;
import s0.n;

import static o0.h.b.f.w;

/**
 * Reads and writes the one-column profileToken table; every row maps to exactly one ProfileToken.
 */
public final class ProfileTokenDaoImpl implements ProfileTokenDao {
    private final k __db;
    private final g<ProfileToken> __insertionAdapterOfProfileToken;
    private final o __preparedStmtOfDeleteAll;

    public ProfileTokenDaoImpl(k __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileToken = new g<ProfileToken>(__db) {
            @Override
            public String c() {
                // OR REPLACE makes a row that collides on a unique key overwrite the stored one
                // instead of raising a constraint error.
                return "INSERT OR REPLACE INTO `profileToken` (`profileToken`) VALUES (?)";
            }

            @Override
            public void e(f stmt, ProfileToken value) {
                // A null token is bound as SQL NULL explicitly, so stmt.r only ever receives a
                // non-null string.
                if (value.getProfileToken() == null) {
                    stmt.z(1);
                } else {
                    stmt.r(1, value.getProfileToken());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new o(__db) {
            @Override
            public String c() {
                return "DELETE FROM profileToken";
            }
        };
    }

    @Override
    public void insert(final ProfileToken profileToken) {
        this.__db.b();
        this.__db.c();
        // m() sits after the insert inside try, so it is reached only if g() returns normally; f()
        // in finally runs on both outcomes.
        try {
            this.__insertionAdapterOfProfileToken.g(profileToken);
            this.__db.m();
        } finally {
            this.__db.f();
        }
    }

    @Override
    public Object deleteAll(s0.r.d<? super n> continuation) {
        return d.a(this.__db, true, new Callable<n>() {
            @Override
            public n call() {
                final f _stmt = __preparedStmtOfDeleteAll.a();
                __db.c();
                final n _result;
                // _result is set only when the delete and m() both succeed; on any Throwable, f()
                // then d(_stmt) run and the same error is rethrown unchanged.
                try {
                    _stmt.u();
                    __db.m();
                    _result = n.a;
                } catch (Throwable e) {
                    __db.f();
                    __preparedStmtOfDeleteAll.d(_stmt);
                    throw e;
                }
                // On success f() also comes before the statement is released, matching the order
                // on the failure path.
                __db.f();
                // Unlock the shared statement only if it is the cached one
                if (_stmt == __preparedStmtOfDeleteAll.c) {
                    __preparedStmtOfDeleteAll.a.set(false);
                }
                return _result;
            }
        }, continuation);
    }

    @Override
    public List<ProfileToken> getAll() {
        final String _sql = "SELECT * FROM profileToken";
        final m _statement = m.l(_sql, 0);
        this.__db.b();
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfProfileToken = w(_cursor, "profileToken");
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
            _statement.t();
        }
    }
}
