package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.Series;
import com.zalmedex.viatv.ott.data.response.SeriesCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.db.converters.SeriesListConverter;
import p0.e.a.a.g.converters.SeriesListTypeToken;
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
 * Maps SeriesCategory rows, keeping the Series list as one string in the series column and
 * rebuilding it on every read.
 */
public final class SeriesCategoryDaoImpl implements SeriesCategoryDao {
    private final k database;
    private final g<SeriesCategory> insertAdapter;
    private final SeriesListConverter seriesListConverter = new SeriesListConverter();
    private final o clearAdapter;

    public SeriesCategoryDaoImpl(k database) {
        this.database = database;
        this.insertAdapter = new g<SeriesCategory>(database) {
            public String c() {
                // Column order must match bind indexes 1 to 6 in e(); OR REPLACE overwrites a row
                // that collides on a unique key.
                return "INSERT OR REPLACE INTO `seriesCategory` (`categoryId`,`categoryName`,`series`,`totalCount`,`page`,`totalPages`) VALUES (?,?,?,?,?,?)";
            }

            public void e(f stmt, SeriesCategory object) {
                stmt.S(1, object.getCategoryId());
                if (object.getCategoryName() == null) {
                    stmt.z(2);
                } else {
                    stmt.r(2, object.getCategoryName());
                }
                // Only the converter field is checked here; the stored string comes from a fresh l
                // built for every row written.
                SeriesListConverter converter = seriesListConverter;
                List<Series> series = object.getSeries();
                if (converter != null) {
                    l gson = new l();
                    gson.g = true;
                    String json = gson.a().g(series);
                    // A null string binds SQL NULL in column 3; columns 4 to 6 are bound only
                    // after it.
                    if (json == null) {
                        stmt.z(3);
                    } else {
                        stmt.r(3, json);
                    }
                    stmt.S(4, object.getTotalCount());
                    stmt.S(5, object.getPage());
                    stmt.S(6, object.getTotalPages());
                    return;
                }
                throw null;
            }
        };
        this.clearAdapter = new o(database) {
            public String c() {
                return "DELETE FROM seriesCategory";
            }
        };
    }

    @Override
    public void insertAll(final List<SeriesCategory> categories) {
        this.database.b();
        this.database.c();
        try {
            // The whole list is written before m(), so if any item throws, m() is never reached
            // and f() in finally still runs.
            this.insertAdapter.f(categories);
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
                // result is set only when the delete and m() both succeed; any Throwable is
                // rethrown after f() and d(stmt).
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
    public List<SeriesCategory> getAll() {
        final String _sql = "SELECT * FROM seriesCategory";
        final m _statement = m.l(_sql, 0);
        this.database.b();
        final Cursor _cursor = b.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfCategoryId = w(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = w(_cursor, "categoryName");
            final int _cursorIndexOfSeries = w(_cursor, "series");
            final int _cursorIndexOfTotalCount = w(_cursor, "totalCount");
            final int _cursorIndexOfPage = w(_cursor, "page");
            final int _cursorIndexOfTotalPages = w(_cursor, "totalPages");
            // Presized to the row count; an empty table gives an empty list.
            final List<SeriesCategory> _result = new ArrayList<SeriesCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SeriesCategory _item;
                final int _tmpCategoryId;
                // categoryId, totalCount, page and totalPages are read as plain ints with no null
                // check, unlike the string columns.
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final List<Series> _tmpSeries;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSeries)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSeries);
                }
                // The Type and the l instance are rebuilt for every row; the cast to List<Series>
                // is unchecked, so a mismatch shows only when elements are used.
                final Type _seriesType = new SeriesListTypeToken().b;
                final l gson = new l();
                gson.g = true;
                _tmpSeries = (List<Series>) gson.a().c(_tmp, _seriesType);
                final int _tmpTotalCount;
                _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
                final int _tmpPage;
                _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                final int _tmpTotalPages;
                _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
                _item = new SeriesCategory(_tmpCategoryId, _tmpCategoryName, _tmpSeries, _tmpTotalCount, _tmpPage, _tmpTotalPages);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.t();
        }
    }
}
