package com.zalmedex.viatv.ott.db;

import o0.t.k;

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
 * Getter names do not match their return types. For example, getProfileDao returns
 * LiveTvCategoryDao and getFavoriteDao returns VersionCheckDao, so choose a getter by its return
 * type, not its name.
 */
public abstract class ViaTVOTTDatabase extends k {

  public abstract LiveTvCategoryDao getProfileDao();

  public abstract MovieCategoryDao getSeriesDao();

  public abstract ProfileDao getSeasonDao();

  public abstract ProfileTokenDao getEpisodeDao();

  public abstract SeriesContinueWatchingDao getPartDao();

  public abstract SeriesCategoryDao getChannelDao();

  public abstract UserDao getMovieDao();

  public abstract VersionCheckDao getFavoriteDao();

  public abstract ApiTokenDao getContinueWatchingDao();
}
