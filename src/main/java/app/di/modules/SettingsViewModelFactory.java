package app.di.modules;

import app.data.series.SeriesDataSource;
import app.viewmodel.SeriesCategoryViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates a SeriesCategoryViewModel from SeriesDataSource. ViewModelsModuleDefinition registers it
 * under SeriesCategoryViewModel.
 */
public final class SettingsViewModelFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, SeriesCategoryViewModel> {
    public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();

    public SettingsViewModelFactory() {
        super(2);
    }

    @Override
    public SeriesCategoryViewModel invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        // No qualifier or parameters are passed; a wrong type fails the cast on the next line.
        Object dataSource = scope.a(Reflection.getOrCreateKotlinClass(SeriesDataSource.class), null, null);
        return new SeriesCategoryViewModel((SeriesDataSource) dataSource);
    }
}
