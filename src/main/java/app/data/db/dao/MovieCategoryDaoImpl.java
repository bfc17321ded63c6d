package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.Movie;
import com.zalmedex.viatv.ott.data.response.MovieCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import p0.e.a.a.g.converters.MovieConverter;
import p0.e.a.a.g.converters.MovieListTypeToken;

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
 * Stores movie categories, with each category's movie list held in one text column.
 */
public final class MovieCategoryDaoImpl implements MovieCategoryDao {
    public final k database;

    public final g<MovieCategory> insertionAdapter;

    public final MovieConverter typeConverter = new MovieConverter();

    public final o deletionAdapter;

    public MovieCategoryDaoImpl(final k database) {
        this.database = database;

        insertionAdapter = new g<MovieCategory>(database) {
            @Override
            public String c() {
                // INSERT OR REPLACE means a category clashing on a unique key overwrites the
                // stored row.
                return "INSERT OR REPLACE INTO `movieCategory` (`categoryId`,`categoryName`,`movie`) VALUES (?,?,?)";
            }

            @Override
            public void e(final f statement,
                          final MovieCategory value) {
                // Bind indexes 1 to 3 follow the column order of the INSERT text, so change both
                // together.
                statement.S(1, value.getCategoryId());

                if (value.getCategoryName() == null) {
                    statement.z(2);
                } else {
                    statement.r(2, value.getCategoryName());
                }

                // the movie list is stored as JSON
                final p0.d.d.l gsonBuilder = new p0.d.d.l();
                // getAll sets the same g flag, so writing and reading use the same builder
                // setting.
                gsonBuilder.g = true;

                final String _tmp;
                _tmp = gsonBuilder.a().g(value.getMovie());

                // A null serialised result is bound through z instead of r.
                if (_tmp == null) {
                    statement.z(3);
                } else {
                    statement.r(3, _tmp);
                }
            }
        };

        deletionAdapter = new o(database) {
            @Override
            public String c() {
                final String query = "DELETE FROM movieCategory";

                return query;
            }
        };
    }

    @Override
    public List<MovieCategory> getAll() {
        final String sql = "SELECT * FROM movieCategory";
        final m statement = m.l(sql, 0);
        database.b();

        final Cursor cursor = b.a(database, statement, false, null);

        try {
            final int categoryIdIndex = w(cursor, "categoryId");
            final int categoryNameIndex = w(cursor, "categoryName");
            final int movieIndex = w(cursor, "movie");

            final List<MovieCategory> items = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                final int categoryId;

                categoryId = cursor.getInt(categoryIdIndex);

                final String categoryName;

                if (cursor.isNull(categoryNameIndex)) {
                    categoryName = null;
                } else {
                    categoryName = cursor.getString(categoryNameIndex);
                }

                final List<Movie> movie;

                final String _tmp;

                if (cursor.isNull(movieIndex)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(movieIndex);
                }

                // A fresh token and builder are created for every row read.
                final Type listType = new MovieListTypeToken().b;
                final p0.d.d.l gsonBuilder = new p0.d.d.l();
                gsonBuilder.g = true;

                // The unchecked cast relies on listType describing ArrayList<Movie>.
                movie = (List<Movie>) gsonBuilder.a().c(_tmp, listType);

                final MovieCategory item = new MovieCategory(
                        categoryId,
                        categoryName,
                        movie
                );

                items.add(item);
            }

            return items;
        } finally {
            // Runs even if parsing a row throws, so the cursor and statement are always released.
            cursor.close();
            statement.t();
        }
    }

    @Override
    public void insertAll(final List<MovieCategory> items) {
        database.b();
        database.c();
        try {
            // The whole list is written inside one c/m/f block, not one block per item.
            insertionAdapter.f(items);
            // m is reached only when f returned without throwing.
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
                final f stmt = deletionAdapter.a();
                database.c();
                try {
                    // Clears the whole table, since the query has no WHERE clause.
                    stmt.u();
                    database.m();

                    return n.a;
                } finally {
                    database.f();
                    // The statement is handed back through d only after f has run.
                    deletionAdapter.d(stmt);
                }
            }
        }, continuation);
    }
}
