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
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

/**
 * Registers the database and nine DAO definitions, each paired with the factory that builds it.
 */
public final class ServicesModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ServicesModuleDefinition INSTANCE = new ServicesModuleDefinition();

    public ServicesModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        // Every DAO and the database itself are registered as singletons
        Options databaseOptions = module.makeOptions(false, false);
        // Every definition reads the same root-scope qualifier, but each gets its own options object
        // from module.makeOptions.
        Qualifier databaseQualifier = module.getRootScope();
        List emptyList = Collections.emptyList();
        Kind kind = Kind.Single;
        // AnalyticsDaoFactory, SessionDaoFactory and PreferencesDaoFactory each cast a resolved
        // object to ViaTVOTTDatabase, so they rely on this definition.
        BeanDefinition databaseDefinition = new BeanDefinition<>(databaseQualifier, Reflection.getOrCreateKotlinClass(ViaTVOTTDatabase.class), null, DatabaseDefinition.INSTANCE, kind, emptyList, databaseOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), databaseDefinition);
        Options apiTokenOptions = module.makeOptions(false, false);
        Qualifier apiTokenQualifier = module.getRootScope();
        // RepositoryFactory requests both ApiTokenDao and ProfileTokenDao to build
        // AuthTokenInterceptor, and both are registered in this module.
        BeanDefinition apiTokenDefinition = new BeanDefinition<>(apiTokenQualifier, Reflection.getOrCreateKotlinClass(ApiTokenDao.class), null, RemoteConfigDefinition.INSTANCE, kind, emptyList, apiTokenOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), apiTokenDefinition);
        Options userOptions = module.makeOptions(false, false);
        Qualifier userQualifier = module.getRootScope();
        // UserDao comes from CacheSourceDefinition, ProfileDao from ApiServiceDefinition,
        // VersionCheckDao from ImageLoaderDefinition and LiveTvCategoryDao from LoggerDefinition.
        BeanDefinition userDefinition = new BeanDefinition<>(userQualifier, Reflection.getOrCreateKotlinClass(UserDao.class), null, CacheSourceDefinition.INSTANCE, kind, emptyList, userOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), userDefinition);
        Options profileOptions = module.makeOptions(false, false);
        Qualifier profileQualifier = module.getRootScope();
        BeanDefinition profileDefinition = new BeanDefinition<>(profileQualifier, Reflection.getOrCreateKotlinClass(ProfileDao.class), null, ApiServiceDefinition.INSTANCE, kind, emptyList, profileOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), profileDefinition);
        Options versionCheckOptions = module.makeOptions(false, false);
        Qualifier versionCheckQualifier = module.getRootScope();
        BeanDefinition versionCheckDefinition = new BeanDefinition<>(versionCheckQualifier, Reflection.getOrCreateKotlinClass(VersionCheckDao.class), null, ImageLoaderDefinition.INSTANCE, kind, emptyList, versionCheckOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), versionCheckDefinition);
        Options liveTvCategoryOptions = module.makeOptions(false, false);
        Qualifier liveTvCategoryQualifier = module.getRootScope();
        BeanDefinition liveTvCategoryDefinition = new BeanDefinition<>(liveTvCategoryQualifier, Reflection.getOrCreateKotlinClass(LiveTvCategoryDao.class), null, LoggerDefinition.INSTANCE, kind, emptyList, liveTvCategoryOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), liveTvCategoryDefinition);
        Options movieCategoryOptions = module.makeOptions(false, false);
        Qualifier movieCategoryQualifier = module.getRootScope();
        // AnalyticsDaoFactory returns MovieCategoryDao, SessionDaoFactory returns
        // SeriesCategoryDao and PreferencesDaoFactory returns SeriesContinueWatchingDao. The class
        // key here matches each return type.
        BeanDefinition movieCategoryDefinition = new BeanDefinition<>(movieCategoryQualifier, Reflection.getOrCreateKotlinClass(MovieCategoryDao.class), null, AnalyticsDaoFactory.INSTANCE, kind, emptyList, movieCategoryOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), movieCategoryDefinition);
        Options seriesCategoryOptions = module.makeOptions(false, false);
        Qualifier seriesCategoryQualifier = module.getRootScope();
        BeanDefinition seriesCategoryDefinition = new BeanDefinition<>(seriesCategoryQualifier, Reflection.getOrCreateKotlinClass(SeriesCategoryDao.class), null, SessionDaoFactory.INSTANCE, kind, emptyList, seriesCategoryOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), seriesCategoryDefinition);
        Options continueWatchingOptions = module.makeOptions(false, false);
        Qualifier continueWatchingQualifier = module.getRootScope();
        BeanDefinition continueWatchingDefinition = new BeanDefinition<>(continueWatchingQualifier, Reflection.getOrCreateKotlinClass(SeriesContinueWatchingDao.class), null, PreferencesDaoFactory.INSTANCE, kind, emptyList, continueWatchingOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), continueWatchingDefinition);
        Options profileTokenOptions = module.makeOptions(false, false);
        Qualifier profileTokenQualifier = module.getRootScope();
        // ProfileTokenDao comes from LocalConfigDefinition. This is the last registration before
        // the method returns Unit.
        BeanDefinition profileTokenDefinition = new BeanDefinition<>(profileTokenQualifier, Reflection.getOrCreateKotlinClass(ProfileTokenDao.class), null, LocalConfigDefinition.INSTANCE, kind, emptyList, profileTokenOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), profileTokenDefinition);
        return Unit.INSTANCE;
    }
}
