/*
 * Koin module binding each repository implementation to an interface; each get() call resolves a
 * constructor argument by its declared type, and androidContext() supplies the application context
 * given at Koin startup.
 */
package app.di.modules

import app.data.profile.ProfileDataSource
import app.data.profile.ProfileRepositoryImpl
import app.data.register.RegisterDataSource
import app.data.register.RegisterRepositoryImpl
import app.data.series.SeriesDataSource
import app.data.series.SeriesRepositoryImpl
import app.data.stream.StreamDataSource
import app.data.stream.StreamRepositoryImpl
import app.data.versioncheck.VersionCheckDataSource
import app.data.versioncheck.VersionCheckRepositoryImpl
import app.login.repository.LoginApi
import app.login.repository.LoginRepositoryImpl
import app.logout.LogoutApi
import app.logout.LogoutRepositoryImpl
import app.repository.common.CommonDatabaseRepository
import app.repository.common.CommonDatabaseRepositoryImpl
import app.repository.continuewatching.ContinueWatchingApi
import app.repository.continuewatching.ContinueWatchingRepositoryImpl
import app.repository.livetv.LiveTVApi
import app.repository.livetv.LiveTVRepositoryImpl
import app.repository.movie.MovieApi
import app.repository.movie.MovieRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object RepositoryModules {
    /**
     * Each repository under the interface its view model asks for.
     */
    @JvmField
    val repositoryModule = module {
        // single creates each repository once, on first request, and hands the same object to
        // later requests; a get() with no matching definition fails at that first request.
        single<MovieApi> { MovieRepositoryImpl(get(), androidContext(), get()) }
        single<LiveTVApi> { LiveTVRepositoryImpl(get(), androidContext(), get()) }
        // Ten get() calls, each resolved from the constructor parameter type at that position, so
        // reordering the constructor needs no edit here as long as every type is registered.
        single<LogoutApi> { LogoutRepositoryImpl(get(), androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        single<ProfileDataSource> { ProfileRepositoryImpl(get(), androidContext(), get(), get()) }
        single<SeriesDataSource> { SeriesRepositoryImpl(get(), androidContext(), get()) }
        single<VersionCheckDataSource> { VersionCheckRepositoryImpl(get(), androidContext(), get()) }
        single<CommonDatabaseRepository> { CommonDatabaseRepositoryImpl(get(), androidContext(), get(), get(), get(), get(), get(), get(), get(), get()) }
        single<LoginApi> { LoginRepositoryImpl(get(), androidContext(), get(), get(), get()) }
        // The last three repositories take only one resolved dependency plus the context.
        single<ContinueWatchingApi> { ContinueWatchingRepositoryImpl(get(), androidContext()) }
        single<StreamDataSource> { StreamRepositoryImpl(get(), androidContext()) }
        single<RegisterDataSource> { RegisterRepositoryImpl(get(), androidContext()) }
    }
}
