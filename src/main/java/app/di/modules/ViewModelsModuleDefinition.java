/*
 * Registers the presentation layer for dependency injection: invoke adds eleven view model
 * classes, each with a definition function object that builds it. Every registration follows the
 * same sequence: fresh Options, the root-scope qualifier, and a Kind.Factory BeanDefinition keyed
 * by the view model's class with no name qualifier and no extra types. It then calls
 * AppUtils.addDefinition and AppUtils.markViewModel on that same definition. ViewModelsModules
 * hands INSTANCE to AppUtils.createModule. Builders such as ProfileViewModelFactory resolve their
 * dependencies from the scope, so those dependencies must be registered where the scope can reach
 * them.
 */
package app.di.modules;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.ContinueWatchingViewModel;
import app.viewmodel.LogoutViewModel;
import app.viewmodel.LiveTVViewModel;
import app.viewmodel.LoginViewModel;
import app.viewmodel.MovieViewModel;
import app.viewmodel.RegisterViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.SeriesCategoryViewModel;
import app.viewmodel.StreamViewModel;
import app.viewmodel.VersionCheckViewModel;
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

public final class ViewModelsModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ViewModelsModuleDefinition INSTANCE = new ViewModelsModuleDefinition();

    public ViewModelsModuleDefinition() {
        // Arity 1: invoke receives only the Module to fill.
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        // Each view model is a factory definition flagged as a view model
        Options commonDatabaseOptions = module.makeOptions(false, false);
        // getRootScope supplies the first BeanDefinition argument for every entry, so all eleven
        // definitions sit under the same scope qualifier.
        Qualifier commonDatabaseQualifier = module.getRootScope();
        // One empty list serves all eleven definitions as their extra bound types, so each view
        // model is found by its own class only.
        List emptyList = Collections.emptyList();
        // Kind.Factory builds a new instance on every request instead of keeping one, which is why
        // the builder functions re-resolve their dependencies each time.
        Kind kind = Kind.Factory;
        BeanDefinition commonDatabaseDefinition = new BeanDefinition<>(commonDatabaseQualifier, Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), null, CommonDatabaseViewModelDefinition.INSTANCE, kind, emptyList, commonDatabaseOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), commonDatabaseDefinition);
        // Each of the eleven entries repeats this addDefinition and markViewModel pair on the same
        // object; an entry that skipped the second call would lack the view-model flag the comment
        // above describes.
        AppUtils.markViewModel(commonDatabaseDefinition);
        Options loginOptions = module.makeOptions(false, false);
        Qualifier loginQualifier = module.getRootScope();
        BeanDefinition loginDefinition = new BeanDefinition<>(loginQualifier, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, LoginViewModelDefinition.INSTANCE, kind, emptyList, loginOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), loginDefinition);
        AppUtils.markViewModel(loginDefinition);
        Options registerOptions = module.makeOptions(false, false);
        Qualifier registerQualifier = module.getRootScope();
        BeanDefinition registerDefinition = new BeanDefinition<>(registerQualifier, Reflection.getOrCreateKotlinClass(RegisterViewModel.class), null, RegisterViewModelDefinition.INSTANCE, kind, emptyList, registerOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), registerDefinition);
        AppUtils.markViewModel(registerDefinition);
        Options versionCheckOptions = module.makeOptions(false, false);
        Qualifier versionCheckQualifier = module.getRootScope();
        // VersionCheckViewModelFactory resolves VersionCheckDataSource by class, so each
        // VersionCheckViewModel request also triggers that lookup.
        BeanDefinition versionCheckDefinition = new BeanDefinition<>(versionCheckQualifier, Reflection.getOrCreateKotlinClass(VersionCheckViewModel.class), null, VersionCheckViewModelFactory.INSTANCE, kind, emptyList, versionCheckOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), versionCheckDefinition);
        AppUtils.markViewModel(versionCheckDefinition);
        Options logoutOptions = module.makeOptions(false, false);
        Qualifier logoutQualifier = module.getRootScope();
        BeanDefinition logoutDefinition = new BeanDefinition<>(logoutQualifier, Reflection.getOrCreateKotlinClass(LogoutViewModel.class), null, LogoutViewModelFactory.INSTANCE, kind, emptyList, logoutOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), logoutDefinition);
        AppUtils.markViewModel(logoutDefinition);
        Options profileOptions = module.makeOptions(false, false);
        Qualifier profileQualifier = module.getRootScope();
        // ProfileViewModelFactory pulls ProfileDataSource from the scope, so a missing definition
        // for it surfaces only when a ProfileViewModel is first requested, not while this module
        // is built.
        BeanDefinition profileDefinition = new BeanDefinition<>(profileQualifier, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, ProfileViewModelFactory.INSTANCE, kind, emptyList, profileOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), profileDefinition);
        AppUtils.markViewModel(profileDefinition);
        Options liveTvOptions = module.makeOptions(false, false);
        Qualifier liveTvQualifier = module.getRootScope();
        // LiveTVViewModelFactory here, and MovieViewModelFactory next, depend on LiveTVApi and
        // MovieApi rather than on a data source.
        BeanDefinition liveTvDefinition = new BeanDefinition<>(liveTvQualifier, Reflection.getOrCreateKotlinClass(LiveTVViewModel.class), null, LiveTVViewModelFactory.INSTANCE, kind, emptyList, liveTvOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), liveTvDefinition);
        AppUtils.markViewModel(liveTvDefinition);
        Options movieOptions = module.makeOptions(false, false);
        Qualifier movieQualifier = module.getRootScope();
        BeanDefinition movieDefinition = new BeanDefinition<>(movieQualifier, Reflection.getOrCreateKotlinClass(MovieViewModel.class), null, MovieViewModelFactory.INSTANCE, kind, emptyList, movieOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), movieDefinition);
        AppUtils.markViewModel(movieDefinition);
        Options seriesCategoryOptions = module.makeOptions(false, false);
        Qualifier seriesCategoryQualifier = module.getRootScope();
        // SeriesCategoryViewModelFactory depends on SeriesDataSource; the SeriesCategoryDao in the
        // services module is a separate definition under its own class.
        BeanDefinition seriesCategoryDefinition = new BeanDefinition<>(seriesCategoryQualifier, Reflection.getOrCreateKotlinClass(SeriesCategoryViewModel.class), null, SeriesCategoryViewModelFactory.INSTANCE, kind, emptyList, seriesCategoryOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), seriesCategoryDefinition);
        AppUtils.markViewModel(seriesCategoryDefinition);
        Options continueWatchingOptions = module.makeOptions(false, false);
        Qualifier continueWatchingQualifier = module.getRootScope();
        BeanDefinition continueWatchingDefinition = new BeanDefinition<>(continueWatchingQualifier, Reflection.getOrCreateKotlinClass(ContinueWatchingViewModel.class), null, ContinueWatchingViewModelDefinition.INSTANCE, kind, emptyList, continueWatchingOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), continueWatchingDefinition);
        AppUtils.markViewModel(continueWatchingDefinition);
        Options streamOptions = module.makeOptions(false, false);
        Qualifier streamQualifier = module.getRootScope();
        BeanDefinition streamDefinition = new BeanDefinition<>(streamQualifier, Reflection.getOrCreateKotlinClass(StreamViewModel.class), null, StreamViewModelDefinition.INSTANCE, kind, emptyList, streamOptions, new Properties());
        AppUtils.addDefinition(module.getDefinitions(), streamDefinition);
        AppUtils.markViewModel(streamDefinition);
        // The Unit return carries nothing; the eleven added definitions are the function's only
        // effect.
        return Unit.INSTANCE;
    }
}
