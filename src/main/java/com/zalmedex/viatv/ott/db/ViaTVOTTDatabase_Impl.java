/*
 * Builds and manages the app's local SQLite database through Room. It creates the fifteen tables,
 * drops them, checks each one, watches them for changes, empties them on demand and hands out one
 * lazily built DAO for each of nine DAO types. Room calls createOpenHelper, whose delegate does
 * the schema work on the file. When a connection opens, the delegate stores it and starts the
 * invalidation tracker before any user callback runs. Each DAO getter passes this database to its
 * implementation. clearAllTables must run off the main thread and empties every table in one
 * transaction before compacting the file.
 */
package com.zalmedex.viatv.ott.db;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.data.db.dao.ApiTokenDao;
import app.data.db.dao.ApiTokenDaoImpl;
import app.data.db.dao.LiveTvCategoryDao;
import app.data.db.dao.LiveTvCategoryDaoImpl;
import app.data.db.dao.MovieCategoryDao;
import app.data.db.dao.MovieCategoryDaoImpl;
import app.data.db.dao.ProfileDao;
import app.data.db.dao.ProfileDaoImpl;
import app.data.db.dao.ProfileTokenDao;
import app.data.db.dao.ProfileTokenDaoImpl;
import app.data.db.dao.SeriesContinueWatchingDao;
import app.data.db.dao.SeriesContinueWatchingDaoImpl;
import app.data.db.dao.SeriesCategoryDao;
import app.data.db.dao.SeriesCategoryDaoImpl;
import app.data.db.dao.UserDao;
import app.data.db.dao.UserDaoImpl;
import app.data.db.dao.VersionCheckDao;
import app.data.db.dao.VersionCheckDaoImpl;

/**
 * Every piece of schema knowledge here is written out by hand in strings and TableInfo layouts. A
 * table change must therefore be made in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables together. If these disagree, validation, change
 * tracking or clearing will not match the real file.
 */
public final class ViaTVOTTDatabase_Impl extends ViaTVOTTDatabase {
  /**
   * These are the nine cached DAO instances, one per getter below. Each starts null, and its
   * getter sets it at most once, inside the lock on this object. volatile makes a reference
   * written inside the lock visible to threads that read the field on the unlocked fast path.
   */
  public volatile ApiTokenDao _apiTokenDao;

  public volatile UserDao _userDao;

  public volatile ProfileDao _profileDao;

  public volatile VersionCheckDao _versionCheckDao;

  public volatile LiveTvCategoryDao _liveTvCategoryDao;

  public volatile MovieCategoryDao _movieCategoryDao;

  public volatile SeriesCategoryDao _seriesCategoryDao;

  public volatile SeriesContinueWatchingDao _seriesContinueWatchingDao;

  public volatile ProfileTokenDao _profileTokenDao;

