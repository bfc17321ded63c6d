/*
 * Declares an abstract Room database with nine DAO accessors. They cover live TV, movie and series
 * categories, profiles, profile and API tokens, series continue-watching, users and version
 * checks. Every accessor is abstract, so a concrete subclass has to supply each one.
 */
package com.zalmedex.viatv.ott.db;

import androidx.room.RoomDatabase;

import app.data.db.dao.ApiTokenDao;
import app.data.db.dao.LiveTvCategoryDao;
import app.data.db.dao.MovieCategoryDao;
import app.data.db.dao.ProfileDao;
import app.data.db.dao.ProfileTokenDao;
import app.data.db.dao.SeriesCategoryDao;
import app.data.db.dao.SeriesContinueWatchingDao;
import app.data.db.dao.UserDao;
import app.data.db.dao.VersionCheckDao;

/**
 * Each getter is named after the DAO type it returns.
 */
public abstract class ViaTVOTTDatabase extends RoomDatabase {

  public abstract LiveTvCategoryDao getLiveTvCategoryDao();

  public abstract MovieCategoryDao getMovieCategoryDao();

  public abstract ProfileDao getProfileDao();

  public abstract ProfileTokenDao getProfileTokenDao();

  public abstract SeriesContinueWatchingDao getSeriesContinueWatchingDao();

  public abstract SeriesCategoryDao getSeriesCategoryDao();

  public abstract UserDao getUserDao();

  public abstract VersionCheckDao getVersionCheckDao();

  public abstract ApiTokenDao getApiTokenDao();
}
