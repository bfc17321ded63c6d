/*
 * Registers the data layer for dependency injection: invoke adds one definition for
 * ViaTVOTTDatabase and one for each of nine DAO classes to the given Module. Each entry repeats
 * the same sequence: fresh Options, the root-scope qualifier, a BeanDefinition keyed by the class
 * that holds a definition function object, and then AppUtils.addDefinition into the module's
 * definitions. ServicesModules passes INSTANCE to AppUtils.createModule. Builders in this package,
 * such as AuthTokenInterceptorFactory, later resolve these DAOs from a scope by class alone.
 */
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

public final class ServicesModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ServicesModuleDefinition INSTANCE = new ServicesModuleDefinition();

    public ServicesModuleDefinition() {
        // Arity 1 for Kotlin's Lambda: invoke takes only the Module to fill.
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        // Every DAO and the database itself are registered as singletons
        Options databaseOptions = module.makeOptions(false, false);
        // Every definition reads the same root-scope qualifier, but each gets its own options object
        // from module.makeOptions.
        Qualifier databaseQualifier = module.getRootScope();
        // This one empty list is the extra-types argument of all ten definitions, so each
        // definition is bound to its own class only.
        List emptyList = Collections.emptyList();
        // With Kind.Single the container builds each instance once and hands the same one to every
        // later request, so all consumers share one database and one object per DAO.
        Kind kind = Kind.Single;
        // Every DAO definition below takes its DAO from this database.
        BeanDefinition databaseDefinition = new BeanDefinition<>(databaseQualifier, Reflection.getOrCreateKotlinClass(ViaTVOTTDatabase.class), null, DatabaseDefinition.INSTANCE, kind, emptyList, databaseOptions, new Properties());
        // Because the start flag is off, registering here does not open the database; it is built
        // on the first request for it or for a DAO that needs it.
        AppUtils.addDefinition(module.getDefinitions(), databaseDefinition);
        // makeOptions(false, false) asks for neither override nor creation at start, so a second
        // definition for the same class is not allowed to replace this one.
        Options apiTokenOptions = module.makeOptions(false, false);
        Qualifier apiTokenQualifier = module.getRootScope();
        // AuthTokenInterceptorFactory requests both ApiTokenDao and ProfileTokenDao to build
        // AuthTokenInterceptor, and both are registered in this module.
        BeanDefinition apiTokenDefinition = new BeanDefinition<>(apiTokenQualifier, Reflection.getOrCreateKotlinClass(ApiTokenDao.class), null, ApiTokenDaoDefinition.INSTANCE, kind, emptyList, apiTokenOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), apiTokenDefinition);
        Options userOptions = module.makeOptions(false, false);
        Qualifier userQualifier = module.getRootScope();
        // The null third argument gives the definition no name qualifier, which lets the
        // factories' scope.get(..., null, null) calls match it by class.
        BeanDefinition userDefinition = new BeanDefinition<>(userQualifier, Reflection.getOrCreateKotlinClass(UserDao.class), null, UserDaoDefinition.INSTANCE, kind, emptyList, userOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), userDefinition);
        Options profileOptions = module.makeOptions(false, false);
        Qualifier profileQualifier = module.getRootScope();
        BeanDefinition profileDefinition = new BeanDefinition<>(profileQualifier, Reflection.getOrCreateKotlinClass(ProfileDao.class), null, ProfileDaoDefinition.INSTANCE, kind, emptyList, profileOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), profileDefinition);
        Options versionCheckOptions = module.makeOptions(false, false);
        Qualifier versionCheckQualifier = module.getRootScope();
        // VersionCheckViewModelFactory asks for a VersionCheckDataSource, not this DAO, so this
        // registration alone does not satisfy that lookup.
        BeanDefinition versionCheckDefinition = new BeanDefinition<>(versionCheckQualifier, Reflection.getOrCreateKotlinClass(VersionCheckDao.class), null, VersionCheckDaoDefinition.INSTANCE, kind, emptyList, versionCheckOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), versionCheckDefinition);
        Options liveTvCategoryOptions = module.makeOptions(false, false);
        Qualifier liveTvCategoryQualifier = module.getRootScope();
        BeanDefinition liveTvCategoryDefinition = new BeanDefinition<>(liveTvCategoryQualifier, Reflection.getOrCreateKotlinClass(LiveTvCategoryDao.class), null, LiveTvCategoryDaoDefinition.INSTANCE, kind, emptyList, liveTvCategoryOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), liveTvCategoryDefinition);
        Options movieCategoryOptions = module.makeOptions(false, false);
        Qualifier movieCategoryQualifier = module.getRootScope();
        // The movie category, series category and continue-watching entries use *Factory function
        // objects, but they are still registered with Kind.Single, so one instance is kept for
        // each.
        BeanDefinition movieCategoryDefinition = new BeanDefinition<>(movieCategoryQualifier, Reflection.getOrCreateKotlinClass(MovieCategoryDao.class), null, MovieCategoryDaoFactory.INSTANCE, kind, emptyList, movieCategoryOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), movieCategoryDefinition);
        Options seriesCategoryOptions = module.makeOptions(false, false);
        Qualifier seriesCategoryQualifier = module.getRootScope();
        BeanDefinition seriesCategoryDefinition = new BeanDefinition<>(seriesCategoryQualifier, Reflection.getOrCreateKotlinClass(SeriesCategoryDao.class), null, SeriesCategoryDaoFactory.INSTANCE, kind, emptyList, seriesCategoryOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), seriesCategoryDefinition);
        Options continueWatchingOptions = module.makeOptions(false, false);
        Qualifier continueWatchingQualifier = module.getRootScope();
        BeanDefinition continueWatchingDefinition = new BeanDefinition<>(continueWatchingQualifier, Reflection.getOrCreateKotlinClass(SeriesContinueWatchingDao.class), null, SeriesContinueWatchingDaoFactory.INSTANCE, kind, emptyList, continueWatchingOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), continueWatchingDefinition);
        Options profileTokenOptions = module.makeOptions(false, false);
        Qualifier profileTokenQualifier = module.getRootScope();
        // This entry comes last, yet AuthTokenInterceptorFactory can rely on it together with
        // ApiTokenDao, because resolution happens when an instance is requested, not while this
        // list is being built.
        BeanDefinition profileTokenDefinition = new BeanDefinition<>(profileTokenQualifier, Reflection.getOrCreateKotlinClass(ProfileTokenDao.class), null, ProfileTokenDaoDefinition.INSTANCE, kind, emptyList, profileTokenOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), profileTokenDefinition);
        // The Unit result carries nothing; the ten added definitions are the whole effect.
        return Unit.INSTANCE;
    }
}
