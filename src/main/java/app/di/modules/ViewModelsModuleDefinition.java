package app.di.modules;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.ContinueWatchingViewModel;
import app.viewmodel.EpgViewModel;
import app.viewmodel.LiveTVViewModel;
import app.viewmodel.LoginViewModel;
import app.viewmodel.MovieViewModel;
import app.viewmodel.PlayerViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.SeriesCategoryViewModel;
import app.viewmodel.StreamViewModel;
import app.viewmodel.VersionCheckViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers eleven view models. Each one needs all three steps: its options, addDefinition, then
 * markViewModel.
 */
public final class ViewModelsModuleDefinition extends Lambda implements Function1<w0.b.c.j.a, Unit> {
    public static final ViewModelsModuleDefinition INSTANCE = new ViewModelsModuleDefinition();

    public ViewModelsModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(w0.b.c.j.a moduleDef) {
        // Each view model is a factory definition flagged as a view model
        w0.b.c.f.d commonDatabaseOptions = moduleDef.a(false, false);
        w0.b.c.l.a commonDatabaseQualifier = moduleDef.c;
        s0.p.h emptyList = s0.p.h.g_3;
        // Every entry here uses the Factory kind, whereas ServicesModuleDefinition uses Single for
        // the database and DAOs.
        w0.b.c.f.c kind = w0.b.c.f.c.Factory;
        // CommonDatabaseViewModel is built by HomeViewModelDefinition. The names differ, so look
        // entries up by view model class.
        w0.b.c.f.a commonDatabaseDefinition = new w0.b.c.f.a<>(commonDatabaseQualifier, Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), null, HomeViewModelDefinition.INSTANCE, kind, emptyList, commonDatabaseOptions, null, 128);
        AppUtils.addDefinition(moduleDef.f, commonDatabaseDefinition);
        // Marking comes after addDefinition and acts on the same definition object that was just
        // added.
        AppUtils.markViewModel(commonDatabaseDefinition);
        w0.b.c.f.d loginOptions = moduleDef.a(false, false);
        w0.b.c.l.a loginQualifier = moduleDef.c;
        // LoginViewModel and PlayerViewModel use LoginViewModelDefinition and
        // PlayerViewModelDefinition.
        w0.b.c.f.a loginDefinition = new w0.b.c.f.a<>(loginQualifier, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, LoginViewModelDefinition.INSTANCE, kind, emptyList, loginOptions, null, 128);
        AppUtils.addDefinition(moduleDef.f, loginDefinition);
        AppUtils.markViewModel(loginDefinition);
        w0.b.c.f.d playerOptions = moduleDef.a(false, false);
        w0.b.c.l.a playerQualifier = moduleDef.c;
        w0.b.c.f.a playerDefinition = new w0.b.c.f.a<>(playerQualifier, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), null, PlayerViewModelDefinition.INSTANCE, kind, emptyList, playerOptions, null, 128);
        AppUtils.addDefinition(moduleDef.f, playerDefinition);
        AppUtils.markViewModel(playerDefinition);
        w0.b.c.f.d versionCheckOptions = moduleDef.a(false, false);
        w0.b.c.l.a versionCheckQualifier = moduleDef.c;
        // VersionCheckViewModel comes from ChannelViewModelFactory, which requests a
        // VersionCheckDataSource from the scope.
        w0.b.c.f.a versionCheckDefinition = new w0.b.c.f.a<>(versionCheckQualifier, Reflection.getOrCreateKotlinClass(VersionCheckViewModel.class), null, ChannelViewModelFactory.INSTANCE, kind, emptyList, versionCheckOptions, null, 128);
        AppUtils.addDefinition(moduleDef.f, versionCheckDefinition);
        AppUtils.markViewModel(versionCheckDefinition);
        w0.b.c.f.d epgOptions = moduleDef.a(false, false);
        w0.b.c.l.a epgQualifier = moduleDef.c;
        // EpgViewModel is created with a LogoutApi, and ProfileViewModel below is created with a
        // ProfileDataSource.
        w0.b.c.f.a epgDefinition = new w0.b.c.f.a<>(epgQualifier, Reflection.getOrCreateKotlinClass(EpgViewModel.class), null, EpgViewModelFactory.INSTANCE, kind, emptyList, epgOptions, null, 128);
        AppUtils.addDefinition(moduleDef.f, epgDefinition);
        AppUtils.markViewModel(epgDefinition);
        w0.b.c.f.d profileOptions = moduleDef.a(false, false);
        w0.b.c.l.a profileQualifier = moduleDef.c;
        w0.b.c.f.a profileDefinition = new w0.b.c.f.a<>(profileQualifier, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, ProfileViewModelFactory.INSTANCE, kind, emptyList, profileOptions, null, 128);
        AppUtils.addDefinition(moduleDef.f, profileDefinition);
        AppUtils.markViewModel(profileDefinition);
        w0.b.c.f.d liveTvOptions = moduleDef.a(false, false);
        w0.b.c.l.a liveTvQualifier = moduleDef.c;
        // LiveTVViewModel uses CatalogViewModelFactory, MovieViewModel uses
        // AccountViewModelFactory and SeriesCategoryViewModel uses SettingsViewModelFactory.
        w0.b.c.f.a liveTvDefinition = new w0.b.c.f.a<>(liveTvQualifier, Reflection.getOrCreateKotlinClass(LiveTVViewModel.class), null, CatalogViewModelFactory.INSTANCE, kind, emptyList, liveTvOptions, null, 128);
        AppUtils.addDefinition(moduleDef.f, liveTvDefinition);
        AppUtils.markViewModel(liveTvDefinition);
        w0.b.c.f.d movieOptions = moduleDef.a(false, false);
        w0.b.c.l.a movieQualifier = moduleDef.c;
        w0.b.c.f.a movieDefinition = new w0.b.c.f.a<>(movieQualifier, Reflection.getOrCreateKotlinClass(MovieViewModel.class), null, AccountViewModelFactory.INSTANCE, kind, emptyList, movieOptions, null, 128);
        AppUtils.addDefinition(moduleDef.f, movieDefinition);
        AppUtils.markViewModel(movieDefinition);
        w0.b.c.f.d seriesCategoryOptions = moduleDef.a(false, false);
        w0.b.c.l.a seriesCategoryQualifier = moduleDef.c;
        w0.b.c.f.a seriesCategoryDefinition = new w0.b.c.f.a<>(seriesCategoryQualifier, Reflection.getOrCreateKotlinClass(SeriesCategoryViewModel.class), null, SettingsViewModelFactory.INSTANCE, kind, emptyList, seriesCategoryOptions, null, 128);
        AppUtils.addDefinition(moduleDef.f, seriesCategoryDefinition);
        AppUtils.markViewModel(seriesCategoryDefinition);
        w0.b.c.f.d continueWatchingOptions = moduleDef.a(false, false);
        w0.b.c.l.a continueWatchingQualifier = moduleDef.c;
        // ContinueWatchingViewModel is built by SplashViewModelDefinition, and StreamViewModel by
        // DetailViewModelDefinition.
        w0.b.c.f.a continueWatchingDefinition = new w0.b.c.f.a<>(continueWatchingQualifier, Reflection.getOrCreateKotlinClass(ContinueWatchingViewModel.class), null, SplashViewModelDefinition.INSTANCE, kind, emptyList, continueWatchingOptions, null, 128);
        AppUtils.addDefinition(moduleDef.f, continueWatchingDefinition);
        AppUtils.markViewModel(continueWatchingDefinition);
        w0.b.c.f.d streamOptions = moduleDef.a(false, false);
        w0.b.c.l.a streamQualifier = moduleDef.c;
        w0.b.c.f.a streamDefinition = new w0.b.c.f.a<>(streamQualifier, Reflection.getOrCreateKotlinClass(StreamViewModel.class), null, DetailViewModelDefinition.INSTANCE, kind, emptyList, streamOptions, null, 128);
        AppUtils.addDefinition(moduleDef.f, streamDefinition);
        AppUtils.markViewModel(streamDefinition);
        return Unit.INSTANCE;
    }
}