  /**
   * Builds the helper that Room opens connections through. A RoomOpenHelper wraps the schema
   * delegate and the two hash strings, and the configured factory turns that into the
   * SupportSQLiteOpenHelper returned here. If the configuration carries no context, this throws
   * IllegalArgumentException before the factory is used.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 14 given to the delegate is the schema version of the layout below. The first string
    // after the delegate is the identity hash. It must equal the value createAllTables writes into
    // room_master_table, because RoomOpenHelper compares the stored hash with it when opening.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
      // Creates all tables and records the schema identity hash.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each token string is its own primary key. Storing the same token twice therefore hits a
        // key conflict instead of adding a second row, so the table holds only distinct tokens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `apiToken` (`apiToken` TEXT NOT NULL, PRIMARY KEY(`apiToken`))");
        // users is keyed by userId, and packageDetails is its only nullable column.
        // onValidateSchema mirrors that choice with notNull false, so the two must stay in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`userId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `user` TEXT NOT NULL, `name` TEXT NOT NULL, `packageDetails` TEXT, `token` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `profileName` TEXT NOT NULL, `picture` TEXT, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // versionCheck uses updateRequired as its primary key, so at most one row can exist per
        // updateRequired value. A second insert with an equal value collides on the key rather
        // than adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `versionCheck` (`updateRequired` INTEGER NOT NULL, `forceUpdate` INTEGER NOT NULL, `serverStatus` INTEGER NOT NULL, PRIMARY KEY(`updateRequired`))");
        // liveTVCategory keeps one row per categoryId and stores its liveTV data as a single NOT
        // NULL TEXT column. That column is separate from the liveTV table created next.
        // movieCategory and seriesCategory follow the same shape, and seriesCategory adds paging
        // counters.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liveTVCategory` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `liveTV` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liveTV` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, `ottUrl` TEXT, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `movieCategory` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `movie` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        // movie names its image column cover_image with an underscore, while series, season, part
        // and episode use coverImage. The validation layouts copy these exact names, so renaming
        // one side alone makes validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `movie` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `cover_image` TEXT NOT NULL, `ottUrl` TEXT, `status` TEXT NOT NULL, `duration` INTEGER NOT NULL, `continueWatching` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seriesCategory` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `series` TEXT NOT NULL, `totalCount` INTEGER NOT NULL, `page` INTEGER NOT NULL, `totalPages` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `coverImage` TEXT, `seasons` TEXT NOT NULL, `hasPart` INTEGER NOT NULL, `recentEpisode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // seriesContinueWatching is keyed only by seriesId, so it holds at most one seasonId,
        // partId and episodeId combination per series. Writing a second row for the same series
        // conflicts with the existing one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seriesContinueWatching` (`seriesId` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `partId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
        // season leaves coverImage, parts and episodes nullable, and part repeats the nullable
        // coverImage and episodes columns. Every column declared here without NOT NULL must appear
        // with notNull false in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `season` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `logo` TEXT NOT NULL, `coverImage` TEXT, `releaseYear` TEXT NOT NULL, `partDetails` INTEGER NOT NULL, `parts` TEXT, `episodes` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `part` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `coverImage` TEXT, `episodes` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `coverImage` TEXT, `ottUrl` TEXT, `status` TEXT NOT NULL, `duration` INTEGER NOT NULL, `continueWatching` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profileToken` (`profileToken` TEXT NOT NULL, PRIMARY KEY(`profileToken`))");
        // room_master_table sits outside the fifteen entity tables. It is not dropped, validated,
        // cleared or tracked anywhere below, and it only carries the identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under its fixed id. Rerunning creation therefore
        // rewrites the hash instead of failing on the key. The hash string must stay identical to
        // the one passed to RoomOpenHelper after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea6d755efaf7a9308ab8e66f1d6a0fef')");
      }

      // Drops the fifteen entity tables and leaves room_master_table in place, then reports a
      // destructive migration to the callbacks. IF EXISTS lets this run on a file where some
      // tables are already gone. The list must match createAllTables, or a drop will leave stale
      // tables behind.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `apiToken`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `profile`");
        _db.execSQL("DROP TABLE IF EXISTS `versionCheck`");
        _db.execSQL("DROP TABLE IF EXISTS `liveTVCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `liveTV`");
        _db.execSQL("DROP TABLE IF EXISTS `movieCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `movie`");
        _db.execSQL("DROP TABLE IF EXISTS `seriesCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `series`");
        _db.execSQL("DROP TABLE IF EXISTS `seriesContinueWatching`");
        _db.execSQL("DROP TABLE IF EXISTS `season`");
        _db.execSQL("DROP TABLE IF EXISTS `part`");
        _db.execSQL("DROP TABLE IF EXISTS `episode`");
        _db.execSQL("DROP TABLE IF EXISTS `profileToken`");
        // mCallbacks is null when no callbacks were registered, and then the loop is skipped.
        // Otherwise the indexed loop notifies callbacks in list order, and only after every drop,
        // so each callback sees the emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // The table creation itself happens in createAllTables. This method only forwards the new
      // database to each registered callback's onCreate, in list order, and does nothing when
      // mCallbacks is null.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order of steps here matters. mDatabase is assigned first, then the invalidation
      // tracker is initialised on the same handle, and only then do user callbacks run. A callback
      // that queries or observes tables therefore already finds the database stored and the
      // tracker set up.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks every table of the open database against the expected schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Every table is checked the same way: build the expected column map and empty foreign-key
        // and index sets, wrap them in a TableInfo, and compare it with TableInfo.read on the live
        // file. In each Column the boolean is notNull, and the next integer is the primary-key
        // position: 1 for the single key column, 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsApiToken = new HashMap<String, TableInfo.Column>(1);
        _columnsApiToken.put("apiToken", new TableInfo.Column("apiToken", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiToken = new TableInfo("apiToken", _columnsApiToken, _foreignKeysApiToken, _indicesApiToken);
        final TableInfo _existingApiToken = TableInfo.read(_db, "apiToken");
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // makes equals false. The method returns at the first mismatching table, so later tables
        // are never reported. The message prints both layouts so the differing part can be
        // spotted.
        if (! _infoApiToken.equals(_existingApiToken)) {
          return new RoomOpenHelper.ValidationResult(false, "apiToken(com.zalmedex.viatv.ott.data.response.ApiToken).\n"
                  + " Expected:\n" + _infoApiToken + "\n"
                  + " Found:\n" + _existingApiToken);
        }
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(6);
        _columnsUsers.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("customerId", new TableInfo.Column("customerId", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // Worked check: the CREATE statement declares packageDetails as plain TEXT without NOT
        // NULL, so notNull is false here. If the file had NOT NULL on that column, TableInfo.read
        // would report notNull true, and validation of users would fail at this table.
        _columnsUsers.put("packageDetails", new TableInfo.Column("packageDetails", "TEXT", false, 0, null, 1));
        _columnsUsers.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.zalmedex.viatv.ott.data.response.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(4);
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProfile.put("profileName", new TableInfo.Column("profileName", "TEXT", true, 0, null, 1));
        _columnsProfile.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        _columnsProfile.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "profile");
        if (! _infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "profile(com.zalmedex.viatv.ott.data.response.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // The capacity passed to each HashMap equals that table's column count, three here. It
        // only presizes the map and does not limit it.
        final HashMap<String, TableInfo.Column> _columnsVersionCheck = new HashMap<String, TableInfo.Column>(3);
        _columnsVersionCheck.put("updateRequired", new TableInfo.Column("updateRequired", "INTEGER", true, 1, null, 1));
        _columnsVersionCheck.put("forceUpdate", new TableInfo.Column("forceUpdate", "INTEGER", true, 0, null, 1));
        _columnsVersionCheck.put("serverStatus", new TableInfo.Column("serverStatus", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersionCheck = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersionCheck = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersionCheck = new TableInfo("versionCheck", _columnsVersionCheck, _foreignKeysVersionCheck, _indicesVersionCheck);
        final TableInfo _existingVersionCheck = TableInfo.read(_db, "versionCheck");
        if (! _infoVersionCheck.equals(_existingVersionCheck)) {
          return new RoomOpenHelper.ValidationResult(false, "versionCheck(com.zalmedex.viatv.ott.data.response.VersionCheck).\n"
                  + " Expected:\n" + _infoVersionCheck + "\n"
                  + " Found:\n" + _existingVersionCheck);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveTvCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsLiveTvCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
        _columnsLiveTvCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsLiveTvCategory.put("liveTV", new TableInfo.Column("liveTV", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveTvCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveTvCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveTvCategory = new TableInfo("liveTVCategory", _columnsLiveTvCategory, _foreignKeysLiveTvCategory, _indicesLiveTvCategory);
        final TableInfo _existingLiveTvCategory = TableInfo.read(_db, "liveTVCategory");
        if (! _infoLiveTvCategory.equals(_existingLiveTvCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "liveTVCategory(com.zalmedex.viatv.ott.data.response.LiveTVCategory).\n"
                  + " Expected:\n" + _infoLiveTvCategory + "\n"
                  + " Found:\n" + _existingLiveTvCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsLiveTv = new HashMap<String, TableInfo.Column>(5);
        _columnsLiveTv.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLiveTv.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLiveTv.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
        _columnsLiveTv.put("ottUrl", new TableInfo.Column("ottUrl", "TEXT", false, 0, null, 1));
        _columnsLiveTv.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveTv = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveTv = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveTv = new TableInfo("liveTV", _columnsLiveTv, _foreignKeysLiveTv, _indicesLiveTv);
        final TableInfo _existingLiveTv = TableInfo.read(_db, "liveTV");
        if (! _infoLiveTv.equals(_existingLiveTv)) {
          return new RoomOpenHelper.ValidationResult(false, "liveTV(com.zalmedex.viatv.ott.data.response.LiveTV).\n"
                  + " Expected:\n" + _infoLiveTv + "\n"
                  + " Found:\n" + _existingLiveTv);
        }
        final HashMap<String, TableInfo.Column> _columnsMovieCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsMovieCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
        _columnsMovieCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsMovieCategory.put("movie", new TableInfo.Column("movie", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovieCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovieCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovieCategory = new TableInfo("movieCategory", _columnsMovieCategory, _foreignKeysMovieCategory, _indicesMovieCategory);
        final TableInfo _existingMovieCategory = TableInfo.read(_db, "movieCategory");
        if (! _infoMovieCategory.equals(_existingMovieCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "movieCategory(com.zalmedex.viatv.ott.data.response.MovieCategory).\n"
                  + " Expected:\n" + _infoMovieCategory + "\n"
                  + " Found:\n" + _existingMovieCategory);
        }
        // movie lists nine columns, including the underscore name cover_image, exactly as in its
        // CREATE statement. ottUrl is the only column marked notNull false.
        final HashMap<String, TableInfo.Column> _columnsMovie = new HashMap<String, TableInfo.Column>(9);
        _columnsMovie.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMovie.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsMovie.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsMovie.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
        _columnsMovie.put("cover_image", new TableInfo.Column("cover_image", "TEXT", true, 0, null, 1));
        _columnsMovie.put("ottUrl", new TableInfo.Column("ottUrl", "TEXT", false, 0, null, 1));
        _columnsMovie.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsMovie.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("continueWatching", new TableInfo.Column("continueWatching", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovie = new TableInfo("movie", _columnsMovie, _foreignKeysMovie, _indicesMovie);
        final TableInfo _existingMovie = TableInfo.read(_db, "movie");
        if (! _infoMovie.equals(_existingMovie)) {
          return new RoomOpenHelper.ValidationResult(false, "movie(com.zalmedex.viatv.ott.data.response.Movie).\n"
                  + " Expected:\n" + _infoMovie + "\n"
                  + " Found:\n" + _existingMovie);
        }
        final HashMap<String, TableInfo.Column> _columnsSeriesCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsSeriesCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
        _columnsSeriesCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsSeriesCategory.put("series", new TableInfo.Column("series", "TEXT", true, 0, null, 1));
        _columnsSeriesCategory.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", true, 0, null, 1));
        _columnsSeriesCategory.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsSeriesCategory.put("totalPages", new TableInfo.Column("totalPages", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesCategory = new TableInfo("seriesCategory", _columnsSeriesCategory, _foreignKeysSeriesCategory, _indicesSeriesCategory);
        final TableInfo _existingSeriesCategory = TableInfo.read(_db, "seriesCategory");
        if (! _infoSeriesCategory.equals(_existingSeriesCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "seriesCategory(com.zalmedex.viatv.ott.data.response.SeriesCategory).\n"
                  + " Expected:\n" + _infoSeriesCategory + "\n"
                  + " Found:\n" + _existingSeriesCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSeries = new HashMap<String, TableInfo.Column>(8);
        _columnsSeries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSeries.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSeries.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsSeries.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
        _columnsSeries.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
        _columnsSeries.put("seasons", new TableInfo.Column("seasons", "TEXT", true, 0, null, 1));
        _columnsSeries.put("hasPart", new TableInfo.Column("hasPart", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("recentEpisode", new TableInfo.Column("recentEpisode", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeries = new TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final TableInfo _existingSeries = TableInfo.read(_db, "series");
        if (! _infoSeries.equals(_existingSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "series(com.zalmedex.viatv.ott.data.response.Series).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        // All four seriesContinueWatching columns are NOT NULL integers. seriesId alone has key
        // position 1, matching the single-column primary key in the DDL.
        final HashMap<String, TableInfo.Column> _columnsSeriesContinueWatching = new HashMap<String, TableInfo.Column>(4);
        _columnsSeriesContinueWatching.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 1, null, 1));
        _columnsSeriesContinueWatching.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, 1));
        _columnsSeriesContinueWatching.put("partId", new TableInfo.Column("partId", "INTEGER", true, 0, null, 1));
        _columnsSeriesContinueWatching.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesContinueWatching = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesContinueWatching = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesContinueWatching = new TableInfo("seriesContinueWatching", _columnsSeriesContinueWatching, _foreignKeysSeriesContinueWatching, _indicesSeriesContinueWatching);
        final TableInfo _existingSeriesContinueWatching = TableInfo.read(_db, "seriesContinueWatching");
        if (! _infoSeriesContinueWatching.equals(_existingSeriesContinueWatching)) {
          return new RoomOpenHelper.ValidationResult(false, "seriesContinueWatching(com.zalmedex.viatv.ott.data.response.SeriesContinueWatching).\n"
                  + " Expected:\n" + _infoSeriesContinueWatching + "\n"
                  + " Found:\n" + _existingSeriesContinueWatching);
        }
        // season is the widest table, with ten columns. coverImage, parts and episodes are the
        // three marked notNull false, which are exactly the columns without NOT NULL in its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsSeason = new HashMap<String, TableInfo.Column>(10);
        _columnsSeason.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSeason.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSeason.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsSeason.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        _columnsSeason.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
        _columnsSeason.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
        _columnsSeason.put("releaseYear", new TableInfo.Column("releaseYear", "TEXT", true, 0, null, 1));
        _columnsSeason.put("partDetails", new TableInfo.Column("partDetails", "INTEGER", true, 0, null, 1));
        _columnsSeason.put("parts", new TableInfo.Column("parts", "TEXT", false, 0, null, 1));
        _columnsSeason.put("episodes", new TableInfo.Column("episodes", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeason = new TableInfo("season", _columnsSeason, _foreignKeysSeason, _indicesSeason);
        final TableInfo _existingSeason = TableInfo.read(_db, "season");
        if (! _infoSeason.equals(_existingSeason)) {
          return new RoomOpenHelper.ValidationResult(false, "season(com.zalmedex.viatv.ott.data.response.Season).\n"
                  + " Expected:\n" + _infoSeason + "\n"
                  + " Found:\n" + _existingSeason);
        }
        final HashMap<String, TableInfo.Column> _columnsPart = new HashMap<String, TableInfo.Column>(6);
        _columnsPart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPart.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPart.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsPart.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
        _columnsPart.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
        _columnsPart.put("episodes", new TableInfo.Column("episodes", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPart = new TableInfo("part", _columnsPart, _foreignKeysPart, _indicesPart);
        final TableInfo _existingPart = TableInfo.read(_db, "part");
        if (! _infoPart.equals(_existingPart)) {
          return new RoomOpenHelper.ValidationResult(false, "part(com.zalmedex.viatv.ott.data.response.Part).\n"
                  + " Expected:\n" + _infoPart + "\n"
                  + " Found:\n" + _existingPart);
        }
        final HashMap<String, TableInfo.Column> _columnsEpisode = new HashMap<String, TableInfo.Column>(9);
        _columnsEpisode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEpisode.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsEpisode.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsEpisode.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
        _columnsEpisode.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("ottUrl", new TableInfo.Column("ottUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsEpisode.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("continueWatching", new TableInfo.Column("continueWatching", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisode = new TableInfo("episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        final TableInfo _existingEpisode = TableInfo.read(_db, "episode");
        if (! _infoEpisode.equals(_existingEpisode)) {
          return new RoomOpenHelper.ValidationResult(false, "episode(com.zalmedex.viatv.ott.data.response.Episode).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        // profileToken mirrors apiToken: one TEXT column that is both NOT NULL and the whole
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsProfileToken = new HashMap<String, TableInfo.Column>(1);
        _columnsProfileToken.put("profileToken", new TableInfo.Column("profileToken", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileToken = new TableInfo("profileToken", _columnsProfileToken, _foreignKeysProfileToken, _indicesProfileToken);
        final TableInfo _existingProfileToken = TableInfo.read(_db, "profileToken");
        if (! _infoProfileToken.equals(_existingProfileToken)) {
          return new RoomOpenHelper.ValidationResult(false, "profileToken(com.zalmedex.viatv.ott.data.response.ProfileToken).\n"
                  + " Expected:\n" + _infoProfileToken + "\n"
                  + " Found:\n" + _existingProfileToken);
        }
        // This line is reached only when all fifteen tables matched. A valid result carries no
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ea6d755efaf7a9308ab8e66f1d6a0fef", "de3bf1fd4ca1636976f43a59546fbe09");
    // Both values come from the DatabaseConfiguration that Room passes in. The name is handed on
    // unchanged to the helper configuration, even when it is null.
    final Context _context = config.context;
    final String _name = config.name;
    // The context is checked before the factory cast and the create call, because
    // Configuration.builder needs a context to start from.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory must be the framework one; it builds the helper.
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory;
    // The RoomOpenHelper built above becomes the helper's callback. The create, upgrade and open
    // events of the SQLite helper therefore reach the delegate methods defined above.
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build());
  }

  /**
   * Names the tables Room watches so that observable queries rerun after writes. There are no
   * shadow tables and no views, hence the two empty maps. The fifteen names must cover every
   * entity table, because a table left out would change without notifying observers.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "apiToken","users","profile","versionCheck","liveTVCategory","liveTV","movieCategory","movie","seriesCategory","series","seriesContinueWatching","season","part","episode","profileToken");
  }

  /**
   * Reports, for each of the nine DAO interfaces, which type converter classes it needs. Every
   * list is empty, so none of these DAOs requires a converter to be supplied.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ApiTokenDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
    _typeConvertersMap.put(VersionCheckDao.class, Collections.emptyList());
    _typeConvertersMap.put(LiveTvCategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(MovieCategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(SeriesCategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(SeriesContinueWatchingDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileTokenDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Deletes every row from all fifteen entity tables and keeps the schema. It fails fast when
   * called on the main thread, then runs all DELETE statements in one transaction, so a failure
   * partway through rolls back and no table is left half cleared.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `apiToken`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `versionCheck`");
      _db.execSQL("DELETE FROM `liveTVCategory`");
      _db.execSQL("DELETE FROM `liveTV`");
      _db.execSQL("DELETE FROM `movieCategory`");
      _db.execSQL("DELETE FROM `movie`");
      _db.execSQL("DELETE FROM `seriesCategory`");
      _db.execSQL("DELETE FROM `series`");
      _db.execSQL("DELETE FROM `seriesContinueWatching`");
      _db.execSQL("DELETE FROM `season`");
      _db.execSQL("DELETE FROM `part`");
      _db.execSQL("DELETE FROM `episode`");
      _db.execSQL("DELETE FROM `profileToken`");
      // This is marked successful only after the last DELETE. If any statement throws, this line
      // is skipped and endTransaction in the finally block rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged pages back into the main
      // file. The cursor is closed at once because only the side effect is wanted. This runs even
      // when the deletes failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. It is therefore skipped while an enclosing
      // transaction is still open on this connection, such as when clearAllTables is called from
      // within another transaction. Otherwise VACUUM rebuilds the file to reclaim the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazily creates the DAO with double-checked locking. The unlocked read returns an existing
   * instance cheaply, and the second null check inside synchronized(this) stops two racing threads
   * from each building one. Every caller therefore shares one ApiTokenDaoImpl bound to this
   * database.
   */
  @Override
  public ApiTokenDao getApiTokenDao() {
    if (_apiTokenDao != null) {
      return _apiTokenDao;
    } else {
      synchronized(this) {
        if(_apiTokenDao == null) {
          _apiTokenDao = new ApiTokenDaoImpl(this);
        }
        return _apiTokenDao;
      }
    }
  }

