package app.data.db.dao;

import android.database.Cursor;

import com.zalmedex.viatv.ott.data.response.Profile;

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
 * Profiles keep active as an integer column, written as 1 or 0 and read back as non-zero.
 */
public final class ProfileDaoImpl implements ProfileDao {
    public final k database;

    public final g<Profile> insertionAdapter;

    public final o deletionAdapter;

    public ProfileDaoImpl(final k database) {
        this.database = database;

        insertionAdapter = new g<Profile>(database) {
            @Override
            public String c() {
                // INSERT OR REPLACE means a profile clashing on a unique key overwrites the stored
                // row.
                return "INSERT OR REPLACE INTO `profile` (`id`,`profileName`,`picture`,`active`) VALUES (?,?,?,?)";
            }

            @Override
            public void e(final f statement, final Profile value) {
                // Bind indexes 1 to 4 follow the column order of the INSERT text, so change both
                // together.
                statement.S(1, value.getId());

                if (value.getProfileName() == null) {
                    statement.z(2);
                } else {
                    statement.r(2, value.getProfileName());
                }

                if (value.getPicture() == null) {
                    statement.z(3);
                } else {
                    statement.r(3, value.getPicture());
                }

                final int _tmp;
                // The boolean is stored as 1 for true and 0 for false.
                _tmp = value.getActive() ? 1 : 0;
                statement.S(4, _tmp);
            }
        };

        deletionAdapter = new o(database) {
            @Override
            public String c() {
                final String query = "DELETE FROM profile";

                return query;
            }
        };
    }

    @Override
    public Object deleteAll(final d<? super n> continuation) {
        return a(database, true, new Callable<n>() {
            @Override
            public n call() {
                final f stmt = deletionAdapter.a();
                database.c();
                try {
                    // Removes every profile, active or not, since the query has no WHERE clause.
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

    @Override
    public List<Profile> getAll() {
        final String sql = "SELECT * FROM profile";
        final m statement = m.l(sql, 0);

        database.b();

        final Cursor cursor = b.a(database, statement, false, null);

        try {
            // Column indexes are looked up by name once, before the row loop.
            final int idIndex = w(cursor, "id");
            final int profileNameIndex = w(cursor, "profileName");
            final int pictureIndex = w(cursor, "picture");
            final int activeIndex = w(cursor, "active");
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

                // Any non-zero stored value reads back as true, not only 1.
                active = _tmp != 0;

                final Profile item = new Profile(id, profileName, picture, active);

                items.add(item);
            }

            return items;
        } finally {
            // Runs even when reading throws, so the cursor and statement are always released.
            cursor.close();
            statement.t();
        }
    }

    /**
     * Uses the same row mapping as getAll, limited to rows whose active flag is set.
     */
    @Override
    public List<Profile> getActiveProfiles() {
        // SQLite treats a non-zero integer as true, which matches the != 0 read below.
        final String sql = "SELECT * FROM profile WHERE active";
        final m statement = m.l(sql, 0);

        database.b();

        final Cursor cursor = b.a(database, statement, false, null);

        try {
            final int idIndex = w(cursor, "id");
            final int profileNameIndex = w(cursor, "profileName");
            final int pictureIndex = w(cursor, "picture");
            // active is still read here, even though every returned row passed the WHERE filter.
            final int activeIndex = w(cursor, "active");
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

                active = _tmp != 0;

                final Profile item = new Profile(id, profileName, picture, active);

                items.add(item);
            }

            return items;
        } finally {
            // Runs even when reading throws, so the cursor and statement are always released.
            cursor.close();
            statement.t();
        }
    }

    @Override
    public void insert(final Profile item) {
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
}
