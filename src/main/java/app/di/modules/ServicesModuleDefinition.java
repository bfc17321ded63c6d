package app.di.modules;

import app.data.db.dao.ApiTokenDao;
import app.data.db.dao.LiveTvCategoryDao;
import app.data.db.dao.MovieCategoryDao;
import app.data.db.dao.ProfileDao;
import app.data.db.dao.ProfileTokenDao;
import app.data.db.dao.SeriesCategoryDao;
import app.data.db.dao.SeriesContinueWatchingDao;
import app.data.db.dao.UserDao;
import app.data.db.dao.VersionCheckDao;
import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers the database and nine DAO definitions, each paired with the factory that builds it.
 */
public final class ServicesModuleDefinition extends Lambda implements Function1<w0.b.c.j.a, Unit> {
    public static final ServicesModuleDefinition INSTANCE = new ServicesModuleDefinition();

    public ServicesModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(w0.b.c.j.a module) {
        // Every DAO and the database itself are registered as singletons
        w0.b.c.f.d databaseOptions = module.a(false, false);
        // Every definition reads the same qualifier module.c, but each gets its own options object
        // from module.a.
        w0.b.c.l.a databaseQualifier = module.c;
        s0.p.h emptyList = s0.p.h.g_3;
        w0.b.c.f.c kind = w0.b.c.f.c.Single;
        // AnalyticsDaoFactory, SessionDaoFactory and PreferencesDaoFactory each cast a resolved
        // object to ViaTVOTTDatabase, so they rely on this definition.
        w0.b.c.f.a databaseDefinition = new w0.b.c.f.a<>(databaseQualifier, Reflection.getOrCreateKotlinClass(ViaTVOTTDatabase.class), null, DatabaseDefinition.INSTANCE, kind, emptyList, databaseOptions, null, 128);
        AppUtils.addDefinition(module.f, databaseDefinition);
        w0.b.c.f.d apiTokenOptions = module.a(false, false);
        w0.b.c.l.a apiTokenQualifier = module.c;
        // RepositoryFactory requests both ApiTokenDao and ProfileTokenDao to build
        // AuthTokenInterceptor, and both are registered in this module.
        w0.b.c.f.a apiTokenDefinition = new w0.b.c.f.a<>(apiTokenQualifier, Reflection.getOrCreateKotlinClass(ApiTokenDao.class), null, RemoteConfigDefinition.INSTANCE, kind, emptyList, apiTokenOptions, null, 128);
        AppUtils.addDefinition(module.f, apiTokenDefinition);
        w0.b.c.f.d userOptions = module.a(false, false);
        w0.b.c.l.a userQualifier = module.c;
        // UserDao comes from CacheSourceDefinition, ProfileDao from ApiServiceDefinition,
        // VersionCheckDao from ImageLoaderDefinition and LiveTvCategoryDao from LoggerDefinition.
        w0.b.c.f.a userDefinition = new w0.b.c.f.a<>(userQualifier, Reflection.getOrCreateKotlinClass(UserDao.class), null, CacheSourceDefinition.INSTANCE, kind, emptyList, userOptions, null, 128);
        AppUtils.addDefinition(module.f, userDefinition);
        w0.b.c.f.d profileOptions = module.a(false, false);
        w0.b.c.l.a profileQualifier = module.c;
        w0.b.c.f.a profileDefinition = new w0.b.c.f.a<>(profileQualifier, Reflection.getOrCreateKotlinClass(ProfileDao.class), null, ApiServiceDefinition.INSTANCE, kind, emptyList, profileOptions, null, 128);
        AppUtils.addDefinition(module.f, profileDefinition);
        w0.b.c.f.d versionCheckOptions = module.a(false, false);
        w0.b.c.l.a versionCheckQualifier = module.c;
        w0.b.c.f.a versionCheckDefinition = new w0.b.c.f.a<>(versionCheckQualifier, Reflection.getOrCreateKotlinClass(VersionCheckDao.class), null, ImageLoaderDefinition.INSTANCE, kind, emptyList, versionCheckOptions, null, 128);
        AppUtils.addDefinition(module.f, versionCheckDefinition);
        w0.b.c.f.d liveTvCategoryOptions = module.a(false, false);
        w0.b.c.l.a liveTvCategoryQualifier = module.c;
        w0.b.c.f.a liveTvCategoryDefinition = new w0.b.c.f.a<>(liveTvCategoryQualifier, Reflection.getOrCreateKotlinClass(LiveTvCategoryDao.class), null, LoggerDefinition.INSTANCE, kind, emptyList, liveTvCategoryOptions, null, 128);
        AppUtils.addDefinition(module.f, liveTvCategoryDefinition);
        w0.b.c.f.d movieCategoryOptions = module.a(false, false);
        w0.b.c.l.a movieCategoryQualifier = module.c;
        // AnalyticsDaoFactory returns MovieCategoryDao, SessionDaoFactory returns
        // SeriesCategoryDao and PreferencesDaoFactory returns SeriesContinueWatchingDao. The class
        // key here matches each return type.
        w0.b.c.f.a movieCategoryDefinition = new w0.b.c.f.a<>(movieCategoryQualifier, Reflection.getOrCreateKotlinClass(MovieCategoryDao.class), null, AnalyticsDaoFactory.INSTANCE, kind, emptyList, movieCategoryOptions, null, 128);
        AppUtils.addDefinition(module.f, movieCategoryDefinition);
        w0.b.c.f.d seriesCategoryOptions = module.a(false, false);
        w0.b.c.l.a seriesCategoryQualifier = module.c;
        w0.b.c.f.a seriesCategoryDefinition = new w0.b.c.f.a<>(seriesCategoryQualifier, Reflection.getOrCreateKotlinClass(SeriesCategoryDao.class), null, SessionDaoFactory.INSTANCE, kind, emptyList, seriesCategoryOptions, null, 128);
        AppUtils.addDefinition(module.f, seriesCategoryDefinition);
        w0.b.c.f.d continueWatchingOptions = module.a(false, false);
        w0.b.c.l.a continueWatchingQualifier = module.c;
        w0.b.c.f.a continueWatchingDefinition = new w0.b.c.f.a<>(continueWatchingQualifier, Reflection.getOrCreateKotlinClass(SeriesContinueWatchingDao.class), null, PreferencesDaoFactory.INSTANCE, kind, emptyList, continueWatchingOptions, null, 128);
        AppUtils.addDefinition(module.f, continueWatchingDefinition);
        w0.b.c.f.d profileTokenOptions = module.a(false, false);
        w0.b.c.l.a profileTokenQualifier = module.c;
        // ProfileTokenDao comes from LocalConfigDefinition. This is the last registration before
        // the method returns Unit.
        w0.b.c.f.a profileTokenDefinition = new w0.b.c.f.a<>(profileTokenQualifier, Reflection.getOrCreateKotlinClass(ProfileTokenDao.class), null, LocalConfigDefinition.INSTANCE, kind, emptyList, profileTokenOptions, null, 128);
        AppUtils.addDefinition(module.f, profileTokenDefinition);
        return Unit.INSTANCE;
    }
}
