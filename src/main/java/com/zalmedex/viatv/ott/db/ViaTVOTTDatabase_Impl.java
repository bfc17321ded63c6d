package com.zalmedex.viatv.ott.db;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o0.t.j;
import o0.t.l;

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

public final class ViaTVOTTDatabase_Impl extends ViaTVOTTDatabase {
  /**
   * Each DAO field is volatile because the getters below read it without holding a lock. Without
   * volatile, another thread could see the reference before the instance is fully built.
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
   * The create and validation callbacks below must describe the same fifteen tables with the same
   * columns, nullability and keys. The hashes passed after them must also stay consistent with the
   * create callback.
   */
  @Override
  public o0.v.a.c e(o0.t.e config) {
    final l _openHelper = new l(config, new l.a(14) {
      // Creates all tables and records the schema identity hash.
      @Override
      public void a(o0.v.a.b _db) {
        // IF NOT EXISTS leaves a table that is already present as it is, even if its columns
        // differ from this statement. Such a difference shows up only in the validation callback.
        // apiToken is its own primary key, so storing the same token twice collides instead of
        // adding a second row.
        _db.q("CREATE TABLE IF NOT EXISTS `apiToken` (`apiToken` TEXT NOT NULL, PRIMARY KEY(`apiToken`))");
        _db.q("CREATE TABLE IF NOT EXISTS `users` (`userId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `user` TEXT NOT NULL, `name` TEXT NOT NULL, `packageDetails` TEXT, `token` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        _db.q("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `profileName` TEXT NOT NULL, `picture` TEXT, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is updateRequired, so the table holds at most one row for each distinct
        // value of that column. A second insert with the same value collides on the key.
        _db.q("CREATE TABLE IF NOT EXISTS `versionCheck` (`updateRequired` INTEGER NOT NULL, `forceUpdate` INTEGER NOT NULL, `serverStatus` INTEGER NOT NULL, PRIMARY KEY(`updateRequired`))");
        _db.q("CREATE TABLE IF NOT EXISTS `liveTVCategory` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `liveTV` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.q("CREATE TABLE IF NOT EXISTS `liveTV` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, `ottUrl` TEXT, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.q("CREATE TABLE IF NOT EXISTS `movieCategory` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `movie` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.q("CREATE TABLE IF NOT EXISTS `movie` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `cover_image` TEXT NOT NULL, `ottUrl` TEXT, `status` TEXT NOT NULL, `duration` INTEGER NOT NULL, `continueWatching` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.q("CREATE TABLE IF NOT EXISTS `seriesCategory` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `series` TEXT NOT NULL, `totalCount` INTEGER NOT NULL, `page` INTEGER NOT NULL, `totalPages` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.q("CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `coverImage` TEXT, `seasons` TEXT NOT NULL, `hasPart` INTEGER NOT NULL, `recentEpisode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by seriesId alone, so only one season, part and episode position is kept for each
        // series.
        _db.q("CREATE TABLE IF NOT EXISTS `seriesContinueWatching` (`seriesId` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `partId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
        _db.q("CREATE TABLE IF NOT EXISTS `season` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` INTEGER NOT NULL, `logo` TEXT NOT NULL, `coverImage` TEXT, `releaseYear` TEXT NOT NULL, `partDetails` INTEGER NOT NULL, `parts` TEXT, `episodes` TEXT, PRIMARY KEY(`id`))");
        _db.q("CREATE TABLE IF NOT EXISTS `part` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `coverImage` TEXT, `episodes` TEXT, PRIMARY KEY(`id`))");
        _db.q("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `coverImage` TEXT, `ottUrl` TEXT, `status` TEXT NOT NULL, `duration` INTEGER NOT NULL, `continueWatching` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // As with apiToken, the token is the whole primary key, so a duplicate token collides
        // rather than adding a row.
        _db.q("CREATE TABLE IF NOT EXISTS `profileToken` (`profileToken` TEXT NOT NULL, PRIMARY KEY(`profileToken`))");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here is the same literal passed as the first string at the end
        // of the helper constructor. A schema change that updates one without the other leaves the
        // stored hash out of step with the code. The fixed id with INSERT OR REPLACE keeps
        // room_master_table at a single row, so running this again overwrites that row instead of
        // adding one.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea6d755efaf7a9308ab8e66f1d6a0fef')");
      }

      // Checks every table of the open database against the expected schema.
      @Override
      public l.b b(o0.v.a.b _db) {
        final HashMap<String, o0.t.s.c.a> _columnsApiToken = new HashMap<String, o0.t.s.c.a>(1);
        // Each descriptor has to mirror its CREATE statement. The boolean is true exactly for NOT
        // NULL columns, and the fourth value is 1 only for the PRIMARY KEY column and 0 otherwise.
        // If the DDL changes without these, the check fails even on a freshly created database.
        _columnsApiToken.put("apiToken", new o0.t.s.c.a("apiToken", "TEXT", true, 1, null, 1));
        // No table declares foreign keys or indexes, so both expected sets stay empty. Adding
        // either to a CREATE statement needs a matching entry in these sets.
        final HashSet<o0.t.s.c.b> _foreignKeysApiToken = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesApiToken = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoApiToken = new o0.t.s.c("apiToken", _columnsApiToken, _foreignKeysApiToken, _indicesApiToken);
        final o0.t.s.c _existingApiToken = o0.t.s.c.a(_db, "apiToken");
        // Tables are checked in a fixed order and the method returns at the first mismatch. A
        // failed result therefore names only one table even when several differ. The message holds
        // both the expected and the found description of that table.
        if (! _infoApiToken.equals(_existingApiToken)) {
          return new l.b(false, "apiToken(com.zalmedex.viatv.ott.data.response.ApiToken).\n"
                  + " Expected:\n" + _infoApiToken + "\n"
                  + " Found:\n" + _existingApiToken);
        }
        final HashMap<String, o0.t.s.c.a> _columnsUsers = new HashMap<String, o0.t.s.c.a>(6);
        // For example, userId is NOT NULL and the PRIMARY KEY, so it gets true and 1.
        // packageDetails below is declared without NOT NULL, so it gets false and 0.
        _columnsUsers.put("userId", new o0.t.s.c.a("userId", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("customerId", new o0.t.s.c.a("customerId", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("user", new o0.t.s.c.a("user", "TEXT", true, 0, null, 1));
        _columnsUsers.put("name", new o0.t.s.c.a("name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("packageDetails", new o0.t.s.c.a("packageDetails", "TEXT", false, 0, null, 1));
        _columnsUsers.put("token", new o0.t.s.c.a("token", "TEXT", true, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysUsers = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesUsers = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoUsers = new o0.t.s.c("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final o0.t.s.c _existingUsers = o0.t.s.c.a(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new l.b(false, "users(com.zalmedex.viatv.ott.data.response.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, o0.t.s.c.a> _columnsProfile = new HashMap<String, o0.t.s.c.a>(4);
        _columnsProfile.put("id", new o0.t.s.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsProfile.put("profileName", new o0.t.s.c.a("profileName", "TEXT", true, 0, null, 1));
        _columnsProfile.put("picture", new o0.t.s.c.a("picture", "TEXT", false, 0, null, 1));
        _columnsProfile.put("active", new o0.t.s.c.a("active", "INTEGER", true, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysProfile = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesProfile = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoProfile = new o0.t.s.c("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final o0.t.s.c _existingProfile = o0.t.s.c.a(_db, "profile");
        if (! _infoProfile.equals(_existingProfile)) {
          return new l.b(false, "profile(com.zalmedex.viatv.ott.data.response.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        final HashMap<String, o0.t.s.c.a> _columnsVersionCheck = new HashMap<String, o0.t.s.c.a>(3);
        _columnsVersionCheck.put("updateRequired", new o0.t.s.c.a("updateRequired", "INTEGER", true, 1, null, 1));
        _columnsVersionCheck.put("forceUpdate", new o0.t.s.c.a("forceUpdate", "INTEGER", true, 0, null, 1));
        _columnsVersionCheck.put("serverStatus", new o0.t.s.c.a("serverStatus", "INTEGER", true, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysVersionCheck = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesVersionCheck = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoVersionCheck = new o0.t.s.c("versionCheck", _columnsVersionCheck, _foreignKeysVersionCheck, _indicesVersionCheck);
        final o0.t.s.c _existingVersionCheck = o0.t.s.c.a(_db, "versionCheck");
        if (! _infoVersionCheck.equals(_existingVersionCheck)) {
          return new l.b(false, "versionCheck(com.zalmedex.viatv.ott.data.response.VersionCheck).\n"
                  + " Expected:\n" + _infoVersionCheck + "\n"
                  + " Found:\n" + _existingVersionCheck);
        }
        final HashMap<String, o0.t.s.c.a> _columnsLiveTvCategory = new HashMap<String, o0.t.s.c.a>(3);
        _columnsLiveTvCategory.put("categoryId", new o0.t.s.c.a("categoryId", "INTEGER", true, 1, null, 1));
        _columnsLiveTvCategory.put("categoryName", new o0.t.s.c.a("categoryName", "TEXT", true, 0, null, 1));
        _columnsLiveTvCategory.put("liveTV", new o0.t.s.c.a("liveTV", "TEXT", true, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysLiveTvCategory = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesLiveTvCategory = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoLiveTvCategory = new o0.t.s.c("liveTVCategory", _columnsLiveTvCategory, _foreignKeysLiveTvCategory, _indicesLiveTvCategory);
        final o0.t.s.c _existingLiveTvCategory = o0.t.s.c.a(_db, "liveTVCategory");
        if (! _infoLiveTvCategory.equals(_existingLiveTvCategory)) {
          return new l.b(false, "liveTVCategory(com.zalmedex.viatv.ott.data.response.LiveTVCategory).\n"
                  + " Expected:\n" + _infoLiveTvCategory + "\n"
                  + " Found:\n" + _existingLiveTvCategory);
        }
        final HashMap<String, o0.t.s.c.a> _columnsLiveTv = new HashMap<String, o0.t.s.c.a>(5);
        _columnsLiveTv.put("id", new o0.t.s.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsLiveTv.put("name", new o0.t.s.c.a("name", "TEXT", true, 0, null, 1));
        _columnsLiveTv.put("logo", new o0.t.s.c.a("logo", "TEXT", true, 0, null, 1));
        _columnsLiveTv.put("ottUrl", new o0.t.s.c.a("ottUrl", "TEXT", false, 0, null, 1));
        _columnsLiveTv.put("favorite", new o0.t.s.c.a("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysLiveTv = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesLiveTv = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoLiveTv = new o0.t.s.c("liveTV", _columnsLiveTv, _foreignKeysLiveTv, _indicesLiveTv);
        final o0.t.s.c _existingLiveTv = o0.t.s.c.a(_db, "liveTV");
        if (! _infoLiveTv.equals(_existingLiveTv)) {
          return new l.b(false, "liveTV(com.zalmedex.viatv.ott.data.response.LiveTV).\n"
                  + " Expected:\n" + _infoLiveTv + "\n"
                  + " Found:\n" + _existingLiveTv);
        }
        final HashMap<String, o0.t.s.c.a> _columnsMovieCategory = new HashMap<String, o0.t.s.c.a>(3);
        _columnsMovieCategory.put("categoryId", new o0.t.s.c.a("categoryId", "INTEGER", true, 1, null, 1));
        _columnsMovieCategory.put("categoryName", new o0.t.s.c.a("categoryName", "TEXT", true, 0, null, 1));
        _columnsMovieCategory.put("movie", new o0.t.s.c.a("movie", "TEXT", true, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysMovieCategory = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesMovieCategory = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoMovieCategory = new o0.t.s.c("movieCategory", _columnsMovieCategory, _foreignKeysMovieCategory, _indicesMovieCategory);
        final o0.t.s.c _existingMovieCategory = o0.t.s.c.a(_db, "movieCategory");
        if (! _infoMovieCategory.equals(_existingMovieCategory)) {
          return new l.b(false, "movieCategory(com.zalmedex.viatv.ott.data.response.MovieCategory).\n"
                  + " Expected:\n" + _infoMovieCategory + "\n"
                  + " Found:\n" + _existingMovieCategory);
        }
        final HashMap<String, o0.t.s.c.a> _columnsMovie = new HashMap<String, o0.t.s.c.a>(9);
        _columnsMovie.put("id", new o0.t.s.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsMovie.put("name", new o0.t.s.c.a("name", "TEXT", true, 0, null, 1));
        _columnsMovie.put("description", new o0.t.s.c.a("description", "TEXT", true, 0, null, 1));
        _columnsMovie.put("logo", new o0.t.s.c.a("logo", "TEXT", true, 0, null, 1));
        // Only this table spells the column cover_image; the others use coverImage. Names are
        // matched as written, so renaming it in only one place breaks the check.
        _columnsMovie.put("cover_image", new o0.t.s.c.a("cover_image", "TEXT", true, 0, null, 1));
        _columnsMovie.put("ottUrl", new o0.t.s.c.a("ottUrl", "TEXT", false, 0, null, 1));
        _columnsMovie.put("status", new o0.t.s.c.a("status", "TEXT", true, 0, null, 1));
        _columnsMovie.put("duration", new o0.t.s.c.a("duration", "INTEGER", true, 0, null, 1));
        _columnsMovie.put("continueWatching", new o0.t.s.c.a("continueWatching", "INTEGER", true, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysMovie = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesMovie = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoMovie = new o0.t.s.c("movie", _columnsMovie, _foreignKeysMovie, _indicesMovie);
        final o0.t.s.c _existingMovie = o0.t.s.c.a(_db, "movie");
        if (! _infoMovie.equals(_existingMovie)) {
          return new l.b(false, "movie(com.zalmedex.viatv.ott.data.response.Movie).\n"
                  + " Expected:\n" + _infoMovie + "\n"
                  + " Found:\n" + _existingMovie);
        }
        final HashMap<String, o0.t.s.c.a> _columnsSeriesCategory = new HashMap<String, o0.t.s.c.a>(6);
        _columnsSeriesCategory.put("categoryId", new o0.t.s.c.a("categoryId", "INTEGER", true, 1, null, 1));
        _columnsSeriesCategory.put("categoryName", new o0.t.s.c.a("categoryName", "TEXT", true, 0, null, 1));
        _columnsSeriesCategory.put("series", new o0.t.s.c.a("series", "TEXT", true, 0, null, 1));
        _columnsSeriesCategory.put("totalCount", new o0.t.s.c.a("totalCount", "INTEGER", true, 0, null, 1));
        _columnsSeriesCategory.put("page", new o0.t.s.c.a("page", "INTEGER", true, 0, null, 1));
        _columnsSeriesCategory.put("totalPages", new o0.t.s.c.a("totalPages", "INTEGER", true, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysSeriesCategory = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesSeriesCategory = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoSeriesCategory = new o0.t.s.c("seriesCategory", _columnsSeriesCategory, _foreignKeysSeriesCategory, _indicesSeriesCategory);
        final o0.t.s.c _existingSeriesCategory = o0.t.s.c.a(_db, "seriesCategory");
        if (! _infoSeriesCategory.equals(_existingSeriesCategory)) {
          return new l.b(false, "seriesCategory(com.zalmedex.viatv.ott.data.response.SeriesCategory).\n"
                  + " Expected:\n" + _infoSeriesCategory + "\n"
                  + " Found:\n" + _existingSeriesCategory);
        }
        final HashMap<String, o0.t.s.c.a> _columnsSeries = new HashMap<String, o0.t.s.c.a>(8);
        _columnsSeries.put("id", new o0.t.s.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsSeries.put("name", new o0.t.s.c.a("name", "TEXT", true, 0, null, 1));
        _columnsSeries.put("description", new o0.t.s.c.a("description", "TEXT", true, 0, null, 1));
        _columnsSeries.put("logo", new o0.t.s.c.a("logo", "TEXT", true, 0, null, 1));
        _columnsSeries.put("coverImage", new o0.t.s.c.a("coverImage", "TEXT", false, 0, null, 1));
        _columnsSeries.put("seasons", new o0.t.s.c.a("seasons", "TEXT", true, 0, null, 1));
        _columnsSeries.put("hasPart", new o0.t.s.c.a("hasPart", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("recentEpisode", new o0.t.s.c.a("recentEpisode", "INTEGER", true, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysSeries = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesSeries = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoSeries = new o0.t.s.c("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final o0.t.s.c _existingSeries = o0.t.s.c.a(_db, "series");
        if (! _infoSeries.equals(_existingSeries)) {
          return new l.b(false, "series(com.zalmedex.viatv.ott.data.response.Series).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        final HashMap<String, o0.t.s.c.a> _columnsSeriesContinueWatching = new HashMap<String, o0.t.s.c.a>(4);
        _columnsSeriesContinueWatching.put("seriesId", new o0.t.s.c.a("seriesId", "INTEGER", true, 1, null, 1));
        _columnsSeriesContinueWatching.put("seasonId", new o0.t.s.c.a("seasonId", "INTEGER", true, 0, null, 1));
        _columnsSeriesContinueWatching.put("partId", new o0.t.s.c.a("partId", "INTEGER", true, 0, null, 1));
        _columnsSeriesContinueWatching.put("episodeId", new o0.t.s.c.a("episodeId", "INTEGER", true, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysSeriesContinueWatching = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesSeriesContinueWatching = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoSeriesContinueWatching = new o0.t.s.c("seriesContinueWatching", _columnsSeriesContinueWatching, _foreignKeysSeriesContinueWatching, _indicesSeriesContinueWatching);
        final o0.t.s.c _existingSeriesContinueWatching = o0.t.s.c.a(_db, "seriesContinueWatching");
        if (! _infoSeriesContinueWatching.equals(_existingSeriesContinueWatching)) {
          return new l.b(false, "seriesContinueWatching(com.zalmedex.viatv.ott.data.response.SeriesContinueWatching).\n"
                  + " Expected:\n" + _infoSeriesContinueWatching + "\n"
                  + " Found:\n" + _existingSeriesContinueWatching);
        }
        final HashMap<String, o0.t.s.c.a> _columnsSeason = new HashMap<String, o0.t.s.c.a>(10);
        _columnsSeason.put("id", new o0.t.s.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsSeason.put("name", new o0.t.s.c.a("name", "TEXT", true, 0, null, 1));
        _columnsSeason.put("description", new o0.t.s.c.a("description", "TEXT", true, 0, null, 1));
        _columnsSeason.put("price", new o0.t.s.c.a("price", "INTEGER", true, 0, null, 1));
        _columnsSeason.put("logo", new o0.t.s.c.a("logo", "TEXT", true, 0, null, 1));
        _columnsSeason.put("coverImage", new o0.t.s.c.a("coverImage", "TEXT", false, 0, null, 1));
        _columnsSeason.put("releaseYear", new o0.t.s.c.a("releaseYear", "TEXT", true, 0, null, 1));
        _columnsSeason.put("partDetails", new o0.t.s.c.a("partDetails", "INTEGER", true, 0, null, 1));
        _columnsSeason.put("parts", new o0.t.s.c.a("parts", "TEXT", false, 0, null, 1));
        _columnsSeason.put("episodes", new o0.t.s.c.a("episodes", "TEXT", false, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysSeason = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesSeason = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoSeason = new o0.t.s.c("season", _columnsSeason, _foreignKeysSeason, _indicesSeason);
        final o0.t.s.c _existingSeason = o0.t.s.c.a(_db, "season");
        if (! _infoSeason.equals(_existingSeason)) {
          return new l.b(false, "season(com.zalmedex.viatv.ott.data.response.Season).\n"
                  + " Expected:\n" + _infoSeason + "\n"
                  + " Found:\n" + _existingSeason);
        }
        final HashMap<String, o0.t.s.c.a> _columnsPart = new HashMap<String, o0.t.s.c.a>(6);
        _columnsPart.put("id", new o0.t.s.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsPart.put("name", new o0.t.s.c.a("name", "TEXT", true, 0, null, 1));
        _columnsPart.put("description", new o0.t.s.c.a("description", "TEXT", true, 0, null, 1));
        _columnsPart.put("logo", new o0.t.s.c.a("logo", "TEXT", true, 0, null, 1));
        _columnsPart.put("coverImage", new o0.t.s.c.a("coverImage", "TEXT", false, 0, null, 1));
        _columnsPart.put("episodes", new o0.t.s.c.a("episodes", "TEXT", false, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysPart = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesPart = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoPart = new o0.t.s.c("part", _columnsPart, _foreignKeysPart, _indicesPart);
        final o0.t.s.c _existingPart = o0.t.s.c.a(_db, "part");
        if (! _infoPart.equals(_existingPart)) {
          return new l.b(false, "part(com.zalmedex.viatv.ott.data.response.Part).\n"
                  + " Expected:\n" + _infoPart + "\n"
                  + " Found:\n" + _existingPart);
        }
        final HashMap<String, o0.t.s.c.a> _columnsEpisode = new HashMap<String, o0.t.s.c.a>(9);
        _columnsEpisode.put("id", new o0.t.s.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsEpisode.put("name", new o0.t.s.c.a("name", "TEXT", true, 0, null, 1));
        _columnsEpisode.put("description", new o0.t.s.c.a("description", "TEXT", true, 0, null, 1));
        _columnsEpisode.put("logo", new o0.t.s.c.a("logo", "TEXT", true, 0, null, 1));
        _columnsEpisode.put("coverImage", new o0.t.s.c.a("coverImage", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("ottUrl", new o0.t.s.c.a("ottUrl", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("status", new o0.t.s.c.a("status", "TEXT", true, 0, null, 1));
        _columnsEpisode.put("duration", new o0.t.s.c.a("duration", "INTEGER", true, 0, null, 1));
        _columnsEpisode.put("continueWatching", new o0.t.s.c.a("continueWatching", "INTEGER", true, 0, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysEpisode = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesEpisode = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoEpisode = new o0.t.s.c("episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        final o0.t.s.c _existingEpisode = o0.t.s.c.a(_db, "episode");
        if (! _infoEpisode.equals(_existingEpisode)) {
          return new l.b(false, "episode(com.zalmedex.viatv.ott.data.response.Episode).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        final HashMap<String, o0.t.s.c.a> _columnsProfileToken = new HashMap<String, o0.t.s.c.a>(1);
        _columnsProfileToken.put("profileToken", new o0.t.s.c.a("profileToken", "TEXT", true, 1, null, 1));
        final HashSet<o0.t.s.c.b> _foreignKeysProfileToken = new HashSet<o0.t.s.c.b>(0);
        final HashSet<o0.t.s.c.d> _indicesProfileToken = new HashSet<o0.t.s.c.d>(0);
        final o0.t.s.c _infoProfileToken = new o0.t.s.c("profileToken", _columnsProfileToken, _foreignKeysProfileToken, _indicesProfileToken);
        final o0.t.s.c _existingProfileToken = o0.t.s.c.a(_db, "profileToken");
        if (! _infoProfileToken.equals(_existingProfileToken)) {
          return new l.b(false, "profileToken(com.zalmedex.viatv.ott.data.response.ProfileToken).\n"
                  + " Expected:\n" + _infoProfileToken + "\n"
                  + " Found:\n" + _existingProfileToken);
        }
        // Reached only when all fifteen tables matched their expected description.
        return new l.b(true, null);
      }
    }, "ea6d755efaf7a9308ab8e66f1d6a0fef", "de3bf1fd4ca1636976f43a59546fbe09");
    final Context _context = config.b;
    final String _name = config.c;
    // The context is checked only after the helper above has been constructed. A null context
    // therefore fails here with IllegalArgumentException, before any helper object is returned.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory must be the framework one; the helper is then built directly.
    final o0.v.a.g.c _factory = (o0.v.a.g.c) config.a;
    return new o0.v.a.g.b(_context, _name, _openHelper, false);
  }

  @Override
  public j d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This list must name every table created in the create callback except room_master_table. The
    // fifteen names here match the fifteen CREATE statements, in the same order. Both maps are
    // empty because no shadow tables or views are defined.
    return new j(this, _shadowTablesMap, _viewTables, "apiToken","users","profile","versionCheck","liveTVCategory","liveTV","movieCategory","movie","seriesCategory","series","seriesContinueWatching","season","part","episode","profileToken");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // Every DAO interface maps to an empty list. A new DAO needs its own entry here.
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

  @Override
  public ApiTokenDao apiTokenDao() {
    // This is double-checked lazy creation. The unlocked read serves the common case once the DAO
    // exists. The second null check inside the lock stops two threads that both saw null from each
    // creating an instance. All getters lock on this same object, so first-time creation of
    // different DAOs is serialized.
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

  @Override
  public LiveTvCategoryDao liveTvCategoryDao() {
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

  @Override
  public MovieCategoryDao movieCategoryDao() {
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

  @Override
  public ProfileDao profileDao() {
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

  @Override
  public ProfileTokenDao profileTokenDao() {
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

  @Override
  public SeriesContinueWatchingDao seriesContinueWatchingDao() {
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

  @Override
  public SeriesCategoryDao seriesCategoryDao() {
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

  @Override
  public UserDao userDao() {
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

  @Override
  public VersionCheckDao versionCheckDao() {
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
