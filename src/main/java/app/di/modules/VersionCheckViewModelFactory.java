/*
 * Creates a VersionCheckViewModel wired to the VersionCheckDataSource resolved from the scope;
 * ViewModelsModuleDefinition registers INSTANCE as the factory function for that view model.
 */
package app.di.modules;

import app.data.versioncheck.VersionCheckDataSource;
import app.viewmodel.VersionCheckViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class VersionCheckViewModelFactory extends Lambda<VersionCheckViewModel> implements Function2<Scope, DefinitionParameters, VersionCheckViewModel> {
    public static final VersionCheckViewModelFactory INSTANCE = new VersionCheckViewModelFactory();

    public VersionCheckViewModelFactory() {
        super(2);
    }

    @Override
    public VersionCheckViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // The DefinitionParameters are ignored, so callers cannot pass their own data source; it
        // always comes from the scope by class.
        Object dataSource = scope.get(Reflection.getOrCreateKotlinClass(VersionCheckDataSource.class), null, null);
        return new VersionCheckViewModel((VersionCheckDataSource) dataSource);
    }
}
