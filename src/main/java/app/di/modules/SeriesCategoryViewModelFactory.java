/*
 * Makes a SeriesCategoryViewModel from the SeriesDataSource held in the scope; a fresh view model
 * is built on each invoke, and no DefinitionParameters are used.
 */
package app.di.modules;

import app.data.series.SeriesDataSource;
import app.viewmodel.SeriesCategoryViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SeriesCategoryViewModelFactory extends Lambda<SeriesCategoryViewModel> implements Function2<Scope, DefinitionParameters, SeriesCategoryViewModel> {
    public static final SeriesCategoryViewModelFactory INSTANCE = new SeriesCategoryViewModelFactory();

    public SeriesCategoryViewModelFactory() {
        super(2);
    }

    @Override
    public SeriesCategoryViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // With a null qualifier and null parameters, the data source is found by its class alone,
        // and the lookup throws when the scope has no such definition.
        Object dataSource = scope.get(Reflection.getOrCreateKotlinClass(SeriesDataSource.class), null, null);
        return new SeriesCategoryViewModel((SeriesDataSource) dataSource);
    }
}
