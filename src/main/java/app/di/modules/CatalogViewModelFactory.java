package app.di.modules;

import app.repository.livetv.LiveTVApi;
import app.viewmodel.LiveTVViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates a LiveTVViewModel around the LiveTVApi from the scope. ViewModelsModuleDefinition
 * registers it as a view model.
 */
public final class CatalogViewModelFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, LiveTVViewModel> {
    public static final CatalogViewModelFactory INSTANCE = new CatalogViewModelFactory();

    public CatalogViewModelFactory() {
        super(2);
    }

    @Override
    public LiveTVViewModel invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        // A wrong type fails the cast to LiveTVApi on the next line.
        Object api = scope.a(Reflection.getOrCreateKotlinClass(LiveTVApi.class), null, null);
        return new LiveTVViewModel((LiveTVApi) api);
    }
}
