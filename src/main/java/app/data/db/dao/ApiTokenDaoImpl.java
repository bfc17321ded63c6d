package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.ApiToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o0.t.g;
import o0.t.k;
import o0.t.m;
import o0.t.o;
import o0.t.s.b;
import o0.v.a.f;
import s0.n;
import s0.r.d;

import static o0.h.b.f.w;
import static o0.t.d.a;

/**
 * Reads and writes the apiToken table, which has the single column apiToken.
 */
public final class ApiTokenDaoImpl implements ApiTokenDao {
    public final k database;

    public final g<ApiToken> insertionAdapter;

    public final o deleteAdapter;

    public ApiTokenDaoImpl(final k database) {
        this.database = database;

        insertionAdapter = new g<ApiToken>(database) {
            @Override
            public String c() {
                // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of
                // failing.
                return "INSERT OR REPLACE INTO `apiToken` (`apiToken`) VALUES (?)";
            }

            @Override
            public void e(final f statement, final ApiToken value) {
                if (value.getApiToken() == null) {
                    statement.z(1);
                } else {
                    statement.r(1, value.getApiToken());
                }
            }
        };

        deleteAdapter = new o(database) {
            @Override
            public String c() {
                final String query = "DELETE FROM apiToken";

                return query;
            }
        };
    }

    @Override
    public List<ApiToken> getAll() {
        final String sql = "SELECT * FROM apiToken";
        final m statement = m.l(sql, 0);

        database.b();

        final Cursor cursor = b.a(database, statement, false, null);

        try {
            // The column index is looked up by name once, before the row loop.
            final int apiTokenIndex = w(cursor, "apiToken");
            final List<ApiToken> _result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                final ApiToken _item;

                String _tmpApiToken;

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
            // Runs even when reading throws, so the cursor and statement are always released.
            cursor.close();
            statement.t();
        }
    }

    @Override
    public void insert(final ApiToken item) {
        database.b();
        database.c();
        try {
            insertionAdapter.g(item);
            // m is reached only if g did not throw, and f runs on every path.
            database.m();
        } finally {
            database.f();
        }
    }

    @Override
    public Object deleteAll(final d<? super n> continuation) {
        return a(database, true, new Callable<n>() {
            @Override
            public n call() {
                final f stmt = deleteAdapter.a();
                database.c();
                try {
                    // Deletes every row, since the query has no WHERE clause.
                    stmt.u();
                    database.m();

                    return n.a;
                } finally {
                    database.f();
                    // The statement is handed back through d only after f has run.
                    deleteAdapter.d(stmt);
                }
            }
        }, continuation);
    }
}
