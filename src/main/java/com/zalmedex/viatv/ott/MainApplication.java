/*
 * Starts the Koin dependency container with Android logging, the application context and five
 * module sets. It then installs a ViewPump interceptor so that Calligraphy applies a default font
 * to inflated views. Both steps run in Application.onCreate, once per process, before any activity
 * is created.
 */
package com.zalmedex.viatv.ott;

import androidx.multidex.MultiDexApplication;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import app.di.modules.NetworkModules;
import app.di.modules.RepositoryModules;
import app.di.modules.ServicesModules;
import app.di.modules.UseCaseModules;
import app.di.modules.ViewModelsModules;

import kotlin.Unit;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.core.logger.Level;

public final class MainApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // The lambda configures the Koin application. It is typed as a Kotlin function, so from
        // Java it has to be written out with an explicit return value.
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koinApplication -> {
            // Above ERROR, Koin 2.2.3 times the module loading with a kotlin.time API that Kotlin 2 lacks.
            KoinExtKt.androidLogger(koinApplication, Level.ERROR);
            // Passing the Application rather than an activity gives injected components a context
            // that outlives every screen.
            KoinExtKt.androidContext(koinApplication, this);
            // Koin resolves definitions when they are requested, so a definition in one module can
            // depend on a definition in another, whatever the order listed here.
            koinApplication.modules(NetworkModules.networkModule, ViewModelsModules.viewModelsModule,
                    RepositoryModules.repositoryModule, UseCaseModules.useCaseModule,
                    ServicesModules.servicesModule);
            // A Java lambda that stands in for a Kotlin function returning Unit must return
            // Unit.INSTANCE itself.
            return Unit.INSTANCE;
        });
        // Text views that set no fontPath get the default file from assets. The R.attr.fontPath
        // attribute lets a layout name a different font file.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                    new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/google_sans_regular.ttf") //Default Font Path for whole app
                        .setFontAttrId(R.attr.fontPath) //This ID for make easy to use fonts in xml
                        .build()))
                .build()
        );
    }

}