  /**
   * Uses the same pattern as getApiTokenDao. The lock is the database object itself, shared with
   * the other eight getters, so the first-time creation of different DAOs runs one at a time.
   */
  @Override
  public LiveTvCategoryDao getLiveTvCategoryDao() {
    if (_liveTvCategoryDao != null) {
      return _liveTvCategoryDao;
    } else {
      synchronized(this) {
        if(_liveTvCategoryDao == null) {
          _liveTvCategoryDao = new LiveTvCategoryDaoImpl(this);
        }
        return _liveTvCategoryDao;
      }
    }
  }

  /**
   * The implementation is built on the first call, not when the database opens. It receives this
   * instance, so it stays tied to this database object.
   */
  @Override
  public MovieCategoryDao getMovieCategoryDao() {
    if (_movieCategoryDao != null) {
      return _movieCategoryDao;
    } else {
      synchronized(this) {
        if(_movieCategoryDao == null) {
          _movieCategoryDao = new MovieCategoryDaoImpl(this);
        }
        return _movieCategoryDao;
      }
    }
  }

  /**
   * Returns the value read under the lock rather than rereading the field later, so the caller
   * gets exactly the instance that was checked or just stored.
   */
  @Override
  public ProfileDao getProfileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }

  /**
   * Profile tokens get their own cached DAO. As with the other getters, a thread that sees the
   * field non-null never takes the lock.
   */
  @Override
  public ProfileTokenDao getProfileTokenDao() {
    if (_profileTokenDao != null) {
      return _profileTokenDao;
    } else {
      synchronized(this) {
        if(_profileTokenDao == null) {
          _profileTokenDao = new ProfileTokenDaoImpl(this);
        }
        return _profileTokenDao;
      }
    }
  }

  /**
   * Once the field is set, this getter never replaces it. Repeated calls, from any thread, return
   * the same SeriesContinueWatchingDaoImpl.
   */
  @Override
  public SeriesContinueWatchingDao getSeriesContinueWatchingDao() {
    if (_seriesContinueWatchingDao != null) {
      return _seriesContinueWatchingDao;
    } else {
      synchronized(this) {
        if(_seriesContinueWatchingDao == null) {
          _seriesContinueWatchingDao = new SeriesContinueWatchingDaoImpl(this);
        }
        return _seriesContinueWatchingDao;
      }
    }
  }

  /**
   * If two threads race on the first call, the one that enters the lock second finds the field
   * already set and returns that instance instead of creating another.
   */
  @Override
  public SeriesCategoryDao getSeriesCategoryDao() {
    if (_seriesCategoryDao != null) {
      return _seriesCategoryDao;
    } else {
      synchronized(this) {
        if(_seriesCategoryDao == null) {
          _seriesCategoryDao = new SeriesCategoryDaoImpl(this);
        }
        return _seriesCategoryDao;
      }
    }
  }

  /**
   * The user DAO follows the same lazy, locked creation, so it is built only when first requested.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * The last of the nine getters uses the same shape. A new DAO added to the database would need
   * its own volatile field, a getter like this one and an entry in getRequiredTypeConverters.
   */
  @Override
  public VersionCheckDao getVersionCheckDao() {
    if (_versionCheckDao != null) {
      return _versionCheckDao;
    } else {
      synchronized(this) {
        if(_versionCheckDao == null) {
          _versionCheckDao = new VersionCheckDaoImpl(this);
        }
        return _versionCheckDao;
      }
    }
  }
}
