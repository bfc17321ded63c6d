package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.VersionCheck;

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
 * Stores VersionCheck as three flag columns; booleans are written as 1 or 0 and read back as value
 * != 0.
 */
public final class VersionCheckDaoImpl implements VersionCheckDao {
    private final k database;
    private final g<VersionCheck> insertAdapter;
    private final o clearAdapter;

    public VersionCheckDaoImpl(k database) {
        this.database = database;
        this.insertAdapter = new g<VersionCheck>(database) {
            public String c() {
                // Only the three flags are written; no id column is bound.
                return "INSERT OR REPLACE INTO `versionCheck` (`updateRequired`,`forceUpdate`,`serverStatus`) VALUES (?,?,?)";
            }

            public void e(f stmt, VersionCheck object) {
                // true is stored as 1 and false as 0, so the stored value is always one of the
                // two.
                stmt.S(1, object.getUpdateRequired() ? 1 : 0);
                stmt.S(2, object.getForceUpdate() ? 1 : 0);
                stmt.S(3, object.getServerStatus() ? 1 : 0);
            }
        };
        this.clearAdapter = new o(database) {
            public String c() {
                return "DELETE FROM versionCheck";
            }
        };
    }

    @Override
    public void insert(final VersionCheck versionCheck) {
        this.database.b();
        this.database.c();
        // m() follows the insert, so it runs only on success; f() in finally runs on both paths.
        try {
            this.insertAdapter.g(versionCheck);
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
                // result is set only on success; a Throwable triggers f() and d(stmt) and is then
                // rethrown unchanged.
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
    public List<VersionCheck> getAll() {
        final String _sql = "SELECT * FROM versionCheck";
        final m _statement = m.l(_sql, 0);
        this.database.b();
        final Cursor _cursor = b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfUpdateRequired = w(_cursor, "updateRequired");
            final int _cursorIndexOfForceUpdate = w(_cursor, "forceUpdate");
            final int _cursorIndexOfServerStatus = w(_cursor, "serverStatus");
            // Presized to the row count; an empty table returns an empty list, and each row maps
            // to one VersionCheck.
            final List<VersionCheck> _result = new ArrayList<VersionCheck>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VersionCheck _item;
                final boolean _tmpUpdateRequired;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUpdateRequired);
                // Any nonzero value reads as true, so a stored 2 or -1 becomes true just like 1;
                // only 0 reads as false.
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
            // Released in finally, so an exception during the loop still closes the cursor.
            _cursor.close();
            _statement.t();
        }
    }
}
